/*
 * Gson model of the reply to placing an order: a message and a data object holding the new order's
 * number and a payment URL.
 */
package com.client.ytkorean.netschool.module.order;

import com.google.gson.annotations.SerializedName;

public class GenerateOrderBean {


     @SerializedName("msg")
    public String message;

    public DataBean getData() {
        return data;
    }

    @SerializedName("data")
    public DataBean data;

    public String getMessage() {
        return message;
    }

    public static class DataBean {

        /**
         * Null if the response has no order object, so check it before reading getOrderNo.
         */
        public OrderBean getOrder() {
            return order;
        }

        public String getPayUrl() {
            return payUrl;
        }

        @SerializedName("order")
        public OrderBean order;
        @SerializedName("payUrl")
        public String payUrl;

        public static class OrderBean {

            public String getOrderNo() {
                return orderNo;
            }

            @SerializedName("orderNo")
            public String orderNo;

        }
    }
}
