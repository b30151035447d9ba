/*
 * Holds a server reply with error and warning flags, a message and a string payload.
 */
package net.miriria.purchase.bean.result;

public class VerifyPassBean {

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Stays null until set; when IsError is true a caller should not rely on this value being
     * filled in.
     */
    private String Data;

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

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
