/*
 * Holds a user-center result in the shared envelope shape: an error flag, a warning flag, a
 * message, and a DataBean with a user id, a name, two image URL strings and a set of integer
 * totals. Getters and setters only read and write fields; nothing is computed, and fields keep
 * Java defaults until set.
 */
package net.miriria.purchase.bean.result;

public class CenterBean {

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Null until setData runs, so callers must check it before reading any count.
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
     * Every count field is an int defaulting to 0, so an unset count and a real count of zero read
     * the same.
     */
    public static class DataBean {

        private int Uid;
        private String Name;
        /**
         * TouXiangUrl and TouXiangUrlFull are set independently. Neither is derived from the other
         * here, so updating one leaves the other unchanged.
         */
        private String TouXiangUrl;
        private int CollectTotal;
        private int JiFenTotal;
        private int MyBillTotal;
        private int DaiFuKuan;
        private int DaiFaHuo;
        private int DaiShouHuo;
        private int TuiHuoDan;
        /**
         * Stored as any int; the setter enforces no range.
         */
        private int AccountSecurityLevel;
        private String TouXiangUrlFull;

        public int getUid() {
            return Uid;
        }

        public void setUid(int Uid) {
            this.Uid = Uid;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTouXiangUrl() {
            return TouXiangUrl;
        }

        public void setTouXiangUrl(String TouXiangUrl) {
            this.TouXiangUrl = TouXiangUrl;
        }

        public int getCollectTotal() {
            return CollectTotal;
        }

        public void setCollectTotal(int CollectTotal) {
            this.CollectTotal = CollectTotal;
        }

        public int getJiFenTotal() {
            return JiFenTotal;
        }

        public void setJiFenTotal(int JiFenTotal) {
            this.JiFenTotal = JiFenTotal;
        }

        public int getMyBillTotal() {
            return MyBillTotal;
        }

        public void setMyBillTotal(int MyBillTotal) {
            this.MyBillTotal = MyBillTotal;
        }

        public int getDaiFuKuan() {
            return DaiFuKuan;
        }

        public void setDaiFuKuan(int DaiFuKuan) {
            this.DaiFuKuan = DaiFuKuan;
        }

        public int getDaiFaHuo() {
            return DaiFaHuo;
        }

        public void setDaiFaHuo(int DaiFaHuo) {
            this.DaiFaHuo = DaiFaHuo;
        }

        public int getDaiShouHuo() {
            return DaiShouHuo;
        }

        public void setDaiShouHuo(int DaiShouHuo) {
            this.DaiShouHuo = DaiShouHuo;
        }

        public int getTuiHuoDan() {
            return TuiHuoDan;
        }

        public void setTuiHuoDan(int TuiHuoDan) {
            this.TuiHuoDan = TuiHuoDan;
        }

        public int getAccountSecurityLevel() {
            return AccountSecurityLevel;
        }

        public void setAccountSecurityLevel(int AccountSecurityLevel) {
            this.AccountSecurityLevel = AccountSecurityLevel;
        }

        public String getTouXiangUrlFull() {
            return TouXiangUrlFull;
        }

        public void setTouXiangUrlFull(String TouXiangUrlFull) {
            this.TouXiangUrlFull = TouXiangUrlFull;
        }
    }
}
