package net.miriria.purchase.bean.result;

/**
 * Result of GetAccountSecurityData.
 */
public class AccountSecurityBean {

    private boolean IsError;
    private String Message;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * 0 low, 1 middle, 2 high.
         */
        private int SecurityLevel;
        /**
         * Password strength, 0 weak, 1 middle, 2 high.
         */
        private int PassWordSLv;
        private String CheckPhone;
        /**
         * "1" when a pay password is set.
         */
        private String PayPassWord;

        public int getSecurityLevel() {
            return SecurityLevel;
        }

        public int getPassWordSLv() {
            return PassWordSLv;
        }

        public String getCheckPhone() {
            return CheckPhone;
        }

        public String getPayPassWord() {
            return PayPassWord;
        }
    }
}
