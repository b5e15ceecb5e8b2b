/*
 * Parses a list of teacher time slots, each with start and end times, a status, an id and the
 * booked course ids. getDataList replaces a missing list with an empty one. Slots compare equal by
 * id alone, so collections treat two slots with the same id as one slot, whatever their status.
 */
package com.client.ytkorean.netschool.module.exclusive;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TeacherTimeBean {
    @SerializedName("msg")
    public String message;
    @SerializedName("data")
    public List<DataBean> dataList;

    /**
     * The new empty list is stored in dataList, so items added through the returned list stay in
     * the bean.
     */
    public List<DataBean> getDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        @SerializedName("endTime")
        public long endTime;
        @SerializedName("id")
        public int id;
        @SerializedName("startTime")
        public long startTime;
        @SerializedName("status")
        public int status;
        /** The ids of the courses booked by taking this slot. */
        @SerializedName("courseIds")
        public List<String> courseIds;

        public List<String> getCourseIds() {
            return courseIds;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DataBean)) return false;
            DataBean dataBean = (DataBean) o;
            return id == dataBean.id;
        }

        @Override
        public int hashCode() {
            return Objects.hash(id);
        }

        /**
         * Status is not part of equals or hashCode, so changing it leaves a slot's place in a
         * HashSet or HashMap unchanged.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
