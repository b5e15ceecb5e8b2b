package com.evbenor.client.module.vip;

import com.evbenor.client.module.BaseData;

/** Result of redeeming a member code: the new end time (epoch ms). */
public class VipCodeResult extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long endTime;

        public long getEndTime() {
            return endTime;
        }
    }
}
