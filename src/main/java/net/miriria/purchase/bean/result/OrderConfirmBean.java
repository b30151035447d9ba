package net.miriria.purchase.bean.result;

/**
 * Result of confirming receipt of an order.
 */
public class OrderConfirmBean {

    /**
     * Only the flag and message come back; there is no Data to read.
     */
    private boolean IsError;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }
}
