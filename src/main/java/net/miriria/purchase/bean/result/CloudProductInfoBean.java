/*
 * Holds the parsed reply of the cloud product detail call: an error flag, a message and one
 * product with its ids, name, subtitle, unit, class, brand, base price and stock. Three lists hang
 * off the product: image addresses, ladder prices by minimum quantity, and attribute name and
 * value pairs for display. Only the ladder price list and its entries have setters, so client code
 * can replace or rewrite the tiers after parsing while everything else stays read-only.
 */
package net.miriria.purchase.bean.result;

import java.util.List;

/**
 * Result of the cloud product detail call.
 */
public class CloudProductInfoBean {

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

        private int Id;
        private int Product_Style_Id;
        private String ProductName;
        private String SubTitle;
        private String Unit;
        private String ClassName;
        private String BrandName;
        /**
         * A float, so a price such as 0.1 is stored as the nearest float value; format to two
         * places or compare with a tolerance rather than testing equality.
         */
        private float Price;
        private int StockNum;
        private List<ImageListBean> ImageList;
        private List<NumPriceListBean> NumPriceList;
        private List<FilterListBean> FilterList;

        public int getId() {
            return Id;
        }

        public int getProduct_Style_Id() {
            return Product_Style_Id;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public String getUnit() {
            return Unit;
        }

        public String getClassName() {
            return ClassName;
        }

        public String getBrandName() {
            return BrandName;
        }

        public float getPrice() {
            return Price;
        }

        public int getStockNum() {
            return StockNum;
        }

        public List<ImageListBean> getImageList() {
            return ImageList;
        }

        public List<NumPriceListBean> getNumPriceList() {
            return NumPriceList;
        }

        public void setNumPriceList(List<NumPriceListBean> NumPriceList) {
            this.NumPriceList = NumPriceList;
        }

        public List<FilterListBean> getFilterList() {
            return FilterList;
        }

        public static class ImageListBean {

            private String ShowImgUrl;

            public String getShowImgUrl() {
                return ShowImgUrl;
            }
        }

        /**
         * Ladder price: Price applies from MinNum pieces on.
         */
        public static class NumPriceListBean {

            /**
             * Lower bound of the tier: with tiers at MinNum 1 for 10.0 and MinNum 10 for 9.0,
             * buying 12 pieces falls under the tier starting at 10, and buying 9 under the one
             * starting at 1.
             */
            private int MinNum;
            private float Price;
            private int CloudProductStyle_Id;

            public int getMinNum() {
                return MinNum;
            }

            public void setMinNum(int MinNum) {
                this.MinNum = MinNum;
            }

            public float getPrice() {
                return Price;
            }

            public void setPrice(float Price) {
                this.Price = Price;
            }

            public void setCloudProductStyle_Id(int CloudProductStyle_Id) {
                this.CloudProductStyle_Id = CloudProductStyle_Id;
            }
        }

        /**
         * Attribute shown on the detail page, Name: Key.
         */
        public static class FilterListBean {

            private String Name;
            private String Key;

            public String getName() {
                return Name;
            }

            public String getKey() {
                return Key;
            }
        }
    }
}
