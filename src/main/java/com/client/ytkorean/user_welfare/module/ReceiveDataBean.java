/*
 * Gson model for a response with a status message and a data block. The block holds a level, a
 * countdown, a link, a goal, icon URLs and a list of entries, each with a title, a cover image and
 * labels. Only getLabels adds behaviour: it never returns null.
 */
package com.client.ytkorean.user_welfare.module;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReceiveDataBean {

    @SerializedName("msg")
    public String message;
    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {

        @SerializedName("level")
        public String level;
        @SerializedName("countDown")
        public long countDown;//剩余时间
        @SerializedName("linkPath")
        public String linkPath;//链接
        @SerializedName("goal")
        public String goal;
        /**
         * Gson leaves this null when the JSON has no "datas" array, so callers must check before
         * iterating.
         */
        @SerializedName("datas")
        public List<DatasBean> datas;
        @SerializedName("icons")
        public List<String> icons;

        public long getCountDown() {
            return countDown;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public String getGoal() {
            return goal;
        }

        public List<String> getIcons() {
            return icons;
        }

        public String getLevel() {
            return level;
        }

        public String getLinkPath() {
            return linkPath;
        }

        public static class DatasBean {

            @SerializedName("title")
            public String title;
            @SerializedName("coverImg")
            public String coverImage;
            @SerializedName("labels")
            public List<String> labels;

            public String getCoverImage() {
                return coverImage;
            }

            public List<String> getLabels() {
                // Replaces a missing labels array with an empty list and stores it in the field,
                // so callers can iterate without a null check and later calls return the same list
                // instance.
                if (labels == null) {
                    labels = new ArrayList<>();
                }
                return labels;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
