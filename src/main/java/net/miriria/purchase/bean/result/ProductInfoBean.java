/*
 * Holds one product record as a tree of mutable objects: an outer object with two boolean flags, a
 * message and one DataBean, and that DataBean holds scalar fields plus four lists of nested row
 * types. Every method only reads or writes a single field, so nothing is computed, checked or
 * defaulted here. Values come in through the setters, or through a tool that fills fields or bean
 * properties, and go out through the getters. Instances share no state and need no call order, but
 * until a setter runs, numbers read as 0, flags as false and references, the lists included, as
 * null.
 */
package net.miriria.purchase.bean.result;

import java.util.List;

public class ProductInfoBean {

    /**
     * The field names start with a capital letter, while bean introspection lowercases the first
     * letter of an accessor's suffix: isIsError gives the property isError. So a mapper that reads
     * fields sees IsError, and one that reads accessors sees isError.
     */
    private boolean IsError;
    /**
     * Stored apart from IsError: both can be true or both false, and no method derives either flag
     * from the other or from Message.
     */
    private boolean IsWarn;
    private String Message;

    /**
     * Null until setData runs, and no getter here substitutes an empty object, so callers must
     * check it before reaching into the product fields.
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
     * Declared static, so it needs no enclosing ProductInfoBean to be created and has an implicit
     * no-argument constructor. It is a different type from ProductListBean's DataBean despite the
     * shared name, so an instance of one cannot be assigned to the other.
     */
    public static class DataBean {
        /**
         * Id, Product_Id, Product_Style_Id and CloudProduct_Style_Id are separate ints with no
         * cross-check. Introspection lowercases the suffix of getProduct_Id because its second
         * character is not upper case, so the bean property is product_Id while the field is
         * Product_Id.
         */
        private int Id;
        private int Product_Id;
        private int Product_Style_Id;
        private int CloudProduct_Style_Id;
        /**
         * Image, Details, SKUCode, BarCode and SImage are typed Object, so whatever value is
         * stored is kept without conversion and a reader must test its runtime type before
         * casting; PImage, by contrast, is a String.
         */
        private Object Image;
        private Object Details;
        private String SubTitle;
        private String StyleName;
        private Object SKUCode;
        /**
         * Cost, Weigth and MarketPrice are float while Price is double, so comparing or adding
         * them mixes precisions: 0.1f widened to double becomes 0.10000000149011612, not 0.1.
         */
        private float Cost;
        /**
         * The accessors follow this spelling, getWeigth and setWeigth, so any mapping keyed on
         * field or property name must use Weigth or weigth.
         */
        private float Weigth;
        private double Price;
        private float MarketPrice;
        /**
         * StockNum, UsableNum and the flag-like ints IsMinusStockNum and IsShowStockNum are stored
         * independently. Nothing here keeps UsableNum at or below StockNum, stops StockNum going
         * negative or limits the flags to 0 and 1.
         */
        private int StockNum;
        private Object BarCode;
        private String ProductName;
        private String PImage;
        private Object SImage;
        private String Unit;
        /**
         * A plain int with no enum or range check; any value, negatives included, is kept as
         * given.
         */
        private int PriceType;
        private int CollectState;
        /**
         * These Is-prefixed flags are ints, unlike the boolean IsError and IsWarn outside. Their
         * accessors are therefore getIsCollect rather than isIsCollect, yet introspection still
         * yields the property isCollect, and values other than 0 and 1 pass through.
         */
        private int IsCollect;
        private int IsInvoice;
        /**
         * Integer-typed, so it can only hold whole numbers, and no scaling is applied to it here.
         */
        private int TaxRate;
        private int Member_Id;
        private int Class_Id;
        private int Brand_Id;
        private String ClassName;
        private String BrandName;
        private int UsableNum;
        private int IsMinusStockNum;
        private int IsShowStockNum;
        /**
         * Kept apart from StockNum and IsShowStockNum; nothing here builds it from those numbers,
         * so it can disagree with them.
         */
        private String ShowProductStockText;
        /**
         * All four lists are held by reference: the setter keeps the caller's list object and the
         * getter returns that same object, so changes made through either side show on the other.
         * A list never set stays null rather than empty, so iterate only after a null check.
         */
        private List<ProductDiscountListBean> ProductDiscountList;
        private List<ProductStyleParaListBean> ProductStyleParaList;
        private List<NumPriceListBean> NumPriceList;
        private List<ImageListBean> ImageList;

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

        public int getProduct_Style_Id() {
            return Product_Style_Id;
        }

        public void setProduct_Style_Id(int Product_Style_Id) {
            this.Product_Style_Id = Product_Style_Id;
        }

        public int getCloudProduct_Style_Id() {
            return CloudProduct_Style_Id;
        }

        public void setCloudProduct_Style_Id(int CloudProduct_Style_Id) {
            this.CloudProduct_Style_Id = CloudProduct_Style_Id;
        }

        public Object getImage() {
            return Image;
        }

        public void setImage(Object Image) {
            this.Image = Image;
        }

        public Object getDetails() {
            return Details;
        }

        public void setDetails(Object Details) {
            this.Details = Details;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String SubTitle) {
            this.SubTitle = SubTitle;
        }

        public String getStyleName() {
            return StyleName;
        }

        public void setStyleName(String StyleName) {
            this.StyleName = StyleName;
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

        public String getPImage() {
            return PImage;
        }

        public void setPImage(String PImage) {
            this.PImage = PImage;
        }

        public Object getSImage() {
            return SImage;
        }

        public void setSImage(Object SImage) {
            this.SImage = SImage;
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

        public int getCollectState() {
            return CollectState;
        }

        public void setCollectState(int CollectState) {
            this.CollectState = CollectState;
        }

        public int getIsCollect() {
            return IsCollect;
        }

        public void setIsCollect(int IsCollect) {
            this.IsCollect = IsCollect;
        }

        public int getIsInvoice() {
            return IsInvoice;
        }

        public void setIsInvoice(int IsInvoice) {
            this.IsInvoice = IsInvoice;
        }

        public int getTaxRate() {
            return TaxRate;
        }

        public void setTaxRate(int TaxRate) {
            this.TaxRate = TaxRate;
        }

        public int getMember_Id() {
            return Member_Id;
        }

        public void setMember_Id(int Member_Id) {
            this.Member_Id = Member_Id;
        }

        public int getClass_Id() {
            return Class_Id;
        }

        public void setClass_Id(int Class_Id) {
            this.Class_Id = Class_Id;
        }

        public int getBrand_Id() {
            return Brand_Id;
        }

        public void setBrand_Id(int Brand_Id) {
            this.Brand_Id = Brand_Id;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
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

        public List<NumPriceListBean> getNumPriceList() {
            return NumPriceList;
        }

        public void setNumPriceList(List<NumPriceListBean> NumPriceList) {
            this.NumPriceList = NumPriceList;
        }

        public List<ImageListBean> getImageList() {
            return ImageList;
        }

        public void setImageList(List<ImageListBean> ImageList) {
            this.ImageList = ImageList;
        }

        /**
         * Row type for NumPriceList: MinNum and Price pair an int with a double, while
         * DefaultPrice is a String and is never parsed or compared as a number here.
         */
        public static class NumPriceListBean {
            private int Id;
            private int CloudProductStyle_Id;
            /**
             * Rows stay in list order; nothing sorts them by MinNum or rejects two rows with the
             * same MinNum.
             */
            private int MinNum;
            private double Price;
            private String DefaultPrice;
            /**
             * DBState, here and in the other row types, is a bare int with no allowed set of
             * values.
             */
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
         * Only this DataBean carries an image list. DisplayOrder is stored as given and the list
         * is not sorted by it here, so a caller that needs that order must sort it.
         */
        public static class ImageListBean {
            private int Id;
            private int Product_Id;
            private int Product_Style_Id;
            /**
             * ImgUrl and ShowImgUrl are two independent Strings; neither is derived from the other
             * here.
             */
            private String ImgUrl;
            private String ShowImgUrl;
            /**
             * Typed Object like the other untyped fields, so its runtime type depends on what was
             * stored.
             */
            private Object ImgId;
            private int DisplayOrder;
            private int DBState;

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

            public int getProduct_Style_Id() {
                return Product_Style_Id;
            }

            public void setProduct_Style_Id(int Product_Style_Id) {
                this.Product_Style_Id = Product_Style_Id;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getShowImgUrl() {
                return ShowImgUrl;
            }

            public void setShowImgUrl(String ShowImgUrl) {
                this.ShowImgUrl = ShowImgUrl;
            }

            public Object getImgId() {
                return ImgId;
            }

            public void setImgId(Object ImgId) {
                this.ImgId = ImgId;
            }

            public int getDisplayOrder() {
                return DisplayOrder;
            }

            public void setDisplayOrder(int DisplayOrder) {
                this.DisplayOrder = DisplayOrder;
            }

            public int getDBState() {
                return DBState;
            }

            public void setDBState(int DBState) {
                this.DBState = DBState;
            }
        }

        /**
         * Each row pairs ids (Product_Id, Style_Id, Para_Id, ParaValue_Id) with display Strings;
         * nothing checks that Product_Id matches the enclosing DataBean's Product_Id.
         */
        public static class ProductStyleParaListBean {
            private int Id;
            private int Product_Id;
            private int Style_Id;
            private int Para_Id;
            private int ParaValue_Id;
            /**
             * Ico and ShowIco are separate Strings with no link kept between them.
             */
            private String Ico;
            private String ShowIco;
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

        /**
         * StartTime, EndTime and CreateTime are Strings, so no date parsing or ordering check
         * happens: a row whose EndTime is earlier than StartTime is stored unchanged.
         */
        public static class ProductDiscountListBean {
            private int Id;
            private String Name;
            private String StartTime;
            private String EndTime;
            /**
             * IsNowShow, IsTop and IsQD are ints, not booleans, so any integer is stored as given.
             */
            private int IsNowShow;
            private int IsTop;
            /**
             * A single String rather than a list, so splitting or matching its contents is left to
             * the caller.
             */
            private String MemberLevelIds;
            private String Info;
            private int Plantype;
            private int DBState;
            private String CreateTime;
            private int UserS_Id;
            private int IsQD;
            /**
             * Stored beside the numeric Plantype with no lookup between them, so the two can
             * disagree.
             */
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
    }
}
