/*
 * Nests the version check result in two levels: data holds the update flag and an appVersion
 * object, which holds the version string, download url, description and forcibly flag.
 */
package com.evbenor.client.module;

/** Reply of the version check: whether an update is needed and the newest version. */
public class CheckVersionData extends BaseData {
    /**
     * Stays null unless filled from the reply, so callers must check it before reading the nested
     * fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int needUpate;
        private AppVersionBean appVersion;

        public int getNeedUpate() {
            return needUpate;
        }

        public AppVersionBean getAppVersion() {
            return appVersion;
        }
    }

    public static class AppVersionBean {
        private String appVersion;
        private String url;
        private String decription;
        private int forcibly;

        public String getAppVersion() {
            return appVersion;
        }

        public String getUrl() {
            return url;
        }

        public String getDecription() {
            return decription;
        }

        public int getForcibly() {
            return forcibly;
        }
    }
}
