/*
 * Holds the parsed reply of MakeOrder, the figures the confirm-order screen shows before the order
 * is added. These are totals of count, weight and price, a discount amount, point balances,
 * freight, tax rate, an invoice flag and a go-on flag with its message. Three lists follow: the
 * products in the order, the delivery ways to pick from and the user's saved addresses. Flag is a
 * String, so the test against "0" must use equals, not ==. All fields are read-only after parsing.
 */
package net.miriria.purchase.bean.result;

import java.util.List;

/**
 * Result of MakeOrder: what the confirm-order screen shows before the order is added.
 */
public class ConfirmOrderBean {

    private boolean IsError;
    private String Message;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int TotalCount;
        private float TotalWeight;
        /**
         * TotalPrice and YhMoney are doubles while CourierPrice and TaxRate are floats; adding
         * them widens each float to double, which can surface float rounding, as 0.1f becomes
         * 0.10000000149011612.
         */
        private double TotalPrice;
        private double YhMoney;
        private int UserPoint;
        private int CanUsePoint;
        private float CourierPrice;
        private float TaxRate;
        /**
         * 1 when the shop issues invoices.
         */
        private int IsInvoice;
        /**
         * "0" when the order can go on; otherwise FlagMsg says why not.
         */
        private String Flag;
        private String FlagMsg;
        /**
         * Order lines, each with image, name, style name, price and count; none of these has a
         * setter, so the lines are for display only.
         */
        private List<LsProductBean> LsProduct;
        private List<PeiSongBean> PeiSong;
        private List<AllAddressBean> AllAddress;

        public int getTotalCount() {
            return TotalCount;
        }

        public float getTotalWeight() {
            return TotalWeight;
        }

        public double getTotalPrice() {
            return TotalPrice;
        }

        public double getYhMoney() {
            return YhMoney;
        }

        public int getUserPoint() {
            return UserPoint;
        }

        public int getCanUsePoint() {
            return CanUsePoint;
        }

        public float getCourierPrice() {
            return CourierPrice;
        }

        public float getTaxRate() {
            return TaxRate;
        }

        public int getIsInvoice() {
            return IsInvoice;
        }

        public String getFlag() {
            return Flag;
        }

        public String getFlagMsg() {
            return FlagMsg;
        }

        public List<LsProductBean> getLsProduct() {
            return LsProduct;
        }

        public List<PeiSongBean> getPeiSong() {
            return PeiSong;
        }

        public List<AllAddressBean> getAllAddress() {
            return AllAddress;
        }

        public static class LsProductBean {

            private String ProductImage;
            private String ProductName;
            private String StyleName;
            private double ProductPrice;
            private int Count;

            public String getProductImage() {
                return ProductImage;
            }

            public String getProductName() {
                return ProductName;
            }

            public String getStyleName() {
                return StyleName;
            }

            public double getProductPrice() {
                return ProductPrice;
            }

            public int getCount() {
                return Count;
            }
        }

        /**
         * Delivery way.
         */
        public static class PeiSongBean {

            private int Id;
            private String Name;

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }
        }

        /**
         * A saved address split into province, city, borough and street parts, with contact name
         * and mobile kept separately.
         */
        public static class AllAddressBean {

            private int Id;
            private String Name;
            private String Mobile;
            private String ProvinceName;
            private String CityName;
            private String BoroughName;
            private String Address;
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
        }
    }
}
