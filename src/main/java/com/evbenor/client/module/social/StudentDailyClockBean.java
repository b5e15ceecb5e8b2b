/*
 * Parses a response envelope whose data is a list of entries, each with a push date, a total, a
 * timestamp and its own list of works. Entries report item type 0 and works type 1, so both can
 * sit in one multi-item list. Reading an entry's works through getStudentWorks writes the entry's
 * id into the parentId of untagged works, so each work carries its entry's id. Reading the
 * studentWorks field directly skips that step.
 */
package com.evbenor.client.module.social;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Declares code and msg itself instead of extending BaseData, as SingleClockBean does.
 */
public class StudentDailyClockBean {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements MultiItemEntity {

        @SerializedName("pushTotal")
        public int pushTotal;
        @SerializedName("id")
        public int id;
        @SerializedName("pushDate")
        public long pushDate;
        @SerializedName("timeStamp")
        public long timeStamp;
        /**
         * Raw list as parsed; parentId values stay as the JSON gave them until getStudentWorks
         * runs.
         */
        @SerializedName("studentWorks")
        public List<StudentWorksBean> studentWorks;

        public int getId() {
            return id;
        }

        public long getPushDate() {
            return pushDate;
        }

        public int getPushTotal() {
            return pushTotal;
        }

        // Tags works with this entry's id; stops at the first one already tagged
        public List<StudentWorksBean> getStudentWorks() {
            // When ArrayListUtil.isNotEmpty fails, the list is returned untouched.
            if (ArrayListUtil.isNotEmpty(studentWorks)) {
                for (StudentWorksBean workBean : studentWorks) {
                    // The loop ends at the first nonzero parentId. For an entry with id 7, works
                    // with parentIds [0, 5, 0] become [7, 5, 0], and the third is never tagged.
                    // With [0, 0] the first call gives [7, 7], and later calls stop at the first
                    // work.
                    if (workBean.getParentId() != 0) {
                        break;
                    }
                    // If id is itself 0 the works stay 0, so every call walks the whole list
                    // again.
                    workBean.setParentId(id);
                }
            }
            return studentWorks;
        }

        public long getTimeStamp() {
            return timeStamp;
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

        public void setStudentWorks(List<StudentWorksBean> studentWorks) {
            this.studentWorks = studentWorks;
        }

        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        public static class StudentWorksBean implements MultiItemEntity {

            @SerializedName("workUrl")
            public String workUrl;
            @SerializedName("createTime")
            public long createTime;
            @SerializedName("orgUrl")
            public String orgUrl;
            /**
             * The work's own id, distinct from parentId, which holds the owning entry's id.
             */
            @SerializedName("id")
            public int id;
            @SerializedName("uid")
            public String uid;
            @SerializedName("stuName")
            public String stuName;
            @SerializedName("stuImg")
            public String stuImg;
            /**
             * Filled from the JSON if present, otherwise by the owning entry's getStudentWorks; 0
             * means not yet tagged.
             */
            @SerializedName("parentId")
            public int parentId;

            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getOrgUrl() {
                return orgUrl;
            }

            public int getParentId() {
                return parentId;
            }

            public String getStuImg() {
                return stuImg;
            }

            public String getStuName() {
                return stuName;
            }

            public String getUid() {
                return uid;
            }

            public String getWorkUrl() {
                return workUrl;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrgUrl(String orgUrl) {
                this.orgUrl = orgUrl;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setStuImg(String stuImg) {
                this.stuImg = stuImg;
            }

            public void setStuName(String stuName) {
                this.stuName = stuName;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setWorkUrl(String workUrl) {
                this.workUrl = workUrl;
            }

            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
