/*
 * Holds the parsed reply of GetCollectForPage: an error flag, a message and one page of collected
 * products, plus the total across pages. Each row repeats the product list fields but with a
 * double price, discount entries that carry a name, and ladder prices. Each row also adds two
 * client-side flags for an edit mode: showCheckbox to reveal its checkbox and check for whether it
 * is picked. Unit and the ladder prices have setters, so they can be adjusted after parsing.
 */
package net.miriria.purchase.bean.result;

import java.util.List;

/**
 * Result of GetCollectForPage: one page of collected products.
 */
public class ProductCollectListBean {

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
         * Counts all collected products, not just this page's Rows; with Total 23 and pages of 10,
         * three pages are needed and the last holds 3 rows.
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
            /**
             * A double here, while the list and detail beans use float; copying a value into them
             * needs a double-to-float cast that may round.
             */
            private double Price;
            private int StockNum;
            private List<ProductDiscountListBean> ProductDiscountList;
            private List<NumPriceListBean> NumPriceList;
            /**
             * Local flags of the edit mode, not part of the JSON.
             */
            private boolean check;
            /**
             * Independent of check: hiding the checkboxes does not clear check, so both must be
             * reset for picks not to carry over into the next edit session.
             */
            private boolean showCheckbox;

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

            public double getPrice() {
                return Price;
            }

            public int getStockNum() {
                return StockNum;
            }

            public List<ProductDiscountListBean> getProductDiscountList() {
                return ProductDiscountList;
            }

            public List<NumPriceListBean> getNumPriceList() {
                return NumPriceList;
            }

            public void setNumPriceList(List<NumPriceListBean> NumPriceList) {
                this.NumPriceList = NumPriceList;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public boolean isShowCheckbox() {
                return showCheckbox;
            }

            public void setShowCheckbox(boolean showCheckbox) {
                this.showCheckbox = showCheckbox;
            }

            public static class ProductDiscountListBean {

                private String Name;

                public String getName() {
                    return Name;
                }
            }

            /**
             * Ladder price: Price applies from MinNum pieces on.
             */
            public static class NumPriceListBean {

                /**
                 * Tier lower bound: with MinNum 1 at 8.0 and MinNum 20 at 7.2, 25 pieces use 7.2
                 * and 19 pieces use 8.0.
                 */
                private int MinNum;
                private double Price;
                private int CloudProductStyle_Id;

                public int getMinNum() {
                    return MinNum;
                }

                public void setMinNum(int MinNum) {
                    this.MinNum = MinNum;
                }

                public double getPrice() {
                    return Price;
                }

                public void setPrice(double Price) {
                    this.Price = Price;
                }

                public void setCloudProductStyle_Id(int CloudProductStyle_Id) {
                    this.CloudProductStyle_Id = CloudProductStyle_Id;
                }
            }
        }
    }
}
