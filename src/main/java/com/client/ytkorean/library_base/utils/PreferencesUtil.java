package com.client.ytkorean.library_base.utils;

import android.content.Context;

/**
 * Int reads from the app's default settings file (the one SharedPreferenceUtil writes).
 */
public class PreferencesUtil {

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(SharedPreferenceUtil.FILE_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
