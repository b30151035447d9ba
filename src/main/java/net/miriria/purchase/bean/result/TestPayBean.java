/*
 * Holds a server reply with error and warning flags, a message, and a nested DataBean that carries
 * its own integer code and text, so one reply can report status at two levels.
 */
package net.miriria.purchase.bean.result;

public class TestPayBean {

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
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

    /**
     * Static nested, so it can be built without an outer TestPayBean; its Err and Msg are kept
     * apart from the outer IsError and Message and may disagree with them.
     */
    public static class DataBean {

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
