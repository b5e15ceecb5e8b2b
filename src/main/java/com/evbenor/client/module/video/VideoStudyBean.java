/*
 * Defines BannersBean, the banner type listed by both HomeInfoBean and MembersListInfoData, so a
 * field added or renamed here changes how both replies are read.
 */
package com.evbenor.client.module.video;

/** Holder of the banner entry shared by the home page and the privilege centre. */
public class VideoStudyBean {

    public static class BannersBean {
        private String imageUrl;
        /**
         * Named gotoUrl, while the ad beans in the main package use jumpUrl, so code that reads
         * both must map one to the other by hand.
         */
        private String gotoUrl;
        private String bottomText;
        private String extendString;
        private String winWeixin;
        private String miniprogramPath;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getBottomText() {
            return bottomText;
        }

        public String getExtendString() {
            return extendString;
        }

        public String getWinWeixin() {
            return winWeixin;
        }

        public String getMiniprogramPath() {
            return miniprogramPath;
        }
    }

    /**
     * An empty type with no members.
     */
    public static class TypeSocial {
    }
}
