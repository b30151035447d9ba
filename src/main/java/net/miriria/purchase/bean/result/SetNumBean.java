/*
 * Carries a status result whose Data is a primitive double, so an unset value reads 0.0, the same
 * as a stored zero, and null can never be held.
 */
package net.miriria.purchase.bean.result;

public class SetNumBean {

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    private double Data;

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

    public double getData() {
        return Data;
    }

    public void setData(double Data) {
        this.Data = Data;
    }
}
