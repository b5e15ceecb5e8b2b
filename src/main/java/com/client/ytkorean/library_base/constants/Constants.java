package com.client.ytkorean.library_base.constants;

import android.content.Context;

import com.client.ytkorean.library_base.base.BaseApplication;

import java.io.File;

/**
 * Global constants, the signed-in user's session state, the app configuration read at start and
 * the storage directories.
 */
public class Constants {

    /** Mini-program pages opened through WxShareUtil.openMiniProgram. */
    public static final String MINI_PROGRAM_ID = "pages/index/index";
    public static final String MINI_PROGRAM_MATERIAL = "pages/material/index";
    public static final String MINI_PROGRAM_MATERIALS = "pages/materials/index";
    public static final String MINI_PROGRAM_PACKAGE = "pages/package/index";
    public static final String MINI_PROGRAM_GET_WECHAT = "pages/wechat/index";
    /** Intent extra carrying a web page's extra parameter. */
    public static final String WEB_EXTRA_PARAM = "web_extra_param";

    /** Mini-program paths and the WeChat code from the server's window configuration. */
    public static String aboutWxCode = "";
    public static String wxMiniProgramPath = "";
    public static String quickTeamMiniProgramPath = "";
    public static String repositoryMiniProgramPath = "";
    public static String vipMiniProgramPath = "";

    /** Width in px of the contract picture being signed; the screen width in px. */
    public static int contractWidth;
    public static int screenWidth;

    /** The signed-in user (the login token is BaseApplication.token). */
    public static class User {
        public static String userId = "";
        public static String nickName = "";
        public static String icon = "";
        public static String openId = "";
        public static String vipEndDate = "";
        /** 0 unknown, 1 male, 2 female. */
        public static int sex;
        /** 1 when the user has paid before: order entries and prices show. */
        public static int payment;
        public static int payStatus;
        public static int payMode;
        /** 1 while the membership is active; vipExpired 1 once it has run out. */
        public static int vipStatus;
        public static int vipExpired;
        public static com.client.ytkorean.library_base.module.OnlineStatusBean onlineStatus;
    }

    /** App configuration from the server. */
    public static class AppConfig {
        public static String allWindowJson = "";
        public static String downloadIconUrl = "";
        public static String downloadUrl = "";
        public static String qrCodeUrl = "";
        public static String shareUrl = "";
        public static int wxSwitch;
        public static int userExtendIsGet;
        public static int channelType;
        public static int wechatLoginSwitch;
        public static int welfareJumpType;
        public static int welfareMode;
    }

    /** Lesson storage domains: 1 is the default domain, 2 the recording domain. */
    public static class Domain {
        public static final int DEFAULT = 1;
        public static final int RECORD = 2;

        public static boolean isRecordDomain(int domain) {
            return domain == RECORD;
        }

        public static boolean isValid(int domain) {
            return domain == DEFAULT || domain == RECORD;
        }
    }

    /** The app's own storage root (external files dir, else internal), created when missing. */
    public static String getRootDir() {
        Context context = BaseApplication.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return root.getAbsolutePath() + File.separator;
    }

    public static String dir(String name) {
        File dir = new File(getRootDir() + name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** Pictures made or saved by the app (contracts, shares). */
    public static String getImageDir() {
        return dir("image");
    }

    /** Downloaded files. */
    public static String getDownloadDir() {
        return dir("download");
    }
}
