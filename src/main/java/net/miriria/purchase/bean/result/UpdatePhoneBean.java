/*
 * Holds a server reply with error and warning flags, a message and an integer payload.
 */
package net.miriria.purchase.bean.result;

public class UpdatePhoneBean {

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * A primitive int, so it reads 0 when never set rather than null, and callers cannot tell an
     * unset payload from a real 0.
     */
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
