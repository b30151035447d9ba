package net.miriria.purchase.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * Result of GetMyBillForPage: credit quota and one page of bills.
 */
public class BillListBean {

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

        private int Total;
        private QuotaBean Quota;
        private List<RowsBean> Rows;

        public int getTotal() {
            return Total;
        }

        public QuotaBean getQuota() {
            return Quota;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public static class QuotaBean {

            private double TotalQuota;
            private double UsedQuota;
            private double UsableQuota;

            public double getTotalQuota() {
                return TotalQuota;
            }

            public double getUsedQuota() {
                return UsedQuota;
            }

            public double getUsableQuota() {
                return UsableQuota;
            }
        }

        /**
         * One bill; BillInfoActivity receives it as a Serializable extra.
         */
        public static class RowsBean implements Serializable {

            private int Id;
            /**
             * 0 unpaid, otherwise paid.
             */
            private int DBState;
            private double AccountPeriodMoney;
            private double Interest;
            private String CreateTime;
            private String EndData;
            private String PayNumber;

            public int getId() {
                return Id;
            }

            public int getDBState() {
                return DBState;
            }

            public double getAccountPeriodMoney() {
                return AccountPeriodMoney;
            }

            public double getInterest() {
                return Interest;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getEndData() {
                return EndData;
            }

            public String getPayNumber() {
                return PayNumber;
            }
        }
    }
}
