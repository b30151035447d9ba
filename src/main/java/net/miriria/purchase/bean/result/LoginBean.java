package net.miriria.purchase.bean.result;

/**
 * Result of Login; Data is the token.
 */
public class LoginBean {

    private boolean IsError;
    private String Message;
    /**
     * Null when the key is missing, so check it before the token is stored.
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
