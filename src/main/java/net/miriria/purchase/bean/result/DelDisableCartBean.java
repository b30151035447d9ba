package net.miriria.purchase.bean.result;

/**
 * Result of DelCartModel (remove the invalid cart rows); Data is true when done.
 */
public class DelDisableCartBean {

    private boolean IsError;
    private String Message;
    /**
     * Reads false both for a failed removal and for a missing key.
     */
    private boolean Data;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isData() {
        return Data;
    }
}
