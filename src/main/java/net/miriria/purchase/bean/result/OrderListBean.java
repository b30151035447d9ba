/*
 * Holds one nested result as plain mutable objects. The outer object carries an error flag, a
 * warning flag, a message and a DataBean. The DataBean holds a total and a list of RowsBean
 * records. Each RowsBean nests one OrederProcessBean, which holds its OperateListBean entries, and
 * a list of OrderProductListBean lines. No method computes anything: each getter returns its field
 * as stored and each setter overwrites it, so any agreement between fields is up to whoever fills
 * them. All six classes implement Serializable, and the nested ones are static, so each level can
 * be built and serialized without an enclosing instance.
 */
package net.miriria.purchase.bean.result;

import java.io.Serializable;

/**
 * Top level of the tree. A new instance reports IsError and IsWarn as false and returns null for
 * Message and Data until their setters run. Callers that read Data or walk rows must handle that
 * null.
 */
public class OrderListBean implements Serializable {

    /**
     * The field names start with a capital letter, unlike the usual Java style. Any code that
     * reaches fields by reflection sees exactly these names, so renaming a field changes what such
     * code reads or writes.
     */
    private boolean IsError;
    /**
     * This flag is independent of IsError. Nothing here stops both being true, or both being false
     * while Message is set.
     */
    private boolean IsWarn;
    /**
     * Stored as given. It may be null, including when IsError is true.
     */
    private String Message;
    /**
     * Holds the single payload object. It stays null until setData is called, so
     * getData().getRows() on a fresh instance throws NullPointerException.
     */
    private DataBean Data;

    /**
     * The accessor name is "is" followed by the field name, which gives isIsError rather than
     * isError. Tools that infer property names from accessors will see a property derived from
     * "IsError", not from "Error".
     */
    public boolean isIsError() {
        return IsError;
    }

    /**
     * Overwrites the flag with no other effect. IsWarn and Message are left unchanged, so a caller
     * that clears an error must reset those separately.
     */
    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    /**
     * Reads the warning flag with the same "is"-plus-field naming as isIsError. It returns false
     * until setIsWarn(true) is called.
     */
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

    /**
     * Returns the same DataBean reference that was stored, not a copy. Changes made through it are
     * visible to every holder of this OrderListBean.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Stores the reference as passed. Passing null clears the payload, and a DataBean shared
     * between two results is mutated through both.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Pairs a total count with a page or list of rows. It is static, so it can be created with new
     * OrderListBean.DataBean() and serialized without dragging in an outer OrderListBean.
     */
    public static class DataBean implements Serializable{

        /**
         * An int that is set independently of rows. Nothing keeps it equal to rows.size(). For
         * example, total can be 57 while rows holds 10 entries, or rows can be null while total is
         * 0.
         */
        private int total;
        /**
         * This list starts as null, not empty, so iterating over getRows() on a fresh DataBean
         * throws NullPointerException unless setRows ran first.
         */
        private java.util.List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the live list. Adding or removing elements through the returned reference
         * changes this DataBean's contents, and total does not change with it.
         */
        public java.util.List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Keeps the caller's list object itself. Later changes the caller makes to that list show
         * up here, and a null argument is stored as null.
         */
        public void setRows(java.util.List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One record per element of DataBean.rows. Many fields are typed Object and the rest are
         * int, float, double, String or nested beans. Every primitive reads as 0 until set, so 0
         * cannot be told apart from "never filled" through these getters.
         */
        public static class RowsBean  implements Serializable{

            /**
             * A primitive int with default 0. A RowsBean whose Id was never set reports 0, not
             * null.
             */
            private int Id;
            private String OrderMNumber;
            /**
             * Typed Object here while the same-named field in OrderProductListBean is a String.
             * Copying between the two needs an explicit cast or conversion, and the cast fails
             * with ClassCastException if the value is not a String.
             */
            private Object OrderNumber;
            /**
             * Like every Object-typed field in this class, it accepts any value, including null, a
             * String or a number. Readers must check the runtime type with instanceof before using
             * it.
             */
            private Object OrderName;
            private Object OrderRemark;
            /**
             * Whatever value is stored must itself be Serializable when this bean is written by
             * Java serialization. Otherwise writeObject throws NotSerializableException. The same
             * holds for every Object field in this class.
             */
            private Object ShopId;
            private Object ShopName;
            private Object IsM;
            private Object UserS_Id;
            private Object UserSCode;
            private String UserSName;
            private Object UserSRemark;
            private Object UserCG_Id;
            private String UserCGNumber;
            private Object UserCGRemark;
            private String UserCGName;
            private Object ShProvinceId;
            private Object ShCityId;
            private Object ShCountyId;
            private Object ShProvince;
            private Object ShCity;
            private Object ShCounty;
            private Object ShAddress;
            private String ShPeopleName;
            private Object ShTel;
            private Object ShCode;
            private Object OrderCourierComId;
            /**
             * The three text fields here are plain Strings with no parsing or validation. An empty
             * string and null are both accepted and stay distinct.
             */
            private String OrderCourierCom;
            private String OrderCourierType;
            private String PayType;
            /**
             * A float holds about seven significant digits. A value of 123456.78 is stored as
             * 123456.78125, because floats near that size are spaced 1/128 apart. Sums of several
             * float fields can drift by such amounts.
             */
            private float CourierPrice;
            private Object ProductTotalAllPrice;
            /**
             * This float sits beside the Object-typed ProductTotalAllPrice. The two are unrelated
             * in code, and neither setter updates the other.
             */
            private float ProductTotalPrice;
            private Object UsePointBiLi;
            private int Point;
            private float PointMoney;
            private Object InvoiceBiLi;
            private float InvoicePrice;
            private float YhMoney;
            /**
             * The only double among the row's amounts. Mixing it with the float fields in
             * arithmetic widens the floats to double, which keeps their already-rounded values,
             * such as 123456.78125.
             */
            private double OrderPrice;
            /**
             * The several int status fields (IsPays, IsDeliverys, IsDeliverysComplete, IsInvoice,
             * IsReturn, IsReturnOver and the State fields) hold raw numbers. No range is checked,
             * so any int, including negatives, is stored as given.
             */
            private int IsPays;
            /**
             * Stored independently of OrderPrice and UnPayPrice. No setter recalculates another
             * amount, so any arithmetic relation among these values holds only if the producer of
             * the data keeps it.
             */
            private float PayedPrice;
            private float UnPayPrice;
            private int IsDeliverys;
            /**
             * ProductCount and DProductCount are separate ints. Neither is derived from
             * OrderProductList, and the list size can differ from either.
             */
            private int ProductCount;
            private int DProductCount;
            private int IsDeliverysComplete;
            private Object IsInvalid;
            private int IsInvoice;
            private Object InvoiceRemark;
            private Object IsSInvoice;
            private int SState;
            private int DState;
            private int OrderState;
            private int PState;
            private Object GivePoint;
            private int IsReturn;
            private int IsReturnOver;
            private int DBState;
            /**
             * Kept as text exactly as received, with no date parsing. Sorting or comparing rows by
             * this field compares strings character by character, not times.
             */
            private String CreateTime;
            private Object GivePointType;
            private Object PayTypeFlag;
            private Object TotalCosting;
            private Object TotalML;
            private Object TotalReturnMoney;
            private Object Settlement;
            private Object TotalWeigth;
            private Object GetGoodsTime;
            /**
             * A String, while GetGoodsTime and SettlementTime are Object. Code that formats these
             * values must treat them differently.
             */
            private String ReturnTime;
            private Object SettlementTime;
            private Object IWType;
            private Object IWBiLi;
            private Object IWPrice;
            private Object IWRPrice;
            private Object IsZOver;
            private Object IsProfit;
            private Object ProfitPrice;
            private Object ZIWPrice;
            private Object ZIWRPrice;
            private Object ZOrderNumber;
            /**
             * The only int among the Z-prefixed fields. The others are Object, so only this one
             * reads as 0 rather than null when unset.
             */
            private int ZProductCount;
            private Object ZTotalWeigth;
            private Object ZProductTotalAllPrice;
            private Object ZProductTotalPrice;
            private Object ZInvoicePrice;
            private Object ZCourierPrice;
            private Object ZPoint;
            private Object ZPointMoney;
            private Object ZTotalCosting;
            private Object ZTotalML;
            private Object ZTotalReturnMoney;
            private Object GivePointBiLi;
            /**
             * A float amount that is stored independently of the Object-typed Settlement field.
             * Neither setter touches the other.
             */
            private float SettlementAllMoney;
            private int SelfOrder;
            private String PayStateStr;
            /**
             * A single nested object that stays null until set. Code reading
             * getOrederProcess().getOperateList() must check both levels for null.
             */
            private OrederProcessBean OrederProcess;
            private String OrderStateStr;
            /**
             * The nested list of line items. It starts as null, and its elements are
             * OrderProductListBean instances whose field types differ from the row's same-named
             * fields.
             */
            private java.util.List<OrderProductListBean> OrderProductList;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getOrderMNumber() {
                return OrderMNumber;
            }

            public void setOrderMNumber(String OrderMNumber) {
                this.OrderMNumber = OrderMNumber;
            }

            /**
             * Returns Object, so a caller that expects text must cast it or call String.valueOf.
             * String.valueOf turns a null into the four characters "null", while a direct cast
             * keeps it as null.
             */
            public Object getOrderNumber() {
                return OrderNumber;
            }

            /**
             * Accepts any object. A number and a String are both stored without conversion, so
             * later readers may see either type.
             */
            public void setOrderNumber(Object OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public Object getOrderName() {
                return OrderName;
            }

            public void setOrderName(Object OrderName) {
                this.OrderName = OrderName;
            }

            public Object getOrderRemark() {
                return OrderRemark;
            }

            public void setOrderRemark(Object OrderRemark) {
                this.OrderRemark = OrderRemark;
            }

            public Object getShopId() {
                return ShopId;
            }

            public void setShopId(Object ShopId) {
                this.ShopId = ShopId;
            }

            public Object getShopName() {
                return ShopName;
            }

            public void setShopName(Object ShopName) {
                this.ShopName = ShopName;
            }

            public Object getIsM() {
                return IsM;
            }

            public void setIsM(Object IsM) {
                this.IsM = IsM;
            }

            public Object getUserS_Id() {
                return UserS_Id;
            }

            public void setUserS_Id(Object UserS_Id) {
                this.UserS_Id = UserS_Id;
            }

            public Object getUserSCode() {
                return UserSCode;
            }

            public void setUserSCode(Object UserSCode) {
                this.UserSCode = UserSCode;
            }

            public String getUserSName() {
                return UserSName;
            }

            public void setUserSName(String UserSName) {
                this.UserSName = UserSName;
            }

            public Object getUserSRemark() {
                return UserSRemark;
            }

            public void setUserSRemark(Object UserSRemark) {
                this.UserSRemark = UserSRemark;
            }

            public Object getUserCG_Id() {
                return UserCG_Id;
            }

            public void setUserCG_Id(Object UserCG_Id) {
                this.UserCG_Id = UserCG_Id;
            }

            public String getUserCGNumber() {
                return UserCGNumber;
            }

            public void setUserCGNumber(String UserCGNumber) {
                this.UserCGNumber = UserCGNumber;
            }

            public Object getUserCGRemark() {
                return UserCGRemark;
            }

            public void setUserCGRemark(Object UserCGRemark) {
                this.UserCGRemark = UserCGRemark;
            }

            public String getUserCGName() {
                return UserCGName;
            }

            public void setUserCGName(String UserCGName) {
                this.UserCGName = UserCGName;
            }

            public Object getShProvinceId() {
                return ShProvinceId;
            }

            public void setShProvinceId(Object ShProvinceId) {
                this.ShProvinceId = ShProvinceId;
            }

            public Object getShCityId() {
                return ShCityId;
            }

            public void setShCityId(Object ShCityId) {
                this.ShCityId = ShCityId;
            }

            public Object getShCountyId() {
                return ShCountyId;
            }

            public void setShCountyId(Object ShCountyId) {
                this.ShCountyId = ShCountyId;
            }

            public Object getShProvince() {
                return ShProvince;
            }

            public void setShProvince(Object ShProvince) {
                this.ShProvince = ShProvince;
            }

            public Object getShCity() {
                return ShCity;
            }

            public void setShCity(Object ShCity) {
                this.ShCity = ShCity;
            }

            public Object getShCounty() {
                return ShCounty;
            }

            public void setShCounty(Object ShCounty) {
                this.ShCounty = ShCounty;
            }

            public Object getShAddress() {
                return ShAddress;
            }

            public void setShAddress(Object ShAddress) {
                this.ShAddress = ShAddress;
            }

            public String getShPeopleName() {
                return ShPeopleName;
            }

            public void setShPeopleName(String ShPeopleName) {
                this.ShPeopleName = ShPeopleName;
            }

            public Object getShTel() {
                return ShTel;
            }

            public void setShTel(Object ShTel) {
                this.ShTel = ShTel;
            }

            public Object getShCode() {
                return ShCode;
            }

            public void setShCode(Object ShCode) {
                this.ShCode = ShCode;
            }

            public Object getOrderCourierComId() {
                return OrderCourierComId;
            }

            public void setOrderCourierComId(Object OrderCourierComId) {
                this.OrderCourierComId = OrderCourierComId;
            }

            public String getOrderCourierCom() {
                return OrderCourierCom;
            }

            public void setOrderCourierCom(String OrderCourierCom) {
                this.OrderCourierCom = OrderCourierCom;
            }

            public String getPayType() {
                return PayType;
            }

            public void setPayType(String PayType) {
                this.PayType = PayType;
            }

            /**
             * Returns the stored float. It is 0.0f, not null, when nothing was set.
             */
            public float getCourierPrice() {
                return CourierPrice;
            }

            public void setCourierPrice(float CourierPrice) {
                this.CourierPrice = CourierPrice;
            }

            public Object getProductTotalAllPrice() {
                return ProductTotalAllPrice;
            }

            public void setProductTotalAllPrice(Object ProductTotalAllPrice) {
                this.ProductTotalAllPrice = ProductTotalAllPrice;
            }

            public float getProductTotalPrice() {
                return ProductTotalPrice;
            }

            public void setProductTotalPrice(float ProductTotalPrice) {
                this.ProductTotalPrice = ProductTotalPrice;
            }

            public Object getUsePointBiLi() {
                return UsePointBiLi;
            }

            public void setUsePointBiLi(Object UsePointBiLi) {
                this.UsePointBiLi = UsePointBiLi;
            }

            public int getPoint() {
                return Point;
            }

            public void setPoint(int Point) {
                this.Point = Point;
            }

            public float getPointMoney() {
                return PointMoney;
            }

            public void setPointMoney(float PointMoney) {
                this.PointMoney = PointMoney;
            }

            public Object getInvoiceBiLi() {
                return InvoiceBiLi;
            }

            public void setInvoiceBiLi(Object InvoiceBiLi) {
                this.InvoiceBiLi = InvoiceBiLi;
            }

            public float getInvoicePrice() {
                return InvoicePrice;
            }

            public void setInvoicePrice(float InvoicePrice) {
                this.InvoicePrice = InvoicePrice;
            }

            public float getYhMoney() {
                return YhMoney;
            }

            public void setYhMoney(float YhMoney) {
                this.YhMoney = YhMoney;
            }

            /**
             * Returns the double as stored. Other amounts in this class are float or Object, so
             * combining them needs care with types and rounding.
             */
            public double getOrderPrice() {
                return OrderPrice;
            }

            public void setOrderPrice(double OrderPrice) {
                this.OrderPrice = OrderPrice;
            }

            /**
             * Returns the raw int. There are no named constants here for its values, so callers
             * compare against plain numbers.
             */
            public int getIsPays() {
                return IsPays;
            }

            public void setIsPays(int IsPays) {
                this.IsPays = IsPays;
            }

            public float getPayedPrice() {
                return PayedPrice;
            }

            public void setPayedPrice(float PayedPrice) {
                this.PayedPrice = PayedPrice;
            }

            public float getUnPayPrice() {
                return UnPayPrice;
            }

            public void setUnPayPrice(float UnPayPrice) {
                this.UnPayPrice = UnPayPrice;
            }

            public int getIsDeliverys() {
                return IsDeliverys;
            }

            public void setIsDeliverys(int IsDeliverys) {
                this.IsDeliverys = IsDeliverys;
            }

            public int getProductCount() {
                return ProductCount;
            }

            public void setProductCount(int ProductCount) {
                this.ProductCount = ProductCount;
            }

            public int getDProductCount() {
                return DProductCount;
            }

            public void setDProductCount(int DProductCount) {
                this.DProductCount = DProductCount;
            }

            public int getIsDeliverysComplete() {
                return IsDeliverysComplete;
            }

            public void setIsDeliverysComplete(int IsDeliverysComplete) {
                this.IsDeliverysComplete = IsDeliverysComplete;
            }

            public Object getIsInvalid() {
                return IsInvalid;
            }

            public void setIsInvalid(Object IsInvalid) {
                this.IsInvalid = IsInvalid;
            }

            public int getIsInvoice() {
                return IsInvoice;
            }

            public void setIsInvoice(int IsInvoice) {
                this.IsInvoice = IsInvoice;
            }

            public Object getInvoiceRemark() {
                return InvoiceRemark;
            }

            public void setInvoiceRemark(Object InvoiceRemark) {
                this.InvoiceRemark = InvoiceRemark;
            }

            public Object getIsSInvoice() {
                return IsSInvoice;
            }

            public void setIsSInvoice(Object IsSInvoice) {
                this.IsSInvoice = IsSInvoice;
            }

            public int getSState() {
                return SState;
            }

            public void setSState(int SState) {
                this.SState = SState;
            }

            public int getDState() {
                return DState;
            }

            public void setDState(int DState) {
                this.DState = DState;
            }

            public int getOrderState() {
                return OrderState;
            }

            public void setOrderState(int OrderState) {
                this.OrderState = OrderState;
            }

            public int getPState() {
                return PState;
            }

            public void setPState(int PState) {
                this.PState = PState;
            }

            public Object getGivePoint() {
                return GivePoint;
            }

            public void setGivePoint(Object GivePoint) {
                this.GivePoint = GivePoint;
            }

            public int getIsReturn() {
                return IsReturn;
            }

            public void setIsReturn(int IsReturn) {
                this.IsReturn = IsReturn;
            }

            public int getIsReturnOver() {
                return IsReturnOver;
            }

            public void setIsReturnOver(int IsReturnOver) {
                this.IsReturnOver = IsReturnOver;
            }

            public int getDBState() {
                return DBState;
            }

            public void setDBState(int DBState) {
                this.DBState = DBState;
            }

            /**
             * Returns the timestamp text untouched. It can be null or any string the setter
             * received.
             */
            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            /**
             * The accessors for OrderCourierType sit here although the field is declared next to
             * OrderCourierCom. Their position has no effect on behavior.
             */
            public String getOrderCourierType() {
                return OrderCourierType;
            }

            /**
             * The parameter starts with a lowercase letter, so the assignment reaches the field
             * without this. Renaming the parameter to match the field would make the assignment
             * set the parameter to itself and leave the field unchanged.
             */
            public void setOrderCourierType(String orderCourierType) {
                OrderCourierType = orderCourierType;
            }

            public Object getGivePointType() {
                return GivePointType;
            }

            public void setGivePointType(Object GivePointType) {
                this.GivePointType = GivePointType;
            }

            public Object getPayTypeFlag() {
                return PayTypeFlag;
            }

            public void setPayTypeFlag(Object PayTypeFlag) {
                this.PayTypeFlag = PayTypeFlag;
            }

            public Object getTotalCosting() {
                return TotalCosting;
            }

            public void setTotalCosting(Object TotalCosting) {
                this.TotalCosting = TotalCosting;
            }

            public Object getTotalML() {
                return TotalML;
            }

            public void setTotalML(Object TotalML) {
                this.TotalML = TotalML;
            }

            public Object getTotalReturnMoney() {
                return TotalReturnMoney;
            }

            public void setTotalReturnMoney(Object TotalReturnMoney) {
                this.TotalReturnMoney = TotalReturnMoney;
            }

            public Object getSettlement() {
                return Settlement;
            }

            public void setSettlement(Object Settlement) {
                this.Settlement = Settlement;
            }

            public Object getTotalWeigth() {
                return TotalWeigth;
            }

            public void setTotalWeigth(Object TotalWeigth) {
                this.TotalWeigth = TotalWeigth;
            }

            /**
             * Returns Object. Even though its name ends like the String-typed time fields, callers
             * cannot assume it holds a String.
             */
            public Object getGetGoodsTime() {
                return GetGoodsTime;
            }

            public void setGetGoodsTime(Object GetGoodsTime) {
                this.GetGoodsTime = GetGoodsTime;
            }

            public String getReturnTime() {
                return ReturnTime;
            }

            public void setReturnTime(String ReturnTime) {
                this.ReturnTime = ReturnTime;
            }

            public Object getSettlementTime() {
                return SettlementTime;
            }

            public void setSettlementTime(Object SettlementTime) {
                this.SettlementTime = SettlementTime;
            }

            public Object getIWType() {
                return IWType;
            }

            public void setIWType(Object IWType) {
                this.IWType = IWType;
            }

            public Object getIWBiLi() {
                return IWBiLi;
            }

            public void setIWBiLi(Object IWBiLi) {
                this.IWBiLi = IWBiLi;
            }

            public Object getIWPrice() {
                return IWPrice;
            }

            public void setIWPrice(Object IWPrice) {
                this.IWPrice = IWPrice;
            }

            public Object getIWRPrice() {
                return IWRPrice;
            }

            public void setIWRPrice(Object IWRPrice) {
                this.IWRPrice = IWRPrice;
            }

            public Object getIsZOver() {
                return IsZOver;
            }

            public void setIsZOver(Object IsZOver) {
                this.IsZOver = IsZOver;
            }

            public Object getIsProfit() {
                return IsProfit;
            }

            public void setIsProfit(Object IsProfit) {
                this.IsProfit = IsProfit;
            }

            public Object getProfitPrice() {
                return ProfitPrice;
            }

            public void setProfitPrice(Object ProfitPrice) {
                this.ProfitPrice = ProfitPrice;
            }

            public Object getZIWPrice() {
                return ZIWPrice;
            }

            public void setZIWPrice(Object ZIWPrice) {
                this.ZIWPrice = ZIWPrice;
            }

            public Object getZIWRPrice() {
                return ZIWRPrice;
            }

            public void setZIWRPrice(Object ZIWRPrice) {
                this.ZIWRPrice = ZIWRPrice;
            }

            public Object getZOrderNumber() {
                return ZOrderNumber;
            }

            public void setZOrderNumber(Object ZOrderNumber) {
                this.ZOrderNumber = ZOrderNumber;
            }

            /**
             * Returns 0 when unset, unlike the neighbouring Z getters, which return null.
             */
            public int getZProductCount() {
                return ZProductCount;
            }

            public void setZProductCount(int ZProductCount) {
                this.ZProductCount = ZProductCount;
            }

            public Object getZTotalWeigth() {
                return ZTotalWeigth;
            }

            public void setZTotalWeigth(Object ZTotalWeigth) {
                this.ZTotalWeigth = ZTotalWeigth;
            }

            public Object getZProductTotalAllPrice() {
                return ZProductTotalAllPrice;
            }

            public void setZProductTotalAllPrice(Object ZProductTotalAllPrice) {
                this.ZProductTotalAllPrice = ZProductTotalAllPrice;
            }

            public Object getZProductTotalPrice() {
                return ZProductTotalPrice;
            }

            public void setZProductTotalPrice(Object ZProductTotalPrice) {
                this.ZProductTotalPrice = ZProductTotalPrice;
            }

            public Object getZInvoicePrice() {
                return ZInvoicePrice;
            }

            public void setZInvoicePrice(Object ZInvoicePrice) {
                this.ZInvoicePrice = ZInvoicePrice;
            }

            public Object getZCourierPrice() {
                return ZCourierPrice;
            }

            public void setZCourierPrice(Object ZCourierPrice) {
                this.ZCourierPrice = ZCourierPrice;
            }

            public Object getZPoint() {
                return ZPoint;
            }

            public void setZPoint(Object ZPoint) {
                this.ZPoint = ZPoint;
            }

            public Object getZPointMoney() {
                return ZPointMoney;
            }

            public void setZPointMoney(Object ZPointMoney) {
                this.ZPointMoney = ZPointMoney;
            }

            public Object getZTotalCosting() {
                return ZTotalCosting;
            }

            public void setZTotalCosting(Object ZTotalCosting) {
                this.ZTotalCosting = ZTotalCosting;
            }

            public Object getZTotalML() {
                return ZTotalML;
            }

            public void setZTotalML(Object ZTotalML) {
                this.ZTotalML = ZTotalML;
            }

            public Object getZTotalReturnMoney() {
                return ZTotalReturnMoney;
            }

            public void setZTotalReturnMoney(Object ZTotalReturnMoney) {
                this.ZTotalReturnMoney = ZTotalReturnMoney;
            }

            public Object getGivePointBiLi() {
                return GivePointBiLi;
            }

            public void setGivePointBiLi(Object GivePointBiLi) {
                this.GivePointBiLi = GivePointBiLi;
            }

            /**
             * Returns the float as stored. There is no link to getSettlement, which returns
             * Object.
             */
            public float getSettlementAllMoney() {
                return SettlementAllMoney;
            }

            public void setSettlementAllMoney(float SettlementAllMoney) {
                this.SettlementAllMoney = SettlementAllMoney;
            }

            public int getSelfOrder() {
                return SelfOrder;
            }

            public void setSelfOrder(int SelfOrder) {
                this.SelfOrder = SelfOrder;
            }

            public String getPayStateStr() {
                return PayStateStr;
            }

            public void setPayStateStr(String PayStateStr) {
                this.PayStateStr = PayStateStr;
            }

            /**
             * Returns the nested process reference itself. Mutations through it change this row.
             */
            public OrederProcessBean getOrederProcess() {
                return OrederProcess;
            }

            public void setOrederProcess(OrederProcessBean OrederProcess) {
                this.OrederProcess = OrederProcess;
            }

            public String getOrderStateStr() {
                return OrderStateStr;
            }

            public void setOrderStateStr(String OrderStateStr) {
                this.OrderStateStr = OrderStateStr;
            }

            /**
             * Returns the live list, or null. Modifying it changes this row's line items directly.
             */
            public java.util.List<OrderProductListBean> getOrderProductList() {
                return OrderProductList;
            }

            /**
             * Stores the caller's list reference without copying. Replacing the list here does not
             * update ProductCount or any other count field.
             */
            public void setOrderProductList(java.util.List<OrderProductListBean> OrderProductList) {
                this.OrderProductList = OrderProductList;
            }

            /**
             * A static nested holder for one process, with an int id, a name and a list of
             * operations. It is serializable on its own.
             */
            public static class OrederProcessBean implements Serializable{

                /**
                 * Defaults to 0 when never set, which makes it indistinguishable from an explicit
                 * 0.
                 */
                private int ProcessId;
                private String ProcessName;
                /**
                 * Null until setOperateList is called. An empty list and null are different
                 * states, and only the empty list is safe to iterate.
                 */
                private java.util.List<OperateListBean> OperateList;

                public int getProcessId() {
                    return ProcessId;
                }

                public void setProcessId(int ProcessId) {
                    this.ProcessId = ProcessId;
                }

                public String getProcessName() {
                    return ProcessName;
                }

                public void setProcessName(String ProcessName) {
                    this.ProcessName = ProcessName;
                }

                /**
                 * Returns the stored list reference, so callers adding operations change this
                 * process directly.
                 */
                public java.util.List<OperateListBean> getOperateList() {
                    return OperateList;
                }

                public void setOperateList(java.util.List<OperateListBean> OperateList) {
                    this.OperateList = OperateList;
                }

                /**
                 * One operation entry made of display text, an int type and a code string. All
                 * three are independent, and none is validated.
                 */
                public static class OperateListBean implements Serializable{

                    private String OperateText;
                    /**
                     * An int with default 0, unlike the String fields beside it, which default to
                     * null.
                     */
                    private int OperateType;
                    private String OperateCode;

                    public String getOperateText() {
                        return OperateText;
                    }

                    public void setOperateText(String OperateText) {
                        this.OperateText = OperateText;
                    }

                    public int getOperateType() {
                        return OperateType;
                    }

                    public void setOperateType(int OperateType) {
                        this.OperateType = OperateType;
                    }

                    public String getOperateCode() {
                        return OperateCode;
                    }

                    public void setOperateCode(String OperateCode) {
                        this.OperateCode = OperateCode;
                    }
                }
            }

            /**
             * One line item inside RowsBean.OrderProductList. Unlike RowsBean, it uses concrete
             * types throughout (int, float, double, String). Unset numbers read as 0, and unset
             * text reads as null.
             */
            public static class OrderProductListBean implements Serializable{

                /**
                 * This Id is separate from RowsBean.Id. Nothing checks that either matches
                 * PFOrder_Id.
                 */
                private int Id;
                /**
                 * A primitive int, so a missing value shows as 0. Code linking a line to its row
                 * must not treat 0 as a valid link without checking.
                 */
                private int PFOrder_Id;
                private String OrderMNumber;
                /**
                 * A String here, while the row's OrderNumber is Object. Assigning
                 * row.getOrderNumber() to this setter needs a cast.
                 */
                private String OrderNumber;
                private String UserSCode;
                private int ProductId;
                private String ProductImage;
                private String ProductName;
                private String ProductStyleId;
                private String Unit;
                /**
                 * Count, DeliveryCount and RemainingCount are each set on their own. No method
                 * derives one from the others, so they agree only if the caller sets them
                 * consistently.
                 */
                private int Count;
                private int DeliveryCount;
                private int RemainingCount;
                /**
                 * A double amount, while PPrice, Price, PrePrice, IWPrice and IWAllPrice are
                 * float. Comparing a double and a float for equality can fail after rounding. For
                 * example, (double) 0.1f is not equal to 0.1.
                 */
                private double ProductPrice;
                private float YhMoney;
                private String YhRemark;
                private float PPrice;
                private float Price;
                private int DBState;
                private String CreateTime;
                /**
                 * An int here, but Object in RowsBean. Summing line values into a row needs an
                 * explicit conversion to whatever type the row should hold.
                 */
                private int GivePoint;
                /**
                 * Costing, TotalCosting and TotalML are doubles, while their RowsBean counterparts
                 * TotalCosting and TotalML are Object. No code here multiplies or totals them.
                 */
                private double Costing;
                private double TotalCosting;
                private double TotalML;
                /**
                 * A float holding the value exactly as set. Any unit is not recorded in code.
                 */
                private float Weigth;
                private int PFProduct_Id;
                private int PFCProduct_Id;
                private int PFProductS_Id;
                private int PFCProductS_Id;
                /**
                 * A free-form String that may be null or empty. No uniqueness across lines is
                 * enforced.
                 */
                private String SKU;
                private float PrePrice;
                /**
                 * A float here, but Object on RowsBean. The same name does not mean the same type.
                 */
                private float IWPrice;
                private float IWAllPrice;
                /**
                 * The only field in this class with a lowercase first letter. Its accessors still
                 * capitalize it as getCartid and setCartid, following bean naming, so reflection
                 * on the field sees "cartid".
                 */
                private int cartid;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public int getPFOrder_Id() {
                    return PFOrder_Id;
                }

                public void setPFOrder_Id(int PFOrder_Id) {
                    this.PFOrder_Id = PFOrder_Id;
                }

                public String getOrderMNumber() {
                    return OrderMNumber;
                }

                public void setOrderMNumber(String OrderMNumber) {
                    this.OrderMNumber = OrderMNumber;
                }

                public String getOrderNumber() {
                    return OrderNumber;
                }

                public void setOrderNumber(String OrderNumber) {
                    this.OrderNumber = OrderNumber;
                }

                public String getUserSCode() {
                    return UserSCode;
                }

                public void setUserSCode(String UserSCode) {
                    this.UserSCode = UserSCode;
                }

                public int getProductId() {
                    return ProductId;
                }

                public void setProductId(int ProductId) {
                    this.ProductId = ProductId;
                }

                public String getProductImage() {
                    return ProductImage;
                }

                public void setProductImage(String ProductImage) {
                    this.ProductImage = ProductImage;
                }

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String ProductName) {
                    this.ProductName = ProductName;
                }

                public String getProductStyleId() {
                    return ProductStyleId;
                }

                public void setProductStyleId(String ProductStyleId) {
                    this.ProductStyleId = ProductStyleId;
                }

                public String getUnit() {
                    return Unit;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }

                public int getCount() {
                    return Count;
                }

                public void setCount(int Count) {
                    this.Count = Count;
                }

                public int getDeliveryCount() {
                    return DeliveryCount;
                }

                public void setDeliveryCount(int DeliveryCount) {
                    this.DeliveryCount = DeliveryCount;
                }

                public int getRemainingCount() {
                    return RemainingCount;
                }

                public void setRemainingCount(int RemainingCount) {
                    this.RemainingCount = RemainingCount;
                }

                /**
                 * Returns the double price unchanged. Any per-unit or total meaning must come from
                 * the data, since nothing here multiplies by Count.
                 */
                public double getProductPrice() {
                    return ProductPrice;
                }

                public void setProductPrice(double ProductPrice) {
                    this.ProductPrice = ProductPrice;
                }

                public float getYhMoney() {
                    return YhMoney;
                }

                public void setYhMoney(float YhMoney) {
                    this.YhMoney = YhMoney;
                }

                public String getYhRemark() {
                    return YhRemark;
                }

                public void setYhRemark(String YhRemark) {
                    this.YhRemark = YhRemark;
                }

                public float getPPrice() {
                    return PPrice;
                }

                public void setPPrice(float PPrice) {
                    this.PPrice = PPrice;
                }

                public float getPrice() {
                    return Price;
                }

                public void setPrice(float Price) {
                    this.Price = Price;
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

                public int getGivePoint() {
                    return GivePoint;
                }

                public void setGivePoint(int GivePoint) {
                    this.GivePoint = GivePoint;
                }

                public double getCosting() {
                    return Costing;
                }

                public void setCosting(double Costing) {
                    this.Costing = Costing;
                }

                public double getTotalCosting() {
                    return TotalCosting;
                }

                public void setTotalCosting(double TotalCosting) {
                    this.TotalCosting = TotalCosting;
                }

                public double getTotalML() {
                    return TotalML;
                }

                public void setTotalML(double TotalML) {
                    this.TotalML = TotalML;
                }

                public float getWeigth() {
                    return Weigth;
                }

                public void setWeigth(float Weigth) {
                    this.Weigth = Weigth;
                }

                public int getPFProduct_Id() {
                    return PFProduct_Id;
                }

                public void setPFProduct_Id(int PFProduct_Id) {
                    this.PFProduct_Id = PFProduct_Id;
                }

                public int getPFCProduct_Id() {
                    return PFCProduct_Id;
                }

                public void setPFCProduct_Id(int PFCProduct_Id) {
                    this.PFCProduct_Id = PFCProduct_Id;
                }

                public int getPFProductS_Id() {
                    return PFProductS_Id;
                }

                public void setPFProductS_Id(int PFProductS_Id) {
                    this.PFProductS_Id = PFProductS_Id;
                }

                public int getPFCProductS_Id() {
                    return PFCProductS_Id;
                }

                public void setPFCProductS_Id(int PFCProductS_Id) {
                    this.PFCProductS_Id = PFCProductS_Id;
                }

                public String getSKU() {
                    return SKU;
                }

                public void setSKU(String SKU) {
                    this.SKU = SKU;
                }

                public float getPrePrice() {
                    return PrePrice;
                }

                public void setPrePrice(float PrePrice) {
                    this.PrePrice = PrePrice;
                }

                public float getIWPrice() {
                    return IWPrice;
                }

                public void setIWPrice(float IWPrice) {
                    this.IWPrice = IWPrice;
                }

                public float getIWAllPrice() {
                    return IWAllPrice;
                }

                public void setIWAllPrice(float IWAllPrice) {
                    this.IWAllPrice = IWAllPrice;
                }

                /**
                 * Returns 0 when no value was set.
                 */
                public int getCartid() {
                    return cartid;
                }

                public void setCartid(int cartid) {
                    this.cartid = cartid;
                }
            }
        }
    }
}
