/*
 * Carries a parsed JSON reply whose data object holds button text, an extra string, a jump URL, a
 * mini-program path, a prize image and an integer prizeOpen value. Gson fills the public fields
 * from the annotated keys, and the getters and setters pass values through unchanged, with no
 * checks.
 */
package com.evbenor.client.module;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 节日广告
 */
public class FestivalAdBean extends BaseData {

    /**
     * Stays null when the reply has no "data" key or sends null for it, so callers must check it
     * before reading any inner field.
     */
    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Gson builds this through its default constructor and writes the fields directly by
     * reflection, so the setters are not run during parsing and any logic added to them would not
     * apply to parsed values.
     */
    public static class DataBean {
        @SerializedName("button")
        public String button;
        @SerializedName("extendString")
        public String extendString;
        @SerializedName("jumpUrl")
        public String jumpUrl;
        @SerializedName("miniprogramPath")
        public String miniprogramPath;
        @SerializedName("prizeImage")
        public String prizeImage;
        /**
         * An absent or null prizeOpen key leaves this at 0, which cannot be told apart from an
         * explicit 0 sent by the server.
         */
        @SerializedName("prizeOpen")
        public int prizeOpen;

        public String getButton() {
            return button;
        }

        public String getExtendString() {
            return extendString;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getMiniprogramPath() {
            return miniprogramPath;
        }

        public String getPrizeImage() {
            return prizeImage;
        }

        public int getPrizeOpen() {
            return prizeOpen;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public void setExtendString(String extendString) {
            this.extendString = extendString;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setMiniprogramPath(String miniprogramPath) {
            this.miniprogramPath = miniprogramPath;
        }

        public void setPrizeImage(String prizeImage) {
            this.prizeImage = prizeImage;
        }

        public void setPrizeOpen(int prizeOpen) {
            this.prizeOpen = prizeOpen;
        }


    }
}
