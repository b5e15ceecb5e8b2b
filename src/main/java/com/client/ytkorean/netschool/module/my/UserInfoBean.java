package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;

/** Reply of a net-school profile call. */
public class UserInfoBean extends BaseData {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The profile: nickname, avatar URL, sex (1 male, 2 female) and phone. */
    public static class DataBean {
        public String nickName;
        public String icon;
        public int sex;
        public String phone;

        public String getNickName() {
            return nickName;
        }

        public String getIcon() {
            return icon;
        }

        public int getSex() {
            return sex;
        }

        public String getPhone() {
            return phone;
        }
    }
}
