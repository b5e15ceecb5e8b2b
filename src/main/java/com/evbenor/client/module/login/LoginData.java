/*
 * Wraps a login reply whose DataBean holds only the session token, read through
 * getData().getToken(); getData() is null if no data was set.
 */
package com.evbenor.client.module.login;

import com.evbenor.client.module.BaseData;

/** Reply of a login: the session token. */
public class LoginData extends BaseData {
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
