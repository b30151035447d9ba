/*
 * Holds the parsed reply of GetGongGao: an error flag, a message and one page of notices, each
 * with a title, contents and a creation time as text.
 */
package net.miriria.purchase.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * Result of GetGongGao: one page of notices.
 */
public class NoticeListBean {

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

        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        /**
         * One notice; NoticeInfoActivity receives it as a Serializable extra.
         */
        public static class RowsBean implements Serializable {

            private String Title;
            private String Contents;
            /**
             * Kept as the reply's text; no date parsing is done on it.
             */
            private String CreateTime;

            public String getTitle() {
                return Title;
            }

            public String getContents() {
                return Contents;
            }

            public String getCreateTime() {
                return CreateTime;
            }
        }
    }
}
