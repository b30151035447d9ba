/*
 * Holds the parsed reply of GetOrderCourier: an error flag, a message and a single float freight
 * amount for the chosen delivery way.
 */
package net.miriria.purchase.bean.result;

/**
 * Result of GetOrderCourier: freight for the chosen delivery way.
 */
public class OrderCourierBean {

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
         * A float, so adding it to ConfirmOrderBean's double totals widens it and may show float
         * rounding.
         */
        private float FeePrice;

        public float getFeePrice() {
            return FeePrice;
        }
    }
}
