/*
 * Gson model of a response carrying a message and a list of area entries, each with a phone code
 * sent as a string that getPhoneCode turns into an int.
 */
package com.client.ytkorean.netschool.module.my;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NumAreaBean {
    @SerializedName("data")
    public List<DataBean> dataList;
    @SerializedName("msg")
    public String message;

    public List<DataBean> getDataList() {
        return dataList;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {

        @SerializedName("phonecode")
        public String phoneCode;

        /**
         * Falls back to 86 when no phone code is present.
         */
        public int getPhoneCode() {
            if (TextUtils.isEmpty(phoneCode)) {
                return 86;
            }

            // Only a null or empty string takes the 86 fallback; anything else must parse, so "82"
            // gives 82 while a value such as " 82" throws NumberFormatException.
            return Integer.parseInt(phoneCode);
        }

    }
}
