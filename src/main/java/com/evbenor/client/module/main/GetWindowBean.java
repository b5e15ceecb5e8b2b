/*
 * Holds a list of ad entries with the same fields as GetSingleWindowBean's DataBean, except that
 * the image is named imageUrl rather than imagePath and there is no setter. The two are separate
 * types, so an entry of one cannot be used where the other is expected without copying its fields.
 */
package com.evbenor.client.module.main;

import com.evbenor.client.module.BaseData;
import java.util.List;

/** The list of pop-up ads on the main screen. */
public class GetWindowBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imageUrl;
        private String jumpUrl;
        private String extendString;
        private String bottomText;
        private String winWeixin;
        private String miniprogramPath;

        public String getImageUrl() {
            return imageUrl;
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
