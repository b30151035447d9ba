/*
 * Holds only the error flag and message from cancelling an order; the reply has no data part.
 */
package net.miriria.purchase.bean.result;

/**
 * Result of cancelling an order.
 */
public class OrderCancelBean {

    private boolean IsError;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }
}
