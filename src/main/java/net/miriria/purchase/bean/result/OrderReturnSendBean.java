/*
 * Holds an after-sale submission reply as two flags, a message and an untyped Data value. Unlike
 * the list bean, it is not Serializable.
 */
package net.miriria.purchase.bean.result;

/**
 * desc   : 提交售后
 */

public class OrderReturnSendBean {


    /**
     * IsError : false
     * IsWarn : false
     * Message :
     * Data : null
     */

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Data is declared as Object, so readers must check its runtime type before casting, and it
     * stays null when never set.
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
