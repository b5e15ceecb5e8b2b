/*
 * Gson model of a reply holding a message and one record with an id, an order number, a due date
 * and a price.
 */
package com.client.ytkorean.netschool.module.order;

import com.google.gson.annotations.SerializedName;

public class HomeStagSignBean {

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    @SerializedName("msg")
    public String message;

    @SerializedName("data")
    public DataBean data;

    public static class DataBean {

        /**
         * Due date and price are kept as the strings the server sends; nothing here parses them.
         */
        @SerializedName("dueDate")
        public String dueDate;
        @SerializedName("id")
        public int id;
        @SerializedName("orderNo")
        public String orderNo;

        public String getDueDate() {
            return dueDate;
        }

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPrice() {
            return price;
        }

        @SerializedName("price")
        public String price;

    }
}
