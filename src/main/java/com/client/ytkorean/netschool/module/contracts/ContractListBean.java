package com.client.ytkorean.netschool.module.contracts;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContractListBean {
    @SerializedName("msg")
    public String message;
    @SerializedName("data")
    public List<DataBean> dataList;

    public List<DataBean> getDataList() {
        return dataList;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        @SerializedName("domain")
        public String domain;
        /**
         * The JSON key is spelled "photoAdress" and must stay so; only the Java name can change.
         */
        @SerializedName("photoAdress")
        public String photoAddress;
        /** The contract's id, used as the sign type when it still has to be signed. */
        @SerializedName("id")
        public int id;
        /** The signed contract's download address; not an http address while unsigned. */
        @SerializedName("url")
        public String url;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        /**
         * A null or empty domain counts as 1, while a non-numeric value throws
         * NumberFormatException.
         */
        public int getDomain() {
            if (TextUtils.isEmpty(domain)) {
                return 1;
            }
            return Integer.parseInt(domain);
        }

        public String getPhotoAddress() {
            return photoAddress;
        }
    }
}
