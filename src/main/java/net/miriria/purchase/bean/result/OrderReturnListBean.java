/*
 * Holds an after-sale list reply as a tree of four classes: an envelope with two flags, a message
 * and a DataBean. The DataBean holds a total count and a list of RowsBean, and each RowsBean holds
 * a list of OrderProductListBean. Callers walk down with getData(), then getRows(), then each
 * row's getOrderProductList(). Every step can return null when that level was never set, so each
 * one needs a check before use. All four classes are Serializable, so the whole tree can be
 * serialized as one object graph, provided the lists themselves are serializable implementations.
 */
package net.miriria.purchase.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * desc   : 售后订单列表
 */

public class OrderReturnListBean implements Serializable {

    /**
     * IsError and IsWarn start as false and Message and Data as null until their setters run, so
     * an envelope that was never filled reads as neither an error nor a warning.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Data is the only way to reach the list contents, and getData() returns this same instance
     * rather than a copy, so changes made through it show here.
     */
    private DataBean Data;

    /**
     * The accessors repeat the Is prefix of the field (isIsError, isIsWarn), so any code that
     * looks them up by name must use these exact spellings.
     */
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

    /**
     * Replaces the whole DataBean reference, and the previous rows can then no longer be reached
     * through this bean.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * This nested class is static, so it can be created without an outer instance. It must stay
     * Serializable, or serializing the envelope fails with NotSerializableException whenever Data
     * is non-null.
     */
    public static class DataBean implements Serializable {

        /**
         * total is kept apart from rows and is not derived from it. It reads 0 when unset, and
         * nothing here keeps it equal to rows.size(); with three rows set and no setTotal call,
         * getTotal() still returns 0.
         */
        private int total;
        /**
         * rows stays null until setRows runs, so callers see an empty list and a missing list as
         * two different states.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through the result
         * changes this bean's rows.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Stores the given reference without copying it, so later changes the caller makes to that
         * list appear here too.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Represents one row of the list. It mixes int identifiers, String numbers and times,
         * float amounts and a nested product list, and like its parents it must stay Serializable
         * for the tree to serialize.
         */
        public static class RowsBean implements Serializable {

            /**
             * The row's identifier is the lowercase field id, while the product line below uses
             * Id. Both are exposed through getId, but anything that matches by field name treats
             * them as different names.
             */
            private int id;
            private String ReturnNumber;
            /**
             * Returnsale_Id and PFOrder_Id are ints, so an absent value reads as 0 rather than
             * null and cannot be told apart from a real 0.
             */
            private int Returnsale_Id;
            private int PFOrder_Id;
            /**
             * OrderMNumber and OrderNumber are separate strings that also appear on every product
             * line, and nothing here checks that the row and its lines agree.
             */
            private String OrderMNumber;
            private String OrderNumber;
            private int UserId;
            private String UserName;
            private int ShopId;
            private String ShopName;
            private String Reason;
            private String ReasonRemark;
            /**
             * OrderPrice and the ReturnMoney fields are floats, which keep about seven significant
             * decimal digits, so a value such as 11.22 is stored as the nearest float rather than
             * exactly.
             */
            private float OrderPrice;
            private String ReturnMoneyNumber;
            /**
             * RPriceTime and CreateTime are raw strings with no parsing or format check here, so
             * any date handling is left to whoever reads them.
             */
            private String RPriceTime;
            private String Remark;
            /**
             * SelfOrder, JJCount, ReturnOrderType, ReturnsaleState and ReturnMoneyState are plain
             * ints with no range check, and each reads 0 when unset.
             */
            private int SelfOrder;
            private int JJCount;
            private int ReturnOrderType;
            private int ReturnsaleState;
            private int ReturnMoneyState;
            /**
             * ReturnMoney, ReturnMoneyC and ReturnMoneyG are stored independently, and nothing
             * here adds the last two together or compares them with the first.
             */
            private float ReturnMoney;
            private float ReturnMoneyC;
            private float ReturnMoneyG;
            /**
             * Balance is held as an int, not as a float like the amounts above.
             */
            private int Balance;
            private int DBState;
            private String CreateTime;
            /**
             * The product lines of this row stay null until setOrderProductList runs, and like
             * rows they are stored and returned by reference.
             */
            private List<OrderProductListBean> OrderProductList;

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

            public float getOrderPrice() {
                return OrderPrice;
            }

            public void setOrderPrice(float OrderPrice) {
                this.OrderPrice = OrderPrice;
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

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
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

            public int getBalance() {
                return Balance;
            }

            public void setBalance(int Balance) {
                this.Balance = Balance;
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

            /**
             * Returns the same list object that was set, so callers that iterate it must first
             * check it for null.
             */
            public List<OrderProductListBean> getOrderProductList() {
                return OrderProductList;
            }

            public void setOrderProductList(List<OrderProductListBean> OrderProductList) {
                this.OrderProductList = OrderProductList;
            }

            /**
             * Represents one product line of a row. It repeats the row's order numbers and adds
             * quantities, several price figures, cost totals and product ids, all stored as plain
             * values with no computed members.
             */
            public static class OrderProductListBean implements Serializable {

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
                 * Count, DeliveryCount and RemainingCount are stored independently, and
                 * RemainingCount is not computed from the other two. With Count 5 and
                 * DeliveryCount 2, it holds whatever was set, not necessarily 3.
                 */
                private int Count;
                private int DeliveryCount;
                private int RemainingCount;
                /**
                 * ProductPrice, YhMoney, PPrice, Price and the later price fields are separate
                 * floats, and no method here derives one from another. For example, Price is not
                 * computed as ProductPrice minus YhMoney.
                 */
                private float ProductPrice;
                private float YhMoney;
                private String YhRemark;
                private float PPrice;
                private float Price;
                private int DBState;
                private String CreateTime;
                private int GivePoint;
                /**
                 * Costing, TotalCosting and TotalML are the only double fields in this class, with
                 * about 15 to 16 significant digits against about 7 for the float prices. Mixing
                 * them in arithmetic promotes the float to double.
                 */
                private double Costing;
                private double TotalCosting;
                private double TotalML;
                /**
                 * Weigth is a float with no unit given here, and it reads 0 when unset.
                 */
                private float Weigth;
                /**
                 * PFProduct_Id, PFCProduct_Id, PFProductS_Id and PFCProductS_Id are four separate
                 * ints that default to 0, and none of them is checked against ProductId.
                 */
                private int PFProduct_Id;
                private int PFCProduct_Id;
                private int PFProductS_Id;
                private int PFCProductS_Id;
                private String SKU;
                private float PrePrice;
                private float IWPrice;
                private float IWAllPrice;
                private int cartid;
                /**
                 * None of these Serializable classes declares a serialVersionUID, so the JVM
                 * computes one from the fields. Adding or removing a field changes it, and copies
                 * serialized before the change then fail with InvalidClassException.
                 */
                private float ProductSalePrice;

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

                public int getCartid() {
                    return cartid;
                }

                public void setCartid(int cartid) {
                    this.cartid = cartid;
                }

                public float getProductSalePrice() {
                    return ProductSalePrice;
                }

                public void setProductSalePrice(float ProductSalePrice) {
                    this.ProductSalePrice = ProductSalePrice;
                }
            }
        }
    }
}
