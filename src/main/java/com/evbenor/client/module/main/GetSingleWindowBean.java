/*
 * Holds one ad reply: a DataBean with an image path, jump URL, extra string, bottom text, a WeChat
 * window field and a mini-program path.
 */
package com.evbenor.client.module.main;

import com.evbenor.client.module.BaseData;

/** A single ad (the launch-screen ad), kept as JSON between runs. */
public class GetSingleWindowBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imagePath;
        private String jumpUrl;
        private String extendString;
        private String bottomText;
        private String winWeixin;
        private String miniprogramPath;

        public String getImagePath() {
            return imagePath;
        }

        /**
         * This is the only setter in the file, so the image path is the one field callers can
         * replace after the bean exists. Every other field keeps the value it arrived with.
         */
        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getExtendString() {
            return extendString;
        }

        public String getBottomText() {
            return bottomText;
        }

        public String getWinWeixin() {
            return winWeixin;
        }

        public String getMiniprogramPath() {
            return miniprogramPath;
        }
    }
}
