/*
 * Holds the profile reply; TempBean reads its icon, isMembers, isOldMembers and endTime to set the
 * shared user state. The wrapper and DataBean are both Serializable, and the wrapper has a setter
 * for data, so a profile can be serialized whole and its DataBean replaced.
 */
package com.evbenor.client.module.user;

import com.evbenor.client.module.BaseData;
import java.io.Serializable;

/** The user's profile. */
public class UserDetailBean extends BaseData implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String nickName;
        private String icon;
        private String uid;
        private int sex;
        private long createTime;
        /**
         * TempBean treats 1 as a current member; any other value counts as not a member.
         */
        private int isMembers;
        /**
         * TempBean reads this only when isMembers is not 1.
         */
        private int isOldMembers;
        /**
         * Epoch milliseconds as TempBean reads it; 0 or less produces no end date there.
         */
        private long endTime;
        private int likeNum;
        private int worksCnt;
        private String openId;
        private int payStatus;
        private int payMode;

        public String getNickName() {
            return nickName;
        }

        /**
         * Nickname, icon and sex have setters, so a profile edit can be applied to the bean
         * already held; all other fields stay as received.
         */
        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUid() {
            return uid;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getIsMembers() {
            return isMembers;
        }

        public int getIsOldMembers() {
            return isOldMembers;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getWorksCnt() {
            return worksCnt;
        }

        public String getOpenId() {
            return openId;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getPayMode() {
            return payMode;
        }
    }
}
