/*
 * Holds a parsed order-query result as plain mutable objects: a top-level envelope with two status
 * flags, a message and a Data holder, and static nested row classes collected in lists under Data.
 * Every method in the file is a getter that returns a field as stored or a setter that stores its
 * argument, with no validation, conversion, copying or cross-field logic. Data flows only by
 * callers filling objects through setters and reading them back through getters. No class declares
 * a constructor, so each has the implicit public no-argument one and starts with zero, false or
 * null in every field.
 */
package net.miriria.purchase.bean.result;

import java.util.List;

/**
 * Top-level envelope; a reader usually checks the two flags and Message before walking into Data,
 * but nothing here enforces that order or ties the flags to Data being present.
 */
public class OrderInfoBean {

    /**
     * Primitive boolean, so an unset flag reads as false and cannot be told apart from an explicit
     * false; a caller needing "absent" must track that elsewhere.
     */
    private boolean IsError;
    /**
     * Independent of IsError: both, neither or either may be true, since no setter touches the
     * other flag, so readers must not treat them as mutually exclusive.
     */
    private boolean IsWarn;
    /**
     * Null until setMessage is called; nothing requires a message when either flag is true, and no
     * trimming or default text is applied.
     */
    private String Message;
    /**
     * Stays null on a fresh instance, so a chain such as getData().getOrder() throws
     * NullPointerException unless Data was set first.
     */
    private DataBean Data;

    /**
     * The is-prefix plus the field's own Is gives isIsError; java.beans.Introspector derives the
     * property name isError from it, while the field itself is named IsError, so tools that map by
     * accessors and tools that map by fields see different key names.
     */
    public boolean isIsError() {
        return IsError;
    }

    /**
     * The parameter shadows the field, so the this. qualifier is what reaches the field; dropping
     * it would assign the parameter to itself and leave the flag unchanged, a pattern repeated in
     * most setters below.
     */
    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    /**
     * Same naming pattern as isIsError: accessor-based introspection sees isWarn, field-based
     * mapping sees IsWarn.
     */
    public boolean isIsWarn() {
        return IsWarn;
    }

    public void setIsWarn(boolean IsWarn) {
        this.IsWarn = IsWarn;
    }

    /**
     * Returns the stored reference unchanged, including null.
     */
    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Hands out the stored DataBean itself, not a copy, so setters called on the returned object
     * change this envelope's contents.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Stores the given reference; passing null clears Data and brings back the null risk on
     * chained getters.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Groups nine lists, six typed to the nested row classes and three left as List<?>. Each list
     * is independent: nothing checks that rows in different lists share a PFOrder_Id or order
     * number, and any list may be null rather than empty when never set.
     */
    public static class DataBean {
        /**
         * A list even though it carries orders; code wanting a single order must handle null, size
         * zero and size above one itself.
         */
        private List<OrderBean> Order;
        /**
         * Rows of CourierBean; order relative to the other lists is whatever the caller stored.
         */
        private List<CourierBean> Courier;
        private List<OrderProductBean> OrderProduct;
        private List<OrderPaymentBean> OrderPayment;
        private List<OrderOperaterecordBean> OrderOperaterecord;
        /**
         * Wildcard element type, so elements come back only as Object and the concrete type
         * depends entirely on what was passed to the setter.
         */
        private List<?> OrderFj;
        /**
         * Same wildcard shape as OrderFj; reading code must check or cast each element.
         */
        private List<?> OrderDiscount;
        /**
         * Same wildcard shape; nothing relates its elements to OrderDiscount or OrderProduct.
         */
        private List<?> OrderDiscountProduct;
        /**
         * The field shares its simple name with the nested type OrderDProduct; Java keeps types
         * and variables in separate namespaces, so List<OrderDProduct> names the type while a bare
         * OrderDProduct in an expression names this field.
         */
        private List<OrderDProduct> OrderDProduct;

        /**
         * Returns the live list; adding or removing elements through it changes this DataBean, and
         * a null return means never set, not empty.
         */
        public List<OrderBean> getOrder() {
            return Order;
        }

        /**
         * Keeps the caller's list by reference, so later edits the caller makes to that list show
         * up here too.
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

        public List<OrderProductBean> getOrderProduct() {
            return OrderProduct;
        }

        public void setOrderProduct(List<OrderProductBean> OrderProduct) {
            this.OrderProduct = OrderProduct;
        }

        public List<OrderPaymentBean> getOrderPayment() {
            return OrderPayment;
        }

        public void setOrderPayment(List<OrderPaymentBean> OrderPayment) {
            this.OrderPayment = OrderPayment;
        }

        public List<OrderOperaterecordBean> getOrderOperaterecord() {
            return OrderOperaterecord;
        }

        public void setOrderOperaterecord(List<OrderOperaterecordBean> OrderOperaterecord) {
            this.OrderOperaterecord = OrderOperaterecord;
        }

        /**
         * With List<?> a caller can read elements as Object but the compiler refuses add calls
         * except add(null).
         */
        public List<?> getOrderFj() {
            return OrderFj;
        }

        /**
         * Accepts a list of any element type, for example a List<String> or a List<Integer>, with
         * no check of contents.
         */
        public void setOrderFj(List<?> OrderFj) {
            this.OrderFj = OrderFj;
        }

        public List<?> getOrderDiscount() {
            return OrderDiscount;
        }

        public void setOrderDiscount(List<?> OrderDiscount) {
            this.OrderDiscount = OrderDiscount;
        }

        public List<?> getOrderDiscountProduct() {
            return OrderDiscountProduct;
        }

        public void setOrderDiscountProduct(List<?> OrderDiscountProduct) {
            this.OrderDiscountProduct = OrderDiscountProduct;
        }

        /**
         * DataBean.OrderDProduct is the same nested type as the unqualified name in the field
         * declaration; the qualification only makes the type reference explicit beside the
         * same-named field.
         */
        public List<DataBean.OrderDProduct> getOrderDProduct() {
            return OrderDProduct;
        }

        /**
         * The lowercase parameter differs from the field, which is why the unqualified assignment
         * reaches the field; renaming the parameter to OrderDProduct would turn this into a
         * self-assignment that leaves the field null.
         */
        public void setOrderDProduct(List<DataBean.OrderDProduct> orderDProduct) {
            OrderDProduct = orderDProduct;
        }

        /**
         * One payment row; it repeats PFOrder_Id, OrderMNumber and OrderNumber, names also found
         * on OrderBean, but nothing here checks that the values match an order in the Order list.
         */
        public static class OrderPaymentBean {
            private int Id;
            private int PFOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            private String SerialNumber;
            /**
             * float keeps about seven significant decimal digits; adding 0.1f ten times in float
             * yields 1.0000001 rather than 1.0, so sums over these amounts drift unless converted
             * first.
             */
            private float PaymentPrice;
            private String PayType;
            /**
             * Separate from PaymentPrice and OrderPrice; no accessor derives one from another, so
             * each holds only what its setter was given.
             */
            private float PayPrice;
            /**
             * Plain int with no constants defined here; 0 is both the default and a possible real
             * value.
             */
            private int PState;
            private String PaymentNumber;
            private String Flag;
            /**
             * float here but double on OrderBean; widening 0.1f to double gives
             * 0.10000000149011612, which is not equal to the double 0.1, so comparing this with
             * OrderBean.getOrderPrice() by == can fail for the same written amount.
             */
            private float OrderPrice;
            private int UserCG_Id;
            private String UserCGNumber;
            private String UserCGRemark;
            private String UserCGName;
            private int DBState;
            /**
             * Kept as text and never parsed here; String.compareTo orders it by characters, which
             * matches time order only when every value uses one fixed-width,
             * most-significant-first format.
             */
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

            /**
             * Returns the float as stored; widen to double or convert to BigDecimal from its
             * string form before arithmetic where rounding matters.
             */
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
         * One line-item row; carries quantities, several price fields of mixed float and double
         * type, and a set of _Id fields, all independent of one another.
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
             * Count, DeliveryCount and RemainingCount are three independent ints: with Count 5 and
             * DeliveryCount 2, RemainingCount stays whatever was set, not 3, because nothing here
             * computes it.
             */
            private int Count;
            private int DeliveryCount;
            private int RemainingCount;
            /**
             * The only double price on this row; Price, PPrice, PrePrice, IWPrice and IWAllPrice
             * are float, so mixing them in one expression promotes to double and carries float
             * rounding into the result.
             */
            private double ProductPrice;
            /**
             * float amount paired with the text in YhRemark; neither setter touches the other.
             */
            private float YhMoney;
            private String YhRemark;
            private float PPrice;
            private float Price;
            private int DBState;
            private String CreateTime;
            /**
             * int here, while OrderBean declares a field of the same name as String, so moving a
             * value between the two needs explicit conversion, e.g. Integer.parseInt on the
             * string.
             */
            private int GivePoint;
            private float Costing;
            private float TotalCosting;
            /**
             * float here; OrderBean's TotalML is Object, so the two cannot be assigned to each
             * other without a cast or conversion.
             */
            private float TotalML;
            /**
             * Spelled Weigth, as are getWeigth and setWeigth; any mapping by name must use this
             * exact spelling.
             */
            private float Weigth;
            /**
             * int with default 0; the same-named field on OrderDProduct is Object, so equality
             * between the two needs numeric conversion.
             */
            private int PFProduct_Id;
            private int PFCProduct_Id;
            private int PFProductS_Id;
            private int PFCProductS_Id;
            /**
             * String here; OrderDProduct declares SKU as Object.
             */
            private String SKU;
            private float PrePrice;
            private float IWPrice;
            private float IWAllPrice;
            /**
             * The only lowercase field on this row; the field name cartid and the accessor-derived
             * property name cartid agree, whereas for getId the accessor gives id while the field
             * is Id.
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
             * Returns the double as stored; unlike the float getters beside it, no widening
             * happens on the way out.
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

            public float getCosting() {
                return Costing;
            }

            public void setCosting(float Costing) {
                this.Costing = Costing;
            }

            public float getTotalCosting() {
                return TotalCosting;
            }

            public void setTotalCosting(float TotalCosting) {
                this.TotalCosting = TotalCosting;
            }

            public float getTotalML() {
                return TotalML;
            }

            public void setTotalML(float TotalML) {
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
             * Accessor for the lowercase cartid field; 0 when never set.
             */
            public int getCartid() {
                return cartid;
            }

            public void setCartid(int cartid) {
                this.cartid = cartid;
            }
        }

        /**
         * One operation-log row; it mixes int ids with an Object-typed OrderMNumber and two
         * separately typed type fields, OrederType and OrderType.
         */
        public static class OrderOperaterecordBean {
            private int Id;
            private int PFOrder_Id;
            /**
             * int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
             */
            private int PFReturnsale_Id;
            /**
             * Object here, while OrderBean, OrderPaymentBean and OrderProductBean use String;
             * converting with String.valueOf turns a null into the four-character text "null", not
             * into null.
             */
            private Object OrderMNumber;
            private String OrderNumber;
            private String NickName;
            private String UserName;
            private int User_Id;
            private String UserTable;
            /**
             * Free text with no fixed values defined here.
             */
            private String Done;
            /**
             * int with default 0; no constants give its values meaning in this code.
             */
            private int DoResult;
            /**
             * OrederType (String) and OrderType (Object, declared below) are two distinct fields
             * with their own accessors; setting one leaves the other unchanged.
             */
            private String OrederType;
            private String DoRemark;
            private String CreateTime;
            private int DBState;
            /**
             * Object-typed and separate from OrederType; readers must check its runtime type
             * before casting.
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
             * Reads only the String field OrederType, never OrderType.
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
             * Reads only the Object field OrderType; the result may be null or any type the setter
             * received.
             */
            public Object getOrderType() {
                return OrderType;
            }

            public void setOrderType(Object OrderType) {
                this.OrderType = OrderType;
            }
        }

        /**
         * One row per delivered-product record; DCount, DState and PFCourier_Id are ints, while
         * SignTime, Hid and the product id fields are Object.
         */
        public static class OrderDProduct {
            private int Id;
            private int PFOrder_Id;
            private Object OrderMNumber;
            private String OrderNumber;
            private String UserSCode;
            /**
             * Named Product_Id with an underscore, unlike ProductId on OrderProductBean, so code
             * copying between the two rows must map the names by hand.
             */
            private int Product_Id;
            private String ProductStyleId;
            private String ProductImage;
            private String ProductName;
            private String Unit;
            /**
             * int default 0; nothing here sums it into OrderProductBean's DeliveryCount or
             * OrderBean's DProductCount.
             */
            private int DCount;
            private String StockNumber;
            private int DState;
            /**
             * Object, unlike the String CreateTime and GetGoodsTime on this row, so it may arrive
             * as null, a string or another type and must be checked before use.
             */
            private Object SignTime;
            /**
             * Plain int; nothing here resolves it to an element of DataBean's Courier list, and 0
             * is the unset default.
             */
            private int PFCourier_Id;
            /**
             * Object with no type constraint; callers must inspect the runtime type.
             */
            private Object Hid;
            private int DBState;
            private String CreateTime;
            private String GetGoodsTime;
            /**
             * Object, so its runtime type depends on what was set;
             * Long.valueOf(5).equals(Integer.valueOf(5)) is false, so compare numeric values after
             * conversion rather than with equals.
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

            public Object getSignTime() {
                return SignTime;
            }

            public void setSignTime(Object SignTime) {
                this.SignTime = SignTime;
            }

            public int getPFCourier_Id() {
                return PFCourier_Id;
            }

            public void setPFCourier_Id(int PFCourier_Id) {
                this.PFCourier_Id = PFCourier_Id;
            }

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
             * Returns the Object as stored; OrderProductBean exposes SKU as String, so joining the
             * two needs String.valueOf or a cast.
             */
            public Object getSKU() {
                return SKU;
            }

            public void setSKU(Object SKU) {
                this.SKU = SKU;
            }
        }

        /**
         * One shipment row; several id and state fields are Object here where OrderBean uses int,
         * and the Sh-prefixed text fields repeat names found on OrderBean without any link
         * enforced between them.
         */
        public static class CourierBean {
            private int Id;
            private int PFOrder_Id;
            private Object OrderMNumber;
            private String OrderNumber;
            /**
             * An int flag, unlike the boolean IsError and IsWarn on the envelope; 0 is the
             * default.
             */
            private int IsCourier;
            private Object CourierCompanyId;
            private String CourierCompany;
            private String CourierTime;
            private String CourierNumber;
            /**
             * int here but float on OrderBean; an int cannot hold fractions, and a cast such as
             * (int) 12.5f truncates to 12.
             */
            private int CourierPrice;
            /**
             * Object with no declared type; null until set.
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
             * ShProvinceId, ShCityId and ShCountyId are Object here but int on OrderBean, so
             * copying them across needs an explicit numeric conversion and a null check.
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
             * Returns the int as stored; widening to float for comparison with OrderBean's
             * CourierPrice is exact for values up to 16,777,216.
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
         * The widest row class: identifiers, Sh-prefixed fields, price totals in mixed float,
         * double and Object types, several int state fields and a set of Z-prefixed fields, with
         * no value derived from any other.
         */
        public static class OrderBean {
            private int Id;
            private String OrderMNumber;
            private String OrderNumber;
            private String OrderRemark;
            /**
             * ShopId and ShopName are stored separately; nothing keeps the name in step with the
             * id.
             */
            private int ShopId;
            private String ShopName;
            /**
             * int default 0; no constants here fix its allowed values.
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
             * int here, unlike the Object-typed field of the same name on CourierBean; unset reads
             * as 0.
             */
            private int ShProvinceId;
            private int ShCityId;
            private int ShCountyId;
            private String ShProvince;
            private String ShCity;
            private String ShCounty;
            private String ShAddress;
            private String ShPeopleName;
            private String ShTel;
            private String ShCode;
            /**
             * String here while CourierBean's CourierCompanyId is Object; values must be converted
             * to compare.
             */
            private String OrderCourierComId;
            private String OrderCourierCom;
            private String PayType;
            /**
             * float, while CourierBean's CourierPrice is int.
             */
            private float CourierPrice;
            /**
             * float, whereas ProductTotalPrice below is double; the two are unrelated by any code
             * here.
             */
            private float ProductTotalAllPrice;
            private double ProductTotalPrice;
            /**
             * The BiLi-suffixed fields on this row each use a different type: UsePointBiLi String,
             * InvoiceBiLi float, IWBiLi int and GivePointBiLi Object, so none can be treated
             * uniformly without conversion.
             */
            private String UsePointBiLi;
            /**
             * int count with default 0, separate from PointMoney; nothing converts one into the
             * other.
             */
            private int Point;
            private float PointMoney;
            private float InvoiceBiLi;
            private float InvoicePrice;
            private float YhMoney;
            /**
             * double here, while OrderPaymentBean's OrderPrice is float; see the widening example
             * there before comparing them.
             */
            private double OrderPrice;
            /**
             * An int flag with default 0, separate from PState and from the two price fields
             * below.
             */
            private int IsPays;
            /**
             * PayedPrice and UnPayPrice are stored independently; nothing keeps their sum equal to
             * OrderPrice, so a reader must not assume it.
             */
            private float PayedPrice;
            private float UnPayPrice;
            private int IsDeliverys;
            /**
             * ProductCount and DProductCount are independent ints, not computed from the product
             * lists in DataBean.
             */
            private int ProductCount;
            private int DProductCount;
            private int IsDeliverysComplete;
            private int IsInvalid;
            private int IsInvoice;
            private String InvoiceRemark;
            /**
             * Object, while the similar IsInvoice above is int; a null here is the default, not
             * zero.
             */
            private Object IsSInvoice;
            /**
             * SState, DState, OrderState and PState are four separate ints with default 0; no
             * constants or transitions are defined in this code.
             */
            private int SState;
            private int DState;
            private int OrderState;
            private int PState;
            /**
             * String here, while OrderProductBean's GivePoint is int; convert explicitly when
             * combining them.
             */
            private String GivePoint;
            private int IsReturn;
            private int IsReturnOver;
            private int DBState;
            private String CreateTime;
            private String OrderCourierType;
            private String GivePointType;
            private String OrderName;
            private float TotalCosting;
            /**
             * Object on this row, float on OrderProductBean; cast only after checking the runtime
             * type.
             */
            private Object TotalML;
            private float TotalReturnMoney;
            private String ReturnTime;
            private String IWType;
            /**
             * int, so a fractional value cannot be held; its counterpart names on this row use
             * float and Object.
             */
            private int IWBiLi;
            private float IWPrice;
            /**
             * Object here, while ZIWRPrice further down is float; nothing copies one into the
             * other.
             */
            private Object IWRPrice;
            private int PayTypeFlag;
            private int Settlement;
            /**
             * Object, while ZTotalWeigth is float; the spelling Weigth carries through both names
             * and their accessors.
             */
            private Object TotalWeigth;
            private String GetGoodsTime;
            private String SettlementTime;
            private int IsZOver;
            /**
             * IsProfit and ProfitPrice are both Object, so a reader must check each for null and
             * type independently.
             */
            private Object IsProfit;
            private Object ProfitPrice;
            /**
             * The Z-prefixed fields mix float, int, String and Object types; each holds only what
             * its own setter received and is not derived from the unprefixed field of similar
             * name.
             */
            private float ZIWPrice;
            private float ZIWRPrice;
            private String ZOrderNumber;
            private int ZProductCount;
            private float ZTotalWeigth;
            private float ZProductTotalAllPrice;
            private float ZProductTotalPrice;
            private float ZInvoicePrice;
            private Object ZCourierPrice;
            private Object ZPoint;
            private Object ZPointMoney;
            private Object ZTotalCosting;
            private Object ZTotalML;
            private Object ZTotalReturnMoney;
            private Object GivePointBiLi;
            /**
             * float total with default 0.0f; nothing here computes it from other price fields.
             */
            private float SettlementAllMoney;
            /**
             * int default 0; no allowed values are defined here.
             */
            private int SelfOrder;
            /**
             * A String stored apart from the int OrderState; neither setter updates the other, so
             * they can disagree.
             */
            private String UserOrderStateStr;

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

            /**
             * Returns double, unlike getProductTotalAllPrice, which returns float.
             */
            public double getProductTotalPrice() {
                return ProductTotalPrice;
            }

            public void setProductTotalPrice(double ProductTotalPrice) {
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

            /**
             * Returns double; callers mixing it with the float prices on this row get double
             * arithmetic with float rounding carried in.
             */
            public double getOrderPrice() {
                return OrderPrice;
            }

            public void setOrderPrice(double OrderPrice) {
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
             * May return null, unlike getIsInvoice, which returns 0 when unset.
             */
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

            public float getTotalCosting() {
                return TotalCosting;
            }

            public void setTotalCosting(float TotalCosting) {
                this.TotalCosting = TotalCosting;
            }

            /**
             * Returns Object; check for null and the runtime type before casting.
             */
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


            public String getReturnTime() {
                return ReturnTime;
            }

            public void setReturnTime(String ReturnTime) {
                this.ReturnTime = ReturnTime;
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
             * Returns Object; getZTotalWeigth returns a float instead.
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

            public String getSettlementTime() {
                return SettlementTime;
            }

            public void setSettlementTime(String SettlementTime) {
                this.SettlementTime = SettlementTime;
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

            /**
             * The lowercase parameter is what lets the unqualified assignment reach the field;
             * renaming it to SettlementAllMoney would make the line assign the parameter to
             * itself.
             */
            public void setSettlementAllMoney(float settlementAllMoney) {
                SettlementAllMoney = settlementAllMoney;
            }

            public int getSelfOrder() {
                return SelfOrder;
            }

            /**
             * Same pattern as setSettlementAllMoney: the field is reached without this. only
             * because the parameter name differs in case.
             */
            public void setSelfOrder(int selfOrder) {
                SelfOrder = selfOrder;
            }

            public String getUserOrderStateStr() {
                return UserOrderStateStr;
            }

            /**
             * Same lowercase-parameter pattern; the field is written only while the names differ,
             * and the stored string is not checked against OrderState.
             */
            public void setUserOrderStateStr(String userOrderStateStr) {
                UserOrderStateStr = userOrderStateStr;
            }
        }
    }
}
