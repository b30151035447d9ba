package net.miriria.purchase.bean.result;

/**
 * Result of DelCarts; Data is true when the rows were deleted.
 */
public class DelCartBean {

    private boolean IsError;
    private String Message;
    /**
     * False both when the server reports it and when the key is missing.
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
