package net.miriria.purchase.bean.result;

/**
 * Result of cancelling a return order.
 */
public class CancelOrderReturnBean {

    private boolean IsError;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }
}
