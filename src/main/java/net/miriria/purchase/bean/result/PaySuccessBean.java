/*
 * Holds a payment reply as two flags and a message wrapped around a DataBean. The DataBean has an
 * int Flag, a float OrderPrice, a Name, a Tel and four separate address strings. The address parts
 * are never joined here, so a reader that needs one line must combine ShProvince, ShCity, ShCounty
 * and ShAddress itself. Any of these strings can be null if it was never set.
 */
package net.miriria.purchase.bean.result;

/**
 * desc   : 支付成功的数据
 */

public class PaySuccessBean {

    /**
     * IsError and IsWarn default to false and Message and Data to null until set. Unlike the list
     * and profile beans, this class is not Serializable.
     */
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

    public static class DataBean {

        /**
         * Flag is an int with no range check, and it reads 0 when unset.
         */
        private int Flag;
        private String Name;
        private String Tel;
        private String ShProvince;
        private String ShCity;
        private String ShCounty;
        private String ShAddress;
        /**
         * OrderPrice is a float here as in the order reply, so it is held to about seven
         * significant digits.
         */
        private float OrderPrice;

        public int getFlag() {
            return Flag;
        }

        public void setFlag(int Flag) {
            this.Flag = Flag;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getShProvince() {
            return ShProvince;
        }

        public void setShProvince(String ShProvince) {
            this.ShProvince = ShProvince;
        }

        public String getShCity() {
            return ShCity;
        }

        public void setShCity(String ShCity) {
            this.ShCity = ShCity;
        }

        public String getShCounty() {
            return ShCounty;
        }

        public void setShCounty(String ShCounty) {
            this.ShCounty = ShCounty;
        }

        public String getShAddress() {
            return ShAddress;
        }

        public void setShAddress(String ShAddress) {
            this.ShAddress = ShAddress;
        }

        public float getOrderPrice() {
            return OrderPrice;
        }

        public void setOrderPrice(float OrderPrice) {
            this.OrderPrice = OrderPrice;
        }
    }
}
