/*
 * Holds a page of the user's works; each entry has an id, a title, a video URL, comment and play
 * counts, and a creation time.
 */
package com.evbenor.client.module.user;

import com.evbenor.client.module.BaseData;
import java.util.List;

/** A page of the user's works. */
public class UserRecordBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String userVideoUrl;
        private int commentCount;
        private int playNum;
        /**
         * A long, so epoch-millisecond values fit without overflow.
         */
        private long createTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUserVideoUrl() {
            return userVideoUrl;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getPlayNum() {
            return playNum;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
