/*
 * Holds only the error flag and message returned by EditUserInfo, with no data part.
 */
package net.miriria.purchase.bean.result;

/**
 * Result of EditUserInfo.
 */
public class EditUserInfoBean {

    private boolean IsError;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }
}
