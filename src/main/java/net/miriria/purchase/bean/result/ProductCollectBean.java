package net.miriria.purchase.bean.result;

/**
 * Result of ProductCollect (toggle a collection); Data is true when the product is now collected.
 */
public class ProductCollectBean {

    private boolean IsError;
    private String Message;
    /**
     * Reads false also when the key is missing, so check IsError before treating false as "not
     * collected".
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
