/*
 * Holds an order reply as two flags and a message wrapped around a DataBean. The DataBean has an
 * int Flag, a float OrderPrice and a String Order_Number, which callers reach through getData();
 * that call returns null until Data is set.
 */
package net.miriria.purchase.bean.result;

/**
 * desc   :     提交订单返回的
 */

public class PayOrderBean {
    /**
     * IsError : false
     * IsWarn : false
     * Message :
     * Data : {"Flag":0,"OrderPrice":11.22,"Order_Number":"JC15082717133751696226"}
     */

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Data is stored and returned by reference, so its fields can only be read after a null check
     * on getData().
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
         * Flag : 0
         * OrderPrice : 11.22
         * Order_Number : JC15082717133751696226
         */

        private int Flag;
        /**
         * OrderPrice is a float, so 11.22 is stored as the nearest float value, which carries
         * about seven significant digits, rather than exactly. Float.toString still prints it as
         * 11.22.
         */
        private float OrderPrice;
        private String Order_Number;

        public int getFlag() {
            return Flag;
        }

        public void setFlag(int Flag) {
            this.Flag = Flag;
        }

        public String getOrder_Number() {
            return Order_Number;
        }

        public void setOrder_Number(String Order_Number) {
            this.Order_Number = Order_Number;
        }

        public float getOrderPrice() {
            return OrderPrice;
        }

        public void setOrderPrice(float OrderPrice) {
            this.OrderPrice = OrderPrice;
        }
    }
}
