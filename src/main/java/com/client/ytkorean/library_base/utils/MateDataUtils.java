/*
 * Looks up this package's own application info together with its meta-data bundle and returns the
 * channel entry as a string. It returns an empty string when the value cannot be found.
 */
package com.client.ytkorean.library_base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the distribution channel from the manifest meta-data "UMENG_CHANNEL".
 */
public class MateDataUtils {

    public static String getChannelCode(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The bundle is null when the manifest declares no meta-data; a non-string entry such
            // as a number is returned through toString.
            if (info.metaData != null) {
                Object value = info.metaData.get("UMENG_CHANNEL");
                if (value != null) {
                    return value.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Reached for a missing bundle, a missing key or an unknown package name alike.
        return "";
    }
}
