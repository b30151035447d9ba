/*
 * Holds a tree of mutable value objects that have no logic of their own. The outer object carries
 * two boolean flags, a message string and a DataBean. DataBean carries an OrderTotalBean and an
 * untyped list, and OrderTotalBean groups nine lists: seven typed by the nested record classes
 * below and two left as wildcard lists. Every getter returns the stored reference and every setter
 * overwrites it, with no validation, copying or cross-field checks, so no call order is required.
 * Unset reference fields read as null and unset primitives read as 0 or false, and callers cannot
 * tell those apart from real zeros.
 */
package net.miriria.purchase.bean.result;

import java.util.List;

/**
 * Only the implicit no-arg constructor exists, so a new instance starts with both flags false and
 * with Message and Data null. Nothing ties the flags to Message or Data, so a reader should
 * null-check Data before walking down to OrderTotalBean, even when IsError is false.
 */
public class OrderReturnApplyBean {


    /**
     * A primitive boolean, so a value that was never set reads false and looks the same as an
     * explicit false. IsError and IsWarn are independent fields, and both can be true at the same
     * time.
     */
    private boolean IsError;
    private boolean IsWarn;
    /**
     * May be null. No method here derives it from, or clears it with, either flag.
     */
    private String Message;
    /**
     * Stays null until setData is called. Because getData hands back this same instance, a change
     * made through it is seen by every holder of this bean.
     */
    private DataBean Data;

    /**
     * Named isIsError because the field itself starts with Is. Under JavaBeans naming, the
     * property this accessor pair exposes is isError, not IsError, which matters to any tool that
     * maps bean properties by name.
     */
    public boolean isIsError() {
        return IsError;
    }

    /**
     * Takes a primitive, so passing a null Boolean throws NullPointerException during unboxing,
     * before the field is touched.
     */
    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    /**
     * Follows the same naming pattern as isIsError, so the bean property seen through this pair is
     * isWarn.
     */
    public boolean isIsWarn() {
        return IsWarn;
    }

    public void setIsWarn(boolean IsWarn) {
        this.IsWarn = IsWarn;
    }

    /**
     * Under JavaBeans decapitalization, getMessage and setMessage expose a property named message
     * while the field is Message. Field reflection and property introspection therefore see
     * different names for the same value.
     */
    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Returns the stored DataBean itself rather than a copy, so code that sets fields on the
     * result changes this bean as well.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so it can be created as new OrderReturnApplyBean.DataBean() with no outer
     * instance. It has only the implicit constructor, so both fields start null.
     */
    public static class DataBean {


        private OrderTotalBean OrderTotal;
        /**
         * Declared as List<?>, so elements can only be read as Object, and nothing but null can be
         * added through this reference. A caller that knows the element type has to cast each
         * element.
         */
        private List<?> RProductList;

        public OrderTotalBean getOrderTotal() {
            return OrderTotal;
        }

        public void setOrderTotal(OrderTotalBean OrderTotal) {
            this.OrderTotal = OrderTotal;
        }

        /**
         * The bean property keeps the name RProductList, because decapitalization leaves a name
         * unchanged when its first two letters are both capitals.
         */
        public List<?> getRProductList() {
            return RProductList;
        }

        /**
         * Accepts a list of any element type, for example a List<String> or a List<Integer>. The
         * bean keeps it as given and checks no element types.
         */
        public void setRProductList(List<?> RProductList) {
            this.RProductList = RProductList;
        }

        /**
         * Groups nine lists that no method here links by index or length, so an element's position
         * in one list says nothing about its position in another. The only values several records
         * share are fields they each carry, such as OrderNumber in all seven record types and
         * PFOrder_Id in every record type except OrderBean.
         */
        public static class OrderTotalBean {


            /**
             * A list of OrderBean. Code that reads the first element must check for both null and
             * empty, since get(0) on an empty list throws IndexOutOfBoundsException.
             */
            private List<OrderBean> Order;
            private List<CourierBean> Courier;
            private List<OrderDProductBean> OrderDProduct;
            /**
             * A wildcard list like RProductList, so its elements read back only as Object and must
             * be cast by whoever knows their type.
             */
            private List<?> OrderFj;
            private List<OrderOperaterecordBean> OrderOperaterecord;
            private List<OrderProductBean> OrderProduct;
            private List<OrderPaymentBean> OrderPayment;
            /**
             * A wildcard list, while OrderDiscountProduct below is typed. Each
             * OrderDiscountProductBean carries an OrderDiscount_Id, but nothing here resolves that
             * id against this list, whose elements are untyped.
             */
            private List<?> OrderDiscount;
            private List<OrderDiscountProductBean> OrderDiscountProduct;

            /**
             * Returns the live list, so adding to it or removing from it changes this bean for
             * every other reader.
             */
            public List<OrderBean> getOrder() {
                return Order;
            }

            /**
             * Replaces the reference only. The previous list is neither merged nor cleared, and
             * passing null leaves the field null.
             */
            public void setOrder(List<OrderBean> Order) {
                this.Order = Order;
            }

            public List<CourierBean> getCourier() {
                return Courier;
            }

            public void setCourier(List<CourierBean> Courier) {
                this.Courier = Courier;
            }

            public List<OrderDProductBean> getOrderDProduct() {
                return OrderDProduct;
            }

            public void setOrderDProduct(List<OrderDProductBean> OrderDProduct) {
                this.OrderDProduct = OrderDProduct;
            }

            /**
             * Because of the wildcard type, the result can be iterated as Object but not appended
             * to, except with null.
             */
            public List<?> getOrderFj() {
                return OrderFj;
            }

            public void setOrderFj(List<?> OrderFj) {
                this.OrderFj = OrderFj;
            }

            public List<OrderOperaterecordBean> getOrderOperaterecord() {
                return OrderOperaterecord;
            }

            /**
             * Stores the caller's list directly. If the caller later edits that list, the bean
             * sees the edits.
             */
            public void setOrderOperaterecord(List<OrderOperaterecordBean> OrderOperaterecord) {
                this.OrderOperaterecord = OrderOperaterecord;
            }

            public List<OrderProductBean> getOrderProduct() {
                return OrderProduct;
            }

            /**
             * Keeps whatever list implementation is passed. If an immutable list such as one from
             * List.of is passed, a later add through getOrderProduct() throws
             * UnsupportedOperationException.
             */
            public void setOrderProduct(List<OrderProductBean> OrderProduct) {
                this.OrderProduct = OrderProduct;
            }

            public List<OrderPaymentBean> getOrderPayment() {
                return OrderPayment;
            }

            public void setOrderPayment(List<OrderPaymentBean> OrderPayment) {
                this.OrderPayment = OrderPayment;
            }

            public List<?> getOrderDiscount() {
                return OrderDiscount;
            }

            /**
             * Accepts any List regardless of element type, the same as setOrderFj, so a mismatch
             * between expected and stored element types only surfaces when a reader casts an
             * element.
             */
            public void setOrderDiscount(List<?> OrderDiscount) {
                this.OrderDiscount = OrderDiscount;
            }

            public List<OrderDiscountProductBean> getOrderDiscountProduct() {
                return OrderDiscountProduct;
            }

            public void setOrderDiscountProduct(List<OrderDiscountProductBean> OrderDiscountProduct) {
                this.OrderDiscountProduct = OrderDiscountProduct;
            }

            /**
             * The widest record type, holding order, address, amount, count and state fields side
             * by side. No method computes one field from another, so the amount and count fields
             * are only as consistent as whatever set them. Money fields are mostly float, but
             * TotalCosting is double and several fields whose names start with Z are Object.
             */
            public static class OrderBean {


                /**
                 * An int, so an absent value reads 0. Zero therefore cannot be used as a real id
                 * without ambiguity.
                 */
                private int Id;
                /**
                 * A String here and in OrderProductBean and OrderPaymentBean, but Object in
                 * CourierBean, OrderDProductBean, OrderOperaterecordBean and
                 * OrderDiscountProductBean. Copying the value from those records into this one
                 * needs a cast or a toString call.
                 */
                private String OrderMNumber;
                private String OrderNumber;
                private String OrderRemark;
                private int ShopId;
                private String ShopName;
                /**
                 * An int rather than a boolean, so any value, not only 0 and 1, can be stored. The
                 * same holds for IsPays, IsDeliverys, IsDeliverysComplete, IsInvalid, IsInvoice,
                 * IsReturn, IsReturnOver and IsZOver, so code should compare each against the
                 * exact values it expects.
                 */
                private int IsM;
                private int UserS_Id;
                private String UserSCode;
                private String UserSName;
                private String UserSRemark;
                private int UserCG_Id;
                private String UserCGNumber;
                private String UserCGRemark;
                private String UserCGName;
                /**
                 * ShProvinceId, ShCityId and ShCountyId are int here but Object in CourierBean. A
                 * copy from a courier record must unbox, and it throws NullPointerException if the
                 * Object holds null.
                 */
                private int ShProvinceId;
                private int ShCityId;
                private int ShCountyId;
                private String ShProvince;
                private String ShCity;
                private String ShCounty;
                /**
                 * The address parts are stored as separate Strings. No method here joins them into
                 * one address or checks them against the id fields above.
                 */
                private String ShAddress;
                private String ShPeopleName;
                private String ShTel;
                private String ShCode;
                private String OrderCourierComId;
                private String OrderCourierCom;
                private String PayType;
                /**
                 * A float here but an int in CourierBean. Passing this value to
                 * CourierBean.setCourierPrice needs an explicit cast that truncates, so 12.5f
                 * becomes 12.
                 */
                private float CourierPrice;
                /**
                 * A float holds about seven significant decimal digits. Above 16777216 (2^24) not
                 * every whole number fits, so 16777216f + 1f still equals 16777216f, and widening
                 * to double exposes binary error: (double) 0.1f is 0.10000000149011612.
                 */
                private float ProductTotalAllPrice;
                private float ProductTotalPrice;
                /**
                 * The fields ending in BiLi have four different types: UsePointBiLi is a String,
                 * InvoiceBiLi a float, IWBiLi an int and GivePointBiLi an Object. They cannot be
                 * handled with one numeric routine without conversion.
                 */
                private String UsePointBiLi;
                /**
                 * An int here, while ZPoint below is Object. An unset Point reads 0, but an unset
                 * ZPoint reads null.
                 */
                private int Point;
                private float PointMoney;
                private float InvoiceBiLi;
                private float InvoicePrice;
                private float YhMoney;
                /**
                 * Shares its name and float type with OrderPaymentBean.OrderPrice. No method here
                 * compares or syncs the two values.
                 */
                private float OrderPrice;
                private int IsPays;
                /**
                 * PayedPrice and UnPayPrice are stored independently. Neither setter updates the
                 * other field or OrderPrice.
                 */
                private float PayedPrice;
                private float UnPayPrice;
                private int IsDeliverys;
                /**
                 * ProductCount and DProductCount are plain ints, set separately. No method keeps
                 * them consistent with the lengths of the OrderProduct or OrderDProduct lists.
                 */
                private int ProductCount;
                private int DProductCount;
                private int IsDeliverysComplete;
                private int IsInvalid;
                private int IsInvoice;
                private String InvoiceRemark;
                /**
                 * An Object while IsInvoice is an int, so it holds whatever type was set. Reading
                 * it as a number needs an instanceof check, because
                 * Integer.valueOf(1).equals(Double.valueOf(1.0)) is false.
                 */
                private Object IsSInvoice;
                /**
                 * SState, DState, OrderState and PState are four int state fields. No constants or
                 * enum are defined for them here, and any int value is accepted.
                 */
                private int SState;
                private int DState;
                private int OrderState;
                private int PState;
                /**
                 * A String here but an int in OrderProductBean. Converting with Integer.parseInt
                 * throws NumberFormatException for null, for empty text and for decimals such as
                 * 1.5.
                 */
                private String GivePoint;
                private int IsReturn;
                private int IsReturnOver;
                /**
                 * DBState appears as an int in all seven record types here. An unset value reads
                 * 0, the same as an explicit 0.
                 */
                private int DBState;
                /**
                 * Kept as text with no parsing, so no format is checked. Ordering by time or doing
                 * date arithmetic requires parsing the text first.
                 */
                private String CreateTime;
                private String OrderCourierType;
                private String GivePointType;
                private String OrderName;
                /**
                 * A double while most money fields here are float. In a mixed sum each float
                 * operand is widened first and brings its binary error along, so 0.1f enters the
                 * sum as 0.10000000149011612.
                 */
                private double TotalCosting;
                /**
                 * An Object here but a double in OrderProductBean. Summing the line values into
                 * this field means boxing the result, and reading it back means checking its
                 * runtime type.
                 */
                private Object TotalML;
                private float TotalReturnMoney;
                private int PayTypeFlag;
                private int Settlement;
                /**
                 * An Object while ZTotalWeigth and OrderProductBean.Weigth are floats, so the
                 * three cannot be compared directly without unboxing.
                 */
                private Object TotalWeigth;
                /**
                 * GetGoodsTime, ReturnTime and SettlementTime are free-form Strings, like
                 * CreateTime. Null and empty text are both possible, and they mean different
                 * states to any caller that checks them.
                 */
                private String GetGoodsTime;
                private String ReturnTime;
                private String SettlementTime;
                private String IWType;
                /**
                 * Holds whole numbers only. A fractional value must be converted before setIWBiLi,
                 * and a cast truncates toward zero, so (int) 2.9f gives 2.
                 */
                private int IWBiLi;
                private float IWPrice;
                /**
                 * An Object while ZIWRPrice is a float, so code moving values between the two
                 * needs a type check and unboxing.
                 */
                private Object IWRPrice;
                private int IsZOver;
                /**
                 * IsProfit and ProfitPrice are both Object. Unlike the int flags above, an unset
                 * IsProfit reads null rather than 0.
                 */
                private Object IsProfit;
                private Object ProfitPrice;
                private float ZIWPrice;
                private float ZIWRPrice;
                private String ZOrderNumber;
                private int ZProductCount;
                private float ZTotalWeigth;
                private float ZProductTotalAllPrice;
                private float ZProductTotalPrice;
                private float ZInvoicePrice;
                /**
                 * ZCourierPrice through ZTotalReturnMoney are Object, while CourierPrice, Point,
                 * PointMoney, TotalCosting and TotalReturnMoney are float, int, float, double and
                 * float. ZTotalML is the exception, because TotalML is Object as well.
                 */
                private Object ZCourierPrice;
                private Object ZPoint;
                private Object ZPointMoney;
                private Object ZTotalCosting;
                private Object ZTotalML;
                private Object ZTotalReturnMoney;
                private Object GivePointBiLi;
                /**
                 * A float kept apart from the int Settlement and the String SettlementTime.
                 * Setting one of these three never changes the others.
                 */
                private float SettlementAllMoney;
                private int SelfOrder;

                /**
                 * Returns a primitive, so a caller sees 0 both for an unset id and for a real id
                 * of 0.
                 */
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

                public String getOrderNumber() {
                    return OrderNumber;
                }

                public void setOrderNumber(String OrderNumber) {
                    this.OrderNumber = OrderNumber;
                }

                public String getOrderRemark() {
                    return OrderRemark;
                }

                public void setOrderRemark(String OrderRemark) {
                    this.OrderRemark = OrderRemark;
                }

                public int getShopId() {
                    return ShopId;
                }

                public void setShopId(int ShopId) {
                    this.ShopId = ShopId;
                }

                public String getShopName() {
                    return ShopName;
                }

                public void setShopName(String ShopName) {
                    this.ShopName = ShopName;
                }

                /**
                 * Named getIsM rather than isIsM because the field is an int. Boolean-style is
                 * accessors apply only to boolean returns.
                 */
                public int getIsM() {
                    return IsM;
                }

                public void setIsM(int IsM) {
                    this.IsM = IsM;
                }

                public int getUserS_Id() {
                    return UserS_Id;
                }

                public void setUserS_Id(int UserS_Id) {
                    this.UserS_Id = UserS_Id;
                }

                public String getUserSCode() {
                    return UserSCode;
                }

                public void setUserSCode(String UserSCode) {
                    this.UserSCode = UserSCode;
                }

                public String getUserSName() {
                    return UserSName;
                }

                public void setUserSName(String UserSName) {
                    this.UserSName = UserSName;
                }

                public String getUserSRemark() {
                    return UserSRemark;
                }

                public void setUserSRemark(String UserSRemark) {
                    this.UserSRemark = UserSRemark;
                }

                public int getUserCG_Id() {
                    return UserCG_Id;
                }

                public void setUserCG_Id(int UserCG_Id) {
                    this.UserCG_Id = UserCG_Id;
                }

                public String getUserCGNumber() {
                    return UserCGNumber;
                }

                public void setUserCGNumber(String UserCGNumber) {
                    this.UserCGNumber = UserCGNumber;
                }

                public String getUserCGRemark() {
                    return UserCGRemark;
                }

                public void setUserCGRemark(String UserCGRemark) {
                    this.UserCGRemark = UserCGRemark;
                }

                public String getUserCGName() {
                    return UserCGName;
                }

                public void setUserCGName(String UserCGName) {
                    this.UserCGName = UserCGName;
                }

                public int getShProvinceId() {
                    return ShProvinceId;
                }

                public void setShProvinceId(int ShProvinceId) {
                    this.ShProvinceId = ShProvinceId;
                }

                public int getShCityId() {
                    return ShCityId;
                }

                public void setShCityId(int ShCityId) {
                    this.ShCityId = ShCityId;
                }

                public int getShCountyId() {
                    return ShCountyId;
                }

                public void setShCountyId(int ShCountyId) {
                    this.ShCountyId = ShCountyId;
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

                public String getShPeopleName() {
                    return ShPeopleName;
                }

                public void setShPeopleName(String ShPeopleName) {
                    this.ShPeopleName = ShPeopleName;
                }

                public String getShTel() {
                    return ShTel;
                }

                public void setShTel(String ShTel) {
                    this.ShTel = ShTel;
                }

                public String getShCode() {
                    return ShCode;
                }

                public void setShCode(String ShCode) {
                    this.ShCode = ShCode;
                }

                public String getOrderCourierComId() {
                    return OrderCourierComId;
                }

                public void setOrderCourierComId(String OrderCourierComId) {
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

                public float getCourierPrice() {
                    return CourierPrice;
                }

                public void setCourierPrice(float CourierPrice) {
                    this.CourierPrice = CourierPrice;
                }

                public float getProductTotalAllPrice() {
                    return ProductTotalAllPrice;
                }

                public void setProductTotalAllPrice(float ProductTotalAllPrice) {
                    this.ProductTotalAllPrice = ProductTotalAllPrice;
                }

                public float getProductTotalPrice() {
                    return ProductTotalPrice;
                }

                public void setProductTotalPrice(float ProductTotalPrice) {
                    this.ProductTotalPrice = ProductTotalPrice;
                }

                public String getUsePointBiLi() {
                    return UsePointBiLi;
                }

                public void setUsePointBiLi(String UsePointBiLi) {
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

                public float getInvoiceBiLi() {
                    return InvoiceBiLi;
                }

                public void setInvoiceBiLi(float InvoiceBiLi) {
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

                public float getOrderPrice() {
                    return OrderPrice;
                }

                /**
                 * Overwrites OrderPrice alone. PayedPrice, UnPayPrice and every price in the
                 * OrderPayment list keep their old values.
                 */
                public void setOrderPrice(float OrderPrice) {
                    this.OrderPrice = OrderPrice;
                }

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

                public int getIsInvalid() {
                    return IsInvalid;
                }

                public void setIsInvalid(int IsInvalid) {
                    this.IsInvalid = IsInvalid;
                }

                public int getIsInvoice() {
                    return IsInvoice;
                }

                public void setIsInvoice(int IsInvoice) {
                    this.IsInvoice = IsInvoice;
                }

                public String getInvoiceRemark() {
                    return InvoiceRemark;
                }

                public void setInvoiceRemark(String InvoiceRemark) {
                    this.InvoiceRemark = InvoiceRemark;
                }

                /**
                 * Returns the stored Object unchanged, and callers must cast it. A wrong cast
                 * fails at the call site with ClassCastException, not here.
                 */
                public Object getIsSInvoice() {
                    return IsSInvoice;
                }

                public void setIsSInvoice(Object IsSInvoice) {
                    this.IsSInvoice = IsSInvoice;
                }

                /**
                 * The field starts with two capitals, so the JavaBeans property name stays SState
                 * rather than being lower-cased.
                 */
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

                public String getGivePoint() {
                    return GivePoint;
                }

                public void setGivePoint(String GivePoint) {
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

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public String getOrderCourierType() {
                    return OrderCourierType;
                }

                public void setOrderCourierType(String OrderCourierType) {
                    this.OrderCourierType = OrderCourierType;
                }

                public String getGivePointType() {
                    return GivePointType;
                }

                public void setGivePointType(String GivePointType) {
                    this.GivePointType = GivePointType;
                }

                public String getOrderName() {
                    return OrderName;
                }

                public void setOrderName(String OrderName) {
                    this.OrderName = OrderName;
                }

                /**
                 * The only double among this record's money accessors. Code that mixes its result
                 * with the float getters works in double.
                 */
                public double getTotalCosting() {
                    return TotalCosting;
                }

                public void setTotalCosting(double TotalCosting) {
                    this.TotalCosting = TotalCosting;
                }

                public Object getTotalML() {
                    return TotalML;
                }

                public void setTotalML(Object TotalML) {
                    this.TotalML = TotalML;
                }

                public float getTotalReturnMoney() {
                    return TotalReturnMoney;
                }

                public void setTotalReturnMoney(float TotalReturnMoney) {
                    this.TotalReturnMoney = TotalReturnMoney;
                }

                public int getPayTypeFlag() {
                    return PayTypeFlag;
                }

                public void setPayTypeFlag(int PayTypeFlag) {
                    this.PayTypeFlag = PayTypeFlag;
                }

                public int getSettlement() {
                    return Settlement;
                }

                public void setSettlement(int Settlement) {
                    this.Settlement = Settlement;
                }

                /**
                 * Returns Object, so the caller must test the runtime type before doing any
                 * arithmetic. A null result means nothing was ever set.
                 */
                public Object getTotalWeigth() {
                    return TotalWeigth;
                }

                public void setTotalWeigth(Object TotalWeigth) {
                    this.TotalWeigth = TotalWeigth;
                }

                public String getGetGoodsTime() {
                    return GetGoodsTime;
                }

                public void setGetGoodsTime(String GetGoodsTime) {
                    this.GetGoodsTime = GetGoodsTime;
                }

                public String getReturnTime() {
                    return ReturnTime;
                }

                public void setReturnTime(String ReturnTime) {
                    this.ReturnTime = ReturnTime;
                }

                public String getSettlementTime() {
                    return SettlementTime;
                }

                public void setSettlementTime(String SettlementTime) {
                    this.SettlementTime = SettlementTime;
                }

                public String getIWType() {
                    return IWType;
                }

                public void setIWType(String IWType) {
                    this.IWType = IWType;
                }

                public int getIWBiLi() {
                    return IWBiLi;
                }

                public void setIWBiLi(int IWBiLi) {
                    this.IWBiLi = IWBiLi;
                }

                public float getIWPrice() {
                    return IWPrice;
                }

                public void setIWPrice(float IWPrice) {
                    this.IWPrice = IWPrice;
                }

                public Object getIWRPrice() {
                    return IWRPrice;
                }

                public void setIWRPrice(Object IWRPrice) {
                    this.IWRPrice = IWRPrice;
                }

                public int getIsZOver() {
                    return IsZOver;
                }

                public void setIsZOver(int IsZOver) {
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

                public float getZIWPrice() {
                    return ZIWPrice;
                }

                public void setZIWPrice(float ZIWPrice) {
                    this.ZIWPrice = ZIWPrice;
                }

                public float getZIWRPrice() {
                    return ZIWRPrice;
                }

                public void setZIWRPrice(float ZIWRPrice) {
                    this.ZIWRPrice = ZIWRPrice;
                }

                public String getZOrderNumber() {
                    return ZOrderNumber;
                }

                public void setZOrderNumber(String ZOrderNumber) {
                    this.ZOrderNumber = ZOrderNumber;
                }

                public int getZProductCount() {
                    return ZProductCount;
                }

                public void setZProductCount(int ZProductCount) {
                    this.ZProductCount = ZProductCount;
                }

                public float getZTotalWeigth() {
                    return ZTotalWeigth;
                }

                public void setZTotalWeigth(float ZTotalWeigth) {
                    this.ZTotalWeigth = ZTotalWeigth;
                }

                public float getZProductTotalAllPrice() {
                    return ZProductTotalAllPrice;
                }

                public void setZProductTotalAllPrice(float ZProductTotalAllPrice) {
                    this.ZProductTotalAllPrice = ZProductTotalAllPrice;
                }

                public float getZProductTotalPrice() {
                    return ZProductTotalPrice;
                }

                public void setZProductTotalPrice(float ZProductTotalPrice) {
                    this.ZProductTotalPrice = ZProductTotalPrice;
                }

                public float getZInvoicePrice() {
                    return ZInvoicePrice;
                }

                public void setZInvoicePrice(float ZInvoicePrice) {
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
            }

            /**
             * Shares many field names with OrderBean, such as the UserCG and Sh fields,
             * OrderNumber, CreateTime, GetGoodsTime and DBState. Several types differ, though:
             * CourierPrice is an int here, and ShProvinceId, ShCityId, ShCountyId and OrderMNumber
             * are Object. Copying by name between the two needs conversion on those fields.
             */
            public static class CourierBean {


                private int Id;
                /**
                 * An int, so an unset value reads 0. OrderBean has no field of this name, so no
                 * value in it matches this one directly.
                 */
                private int PFOrder_Id;
                private Object OrderMNumber;
                private String OrderNumber;
                /**
                 * An int flag, like the Is fields in OrderBean, so values other than 0 and 1 are
                 * stored without complaint.
                 */
                private int IsCourier;
                /**
                 * An Object here, while OrderBean.OrderCourierComId is a String. Comparing the two
                 * with equals is false whenever this one holds a number.
                 */
                private Object CourierCompanyId;
                private String CourierCompany;
                private String CourierTime;
                private String CourierNumber;
                /**
                 * An int, so a fractional amount loses its fraction on the way in; (int) 8.5f is
                 * 8. Summing many of these in int wraps negative past 2147483647.
                 */
                private int CourierPrice;
                /**
                 * CState and SignTime are Object. SignTime is a String in OrderDProductBean, so
                 * the two cannot be compared without converting one side.
                 */
                private Object CState;
                private Object SignTime;
                private String FHNumber;
                private String CourierType;
                private int UserCG_Id;
                private String UserCGNumber;
                private String UserCGRemark;
                private String UserCGName;
                /**
                 * The three region ids are Object here, so an unset value reads null, whereas the
                 * int versions in OrderBean read 0.
                 */
                private Object ShProvinceId;
                private Object ShCityId;
                private Object ShCountyId;
                private String ShProvince;
                private String ShCity;
                private String ShCounty;
                private String ShAddress;
                private String ShPeopleName;
                private String ShTel;
                private String ShCode;
                /**
                 * A free-form String. OrderBean and OrderDProductBean have no field named Remark.
                 */
                private String Remark;
                private int DBState;
                private String CreateTime;
                private String GetGoodsTime;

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

                /**
                 * Returns Object. Passing the result to OrderBean.setOrderMNumber needs a cast or
                 * toString, and a cast of a non-String throws ClassCastException.
                 */
                public Object getOrderMNumber() {
                    return OrderMNumber;
                }

                public void setOrderMNumber(Object OrderMNumber) {
                    this.OrderMNumber = OrderMNumber;
                }

                public String getOrderNumber() {
                    return OrderNumber;
                }

                public void setOrderNumber(String OrderNumber) {
                    this.OrderNumber = OrderNumber;
                }

                public int getIsCourier() {
                    return IsCourier;
                }

                public void setIsCourier(int IsCourier) {
                    this.IsCourier = IsCourier;
                }

                public Object getCourierCompanyId() {
                    return CourierCompanyId;
                }

                public void setCourierCompanyId(Object CourierCompanyId) {
                    this.CourierCompanyId = CourierCompanyId;
                }

                public String getCourierCompany() {
                    return CourierCompany;
                }

                public void setCourierCompany(String CourierCompany) {
                    this.CourierCompany = CourierCompany;
                }

                public String getCourierTime() {
                    return CourierTime;
                }

                public void setCourierTime(String CourierTime) {
                    this.CourierTime = CourierTime;
                }

                public String getCourierNumber() {
                    return CourierNumber;
                }

                public void setCourierNumber(String CourierNumber) {
                    this.CourierNumber = CourierNumber;
                }

                /**
                 * Returns an int where OrderBean.getCourierPrice returns a float. Adding the two
                 * promotes the int to float.
                 */
                public int getCourierPrice() {
                    return CourierPrice;
                }

                public void setCourierPrice(int CourierPrice) {
                    this.CourierPrice = CourierPrice;
                }

                public Object getCState() {
                    return CState;
                }

                public void setCState(Object CState) {
                    this.CState = CState;
                }

                /**
                 * Returns whatever was stored. A null here and an empty String in
                 * OrderDProductBean.getSignTime are different values to equals.
                 */
                public Object getSignTime() {
                    return SignTime;
                }

                public void setSignTime(Object SignTime) {
                    this.SignTime = SignTime;
                }

                public String getFHNumber() {
                    return FHNumber;
                }

                public void setFHNumber(String FHNumber) {
                    this.FHNumber = FHNumber;
                }

                public String getCourierType() {
                    return CourierType;
                }

                public void setCourierType(String CourierType) {
                    this.CourierType = CourierType;
                }

                public int getUserCG_Id() {
                    return UserCG_Id;
                }

                public void setUserCG_Id(int UserCG_Id) {
                    this.UserCG_Id = UserCG_Id;
                }

                public String getUserCGNumber() {
                    return UserCGNumber;
                }

                public void setUserCGNumber(String UserCGNumber) {
                    this.UserCGNumber = UserCGNumber;
                }

                public String getUserCGRemark() {
                    return UserCGRemark;
                }

                public void setUserCGRemark(String UserCGRemark) {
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

                public String getShPeopleName() {
                    return ShPeopleName;
                }

                public void setShPeopleName(String ShPeopleName) {
                    this.ShPeopleName = ShPeopleName;
                }

                public String getShTel() {
                    return ShTel;
                }

                public void setShTel(String ShTel) {
                    this.ShTel = ShTel;
                }

                public String getShCode() {
                    return ShCode;
                }

                public void setShCode(String ShCode) {
                    this.ShCode = ShCode;
                }

                public String getRemark() {
                    return Remark;
                }

                public void setRemark(String Remark) {
                    this.Remark = Remark;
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

                public String getGetGoodsTime() {
                    return GetGoodsTime;
                }

                public void setGetGoodsTime(String GetGoodsTime) {
                    this.GetGoodsTime = GetGoodsTime;
                }
            }

            /**
             * A second product record beside OrderProductBean, with different field types. Here
             * the product id is Product_Id (int), and PFProduct_Id, PFCProduct_Id, PFProductS_Id,
             * PFCProductS_Id and SKU are Object, whereas OrderProductBean uses ProductId and int
             * and String types for those fields.
             */
            public static class OrderDProductBean {


                private int Id;
                private int PFOrder_Id;
                private Object OrderMNumber;
                private String OrderNumber;
                private String UserSCode;
                /**
                 * Spelled Product_Id, while OrderProductBean spells it ProductId. A copy that
                 * matches fields by name does not pair these two.
                 */
                private int Product_Id;
                private String ProductStyleId;
                private String ProductImage;
                private String ProductName;
                private String Unit;
                /**
                 * A plain int count. No method checks it against OrderProductBean.DeliveryCount or
                 * RemainingCount, and negative values are accepted.
                 */
                private int DCount;
                private String StockNumber;
                private int DState;
                /**
                 * A String here but an Object in CourierBean, so the same name carries a different
                 * type in the two records.
                 */
                private String SignTime;
                /**
                 * An int, so an unset value reads 0. Nothing in this class resolves it against the
                 * Courier list.
                 */
                private int PFCourier_Id;
                /**
                 * An Object that no method here reads or converts. Its runtime type is whatever
                 * the caller stored.
                 */
                private Object Hid;
                private int DBState;
                private String CreateTime;
                private String GetGoodsTime;
                /**
                 * These five fields are Object here but int or String in OrderProductBean. An
                 * unset value reads null here but 0 or null there.
                 */
                private Object PFProduct_Id;
                private Object PFCProduct_Id;
                private Object PFProductS_Id;
                private Object PFCProductS_Id;
                private Object SKU;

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

                /**
                 * Returns Object, as in CourierBean, while OrderProductBean and OrderPaymentBean
                 * return String for the same name.
                 */
                public Object getOrderMNumber() {
                    return OrderMNumber;
                }

                public void setOrderMNumber(Object OrderMNumber) {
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

                public int getProduct_Id() {
                    return Product_Id;
                }

                public void setProduct_Id(int Product_Id) {
                    this.Product_Id = Product_Id;
                }

                public String getProductStyleId() {
                    return ProductStyleId;
                }

                public void setProductStyleId(String ProductStyleId) {
                    this.ProductStyleId = ProductStyleId;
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

                public String getUnit() {
                    return Unit;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }

                public int getDCount() {
                    return DCount;
                }

                public void setDCount(int DCount) {
                    this.DCount = DCount;
                }

                public String getStockNumber() {
                    return StockNumber;
                }

                public void setStockNumber(String StockNumber) {
                    this.StockNumber = StockNumber;
                }

                public int getDState() {
                    return DState;
                }

                public void setDState(int DState) {
                    this.DState = DState;
                }

                public String getSignTime() {
                    return SignTime;
                }

                public void setSignTime(String SignTime) {
                    this.SignTime = SignTime;
                }

                public int getPFCourier_Id() {
                    return PFCourier_Id;
                }

                public void setPFCourier_Id(int PFCourier_Id) {
                    this.PFCourier_Id = PFCourier_Id;
                }

                /**
                 * Returns the stored Object as is, so a caller that needs a number or text must
                 * check the type first.
                 */
                public Object getHid() {
                    return Hid;
                }

                public void setHid(Object Hid) {
                    this.Hid = Hid;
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

                public String getGetGoodsTime() {
                    return GetGoodsTime;
                }

                public void setGetGoodsTime(String GetGoodsTime) {
                    this.GetGoodsTime = GetGoodsTime;
                }

                public Object getPFProduct_Id() {
                    return PFProduct_Id;
                }

                public void setPFProduct_Id(Object PFProduct_Id) {
                    this.PFProduct_Id = PFProduct_Id;
                }

                public Object getPFCProduct_Id() {
                    return PFCProduct_Id;
                }

                public void setPFCProduct_Id(Object PFCProduct_Id) {
                    this.PFCProduct_Id = PFCProduct_Id;
                }

                public Object getPFProductS_Id() {
                    return PFProductS_Id;
                }

                public void setPFProductS_Id(Object PFProductS_Id) {
                    this.PFProductS_Id = PFProductS_Id;
                }

                public Object getPFCProductS_Id() {
                    return PFCProductS_Id;
                }

                public void setPFCProductS_Id(Object PFCProductS_Id) {
                    this.PFCProductS_Id = PFCProductS_Id;
                }

                /**
                 * Returns Object while OrderProductBean.getSKU returns String, so direct
                 * comparison needs String.valueOf or a cast.
                 */
                public Object getSKU() {
                    return SKU;
                }

                public void setSKU(Object SKU) {
                    this.SKU = SKU;
                }
            }

            /**
             * Holds both OrederType (String) and OrderType (Object) as separate fields with
             * separate accessors. Setting one leaves the other untouched, so a reader must use
             * whichever one its data was put into.
             */
            public static class OrderOperaterecordBean {


                private int Id;
                private int PFOrder_Id;
                /**
                 * An int that reads 0 when unset. This record type is the only one here with both
                 * PFOrder_Id and PFReturnsale_Id.
                 */
                private int PFReturnsale_Id;
                private Object OrderMNumber;
                private String OrderNumber;
                private String NickName;
                private String UserName;
                /**
                 * User_Id is an int next to the String fields UserName, NickName and UserTable. No
                 * method here checks that they describe the same entry.
                 */
                private int User_Id;
                private String UserTable;
                /**
                 * Done is free text, while DoResult is a separate int. Setting one does not update
                 * the other.
                 */
                private String Done;
                private int DoResult;
                /**
                 * A String, and distinct from OrderType further down. The two names differ by a
                 * letter, so a name-based mapper treats them as two properties.
                 */
                private String OrederType;
                private String DoRemark;
                private String CreateTime;
                private int DBState;
                /**
                 * An Object that starts null, independent of OrederType.
                 */
                private Object OrderType;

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

                public int getPFReturnsale_Id() {
                    return PFReturnsale_Id;
                }

                public void setPFReturnsale_Id(int PFReturnsale_Id) {
                    this.PFReturnsale_Id = PFReturnsale_Id;
                }

                public Object getOrderMNumber() {
                    return OrderMNumber;
                }

                public void setOrderMNumber(Object OrderMNumber) {
                    this.OrderMNumber = OrderMNumber;
                }

                public String getOrderNumber() {
                    return OrderNumber;
                }

                public void setOrderNumber(String OrderNumber) {
                    this.OrderNumber = OrderNumber;
                }

                public String getNickName() {
                    return NickName;
                }

                public void setNickName(String NickName) {
                    this.NickName = NickName;
                }

                public String getUserName() {
                    return UserName;
                }

                public void setUserName(String UserName) {
                    this.UserName = UserName;
                }

                public int getUser_Id() {
                    return User_Id;
                }

                public void setUser_Id(int User_Id) {
                    this.User_Id = User_Id;
                }

                public String getUserTable() {
                    return UserTable;
                }

                public void setUserTable(String UserTable) {
                    this.UserTable = UserTable;
                }

                public String getDone() {
                    return Done;
                }

                public void setDone(String Done) {
                    this.Done = Done;
                }

                public int getDoResult() {
                    return DoResult;
                }

                public void setDoResult(int DoResult) {
                    this.DoResult = DoResult;
                }

                /**
                 * Returns only the String field. It never falls back to OrderType when this one is
                 * null.
                 */
                public String getOrederType() {
                    return OrederType;
                }

                public void setOrederType(String OrederType) {
                    this.OrederType = OrederType;
                }

                public String getDoRemark() {
                    return DoRemark;
                }

                public void setDoRemark(String DoRemark) {
                    this.DoRemark = DoRemark;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public int getDBState() {
                    return DBState;
                }

                public void setDBState(int DBState) {
                    this.DBState = DBState;
                }

                /**
                 * Returns the Object field. It is never filled from OrederType.
                 */
                public Object getOrderType() {
                    return OrderType;
                }

                public void setOrderType(Object OrderType) {
                    this.OrderType = OrderType;
                }
            }

            /**
             * The per-line record with the most numeric detail. Count, DeliveryCount and
             * RemainingCount are stored separately, and no setter updates one from the others. It
             * has seven float price fields (ProductPrice, YhMoney, PPrice, Price, PrePrice,
             * IWPrice, IWAllPrice) and three double cost fields, none of them derived here.
             */
            public static class OrderProductBean {


                private int Id;
                private int PFOrder_Id;
                private String OrderMNumber;
                private String OrderNumber;
                private String UserSCode;
                private int ProductId;
                private String ProductImage;
                private String ProductName;
                private String ProductStyleId;
                private String Unit;
                /**
                 * Count, DeliveryCount and RemainingCount are ints that accept negatives. An unset
                 * count reads 0.
                 */
                private int Count;
                private int DeliveryCount;
                private int RemainingCount;
                /**
                 * All the price fields of a line are floats, so two lines whose prices print the
                 * same can still differ in their low bits, and an exact == comparison between
                 * computed totals can fail.
                 */
                private float ProductPrice;
                private float YhMoney;
                private String YhRemark;
                private float PPrice;
                private float Price;
                private int DBState;
                private String CreateTime;
                /**
                 * An int here but a String in OrderBean, so moving a value from line to order
                 * needs String.valueOf, and the reverse needs parsing.
                 */
                private int GivePoint;
                /**
                 * Costing, TotalCosting and TotalML are doubles, unlike the float prices on the
                 * same line. A double carries about 15 to 17 significant digits, so these keep
                 * more precision than the float fields beside them.
                 */
                private double Costing;
                private double TotalCosting;
                private double TotalML;
                /**
                 * A float weight per line. OrderBean.TotalWeigth is an Object and ZTotalWeigth is
                 * a float, so summing lines into either needs a type choice.
                 */
                private float Weigth;
                /**
                 * The four PF ids are ints here but Object in OrderDProductBean and
                 * OrderDiscountProductBean. An unset value reads 0 here and null there.
                 */
                private int PFProduct_Id;
                private int PFCProduct_Id;
                private int PFProductS_Id;
                private int PFCProductS_Id;
                /**
                 * A String here but Object in the other two product records.
                 */
                private String SKU;
                private float PrePrice;
                private float IWPrice;
                private float IWAllPrice;
                /**
                 * The only field in lower camel case. Its accessors are getCartid and setCartid,
                 * so the bean property name is cartid, the same as the field.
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

                /**
                 * Returns the stored count as is. RemainingCount is not recomputed from Count and
                 * DeliveryCount when this is read.
                 */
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

                public float getProductPrice() {
                    return ProductPrice;
                }

                public void setProductPrice(float ProductPrice) {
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

                /**
                 * Sets Price alone. PPrice, ProductPrice and PrePrice keep their old values.
                 */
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
                 * Because the lowercase c after get is preserved by decapitalization, this
                 * getter's property matches the field name exactly, unlike the capitalized fields
                 * elsewhere.
                 */
                public int getCartid() {
                    return cartid;
                }

                public void setCartid(int cartid) {
                    this.cartid = cartid;
                }
            }

            /**
             * One payment record. PaymentPrice, PayPrice and OrderPrice are three separate floats,
             * and no method here relates them. PayType is a String and PState an int, the same
             * types as in OrderBean.
             */
            public static class OrderPaymentBean {


                private int Id;
                private int PFOrder_Id;
                private String OrderMNumber;
                private String OrderNumber;
                /**
                 * Kept as a String, so a value such as 00123 keeps its leading zeros, which a
                 * numeric type would drop. The same holds for PaymentNumber.
                 */
                private String SerialNumber;
                private float PaymentPrice;
                private String PayType;
                private float PayPrice;
                private int PState;
                private String PaymentNumber;
                /**
                 * A free-form String. No constants are defined for it, and null and empty are
                 * different values.
                 */
                private String Flag;
                /**
                 * Shares its name and float type with OrderBean.OrderPrice, but the two are
                 * separate fields on separate objects.
                 */
                private float OrderPrice;
                private int UserCG_Id;
                private String UserCGNumber;
                private String UserCGRemark;
                private String UserCGName;
                private int DBState;
                private String CreateTime;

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

                public String getSerialNumber() {
                    return SerialNumber;
                }

                public void setSerialNumber(String SerialNumber) {
                    this.SerialNumber = SerialNumber;
                }

                public float getPaymentPrice() {
                    return PaymentPrice;
                }

                public void setPaymentPrice(float PaymentPrice) {
                    this.PaymentPrice = PaymentPrice;
                }

                public String getPayType() {
                    return PayType;
                }

                public void setPayType(String PayType) {
                    this.PayType = PayType;
                }

                public float getPayPrice() {
                    return PayPrice;
                }

                public void setPayPrice(float PayPrice) {
                    this.PayPrice = PayPrice;
                }

                public int getPState() {
                    return PState;
                }

                public void setPState(int PState) {
                    this.PState = PState;
                }

                public String getPaymentNumber() {
                    return PaymentNumber;
                }

                public void setPaymentNumber(String PaymentNumber) {
                    this.PaymentNumber = PaymentNumber;
                }

                public String getFlag() {
                    return Flag;
                }

                public void setFlag(String Flag) {
                    this.Flag = Flag;
                }

                public float getOrderPrice() {
                    return OrderPrice;
                }

                public void setOrderPrice(float OrderPrice) {
                    this.OrderPrice = OrderPrice;
                }

                public int getUserCG_Id() {
                    return UserCG_Id;
                }

                public void setUserCG_Id(int UserCG_Id) {
                    this.UserCG_Id = UserCG_Id;
                }

                public String getUserCGNumber() {
                    return UserCGNumber;
                }

                public void setUserCGNumber(String UserCGNumber) {
                    this.UserCGNumber = UserCGNumber;
                }

                public String getUserCGRemark() {
                    return UserCGRemark;
                }

                public void setUserCGRemark(String UserCGRemark) {
                    this.UserCGRemark = UserCGRemark;
                }

                public String getUserCGName() {
                    return UserCGName;
                }

                public void setUserCGName(String UserCGName) {
                    this.UserCGName = UserCGName;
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
            }

            /**
             * Connected to the wildcard OrderDiscount list only by OrderDiscount_Id. ProductImg is
             * an Object here, while the other product records use a String field named
             * ProductImage.
             */
            public static class OrderDiscountProductBean {


                private int Id;
                private int PFOrder_Id;
                private Object OrderMNumber;
                private String OrderNumber;
                /**
                 * An int that reads 0 when unset. Nothing here looks it up in OrderDiscount, whose
                 * elements are untyped.
                 */
                private int OrderDiscount_Id;
                private int Product_Id;
                private String ProductStyleId;
                /**
                 * Named ProductImg and typed Object, so it neither matches ProductImage by name
                 * nor shares its String type.
                 */
                private Object ProductImg;
                private String ProductName;
                /**
                 * The same name and int type as OrderBean.ProductCount. The two are never summed
                 * or compared here.
                 */
                private int ProductCount;
                private int DBState;
                private String CreateTime;
                /**
                 * Object ids, as in OrderDProductBean. Comparing one with the int ids of
                 * OrderProductBean needs unboxing, and unboxing a null throws
                 * NullPointerException.
                 */
                private Object PFProduct_Id;
                private Object PFCProduct_Id;
                private Object PFProductS_Id;
                private Object PFCProductS_Id;
                private Object SKU;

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

                public Object getOrderMNumber() {
                    return OrderMNumber;
                }

                public void setOrderMNumber(Object OrderMNumber) {
                    this.OrderMNumber = OrderMNumber;
                }

                public String getOrderNumber() {
                    return OrderNumber;
                }

                public void setOrderNumber(String OrderNumber) {
                    this.OrderNumber = OrderNumber;
                }

                public int getOrderDiscount_Id() {
                    return OrderDiscount_Id;
                }

                public void setOrderDiscount_Id(int OrderDiscount_Id) {
                    this.OrderDiscount_Id = OrderDiscount_Id;
                }

                public int getProduct_Id() {
                    return Product_Id;
                }

                public void setProduct_Id(int Product_Id) {
                    this.Product_Id = Product_Id;
                }

                public String getProductStyleId() {
                    return ProductStyleId;
                }

                public void setProductStyleId(String ProductStyleId) {
                    this.ProductStyleId = ProductStyleId;
                }

                /**
                 * Returns Object, so code expecting a String path or text must check the type
                 * before using it.
                 */
                public Object getProductImg() {
                    return ProductImg;
                }

                public void setProductImg(Object ProductImg) {
                    this.ProductImg = ProductImg;
                }

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String ProductName) {
                    this.ProductName = ProductName;
                }

                public int getProductCount() {
                    return ProductCount;
                }

                public void setProductCount(int ProductCount) {
                    this.ProductCount = ProductCount;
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

                public Object getPFProduct_Id() {
                    return PFProduct_Id;
                }

                public void setPFProduct_Id(Object PFProduct_Id) {
                    this.PFProduct_Id = PFProduct_Id;
                }

                public Object getPFCProduct_Id() {
                    return PFCProduct_Id;
                }

                public void setPFCProduct_Id(Object PFCProduct_Id) {
                    this.PFCProduct_Id = PFCProduct_Id;
                }

                public Object getPFProductS_Id() {
                    return PFProductS_Id;
                }

                public void setPFProductS_Id(Object PFProductS_Id) {
                    this.PFProductS_Id = PFProductS_Id;
                }

                public Object getPFCProductS_Id() {
                    return PFCProductS_Id;
                }

                public void setPFCProductS_Id(Object PFCProductS_Id) {
                    this.PFCProductS_Id = PFCProductS_Id;
                }

                /**
                 * Returns Object, matching OrderDProductBean.getSKU but not
                 * OrderProductBean.getSKU, which returns String.
                 */
                public Object getSKU() {
                    return SKU;
                }

                public void setSKU(Object SKU) {
                    this.SKU = SKU;
                }
            }
        }
    }
}
