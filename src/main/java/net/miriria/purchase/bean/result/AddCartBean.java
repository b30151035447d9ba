package net.miriria.purchase.bean.result;

/**
 * Result of adding a product to the cart.
 */
public class AddCartBean {

    private boolean IsError;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }
}
