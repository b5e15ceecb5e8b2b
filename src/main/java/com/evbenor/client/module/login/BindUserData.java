package com.evbenor.client.module.login;

import com.evbenor.client.module.BaseData;

/** Reply of binding a phone to an account: the session token. */
public class BindUserData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
