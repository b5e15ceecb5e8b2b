package com.evbenor.client.module.tutorial;

import com.evbenor.client.module.BaseData;

/** Result of a like or collect toggle: the new state (1 on) and the new count. */
public class LikeResultBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        private int likeNum;

        public int getStatus() {
            return status;
        }

        public int getLikeNum() {
            return likeNum;
        }
    }
}
