/*
 * Holds the parsed reply of GetAPPHomeData: lists of notices and activities, each entry only an id
 * and a title, plus several order and bill counters and two purchase sums. The counters are ints
 * and the sums a double and an int, all read-only after parsing.
 */
package net.miriria.purchase.bean.result;

import java.util.List;

/**
 * Result of GetAPPHomeData: notices, activities, order counters and purchase sums.
 */
public class IndexBean {

    private boolean IsError;
    private String Message;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private List<PTGGModelListBean> PTGGModelList;
        private List<YXHDModelListBean> YXHDModelList;
        /**
         * Primitive int counters: each starts at 0 and stays 0 unless the reply sets it, so a zero
         * cannot be told apart from a missing value.
         */
        private int DaiFuKuan;
        private int DaiFaHuo;
        private int DaiShouHuo;
        private int TuiHuoDan;
        private int WeiHuanZhangDan;
        private int JiJiangDaoQi;
        /**
         * CGZCJinE is a double and GMSPShuLiang an int; the same names and types appear in
         * IndexSumBean's data, so a refreshed pair maps one to one onto these two values.
         */
        private double CGZCJinE;
        private int GMSPShuLiang;

        public List<PTGGModelListBean> getPTGGModelList() {
            return PTGGModelList;
        }

        public List<YXHDModelListBean> getYXHDModelList() {
            return YXHDModelList;
        }

        public int getDaiFuKuan() {
            return DaiFuKuan;
        }

        public int getDaiFaHuo() {
            return DaiFaHuo;
        }

        public int getDaiShouHuo() {
            return DaiShouHuo;
        }

        public int getTuiHuoDan() {
            return TuiHuoDan;
        }

        public int getWeiHuanZhangDan() {
            return WeiHuanZhangDan;
        }

        public int getJiJiangDaoQi() {
            return JiJiangDaoQi;
        }

        public double getCGZCJinE() {
            return CGZCJinE;
        }

        public int getGMSPShuLiang() {
            return GMSPShuLiang;
        }

        /**
         * Notice.
         */
        public static class PTGGModelListBean {

            private int Id;
            private String Title;

            public int getId() {
                return Id;
            }

            public String getTitle() {
                return Title;
            }
        }

        /**
         * Activity.
         */
        public static class YXHDModelListBean {

            private int Id;
            private String Title;

            public int getId() {
                return Id;
            }

            public String getTitle() {
                return Title;
            }
        }
    }
}
