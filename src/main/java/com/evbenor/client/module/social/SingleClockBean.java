/*
 * Parses a response envelope that declares its own code, msg and data rather than extending
 * BaseData. Its data is one entry with an id, a push date, a push total and a single work, which
 * reuses the work type of StudentDailyClockBean.
 */
package com.evbenor.client.module.social;

import com.google.gson.annotations.SerializedName;

public class SingleClockBean {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Unlike StudentDailyClockBean.DataBean, this holds one work in workEntity instead of a list.
     * It neither implements MultiItemEntity nor sets the work's parentId, so a work read here
     * keeps whatever parentId the JSON gave, or 0 if the key is absent.
     */
    public static class DataBean {

        @SerializedName("id")
        public int id;
        @SerializedName("pushDate")
        public long pushDate;
        /**
         * Null when the JSON has no workEntity key, so callers reading the work must allow for
         * that.
         */
        @SerializedName("workEntity")
        public StudentDailyClockBean.DataBean.StudentWorksBean workEntity;
        @SerializedName("pushTotal")
        public int pushTotal;

        public int getId() {
            return id;
        }

        public long getPushDate() {
            return pushDate;
        }

        public int getPushTotal() {
            return pushTotal;
        }

        public StudentDailyClockBean.DataBean.StudentWorksBean getWorkEntity() {
            return workEntity;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPushDate(long pushDate) {
            this.pushDate = pushDate;
        }

        public void setPushTotal(int pushTotal) {
            this.pushTotal = pushTotal;
        }

        public void setWorkEntity(StudentDailyClockBean.DataBean.StudentWorksBean workEntity) {
            this.workEntity = workEntity;
        }
    }
}
