/*
 * Gson model of one commodity's details with a message: name, description, image, project name,
 * price and a mustKnow text, all kept as the strings the server sends.
 */
package com.client.ytkorean.netschool.module.order;

import com.google.gson.annotations.SerializedName;

public class ProductInfoBean {

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null if the response has no data object, as Gson leaves absent keys unset.
     */
    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String message;

    public static class DataBean {

        public String getCommodityDesc() {
            return commodityDesc;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getImg() {
            return img;
        }

        public String getMustKnow() {
            return mustKnow;
        }

        /**
         * Price is a string, so any display formatting or comparison must be done by the caller.
         */
        public String getPrice() {
            return price;
        }

        public String getProName() {
            return proName;
        }

        @SerializedName("commodityDesc")
        public String commodityDesc;
        @SerializedName("commodityName")
        public String commodityName;
        @SerializedName("img")
        public String img;
        @SerializedName("mustKnow")
        public String mustKnow;
        @SerializedName("price")
        public String price;
        @SerializedName("proName")
        public String proName;
    }
}
