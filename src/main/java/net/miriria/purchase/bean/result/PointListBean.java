/*
 * Holds the parsed reply of GetJiFenForPage: an error flag, a message and one page of point
 * records, plus the total count across all pages.
 */
package net.miriria.purchase.bean.result;

import java.util.List;

/**
 * Result of GetJiFenForPage: one page of point records.
 */
public class PointListBean {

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

        /**
         * Covers all records, while Rows holds only the current page; comparing the number loaded
         * so far with Total tells whether more pages exist.
         */
        private int Total;
        private List<RowsBean> Rows;

        public int getTotal() {
            return Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public static class RowsBean {

            private String PFPointType_Name;
            private String Remark;
            private String CreateTime;
            /**
             * Gain and Pay are separate int fields, each 0 unless the reply sets it.
             */
            private int Gain;
            private int Pay;

            public String getPFPointType_Name() {
                return PFPointType_Name;
            }

            public String getRemark() {
                return Remark;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public int getGain() {
                return Gain;
            }

            public int getPay() {
                return Pay;
            }
        }
    }
}
