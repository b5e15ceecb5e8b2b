/*
 * Parses a response whose msg key goes to message and whose data object holds only contractImg,
 * which getContractImg returns; any key missing from the JSON leaves its field null.
 */
package com.client.ytkorean.netschool.module.contracts;

import com.google.gson.annotations.SerializedName;

public class ContractsBean {
    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String message;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        @SerializedName("contractImg")
        public String contractImg;

        public String getContractImg() {
            return contractImg;
        }
    }
}
