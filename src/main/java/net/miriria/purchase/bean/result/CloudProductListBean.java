/*
 * Holds the parsed reply of the cloud product list call: an error flag, a message and one page of
 * products plus the total count across all pages. Each row carries product and style ids, name,
 * image, unit, a float base price, stock, a discount list of unspecified element type and ladder
 * prices. Unit and the ladder price list have setters, so they can be adjusted after parsing.
 */
package net.miriria.purchase.bean.result;

import java.util.List;

/**
 * Result of the cloud product list call: one page of products.
 */
public class CloudProductListBean {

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

        /**
         * Counts all matching products, not just this page's Rows, so a pager can stop when the
         * loaded count reaches it: with Total 45 and pages of 20, the third page's 5 rows bring
         * the count to 45.
         */
        private int Total;
        private List<RowsBean> Rows;

        public int getTotal() {
            return Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public static class RowsBean {

            private int Id;
            private int Product_Style_Id;
            private String ProductName;
            private String ShowImage;
            private String Unit;
            private float Price;
            private int StockNum;
            /**
             * The wildcard type lets callers test size or emptiness, but reading an element as
             * anything more than Object needs a cast.
             */
            private List<?> ProductDiscountList;
            private List<NumPriceListBean> NumPriceList;

            public int getId() {
                return Id;
            }

            public int getProduct_Style_Id() {
                return Product_Style_Id;
            }

            public String getProductName() {
                return ProductName;
            }

            public String getShowImage() {
                return ShowImage;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public float getPrice() {
                return Price;
            }

            public int getStockNum() {
                return StockNum;
            }

            public List<?> getProductDiscountList() {
                return ProductDiscountList;
            }

            public List<NumPriceListBean> getNumPriceList() {
                return NumPriceList;
            }

            public void setNumPriceList(List<NumPriceListBean> NumPriceList) {
                this.NumPriceList = NumPriceList;
            }

            /**
             * Ladder price: Price applies from MinNum pieces on.
             */
            public static class NumPriceListBean {

                /**
                 * Tier lower bound: with MinNum 1 at 5.0 and MinNum 50 at 4.5, an order of 60
                 * pieces uses 4.5 and one of 49 uses 5.0.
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
        }
    }
}
