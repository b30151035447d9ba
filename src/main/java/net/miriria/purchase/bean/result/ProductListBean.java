/*
 * Holds a page of product records: an outer object with two status flags, a message and a
 * DataBean, whose Total and CloudProductList carry the rows. Each CloudProductListBean row repeats
 * most single-product scalars and three of its nested list types, declared here again as separate
 * classes nested one level deeper. Every method only reads or writes one field, so nothing links
 * Total to the list size. Before any setter runs, numbers read 0, flags false and references null.
 */
package net.miriria.purchase.bean.result;

import java.util.List;

public class ProductListBean {

    /**
     * Accessor and field names differ in case: the field is IsError, while the bean property from
     * isIsError is isError, so mapping depends on whether a tool reads fields or accessors.
     */
    private boolean IsError;
    private boolean IsWarn;
    /**
     * Message is independent of the flags; a null Message with IsError true is kept as is.
     */
    private String Message;

    /**
     * Null until setData runs; reading Total or the list without a check throws
     * NullPointerException when it was never set.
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

    /**
     * A separate class from ProductInfoBean.DataBean even though the name matches, so code that
     * handles both results must import or qualify the right one.
     */
    public static class DataBean {
        /**
         * Stored apart from CloudProductList and never derived from it: with Total set to 120 and
         * a list of 20 rows, both are kept as given, so Total and the list's size() can differ.
         */
        private int Total;
        /**
         * Null when never set, not empty; the setter keeps the caller's list, so later changes to
         * that list show through the getter.
         */
        private List<CloudProductListBean> CloudProductList;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<CloudProductListBean> getCloudProductList() {
            return CloudProductList;
        }

        public void setCloudProductList(List<CloudProductListBean> CloudProductList) {
            this.CloudProductList = CloudProductList;
        }

        /**
         * Compared with ProductInfoBean.DataBean, this row types Image as a String with a
         * ShowImage companion and PImage as Object, the reverse of that class. It adds Point and
         * lacks ImageList, ClassName, BrandName, TaxRate and IsInvoice, so the two cannot stand in
         * for each other.
         */
        public static class CloudProductListBean {
            private int Id;
            private int Product_Style_Id;
            private int Product_Id;
            /**
             * Image and ShowImage are independent Strings; neither is computed from the other.
             */
            private String Image;
            private String ShowImage;
            private String SubTitle;
            /**
             * SKUCode, BarCode and PImage are typed Object, so values are stored without
             * conversion and readers must test the runtime type before casting.
             */
            private Object SKUCode;
            /**
             * Cost, Weigth and MarketPrice are float while Price is double; mixing them in
             * arithmetic widens the floats, so 0.1f becomes 0.10000000149011612 rather than 0.1.
             */
            private float Cost;
            private float Weigth;
            /**
             * The row's own Price and the prices inside NumPriceList are stored side by side;
             * nothing here picks one over the other or checks that they agree.
             */
            private double Price;
            private float MarketPrice;
            /**
             * StockNum, UsableNum, IsMinusStockNum, IsShowStockNum and ShowProductStockText are
             * independent fields; no rule ties UsableNum to StockNum or the text to either number.
             */
            private int StockNum;
            private Object BarCode;
            private String ProductName;
            private String StyleName;
            private Object PImage;
            private String Unit;
            /**
             * PriceType and IsCollect are bare ints with no range check, so any value is kept as
             * given.
             */
            private int PriceType;
            private int IsCollect;
            /**
             * Present only in the list row, not in the single-product DataBean; it is stored as a
             * whole number with no bounds.
             */
            private int Point;
            private int UsableNum;
            private int IsMinusStockNum;
            private int IsShowStockNum;
            private String ShowProductStockText;
            /**
             * The three lists are held by reference and stay null when never set. Each holds
             * classes nested in this row, not the same-named classes in ProductInfoBean.
             */
            private List<NumPriceListBean> NumPriceList;
            private List<ProductDiscountListBean> ProductDiscountList;
            private List<ProductStyleParaListBean> ProductStyleParaList;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getProduct_Style_Id() {
                return Product_Style_Id;
            }

            public void setProduct_Style_Id(int Product_Style_Id) {
                this.Product_Style_Id = Product_Style_Id;
            }

            public int getProduct_Id() {
                return Product_Id;
            }

            public void setProduct_Id(int Product_Id) {
                this.Product_Id = Product_Id;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }

            public String getShowImage() {
                return ShowImage;
            }

            public void setShowImage(String ShowImage) {
                this.ShowImage = ShowImage;
            }

            public String getSubTitle() {
                return SubTitle;
            }

            public void setSubTitle(String SubTitle) {
                this.SubTitle = SubTitle;
            }

            public Object getSKUCode() {
                return SKUCode;
            }

            public void setSKUCode(Object SKUCode) {
                this.SKUCode = SKUCode;
            }

            public float getCost() {
                return Cost;
            }

            public void setCost(float Cost) {
                this.Cost = Cost;
            }

            public float getWeigth() {
                return Weigth;
            }

            public void setWeigth(float Weigth) {
                this.Weigth = Weigth;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public float getMarketPrice() {
                return MarketPrice;
            }

            public void setMarketPrice(float MarketPrice) {
                this.MarketPrice = MarketPrice;
            }

            public int getStockNum() {
                return StockNum;
            }

            public void setStockNum(int StockNum) {
                this.StockNum = StockNum;
            }

            public Object getBarCode() {
                return BarCode;
            }

            public void setBarCode(Object BarCode) {
                this.BarCode = BarCode;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getStyleName() {
                return StyleName;
            }

            public void setStyleName(String StyleName) {
                this.StyleName = StyleName;
            }

            public Object getPImage() {
                return PImage;
            }

            public void setPImage(Object PImage) {
                this.PImage = PImage;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public int getPriceType() {
                return PriceType;
            }

            public void setPriceType(int PriceType) {
                this.PriceType = PriceType;
            }

            public int getIsCollect() {
                return IsCollect;
            }

            public void setIsCollect(int IsCollect) {
                this.IsCollect = IsCollect;
            }

            public int getPoint() {
                return Point;
            }

            public void setPoint(int Point) {
                this.Point = Point;
            }

            public int getUsableNum() {
                return UsableNum;
            }

            public void setUsableNum(int UsableNum) {
                this.UsableNum = UsableNum;
            }

            public int getIsMinusStockNum() {
                return IsMinusStockNum;
            }

            public void setIsMinusStockNum(int IsMinusStockNum) {
                this.IsMinusStockNum = IsMinusStockNum;
            }

            public int getIsShowStockNum() {
                return IsShowStockNum;
            }

            public void setIsShowStockNum(int IsShowStockNum) {
                this.IsShowStockNum = IsShowStockNum;
            }

            public String getShowProductStockText() {
                return ShowProductStockText;
            }

            public void setShowProductStockText(String ShowProductStockText) {
                this.ShowProductStockText = ShowProductStockText;
            }

            public List<NumPriceListBean> getNumPriceList() {
                return NumPriceList;
            }

            public void setNumPriceList(List<NumPriceListBean> NumPriceList) {
                this.NumPriceList = NumPriceList;
            }

            public List<ProductDiscountListBean> getProductDiscountList() {
                return ProductDiscountList;
            }

            public void setProductDiscountList(List<ProductDiscountListBean> ProductDiscountList) {
                this.ProductDiscountList = ProductDiscountList;
            }

            public List<ProductStyleParaListBean> getProductStyleParaList() {
                return ProductStyleParaList;
            }

            public void setProductStyleParaList(List<ProductStyleParaListBean> ProductStyleParaList) {
                this.ProductStyleParaList = ProductStyleParaList;
            }

            /**
             * Same fields as ProductInfoBean.DataBean.NumPriceListBean but a different class, so a
             * list of one cannot be passed where the other is expected without copying each field.
             */
            public static class NumPriceListBean {
                private int Id;
                private int CloudProductStyle_Id;
                private int MinNum;
                private double Price;
                /**
                 * A String beside the double Price; it is never parsed or compared as a number
                 * here.
                 */
                private String DefaultPrice;
                private int DBState;
                private int Type;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public int getCloudProductStyle_Id() {
                    return CloudProductStyle_Id;
                }

                public void setCloudProductStyle_Id(int CloudProductStyle_Id) {
                    this.CloudProductStyle_Id = CloudProductStyle_Id;
                }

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

                public String getDefaultPrice() {
                    return DefaultPrice;
                }

                public void setDefaultPrice(String DefaultPrice) {
                    this.DefaultPrice = DefaultPrice;
                }

                public int getDBState() {
                    return DBState;
                }

                public void setDBState(int DBState) {
                    this.DBState = DBState;
                }

                public int getType() {
                    return Type;
                }

                public void setType(int Type) {
                    this.Type = Type;
                }
            }

            /**
             * StartTime, EndTime and CreateTime are plain Strings, so no date parsing happens and
             * a row whose EndTime is earlier than StartTime is stored as given.
             */
            public static class ProductDiscountListBean {
                private int Id;
                private String Name;
                private String StartTime;
                private String EndTime;
                /**
                 * IsNowShow, IsTop and IsQD are ints, so values other than 0 and 1 pass through.
                 */
                private int IsNowShow;
                private int IsTop;
                /**
                 * One String rather than a list; any splitting is left to callers.
                 */
                private String MemberLevelIds;
                private String Info;
                private int Plantype;
                private int DBState;
                private String CreateTime;
                private int UserS_Id;
                private int IsQD;
                private String PlantypeName;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getStartTime() {
                    return StartTime;
                }

                public void setStartTime(String StartTime) {
                    this.StartTime = StartTime;
                }

                public String getEndTime() {
                    return EndTime;
                }

                public void setEndTime(String EndTime) {
                    this.EndTime = EndTime;
                }

                public int getIsNowShow() {
                    return IsNowShow;
                }

                public void setIsNowShow(int IsNowShow) {
                    this.IsNowShow = IsNowShow;
                }

                public int getIsTop() {
                    return IsTop;
                }

                public void setIsTop(int IsTop) {
                    this.IsTop = IsTop;
                }

                public String getMemberLevelIds() {
                    return MemberLevelIds;
                }

                public void setMemberLevelIds(String MemberLevelIds) {
                    this.MemberLevelIds = MemberLevelIds;
                }

                public String getInfo() {
                    return Info;
                }

                public void setInfo(String Info) {
                    this.Info = Info;
                }

                public int getPlantype() {
                    return Plantype;
                }

                public void setPlantype(int Plantype) {
                    this.Plantype = Plantype;
                }

                public int getDBState() {
                    return DBState;
                }

                public void setDBState(int DBState) {
                    this.DBState = DBState;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public int getUserS_Id() {
                    return UserS_Id;
                }

                public void setUserS_Id(int UserS_Id) {
                    this.UserS_Id = UserS_Id;
                }

                public int getIsQD() {
                    return IsQD;
                }

                public void setIsQD(int IsQD) {
                    this.IsQD = IsQD;
                }

                public String getPlantypeName() {
                    return PlantypeName;
                }

                public void setPlantypeName(String PlantypeName) {
                    this.PlantypeName = PlantypeName;
                }
            }

            /**
             * Each row pairs integer ids with the display Strings Ico, ShowIco and ParaName.
             * Product_Id is not checked against the enclosing row's Product_Id.
             */
            public static class ProductStyleParaListBean {
                private int Id;
                private int Product_Id;
                private int Style_Id;
                private int Para_Id;
                private int ParaValue_Id;
                private String Ico;
                private String ShowIco;
                /**
                 * Stored as given; no lookup by Para_Id fills or checks it.
                 */
                private String ParaName;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public int getProduct_Id() {
                    return Product_Id;
                }

                public void setProduct_Id(int Product_Id) {
                    this.Product_Id = Product_Id;
                }

                public int getStyle_Id() {
                    return Style_Id;
                }

                public void setStyle_Id(int Style_Id) {
                    this.Style_Id = Style_Id;
                }

                public int getPara_Id() {
                    return Para_Id;
                }

                public void setPara_Id(int Para_Id) {
                    this.Para_Id = Para_Id;
                }

                public int getParaValue_Id() {
                    return ParaValue_Id;
                }

                public void setParaValue_Id(int ParaValue_Id) {
                    this.ParaValue_Id = ParaValue_Id;
                }

                public String getIco() {
                    return Ico;
                }

                public void setIco(String Ico) {
                    this.Ico = Ico;
                }

                public String getShowIco() {
                    return ShowIco;
                }

                public void setShowIco(String ShowIco) {
                    this.ShowIco = ShowIco;
                }

                public String getParaName() {
                    return ParaName;
                }

                public void setParaName(String ParaName) {
                    this.ParaName = ParaName;
                }
            }
        }
    }
}
