/*
 * Holds the token one level down: callers read it through getData().getToken(), and data is null
 * if it was never filled.
 */
package com.evbenor.client.module;

/** Reply carrying the course-school token. */
public class InterWebToken extends BaseData {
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
