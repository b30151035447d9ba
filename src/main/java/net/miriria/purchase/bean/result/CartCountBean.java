package net.miriria.purchase.bean.result;

/**
 * Result of GetCarCount.
 */
public class CartCountBean {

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

        private int Total;

        public int getTotal() {
            return Total;
        }
    }
}
