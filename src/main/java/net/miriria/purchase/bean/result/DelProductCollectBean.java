/*
 * Holds only the error flag and message from DelCollectByIds; the reply has no data part.
 */
package net.miriria.purchase.bean.result;

/**
 * Result of DelCollectByIds.
 */
public class DelProductCollectBean {

    private boolean IsError;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }
}
