package com.client.ytkorean.library_base.module;

/**
 * The current online (live) session: its time window, title and link.
 */
public class OnlineStatusBean extends BaseDataT<OnlineStatusBean.DataBean> {

    public static class DataBean {
        public long startTime;
        public long endTime;
        public String title;
        public String jumpLink;
        /** 0 not started, 1 running, 2 over; worked out on the client. */
        public int onlineStatus;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getTitle() {
            return title;
        }

        public String getJumpLink() {
            return jumpLink;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }
    }
}
