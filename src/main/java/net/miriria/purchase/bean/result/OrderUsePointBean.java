/*
 * Holds a reply envelope of two flags and a message wrapping a DataBean that carries an int Err
 * and a String Msg. Callers read getData() and then those two fields.
 */
package net.miriria.purchase.bean.result;

/**
 * desc   : 订单使用积分返回的数据
 */

public class OrderUsePointBean {

    /**
     * IsError : false
     * IsWarn : false
     * Message :
     * Data : {"Err":0,"Msg":"保存成功"}
     */

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Data stays null until setData runs, so getData().getErr() needs a null check on getData()
     * first.
     */
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * Err : 0
         * Msg : 保存成功
         */

        private int Err;
        private String Msg;

        public int getErr() {
            return Err;
        }

        public void setErr(int Err) {
            this.Err = Err;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }
    }
}
