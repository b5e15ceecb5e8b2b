/*
 * Holds the last AppConfig passed in and copies its share and QR links, channel type and feature
 * switches into static fields of Constants.AppConfig. Window look-ups read the in-memory config
 * first and fall back to the JSON string saved in Constants.AppConfig.allWindowJson.
 */
package com.client.ytkorean.library_base.utils;

import android.text.TextUtils;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.module.AppConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Keeps the app configuration read at start, stores its links and switches in
 * Constants.AppConfig, and answers pop-up window look-ups by type.
 */
public class AppConfigUtils {
    public static AppConfig appConfig;

    public static void saveAppConfig(AppConfig config) {
        // The config is stored even when it is null or has no data. In that case the Constants
        // fields keep whatever values they had before.
        appConfig = config;
        if (config == null || config.getData() == null) {
            return;
        }
        AppConfig.DataBean data = config.getData();
        // Null links are stored as "", so readers of these fields need no null check.
        Constants.AppConfig.shareUrl = data.getShareUrl() == null ? "" : data.getShareUrl();
        Constants.AppConfig.qrCodeUrl = data.getQrCodeUrl() == null ? "" : data.getQrCodeUrl();
        Constants.AppConfig.channelType = data.getChannelType();
        Constants.AppConfig.wechatLoginSwitch = data.getWechatLoginSwitch();
        Constants.AppConfig.welfareJumpType = data.getWelfareJumpType();
        Constants.AppConfig.welfareMode = data.getWelfareMode();
    }

    /** The window configured for the type ("winType7", ...), from the config or the saved JSON. */
    public static AppConfig.DataBean.AllWindowData getAllWindowByType(String type) {
        Map<String, AppConfig.DataBean.AllWindowData> windows = null;
        if (appConfig != null && appConfig.getData() != null) {
            windows = appConfig.getData().getAllWindow();
        }
        // This fallback parses the JSON again on every call while the in-memory config has no
        // window map.
        if (windows == null && !TextUtils.isEmpty(Constants.AppConfig.allWindowJson)) {
            windows = new Gson().fromJson(Constants.AppConfig.allWindowJson,
                    new TypeToken<Map<String, AppConfig.DataBean.AllWindowData>>() { }.getType());
        }
        // Null when neither source has a window map, or when the type is not one of its keys.
        return windows == null ? null : windows.get(type);
    }
}
