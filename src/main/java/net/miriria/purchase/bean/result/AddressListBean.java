package net.miriria.purchase.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * Result of GetAddress: the member's delivery addresses (or the one asked for by id).
 */
public class AddressListBean {

    private boolean IsError;
    private String Message;
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One address; passed whole between screens, so it is Serializable.
     */
    public static class DataBean implements Serializable {

        private int Id;
        private String Name;
        private String Mobile;
        private int Province;
        private int City;
        private int Borough;
        private String ProvinceName;
        private String CityName;
        private String BoroughName;
        private String Address;
        /**
         * 1 marks the default address.
         */
        private int Stat;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getMobile() {
            return Mobile;
        }

        public int getProvince() {
            return Province;
        }

        public int getCity() {
            return City;
        }

        public int getBorough() {
            return Borough;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public String getCityName() {
            return CityName;
        }

        public String getBoroughName() {
            return BoroughName;
        }

        public String getAddress() {
            return Address;
        }

        public int getStat() {
            return Stat;
        }

        public void setStat(int Stat) {
            this.Stat = Stat;
        }
    }
}
