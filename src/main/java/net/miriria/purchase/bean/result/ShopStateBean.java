/*
 * Carries a status result whose Data is a primitive int: an unset value reads 0, exactly like a
 * stored 0, and a fractional number cannot be held.
 */
package net.miriria.purchase.bean.result;

public class ShopStateBean {

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    private int Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public boolean isIsWarn() {
        return IsWarn;
    }

    public void setIsWarn(boolean IsWarn) {
        this.IsWarn = IsWarn;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getData() {
        return Data;
    }

    public void setData(int Data) {
        this.Data = Data;
    }
}
