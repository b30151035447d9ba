package net.miriria.purchase.bean.result;

/**
 * Result of MakeAgainOrderForPC; Data is the guid that opens the confirm-order screen.
 */
public class OrderAgainBean {

    private boolean IsError;
    private String Message;
    /**
     * Null when the key is missing, so check it before opening the confirm-order screen with it.
     */
    private String Data;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }

    public String getData() {
        return Data;
    }
}
