/*
 * Extends the shared library constants with this app's web page URL, storage paths under external
 * storage, and mutable static holders for preference values and a festival pop-up.
 */
package com.evbenor.client.common;

import android.os.Environment;

import com.evbenor.client.net.HttpUrl;

import java.io.File;

/**
 * Constants class
 */

public class Constants extends com.client.ytkorean.library_base.constants.Constants {

    /**
     * webview 地址
     */
    public static class WebUrl {
        /**
         * Ends in "token=", so callers append the token value to form the full address.
         */
        public static final String examPlanUrl = HttpUrl.BaseURL.BASE_URL + "static/examPlan/index.html?token=";
    }

    public static final String packagePath = File.separator + "com.evbenor.client" +File.separator;

    /**
     * Evaluated once when the class loads; imageDir and apkDir build on it.
     */
    public static final String rootDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + packagePath;

    /**
     * For example, rootDir plus "image/" gives ".../com.evbenor.client/image/".
     */
    public static final String imageDir = rootDir + "image"+ File.separator;

    public static final String apkDir = rootDir + "apk" + File.separator;

    public static class SP{
        public static int spIntValue;
        public static Float spFloatValue =1f;
    }

    /**
     * 视频弹窗配置
     */
    public static class VideoImageParam{

    }


    /**
     * 节日公益弹窗
     */
    public static class FestivalAD{
        public static String imageUrl ="";
        public static String linkUrl = "";
        public static String title ="";
        public static String startTime ="";
        public static String endTime = "";
        /**
         * Starts at 0, and the other festival fields start empty until assigned at runtime.
         */
        public static int displayCount;
    }

    public static class GIF{
    }
}
