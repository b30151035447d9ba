/*
 * Holds a cart-list result as plain mutable data. An outer envelope carries an error flag, a
 * warning flag, a message and a DataBean payload. That payload holds a total, two int flags and
 * two item lists, whose items are separate nested types with nearly the same fields, each with its
 * own list of discount entries. No method computes or validates anything: every getter returns the
 * stored value or reference, and every setter overwrites it. Fields keep Java defaults (0, false,
 * null) until a setter runs.
 */
package net.miriria.purchase.bean.result;

import java.util.List;

/**
 * Outer envelope: the same four-field shape (IsError, IsWarn, Message, Data) recurs in the other
 * result classes in this package, differing only in the type of Data.
 */
public class CartListBean {

    /**
     * Field names keep their leading capital. With the getter isIsError the JavaBeans property
     * name becomes isError while the field stays IsError, so tools reading fields and tools
     * reading properties see different names.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    /**
     * The parameter shadows the field, so the this. qualifier is what makes the assignment reach
     * the field. Without it the parameter would be assigned to itself and IsError would stay
     * unchanged.
     */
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

    /**
     * Returns null until setData is called, so a caller reaching into
     * getData().getShoppingCarList() must check both levels for null first.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Payload of the cart result. Being static, it can be constructed on its own without an
     * enclosing CartListBean, for example by reflection.
     */
    public static class DataBean {

        /**
         * Total is stored as given; nothing here ties it to the sizes of the two lists, so a list
         * of 3 items can sit beside any Total value.
         */
        private int Total;
        /**
         * Both flags are int rather than boolean, so callers test them against numbers, and any
         * int, not only 0 or 1, can be stored.
         */
        private int IsMinusStockNum;
        private int IsShowStockNum;
        /**
         * Both lists are null until set, and a null list and an empty list are distinct states
         * that callers must handle separately.
         */
        private List<ShoppingCarListBean> ShoppingCarList;
        private List<NoShoppingCarListBean> NoShoppingCarList;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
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

        /**
         * Returns the stored reference, not a copy, so adding or removing items through the result
         * changes this bean's list.
         */
        public List<ShoppingCarListBean> getShoppingCarList() {
            return ShoppingCarList;
        }

        public void setShoppingCarList(List<ShoppingCarListBean> ShoppingCarList) {
            this.ShoppingCarList = ShoppingCarList;
        }

        public List<NoShoppingCarListBean> getNoShoppingCarList() {
            return NoShoppingCarList;
        }

        public void setNoShoppingCarList(List<NoShoppingCarListBean> NoShoppingCarList) {
            this.NoShoppingCarList = NoShoppingCarList;
        }

        /**
         * One cart entry. Compared with NoShoppingCarListBean it adds check, IsYunBuy and
         * ShowCount, and it stores ProductPrice as float instead of int.
         */
        public static class ShoppingCarListBean {

            /**
             * The seven id fields are plain ints with no link checked between them. An unset id
             * reads as 0, which cannot be told apart from a real id of 0.
             */
            private int Id;
            private int Member_Id;
            private int User_Id;
            private int CloudProduct_Id;
            private int CloudProduct_Style_Id;
            private int Product_Id;
            private int Product_Style_Id;
            /**
             * Num and MaxNum are independent fields: setNum does not compare against MaxNum, so a
             * Num of 5 beside a MaxNum of 3 is accepted and any bound must be applied by the
             * caller.
             */
            private int Num;
            private int DBState;
            /**
             * Kept as text with no parsing or format check, so comparing two CreateTime values
             * compares strings, not instants.
             */
            private String CreateTime;
            private String Name;
            private String Image;
            private int MaxNum;
            /**
             * StyleName and NumPriceList are typed Object, so whatever a setter receives is kept
             * as is and readers must test with instanceof before casting.
             */
            private Object StyleName;
            private Object NumPriceList;
            /**
             * The price fields use different types: StylePrice and NewPrice are double and
             * ProductPrice is float. Arithmetic mixing them is done in double after the float is
             * widened.
             */
            private double StylePrice;
            private int PriceType;
            private int IsCollect;
            private String ShowImgUrl;
            private int Type;
            /**
             * A float widened to double keeps float's rounding: 0.1f read as double is
             * 0.10000000149011612, not 0.1.
             */
            private float ProductPrice;
            private int Source;
            private double NewPrice;
            /**
             * List<?> accepts any list, but through this type only null can be added and elements
             * come back as Object.
             */
            private List<?> ProductStyleParaList;
            private List<ProductDiscountListBean> ProductDiscountList;
            /**
             * The only field here with a lowercase name; its getter isCheck gives the JavaBeans
             * property check. It starts false on every new item.
             */
            private boolean check;

            /**
             * IsYunBuy and ShowCount exist only on this item type, so code copying between the two
             * item types has to skip them.
             */
            private int IsYunBuy;
            private int ShowCount;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getMember_Id() {
                return Member_Id;
            }

            public void setMember_Id(int Member_Id) {
                this.Member_Id = Member_Id;
            }

            public int getUser_Id() {
                return User_Id;
            }

            public void setUser_Id(int User_Id) {
                this.User_Id = User_Id;
            }

            public int getCloudProduct_Id() {
                return CloudProduct_Id;
            }

            public void setCloudProduct_Id(int CloudProduct_Id) {
                this.CloudProduct_Id = CloudProduct_Id;
            }

            public int getCloudProduct_Style_Id() {
                return CloudProduct_Style_Id;
            }

            public void setCloudProduct_Style_Id(int CloudProduct_Style_Id) {
                this.CloudProduct_Style_Id = CloudProduct_Style_Id;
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

            public int getNum() {
                return Num;
            }

            public void setNum(int Num) {
                this.Num = Num;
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

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }

            public int getMaxNum() {
                return MaxNum;
            }

            public void setMaxNum(int MaxNum) {
                this.MaxNum = MaxNum;
            }

            public Object getStyleName() {
                return StyleName;
            }

            public void setStyleName(Object StyleName) {
                this.StyleName = StyleName;
            }

            public Object getNumPriceList() {
                return NumPriceList;
            }

            public void setNumPriceList(Object NumPriceList) {
                this.NumPriceList = NumPriceList;
            }

            public double getStylePrice() {
                return StylePrice;
            }

            public void setStylePrice(double StylePrice) {
                this.StylePrice = StylePrice;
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

            public String getShowImgUrl() {
                return ShowImgUrl;
            }

            public void setShowImgUrl(String ShowImgUrl) {
                this.ShowImgUrl = ShowImgUrl;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public float getProductPrice() {
                return ProductPrice;
            }

            public void setProductPrice(float ProductPrice) {
                this.ProductPrice = ProductPrice;
            }

            public int getSource() {
                return Source;
            }

            public void setSource(int Source) {
                this.Source = Source;
            }

            public double getNewPrice() {
                return NewPrice;
            }

            public void setNewPrice(double NewPrice) {
                this.NewPrice = NewPrice;
            }

            /**
             * Null until setProductDiscountList runs; returns the live list reference rather than
             * a copy.
             */
            public List<ProductDiscountListBean> getProductDiscountList() {
                return ProductDiscountList;
            }

            public void setProductDiscountList(List<ProductDiscountListBean> ProductDiscountList) {
                this.ProductDiscountList = ProductDiscountList;
            }

            public List<?> getProductStyleParaList() {
                return ProductStyleParaList;
            }

            public void setProductStyleParaList(List<?> ProductStyleParaList) {
                this.ProductStyleParaList = ProductStyleParaList;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getIsYunBuy() {
                return IsYunBuy;
            }

            /**
             * The parameter differs from the field only in case, so the bare assignment reaches
             * the field; setShowCount relies on the same pattern. Naming the parameter exactly
             * like the field would make it assign to itself.
             */
            public void setIsYunBuy(int isYunBuy) {
                IsYunBuy = isYunBuy;
            }

            public int getShowCount() {
                return ShowCount;
            }

            public void setShowCount(int showCount) {
                ShowCount = showCount;
            }

            /**
             * One discount attached to a cart entry. It has the same fields as
             * ProductDiscountListBeanX but is a distinct type, so an instance of one cannot be put
             * in a list of the other.
             */
            public static class ProductDiscountListBean {

                private int Id;
                private String Name;
                /**
                 * StartTime and EndTime are strings with no ordering check, so an EndTime earlier
                 * than StartTime is stored unchanged.
                 */
                private String StartTime;
                private String EndTime;
                private int IsNowShow;
                private int IsTop;
                /**
                 * MemberLevelIds holds all ids in a single String; splitting it into separate ids
                 * is left to callers.
                 */
                private String MemberLevelIds;
                private String Info;
                private int Plantype;
                private int DBState;
                private String CreateTime;
                private int UserS_Id;
                private int IsQD;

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
            }
        }

        /**
         * An entry of the second list. It has the same fields as ShoppingCarListBean except that
         * it lacks check, IsYunBuy and ShowCount and keeps ProductPrice as int.
         */
        public static class NoShoppingCarListBean {

            private int Id;
            private int Member_Id;
            private int User_Id;
            private int CloudProduct_Id;
            private int CloudProduct_Style_Id;
            private int Product_Id;
            private int Product_Style_Id;
            private int Num;
            private int DBState;
            private String CreateTime;
            private String Name;
            private String Image;
            private int MaxNum;
            private Object StyleName;
            private Object NumPriceList;
            private double StylePrice;
            private int PriceType;
            private int IsCollect;
            private String ShowImgUrl;
            private int Type;
            /**
             * ProductPrice is int here, so a fractional price cannot be stored; casting a float
             * such as 12.5f to pass it to setProductPrice yields 12.
             */
            private int ProductPrice;
            private int Source;
            private double NewPrice;
            private List<?> ProductStyleParaList;
            /**
             * The element type is ProductDiscountListBeanX, so discount lists cannot move between
             * the two item types without copying each entry field by field.
             */
            private List<ProductDiscountListBeanX> ProductDiscountList;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getMember_Id() {
                return Member_Id;
            }

            public void setMember_Id(int Member_Id) {
                this.Member_Id = Member_Id;
            }

            public int getUser_Id() {
                return User_Id;
            }

            public void setUser_Id(int User_Id) {
                this.User_Id = User_Id;
            }

            public int getCloudProduct_Id() {
                return CloudProduct_Id;
            }

            public void setCloudProduct_Id(int CloudProduct_Id) {
                this.CloudProduct_Id = CloudProduct_Id;
            }

            public int getCloudProduct_Style_Id() {
                return CloudProduct_Style_Id;
            }

            public void setCloudProduct_Style_Id(int CloudProduct_Style_Id) {
                this.CloudProduct_Style_Id = CloudProduct_Style_Id;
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

            public int getNum() {
                return Num;
            }

            public void setNum(int Num) {
                this.Num = Num;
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

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }

            public int getMaxNum() {
                return MaxNum;
            }

            public void setMaxNum(int MaxNum) {
                this.MaxNum = MaxNum;
            }

            public Object getStyleName() {
                return StyleName;
            }

            public void setStyleName(Object StyleName) {
                this.StyleName = StyleName;
            }

            public Object getNumPriceList() {
                return NumPriceList;
            }

            public void setNumPriceList(Object NumPriceList) {
                this.NumPriceList = NumPriceList;
            }

            public double getStylePrice() {
                return StylePrice;
            }

            public void setStylePrice(double StylePrice) {
                this.StylePrice = StylePrice;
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

            public String getShowImgUrl() {
                return ShowImgUrl;
            }

            public void setShowImgUrl(String ShowImgUrl) {
                this.ShowImgUrl = ShowImgUrl;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getProductPrice() {
                return ProductPrice;
            }

            public void setProductPrice(int ProductPrice) {
                this.ProductPrice = ProductPrice;
            }

            public int getSource() {
                return Source;
            }

            public void setSource(int Source) {
                this.Source = Source;
            }

            public double getNewPrice() {
                return NewPrice;
            }

            public void setNewPrice(double NewPrice) {
                this.NewPrice = NewPrice;
            }

            public List<?> getProductStyleParaList() {
                return ProductStyleParaList;
            }

            public void setProductStyleParaList(List<?> ProductStyleParaList) {
                this.ProductStyleParaList = ProductStyleParaList;
            }

            /**
             * Returns the stored list itself, and null until setProductDiscountList runs.
             */
            public List<ProductDiscountListBeanX> getProductDiscountList() {
                return ProductDiscountList;
            }

            public void setProductDiscountList(List<ProductDiscountListBeanX> ProductDiscountList) {
                this.ProductDiscountList = ProductDiscountList;
            }

            /**
             * Field-for-field copy of ProductDiscountListBean kept as a separate class; changes to
             * one class's fields do not carry over to the other.
             */
            public static class ProductDiscountListBeanX {

                private int Id;
                private String Name;
                private String StartTime;
                private String EndTime;
                private int IsNowShow;
                private int IsTop;
                private String MemberLevelIds;
                private String Info;
                private int Plantype;
                private int DBState;
                private String CreateTime;
                private int UserS_Id;
                private int IsQD;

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
            }
        }
    }
}
