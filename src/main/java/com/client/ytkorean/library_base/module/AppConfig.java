/*
 * Plain data holder for the configuration response: BaseDataT supplies the envelope and DataBean
 * the data part, with nested beans for each group of settings. Nothing is computed here; every
 * getter returns its field as it stands. Fields that are never set stay null, and the int switches
 * stay 0, so callers must allow for a response that leaves parts out.
 */
package com.client.ytkorean.library_base.module;

import java.util.Map;

/**
 * App configuration from the server: WeChat switch, download links, user-extend flag, the
 * pop-up windows by type, the share and QR-code links, and the login and welfare switches.
 */
public class AppConfig extends BaseDataT<AppConfig.DataBean> {

    public static class DataBean {
        public WxSwitch wxSwitch;
        public Download download;
        public UserExtend userExtend;
        /**
         * Keyed by window type as text; a type the response does not list has no entry, so
         * get(type) returns null.
         */
        public Map<String, AllWindowData> allWindow;
        public String shareUrl;
        public String qrCodeUrl;
        /**
         * An int left out of the response reads as 0, so 0 also covers a missing value.
         */
        public int channelType;
        public int wechatLoginSwitch;
        public int welfareJumpType;
        public int welfareMode;

        public WxSwitch getWxSwitch() {
            return wxSwitch;
        }

        public Download getDownload() {
            return download;
        }

        public UserExtend getUserExtend() {
            return userExtend;
        }

        public Map<String, AllWindowData> getAllWindow() {
            return allWindow;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public int getChannelType() {
            return channelType;
        }

        public int getWechatLoginSwitch() {
            return wechatLoginSwitch;
        }

        public int getWelfareJumpType() {
            return welfareJumpType;
        }

        public int getWelfareMode() {
            return welfareMode;
        }

        public static class WxSwitch {
            public String wx;

            public String getWx() {
                return wx;
            }
        }

        public static class Download {
            public String testOverIconUrl;
            public String url;

            public String getTestOverIconUrl() {
                return testOverIconUrl;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class UserExtend {
            /**
             * Kept as text, as the response gives it; callers compare or parse it themselves.
             */
            public String isGet;

            public String getIsGet() {
                return isGet;
            }
        }

        public static class AllWindowData {
            /**
             * The only field of a window entry; a window without it leaves the value null.
             */
            public String winWeixin;

            public String getWinWeixin() {
                return winWeixin;
            }
        }
    }
}
