/*
 * Holds the parsed reply of GetSumData, which carries only the two purchase sums, with the same
 * names and types as in IndexBean's data.
 */
package net.miriria.purchase.bean.result;

/**
 * Result of GetSumData: purchase sums for the chosen period.
 */
public class IndexSumBean {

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

        private double CGZCJinE;
        private int GMSPShuLiang;

        public double getCGZCJinE() {
            return CGZCJinE;
        }

        public int getGMSPShuLiang() {
            return GMSPShuLiang;
        }
    }
}
