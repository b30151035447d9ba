/*
 * Holds only the error flag and message from deleting an address; the reply has no data part.
 */
package net.miriria.purchase.bean.result;

/**
 * Result of deleting an address.
 */
public class DelAddressBean {

    private boolean IsError;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }
}
