package net.miriria.purchase.bean.result;

/**
 * Result of AddOrder.
 */
public class CommitOrderBean {

    private boolean IsError;
    private String Message;
    /**
     * Err is read through Data, so check that Data is non-null first. A missing Err key also reads
     * as 0.
     */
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
         * 0 when the order was made; Msg then holds the order number, otherwise the reason.
         */
        private int Err;
        private String Msg;

        public int getErr() {
            return Err;
        }

        public String getMsg() {
            return Msg;
        }
    }
}
