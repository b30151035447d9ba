/*
 * Holds the parsed reply of the invoice aptitude detail: an error flag, a message and one record
 * with an int id and six text fields that share the FaPiaoEntity2DW prefix. Nothing here has a
 * setter, so an edited form must be sent back through other types.
 */
package net.miriria.purchase.bean.result;

/**
 * Result of the invoice aptitude detail.
 */
public class InvoiceInfoBean {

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

        private int Id;
        /**
         * These six Strings are null until the reply sets them, unlike the int Id, which starts at
         * 0.
         */
        private String FaPiaoEntity2DWName;
        private String FaPiaoEntity2DWSbh;
        private String FaPiaoEntity2DWAddress;
        private String FaPiaoEntity2DWTel;
        private String FaPiaoEntity2DWBank;
        private String FaPiaoEntity2DWBankNumber;

        public int getId() {
            return Id;
        }

        public String getFaPiaoEntity2DWName() {
            return FaPiaoEntity2DWName;
        }

        public String getFaPiaoEntity2DWSbh() {
            return FaPiaoEntity2DWSbh;
        }

        public String getFaPiaoEntity2DWAddress() {
            return FaPiaoEntity2DWAddress;
        }

        public String getFaPiaoEntity2DWTel() {
            return FaPiaoEntity2DWTel;
        }

        public String getFaPiaoEntity2DWBank() {
            return FaPiaoEntity2DWBank;
        }

        public String getFaPiaoEntity2DWBankNumber() {
            return FaPiaoEntity2DWBankNumber;
        }
    }
}
