package com.evbenor.client.module.user;

import com.evbenor.client.module.BaseData;

/** Reply of a profile edit: the user's current icon. */
public class UserInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String icon;

        public String getIcon() {
            return icon;
        }
    }
}
