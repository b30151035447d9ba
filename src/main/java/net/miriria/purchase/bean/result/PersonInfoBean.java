/*
 * Holds a user profile reply as two flags and a message wrapped around a Serializable DataBean.
 * The DataBean carries identity, contact, region, password, salt and avatar link fields. Region
 * data appears twice, as int codes (Province, City, Borough) and as matching name strings, and
 * nothing keeps each pair in step. Three fields are typed Object, so they hold whatever was
 * assigned and must be type-checked before use. Both classes declare no serialVersionUID, so the
 * JVM derives one from the fields, and adding or removing a field breaks copies serialized
 * earlier.
 */
package net.miriria.purchase.bean.result;

import java.io.Serializable;

/**
 * desc   : 个人中心
 */

public class PersonInfoBean implements Serializable{

    /**
     * IsError and IsWarn default to false and Message and Data to null. Data is returned by
     * reference, so changes made through getData() alter this bean.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;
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
     * This class must stay Serializable for the envelope to serialize with Data set. Even so, a
     * non-serializable value stored in one of its Object fields makes serialization fail with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Id and the other int fields read 0 when never set, and callers cannot tell that from a
         * real 0.
         */
        private int Id;
        private String UserName;
        private String LinkCompany;
        private String UserNum;
        /**
         * UserLevel is an int code and UserLevelName a separate string, and each is set on its own
         * with no check that they match.
         */
        private int UserLevel;
        private String UserLevelName;
        private String LinkMen;
        private String Phone;
        /**
         * SMS is typed Object, so any value can be stored in it. Readers must check its type
         * before casting, and it stays null when unset.
         */
        private Object SMS;
        private String Tel;
        private String QQ;
        private String Email;
        /**
         * Province, City and Borough are int codes kept beside the ProvinceName, CityName and
         * BoroughName strings. Setting a code does not update its name, so code that shows or
         * sends both must set both.
         */
        private int Province;
        private String ProvinceName;
        private int City;
        private String CityName;
        private int Borough;
        private String BoroughName;
        /**
         * SSQ is also typed Object, and it is stored apart from the three code and name pairs
         * above and not derived from them.
         */
        private Object SSQ;
        private String Address;
        private String ScopeOfBusiness;
        private String PassWord;
        /**
         * PassWordSLv is an int kept beside PassWord, and nothing here computes it from the
         * string.
         */
        private int PassWordSLv;
        private String Salt;
        /**
         * Company_Id is an int but Company_Name is typed Object, so the name is not guaranteed to
         * be a String and needs a type check before use as text.
         */
        private int Company_Id;
        private Object Company_Name;
        private String CheckPhone;
        private String PayPassWord;
        private String PaySalt;
        private int DBState;
        private String CreateTime;
        /**
         * AllowAgent is an int rather than a boolean, so any value can be stored, and no value is
         * given a meaning here.
         */
        private int AllowAgent;
        // 个人头像
        private String TouXiangUrl;
        /**
         * TouXiangUrlFull is a second string beside TouXiangUrl, and neither is built from the
         * other, so both must be set on their own.
         */
        private String TouXiangUrlFull;

        public String getTouXiangUrl() {
            return TouXiangUrl;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so the bare
         * assignment reaches the field. If the parameter were renamed to TouXiangUrl, the line
         * would assign it to itself and leave the field unchanged.
         */
        public void setTouXiangUrl(String touXiangUrl) {
            TouXiangUrl = touXiangUrl;
        }

        public String getTouXiangUrlFull() {
            return TouXiangUrlFull;
        }

        /**
         * This setter relies on the same first-letter case difference as setTouXiangUrl to reach
         * the field without this.
         */
        public void setTouXiangUrlFull(String touXiangUrlFull) {
            TouXiangUrlFull = touXiangUrlFull;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getLinkCompany() {
            return LinkCompany;
        }

        public void setLinkCompany(String LinkCompany) {
            this.LinkCompany = LinkCompany;
        }

        public String getUserNum() {
            return UserNum;
        }

        public void setUserNum(String UserNum) {
            this.UserNum = UserNum;
        }

        public int getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(int UserLevel) {
            this.UserLevel = UserLevel;
        }

        public String getUserLevelName() {
            return UserLevelName;
        }

        public void setUserLevelName(String UserLevelName) {
            this.UserLevelName = UserLevelName;
        }

        public String getLinkMen() {
            return LinkMen;
        }

        public void setLinkMen(String LinkMen) {
            this.LinkMen = LinkMen;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public Object getSMS() {
            return SMS;
        }

        public void setSMS(Object SMS) {
            this.SMS = SMS;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public int getProvince() {
            return Province;
        }

        public void setProvince(int Province) {
            this.Province = Province;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public int getCity() {
            return City;
        }

        public void setCity(int City) {
            this.City = City;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public int getBorough() {
            return Borough;
        }

        public void setBorough(int Borough) {
            this.Borough = Borough;
        }

        public String getBoroughName() {
            return BoroughName;
        }

        public void setBoroughName(String BoroughName) {
            this.BoroughName = BoroughName;
        }

        public Object getSSQ() {
            return SSQ;
        }

        public void setSSQ(Object SSQ) {
            this.SSQ = SSQ;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getScopeOfBusiness() {
            return ScopeOfBusiness;
        }

        public void setScopeOfBusiness(String ScopeOfBusiness) {
            this.ScopeOfBusiness = ScopeOfBusiness;
        }

        public String getPassWord() {
            return PassWord;
        }

        public void setPassWord(String PassWord) {
            this.PassWord = PassWord;
        }

        public int getPassWordSLv() {
            return PassWordSLv;
        }

        public void setPassWordSLv(int PassWordSLv) {
            this.PassWordSLv = PassWordSLv;
        }

        public String getSalt() {
            return Salt;
        }

        public void setSalt(String Salt) {
            this.Salt = Salt;
        }

        public int getCompany_Id() {
            return Company_Id;
        }

        public void setCompany_Id(int Company_Id) {
            this.Company_Id = Company_Id;
        }

        public Object getCompany_Name() {
            return Company_Name;
        }

        public void setCompany_Name(Object Company_Name) {
            this.Company_Name = Company_Name;
        }

        public String getCheckPhone() {
            return CheckPhone;
        }

        public void setCheckPhone(String CheckPhone) {
            this.CheckPhone = CheckPhone;
        }

        public String getPayPassWord() {
            return PayPassWord;
        }

        public void setPayPassWord(String PayPassWord) {
            this.PayPassWord = PayPassWord;
        }

        public String getPaySalt() {
            return PaySalt;
        }

        public void setPaySalt(String PaySalt) {
            this.PaySalt = PaySalt;
        }

        public int getDBState() {
            return DBState;
        }

        public void setDBState(int DBState) {
            this.DBState = DBState;
        }

        /**
         * CreateTime is a raw string, and no date parsing or format check happens here.
         */
        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getAllowAgent() {
            return AllowAgent;
        }

        public void setAllowAgent(int AllowAgent) {
            this.AllowAgent = AllowAgent;
        }
    }
}
