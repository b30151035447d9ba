/*
 * Carries a status result with two flags, a message and an untyped Data payload: because Data is
 * Object, whatever is stored is kept as is, and a reader must test its type before casting.
 */
package net.miriria.purchase.bean.result;

public class SetDefaultBean {

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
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
