/*
 * Holds one server reply made of an error flag, a warning flag, a message and a payload, with
 * plain getters and setters for each.
 */
package net.miriria.purchase.bean.result;

public class SmsCodeBean {

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Typed as Object, so no payload shape is fixed here and callers must check or cast it
     * themselves.
     */
    private Object Data;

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

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }
}
