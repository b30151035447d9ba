/*
 * Holds a nested result tree: a top-level record with error and warning flags, a message and a
 * DataBean, whose list of ListCategoryBean entries each carry one CategoryBean, a list of
 * ClassListFirstBean, a list of ClassListSecondBean and an untyped product list. Each
 * ClassListSecondBean in turn groups a DataType number, one ClassBean, one FilterBean, lists of
 * ClassListThirdBean and FilterListBean, and one more untyped list. Every class is a mutable
 * holder with no logic: each setter stores its argument and each getter returns the stored field,
 * so no call order is required and nothing is validated. Unset ints read as 0, booleans as false
 * and references as null.
 */
package net.miriria.purchase.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * The accessors put JavaBeans prefixes in front of capitalized field names, so the boolean readers
 * come out as isIsError and isIsWarn. Accessor-based introspection therefore derives the property
 * names isError, isWarn, message and data, while the fields themselves are named IsError, IsWarn,
 * Message and Data.
 */
public class CloudClassBeanV3 {

    /**
     * Primitive flag, so an object on which setIsError is never called reports false; a missing
     * value and an explicit false look the same to callers.
     */
    private boolean IsError;
    /**
     * Also defaults to false, and it is kept apart from IsError, so a result can carry a warning,
     * an error, both or neither.
     */
    private boolean IsWarn;
    /**
     * Stays null until setMessage is called; no default text is supplied and no length or format
     * is checked.
     */
    private String Message;
    /**
     * The payload. It may be null, in which case a chained call such as
     * getData().getListCategory() throws NullPointerException, so code walking the tree checks
     * each level before descending.
     */
    private DataBean Data;

    /**
     * Returns the stored flag unchanged; the is-prefix joined to the field name gives the doubled
     * form of the method name.
     */
    public boolean isIsError() {
        return IsError;
    }

    /**
     * Overwrites only this flag; nothing ties it to IsWarn or Message, so setting it to true
     * leaves the message null unless setMessage is also called.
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
     * Returns the same DataBean instance that was set, not a copy, so edits made through the
     * returned object change this result's payload.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Like the outer class, this wrapper does not implement Serializable. Only the nested beans
     * from ListCategoryBean inward can be written through Java serialization on their own.
     */
    public static class DataBean {
        /**
         * Ordered list of category entries, held by reference exactly as handed to the setter; it
         * is null until set, which callers must treat differently from an empty list.
         */
        private List<ListCategoryBean> ListCategory;

        /**
         * Returns the live list, so adding or removing items through it changes what this DataBean
         * holds and what any other holder of the same list sees.
         */
        public List<ListCategoryBean> getListCategory() {
            return ListCategory;
        }

        public void setListCategory(List<ListCategoryBean> ListCategory) {
            this.ListCategory = ListCategory;
        }

        /**
         * One category entry combining a single CategoryBean with two typed lists and one untyped
         * list. It implements Serializable, but Java serialization of an instance succeeds only
         * when every object reachable from its fields is serializable too, including the runtime
         * list objects and their elements; the nested bean types declared here all are, while
         * nothing constrains what the List<?> field holds.
         */
        public static class ListCategoryBean implements Serializable{

            private CategoryBean Category;
            /**
             * The underscore carries into the accessor names getClassList_First and
             * setClassList_First, so introspection derives the property classList_First from them.
             */
            private List<ClassListFirstBean> ClassList_First;
            private List<ClassListSecondBean> ClassList_Second;
            /**
             * Declared with a wildcard element type, so elements can only be read as Object and
             * nothing but null can be added through this reference; code that fills it builds a
             * concrete list first and passes it to setProductList.
             */
            private List<?> ProductList;

            public CategoryBean getCategory() {
                return Category;
            }

            public void setCategory(CategoryBean Category) {
                this.Category = Category;
            }

            public List<ClassListFirstBean> getClassList_First() {
                return ClassList_First;
            }

            public void setClassList_First(List<ClassListFirstBean> ClassList_First) {
                this.ClassList_First = ClassList_First;
            }

            public List<ClassListSecondBean> getClassList_Second() {
                return ClassList_Second;
            }

            public void setClassList_Second(List<ClassListSecondBean> ClassList_Second) {
                this.ClassList_Second = ClassList_Second;
            }

            public List<?> getProductList() {
                return ProductList;
            }

            /**
             * Accepts a list of any element type and keeps the caller's reference, so later
             * changes the caller makes to that list are visible through getProductList.
             */
            public void setProductList(List<?> ProductList) {
                this.ProductList = ProductList;
            }

            /**
             * Describes the category of one ListCategoryBean. Its first seven fields follow the
             * capitalized style used across the file, while check is lowercase and has a plain
             * isCheck/setCheck pair.
             */
            public static class CategoryBean implements Serializable{

                /**
                 * Defaults to 0 when never set, so a missing Id cannot be told apart from an Id
                 * that really is 0.
                 */
                private int Id;
                private String Name;
                private String Image;
                private String Details;
                /**
                 * Stored as given; nothing in these classes sorts by it, so any ordering of
                 * categories is left to the code that reads it.
                 */
                private int DisplayOrder;
                /**
                 * Kept as a String with no parsing or format check, so any text, including null,
                 * is stored as given.
                 */
                private String CreateTime;
                private int DBState;

                /**
                 * The only lowercase field name; it starts false for each new instance and stays
                 * false until setCheck(true) is called, since no other method here touches it.
                 */
                private boolean check;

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

                public String getImage() {
                    return Image;
                }

                public void setImage(String Image) {
                    this.Image = Image;
                }

                public String getDetails() {
                    return Details;
                }

                public void setDetails(String Details) {
                    this.Details = Details;
                }

                public int getDisplayOrder() {
                    return DisplayOrder;
                }

                public void setDisplayOrder(int DisplayOrder) {
                    this.DisplayOrder = DisplayOrder;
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
                 * Returns the flag as last set; the is-prefix applies because the field is a
                 * primitive boolean.
                 */
                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }

            /**
             * One entry of the first class list. It declares the same twenty fields with the same
             * types as ClassBean and ClassListThirdBean, yet the three are unrelated types, so an
             * instance of one cannot be assigned to another and moving data between them means
             * copying each field.
             */
            public static class ClassListFirstBean implements Serializable{

                private int Id;
                /**
                 * Decapitalizing the accessor suffix gives the property name member_Id, with the
                 * underscore kept.
                 */
                private int Member_Id;
                private String Name;
                /**
                 * ParentId is an int while ParentIdStr below is a separate String; neither setter
                 * updates the other, so the two may disagree.
                 */
                private int ParentId;
                private int Lv;
                private String Image;
                private String ShowImage;
                /**
                 * Typed Object, so whatever a caller supplies is kept with its runtime type;
                 * readers must check or cast it, and a value that is not serializable here makes
                 * serializing the bean fail with NotSerializableException.
                 */
                private Object Details;
                private int DisplayOrder;
                private String CreateTime;
                private int DBState;
                private String ParentIdStr;
                /**
                 * CheckFlg, DisFlg and IsLastClass are typed Object rather than boolean, so they
                 * stay null until set and may hold any value; unlike the int fields they have no
                 * zero or false default.
                 */
                private Object CheckFlg;
                private Object DisFlg;
                private Object IsLastClass;
                private int DefaultClass;
                /**
                 * Lv above and ClassLevel here are separate ints with separate setters; nothing
                 * links or compares them.
                 */
                private int ClassLevel;
                private int OldId;
                /**
                 * Declared as Object, not as a List, so callers get no element type and must cast
                 * after checking the runtime type; the value is held by reference.
                 */
                private Object ChildClassList;
                /**
                 * An int rather than a boolean, set independently of ChildClassList, so nothing
                 * here keeps the two consistent with each other.
                 */
                private int IsParent;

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

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public int getParentId() {
                    return ParentId;
                }

                public void setParentId(int ParentId) {
                    this.ParentId = ParentId;
                }

                public int getLv() {
                    return Lv;
                }

                public void setLv(int Lv) {
                    this.Lv = Lv;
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

                /**
                 * Returns the stored value as Object; for example a caller expecting text must
                 * test it with instanceof String before casting, since no type is enforced on the
                 * way in.
                 */
                public Object getDetails() {
                    return Details;
                }

                public void setDetails(Object Details) {
                    this.Details = Details;
                }

                public int getDisplayOrder() {
                    return DisplayOrder;
                }

                public void setDisplayOrder(int DisplayOrder) {
                    this.DisplayOrder = DisplayOrder;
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

                public String getParentIdStr() {
                    return ParentIdStr;
                }

                public void setParentIdStr(String ParentIdStr) {
                    this.ParentIdStr = ParentIdStr;
                }

                public Object getCheckFlg() {
                    return CheckFlg;
                }

                public void setCheckFlg(Object CheckFlg) {
                    this.CheckFlg = CheckFlg;
                }

                public Object getDisFlg() {
                    return DisFlg;
                }

                public void setDisFlg(Object DisFlg) {
                    this.DisFlg = DisFlg;
                }

                public Object getIsLastClass() {
                    return IsLastClass;
                }

                public void setIsLastClass(Object IsLastClass) {
                    this.IsLastClass = IsLastClass;
                }

                public int getDefaultClass() {
                    return DefaultClass;
                }

                public void setDefaultClass(int DefaultClass) {
                    this.DefaultClass = DefaultClass;
                }

                public int getClassLevel() {
                    return ClassLevel;
                }

                public void setClassLevel(int ClassLevel) {
                    this.ClassLevel = ClassLevel;
                }

                public int getOldId() {
                    return OldId;
                }

                public void setOldId(int OldId) {
                    this.OldId = OldId;
                }

                public Object getChildClassList() {
                    return ChildClassList;
                }

                public void setChildClassList(Object ChildClassList) {
                    this.ChildClassList = ChildClassList;
                }

                public int getIsParent() {
                    return IsParent;
                }

                public void setIsParent(int IsParent) {
                    this.IsParent = IsParent;
                }
            }

            /**
             * One second-level entry: a DataType number, a single ClassBean and FilterBean, and
             * lists of ClassListThirdBean, FilterListBean and untyped elements. No method reads
             * DataType to decide which of the other fields are filled, so every field is
             * independent and any of them may be null or empty at the same time.
             */
            public static class ClassListSecondBean implements Serializable{

                private int DataType;
                /**
                 * Class is a legal field name because only the lowercase class is a reserved word;
                 * its accessors avoid the name getClass, as the getter below explains.
                 */
                private ClassBean Class;
                private FilterBean Filter;
                private List<ClassListThirdBean> ClassList_Third;
                private List<FilterListBean> FilterList;
                /**
                 * Untyped like ProductList in ListCategoryBean, so its elements come back as
                 * Object and the same serialization rule applies to whatever it holds.
                 */
                private List<?> ClassList_Son;

                public int getDataType() {
                    return DataType;
                }

                public void setDataType(int DataType) {
                    this.DataType = DataType;
                }

                /**
                 * Named getClassBean because Object.getClass() is final and returns
                 * java.lang.Class, so a getClass() returning ClassBean would not compile; the
                 * writer keeps the name setClass, so code that reads and writes this field by
                 * accessor name uses getClassBean and setClass respectively.
                 */
                public ClassBean getClassBean() {
                    return Class;
                }

                /**
                 * Declaring setClass is allowed because Object has no method of that name, so
                 * nothing is overridden or hidden here.
                 */
                public void setClass(ClassBean Class) {
                    this.Class = Class;
                }

                public FilterBean getFilter() {
                    return Filter;
                }

                public void setFilter(FilterBean Filter) {
                    this.Filter = Filter;
                }

                /**
                 * Returns the live third-level list; callers iterating it must first check for
                 * null, since the field is only filled by setClassList_Third.
                 */
                public List<ClassListThirdBean> getClassList_Third() {
                    return ClassList_Third;
                }

                public void setClassList_Third(List<ClassListThirdBean> ClassList_Third) {
                    this.ClassList_Third = ClassList_Third;
                }

                public List<FilterListBean> getFilterList() {
                    return FilterList;
                }

                public void setFilterList(List<FilterListBean> FilterList) {
                    this.FilterList = FilterList;
                }

                public List<?> getClassList_Son() {
                    return ClassList_Son;
                }

                public void setClassList_Son(List<?> ClassList_Son) {
                    this.ClassList_Son = ClassList_Son;
                }

                /**
                 * Carries the single class record of a ClassListSecondBean. Its field list and
                 * types match ClassListFirstBean one for one, so the same defaults hold: ints read
                 * 0 when unset and the Object-typed fields stay null.
                 */
                public static class ClassBean implements Serializable{

                    private int Id;
                    private int Member_Id;
                    private String Name;
                    private int ParentId;
                    private int Lv;
                    private String Image;
                    private String ShowImage;
                    private Object Details;
                    private int DisplayOrder;
                    private String CreateTime;
                    private int DBState;
                    private String ParentIdStr;
                    private Object CheckFlg;
                    private Object DisFlg;
                    private Object IsLastClass;
                    private int DefaultClass;
                    private int ClassLevel;
                    private int OldId;
                    private Object ChildClassList;
                    /**
                     * Like the other ints in this class, IsParent reads 0 until its setter is
                     * called.
                     */
                    private int IsParent;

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

                    public String getName() {
                        return Name;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }

                    public int getParentId() {
                        return ParentId;
                    }

                    public void setParentId(int ParentId) {
                        this.ParentId = ParentId;
                    }

                    public int getLv() {
                        return Lv;
                    }

                    public void setLv(int Lv) {
                        this.Lv = Lv;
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

                    public Object getDetails() {
                        return Details;
                    }

                    public void setDetails(Object Details) {
                        this.Details = Details;
                    }

                    public int getDisplayOrder() {
                        return DisplayOrder;
                    }

                    public void setDisplayOrder(int DisplayOrder) {
                        this.DisplayOrder = DisplayOrder;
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

                    public String getParentIdStr() {
                        return ParentIdStr;
                    }

                    public void setParentIdStr(String ParentIdStr) {
                        this.ParentIdStr = ParentIdStr;
                    }

                    public Object getCheckFlg() {
                        return CheckFlg;
                    }

                    public void setCheckFlg(Object CheckFlg) {
                        this.CheckFlg = CheckFlg;
                    }

                    public Object getDisFlg() {
                        return DisFlg;
                    }

                    public void setDisFlg(Object DisFlg) {
                        this.DisFlg = DisFlg;
                    }

                    public Object getIsLastClass() {
                        return IsLastClass;
                    }

                    public void setIsLastClass(Object IsLastClass) {
                        this.IsLastClass = IsLastClass;
                    }

                    public int getDefaultClass() {
                        return DefaultClass;
                    }

                    public void setDefaultClass(int DefaultClass) {
                        this.DefaultClass = DefaultClass;
                    }

                    public int getClassLevel() {
                        return ClassLevel;
                    }

                    public void setClassLevel(int ClassLevel) {
                        this.ClassLevel = ClassLevel;
                    }

                    public int getOldId() {
                        return OldId;
                    }

                    public void setOldId(int OldId) {
                        this.OldId = OldId;
                    }

                    public Object getChildClassList() {
                        return ChildClassList;
                    }

                    public void setChildClassList(Object ChildClassList) {
                        this.ChildClassList = ChildClassList;
                    }

                    public int getIsParent() {
                        return IsParent;
                    }

                    public void setIsParent(int IsParent) {
                        this.IsParent = IsParent;
                    }
                }

                /**
                 * The single filter record of a ClassListSecondBean. It has the same thirteen
                 * fields as FilterListBean, except that ProductFilterList is typed Object here and
                 * List<?> there, so assigning this bean's value to a FilterListBean needs a cast
                 * to List, while the reverse needs none.
                 */
                public static class FilterBean implements Serializable{

                    private int Id;
                    private int Member_Id;
                    /**
                     * An int of its own; no code here compares it with the Id of any ClassBean, so
                     * the two can differ.
                     */
                    private int Class_Id;
                    private int ParentId;
                    private String Name;
                    /**
                     * Typed Object, so it holds whatever runtime value is supplied; readers cast
                     * after checking the type, and serializing the bean requires that value to be
                     * serializable.
                     */
                    private Object FilterVal;
                    private int Lv;
                    private int DisplayOrder;
                    private int DBState;
                    /**
                     * Also typed Object and null until set, so it carries no default group name.
                     */
                    private Object FGroupName;
                    private String Image;
                    private String ShowImage;
                    /**
                     * Declared as Object, so a list stored here is seen only as Object by callers
                     * of getProductFilterList.
                     */
                    private Object ProductFilterList;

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

                    public int getClass_Id() {
                        return Class_Id;
                    }

                    public void setClass_Id(int Class_Id) {
                        this.Class_Id = Class_Id;
                    }

                    public int getParentId() {
                        return ParentId;
                    }

                    public void setParentId(int ParentId) {
                        this.ParentId = ParentId;
                    }

                    public String getName() {
                        return Name;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }

                    public Object getFilterVal() {
                        return FilterVal;
                    }

                    public void setFilterVal(Object FilterVal) {
                        this.FilterVal = FilterVal;
                    }

                    public int getLv() {
                        return Lv;
                    }

                    public void setLv(int Lv) {
                        this.Lv = Lv;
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

                    public Object getFGroupName() {
                        return FGroupName;
                    }

                    public void setFGroupName(Object FGroupName) {
                        this.FGroupName = FGroupName;
                    }

                    public Object getProductFilterList() {
                        return ProductFilterList;
                    }

                    public void setProductFilterList(Object ProductFilterList) {
                        this.ProductFilterList = ProductFilterList;
                    }

                    public String getImage() {
                        return Image;
                    }

                    /**
                     * The parameter is lowercase image while the field is Image; Java treats names
                     * differing only in case as distinct, so the bare assignment targets the field
                     * without needing this.
                     */
                    public void setImage(String image) {
                        Image = image;
                    }

                    public String getShowImage() {
                        return ShowImage;
                    }

                    /**
                     * Same pattern as setImage: the lowercase parameter is assigned to the
                     * capitalized field.
                     */
                    public void setShowImage(String showImage) {
                        ShowImage = showImage;
                    }
                }

                /**
                 * An element of the third class list inside a ClassListSecondBean, with the same
                 * twenty fields as ClassBean. Each list item is an independent instance and
                 * nothing checks uniqueness, so the list may hold several entries with the same
                 * Id.
                 */
                public static class ClassListThirdBean implements Serializable{

                    private int Id;
                    private int Member_Id;
                    private String Name;
                    private int ParentId;
                    private int Lv;
                    private String Image;
                    private String ShowImage;
                    private Object Details;
                    private int DisplayOrder;
                    private String CreateTime;
                    private int DBState;
                    private String ParentIdStr;
                    private Object CheckFlg;
                    private Object DisFlg;
                    private Object IsLastClass;
                    private int DefaultClass;
                    private int ClassLevel;
                    private int OldId;
                    private Object ChildClassList;
                    /**
                     * Defaults to 0 like every int here, so an entry whose IsParent was never set
                     * reads the same as one explicitly set to 0.
                     */
                    private int IsParent;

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

                    public String getName() {
                        return Name;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }

                    public int getParentId() {
                        return ParentId;
                    }

                    public void setParentId(int ParentId) {
                        this.ParentId = ParentId;
                    }

                    public int getLv() {
                        return Lv;
                    }

                    public void setLv(int Lv) {
                        this.Lv = Lv;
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

                    public Object getDetails() {
                        return Details;
                    }

                    public void setDetails(Object Details) {
                        this.Details = Details;
                    }

                    public int getDisplayOrder() {
                        return DisplayOrder;
                    }

                    public void setDisplayOrder(int DisplayOrder) {
                        this.DisplayOrder = DisplayOrder;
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

                    public String getParentIdStr() {
                        return ParentIdStr;
                    }

                    public void setParentIdStr(String ParentIdStr) {
                        this.ParentIdStr = ParentIdStr;
                    }

                    public Object getCheckFlg() {
                        return CheckFlg;
                    }

                    public void setCheckFlg(Object CheckFlg) {
                        this.CheckFlg = CheckFlg;
                    }

                    public Object getDisFlg() {
                        return DisFlg;
                    }

                    public void setDisFlg(Object DisFlg) {
                        this.DisFlg = DisFlg;
                    }

                    public Object getIsLastClass() {
                        return IsLastClass;
                    }

                    public void setIsLastClass(Object IsLastClass) {
                        this.IsLastClass = IsLastClass;
                    }

                    public int getDefaultClass() {
                        return DefaultClass;
                    }

                    public void setDefaultClass(int DefaultClass) {
                        this.DefaultClass = DefaultClass;
                    }

                    public int getClassLevel() {
                        return ClassLevel;
                    }

                    public void setClassLevel(int ClassLevel) {
                        this.ClassLevel = ClassLevel;
                    }

                    public int getOldId() {
                        return OldId;
                    }

                    public void setOldId(int OldId) {
                        this.OldId = OldId;
                    }

                    public Object getChildClassList() {
                        return ChildClassList;
                    }

                    public void setChildClassList(Object ChildClassList) {
                        this.ChildClassList = ChildClassList;
                    }

                    public int getIsParent() {
                        return IsParent;
                    }

                    public void setIsParent(int IsParent) {
                        this.IsParent = IsParent;
                    }
                }

                /**
                 * An element of FilterList. Each list item is its own instance and nothing checks
                 * for repeats, so the same filter Id may appear more than once.
                 */
                public static class FilterListBean implements Serializable{

                    private int Id;
                    private int Member_Id;
                    private int Class_Id;
                    private int ParentId;
                    private String Name;
                    /**
                     * FilterVal keeps whatever runtime type it receives; readers must cast, and a
                     * non-serializable value blocks Java serialization of the whole entry.
                     */
                    private Object FilterVal;
                    private int Lv;
                    private int DisplayOrder;
                    private int DBState;
                    private Object FGroupName;
                    private String Image;
                    private String ShowImage;
                    /**
                     * Typed List<?>, so elements are read as Object and cannot be added through
                     * this reference; a filled list is built elsewhere and passed to
                     * setProductFilterList.
                     */
                    private List<?> ProductFilterList;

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

                    public int getClass_Id() {
                        return Class_Id;
                    }

                    public void setClass_Id(int Class_Id) {
                        this.Class_Id = Class_Id;
                    }

                    public int getParentId() {
                        return ParentId;
                    }

                    public void setParentId(int ParentId) {
                        this.ParentId = ParentId;
                    }

                    public String getName() {
                        return Name;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }

                    public Object getFilterVal() {
                        return FilterVal;
                    }

                    public void setFilterVal(Object FilterVal) {
                        this.FilterVal = FilterVal;
                    }

                    public int getLv() {
                        return Lv;
                    }

                    public void setLv(int Lv) {
                        this.Lv = Lv;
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

                    public Object getFGroupName() {
                        return FGroupName;
                    }

                    public void setFGroupName(Object FGroupName) {
                        this.FGroupName = FGroupName;
                    }

                    public String getImage() {
                        return Image;
                    }

                    /**
                     * The lowercase parameter is assigned to the capitalized field, exactly as in
                     * FilterBean.setImage.
                     */
                    public void setImage(String image) {
                        Image = image;
                    }

                    public String getShowImage() {
                        return ShowImage;
                    }

                    public void setShowImage(String showImage) {
                        ShowImage = showImage;
                    }

                    /**
                     * Returns the stored list itself, so changes made through it are visible to
                     * every holder of the same list.
                     */
                    public List<?> getProductFilterList() {
                        return ProductFilterList;
                    }

                    /**
                     * Keeps the caller's reference as given, so a null argument leaves the field
                     * null and an empty list stays empty.
                     */
                    public void setProductFilterList(List<?> ProductFilterList) {
                        this.ProductFilterList = ProductFilterList;
                    }
                }
            }
        }
    }
}
