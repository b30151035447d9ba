/*
 * Holds an add-operation result: error and warning flags, a text message and a string payload.
 * Every accessor reads or overwrites one field directly, and unset fields stay false or null.
 */
package net.miriria.purchase.bean.result;

public class OrderReturnAddBean {

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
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
