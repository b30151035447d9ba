/*
 * Models a returns-detail response as a tree of plain holders. The outer object carries error and
 * warning flags, a message and one DataBean. The DataBean holds a return header, a list of
 * returned product lines and a list of operation records. Nothing here fetches, validates or
 * computes: every getter returns its field and every setter overwrites it, so data enters only
 * through the setters and leaves through the getters. Readers walk down from getData(), and any
 * level may be null, or zero for numbers, until it has been set.
 */
package net.miriria.purchase.bean.result;

import java.util.List;

/**
 * IsError and IsWarn are independent booleans, so both may be true at once, and neither one
 * implies that Message or Data is set.
 */
public class OrderReturnInfoBean {

    /**
     * Both flags default to false, so a result that was never filled reads as neither an error nor
     * a warning; their getters put the is prefix in front of the Is already in the field name,
     * giving isIsError and isIsWarn.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;

    /**
     * Null until setData is called, and getData returns this field as is, so a chain such as
     * getData().getIWReturnsaleVM() throws NullPointerException on a result that carries no data.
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
     * Static nested, so it can be created with new OrderReturnInfoBean.DataBean() without an outer
     * instance; it keeps no link to the result that holds it, and the same DataBean may be set on
     * several results.
     */
    public static class DataBean {
        /**
         * Typed as Object, so the getter returns whatever was last set with no conversion, and
         * callers must check the runtime type before casting.
         */
        private Object IWOrderVM;

        /**
         * The single return header for the payload; unlike IWOrderVM it is strongly typed, so it
         * can hold only an IWReturnsaleVMBean or null.
         */
        private IWReturnsaleVMBean IWReturnsaleVM;

        /**
         * The return's line items; the field is null until set and may also be set to an empty
         * list, so a loop over it needs a null check first.
         */
        private List<IWReturnsaleProductBean> IWReturnsaleProduct;

        /**
         * Operation records are kept in whatever order the supplied list holds them; this class
         * neither sorts nor filters them.
         */
        private List<OrderOperaterecordBean> OrderOperaterecord;

        public Object getIWOrderVM() {
            return IWOrderVM;
        }

        public void setIWOrderVM(Object IWOrderVM) {
            this.IWOrderVM = IWOrderVM;
        }

        public IWReturnsaleVMBean getIWReturnsaleVM() {
            return IWReturnsaleVM;
        }

        public void setIWReturnsaleVM(IWReturnsaleVMBean IWReturnsaleVM) {
            this.IWReturnsaleVM = IWReturnsaleVM;
        }

        public List<IWReturnsaleProductBean> getIWReturnsaleProduct() {
            return IWReturnsaleProduct;
        }

        /**
         * Stores the caller's list reference rather than a copy, so later adds or removes on that
         * list show up through getIWReturnsaleProduct, and the getter likewise exposes the stored
         * list for direct change.
         */
        public void setIWReturnsaleProduct(List<IWReturnsaleProductBean> IWReturnsaleProduct) {
            this.IWReturnsaleProduct = IWReturnsaleProduct;
        }

        public List<OrderOperaterecordBean> getOrderOperaterecord() {
            return OrderOperaterecord;
        }

        public void setOrderOperaterecord(List<OrderOperaterecordBean> OrderOperaterecord) {
            this.OrderOperaterecord = OrderOperaterecord;
        }

        /**
         * The return header holds identifiers, order numbers, money amounts, user and shop
         * details, state codes and text for one return; every value is set on its own, and none is
         * derived from another inside this class.
         */
        public static class IWReturnsaleVMBean {
            /**
             * Named id in lower case, unlike Id in OrderOperaterecordBean, yet both expose getId
             * and setId; an unset id reads as 0, which cannot be told apart from a stored 0.
             */
            private int id;
            private String ReturnNumber;
            private int Returnsale_Id;
            private int PFOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            /**
             * OrderPrice, ReturnMoneyC, ReturnMoneyG and ReturnMoney are separate floats, and
             * nothing here keeps ReturnMoney equal to ReturnMoneyC plus ReturnMoneyG. Setting
             * ReturnMoneyC to 10 and ReturnMoneyG to 5 leaves ReturnMoney at whatever was last
             * set, 0 by default.
             */
            private float OrderPrice;
            private float ReturnMoneyC;
            private float ReturnMoneyG;
            private String Remark;
            /**
             * UserId and ShopId are ints that default to 0, while UserName and ShopName default to
             * null, so a holder filled with names only still reports id 0.
             */
            private int UserId;
            private String UserName;
            private int ShopId;
            private String ShopName;
            private String Reason;
            private String ReasonRemark;
            private String ReturnMoneyNumber;
            private String RPriceTime;
            /**
             * ReturnOrderType, ReturnsaleState and ReturnMoneyState are raw ints with no range
             * check or named constants here, so any int, including a negative one, is stored
             * unchanged.
             */
            private int ReturnOrderType;
            private int ReturnsaleState;
            private int ReturnMoneyState;
            private float ReturnMoney;
            private int DBState;
            /**
             * Times such as CreateTime and RPriceTime are kept as strings and never parsed here,
             * so their format is whatever the setter was given, and any comparison on them is
             * textual.
             */
            private String CreateTime;
            /**
             * Balance and SelfOrder are ints rather than booleans, so a value of 2 or -1 is
             * accepted as readily as 0 or 1.
             */
            private int Balance;
            private int SelfOrder;
            private int JJCount;
            /**
             * Declared as List<?>, so elements read back as Object and the compiler allows adding
             * only null through this reference; this class does not fix the element type.
             */
            private List<?> OrderProductList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getReturnNumber() {
                return ReturnNumber;
            }

            public void setReturnNumber(String ReturnNumber) {
                this.ReturnNumber = ReturnNumber;
            }

            public int getReturnsale_Id() {
                return Returnsale_Id;
            }

            public void setReturnsale_Id(int Returnsale_Id) {
                this.Returnsale_Id = Returnsale_Id;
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

            public float getOrderPrice() {
                return OrderPrice;
            }

            public void setOrderPrice(float OrderPrice) {
                this.OrderPrice = OrderPrice;
            }

            public float getReturnMoneyC() {
                return ReturnMoneyC;
            }

            public void setReturnMoneyC(float ReturnMoneyC) {
                this.ReturnMoneyC = ReturnMoneyC;
            }

            public float getReturnMoneyG() {
                return ReturnMoneyG;
            }

            public void setReturnMoneyG(float ReturnMoneyG) {
                this.ReturnMoneyG = ReturnMoneyG;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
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

            public String getReason() {
                return Reason;
            }

            public void setReason(String Reason) {
                this.Reason = Reason;
            }

            public String getReasonRemark() {
                return ReasonRemark;
            }

            public void setReasonRemark(String ReasonRemark) {
                this.ReasonRemark = ReasonRemark;
            }

            public String getReturnMoneyNumber() {
                return ReturnMoneyNumber;
            }

            public void setReturnMoneyNumber(String ReturnMoneyNumber) {
                this.ReturnMoneyNumber = ReturnMoneyNumber;
            }

            public String getRPriceTime() {
                return RPriceTime;
            }

            public void setRPriceTime(String RPriceTime) {
                this.RPriceTime = RPriceTime;
            }

            public int getReturnOrderType() {
                return ReturnOrderType;
            }

            public void setReturnOrderType(int ReturnOrderType) {
                this.ReturnOrderType = ReturnOrderType;
            }

            public int getReturnsaleState() {
                return ReturnsaleState;
            }

            public void setReturnsaleState(int ReturnsaleState) {
                this.ReturnsaleState = ReturnsaleState;
            }

            public int getReturnMoneyState() {
                return ReturnMoneyState;
            }

            public void setReturnMoneyState(int ReturnMoneyState) {
                this.ReturnMoneyState = ReturnMoneyState;
            }

            public float getReturnMoney() {
                return ReturnMoney;
            }

            public void setReturnMoney(float ReturnMoney) {
                this.ReturnMoney = ReturnMoney;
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

            public int getBalance() {
                return Balance;
            }

            public void setBalance(int Balance) {
                this.Balance = Balance;
            }

            public int getSelfOrder() {
                return SelfOrder;
            }

            public void setSelfOrder(int SelfOrder) {
                this.SelfOrder = SelfOrder;
            }

            public int getJJCount() {
                return JJCount;
            }

            public void setJJCount(int JJCount) {
                this.JJCount = JJCount;
            }

            public List<?> getOrderProductList() {
                return OrderProductList;
            }

            /**
             * Accepts a list of any element type, for example a List<String> or a
             * List<IWReturnsaleProductBean>, and stores that reference as is.
             */
            public void setOrderProductList(List<?> OrderProductList) {
                this.OrderProductList = OrderProductList;
            }
        }

        /**
         * One returned product line. It repeats PFOrder_Id, OrderMNumber and OrderNumber from the
         * header, and nothing here checks that these copies match the header's values.
         */
        public static class IWReturnsaleProductBean {
            private int id;
            private int PFIWReturnsale_Id;
            private int PFOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            private int UserS_Id;
            private String ProductImage;
            private String ProductName;
            private int PFProduct_Id;
            private int PFCProduct_Id;
            private int PFProductS_Id;
            private int PFCProductS_Id;
            private String SKU;
            private String Unit;
            /**
             * Count is an int with no lower bound here, so 0 or a negative quantity is stored as
             * given.
             */
            private int Count;
            private float ProductSalePrice;
            /**
             * ProductAllSalePrice is stored, not computed: with Count 3 and ProductSalePrice 2.5
             * it stays at its own value, 0 by default, unless it is explicitly set to 7.5.
             */
            private float ProductAllSalePrice;
            private int GivePoint;
            /**
             * ProductReturnMoney is likewise independent of ProductAllSalePrice and of the
             * header's ReturnMoney, so any check that product lines add up to a header total is
             * left to callers.
             */
            private float ProductReturnMoney;
            /**
             * DBState has the same name and accessors in all three nested holders, but each object
             * stores its own copy, so setting it on a product line leaves the header's value
             * unchanged.
             */
            private int DBState;
            private String CreateTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPFIWReturnsale_Id() {
                return PFIWReturnsale_Id;
            }

            public void setPFIWReturnsale_Id(int PFIWReturnsale_Id) {
                this.PFIWReturnsale_Id = PFIWReturnsale_Id;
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

            public int getUserS_Id() {
                return UserS_Id;
            }

            public void setUserS_Id(int UserS_Id) {
                this.UserS_Id = UserS_Id;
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

            public float getProductSalePrice() {
                return ProductSalePrice;
            }

            public void setProductSalePrice(float ProductSalePrice) {
                this.ProductSalePrice = ProductSalePrice;
            }

            public float getProductAllSalePrice() {
                return ProductAllSalePrice;
            }

            public void setProductAllSalePrice(float ProductAllSalePrice) {
                this.ProductAllSalePrice = ProductAllSalePrice;
            }

            public int getGivePoint() {
                return GivePoint;
            }

            public void setGivePoint(int GivePoint) {
                this.GivePoint = GivePoint;
            }

            public float getProductReturnMoney() {
                return ProductReturnMoney;
            }

            public void setProductReturnMoney(float ProductReturnMoney) {
                this.ProductReturnMoney = ProductReturnMoney;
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
         * One operation-record entry holding the int fields PFOrder_Id and PFReturnsale_Id; Id is
         * capitalized here, and its accessors are named getId and setId, as in the other holders.
         */
        public static class OrderOperaterecordBean {
            private int Id;
            private int PFOrder_Id;
            private int PFReturnsale_Id;
            /**
             * OrderMNumber is an Object here but a String in the other two holders, so copying it
             * across needs a cast or toString() and a null check.
             */
            private Object OrderMNumber;
            private String OrderNumber;
            private String NickName;
            private String UserName;
            private int User_Id;
            private String UserTable;
            /**
             * Done is free text while DoResult is an int, so the outcome value and its wording are
             * stored separately and may disagree; DoResult defaults to 0.
             */
            private String Done;
            private int DoResult;
            /**
             * OrederType is a String and OrderType below is an Object; they are two separate
             * fields with their own accessors, so setting one leaves the other unchanged.
             */
            private String OrederType;
            private String DoRemark;
            private String CreateTime;
            private int DBState;
            /**
             * Unlike OrederType, this field is untyped and null by default, so reading it as text
             * needs a type check first.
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

            public Object getOrderType() {
                return OrderType;
            }

            /**
             * Stores any object, for example an Integer or a String, with no conversion, and
             * getOrderType returns that same object.
             */
            public void setOrderType(Object OrderType) {
                this.OrderType = OrderType;
            }
        }
    }
}
