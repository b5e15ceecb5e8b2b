/*
 * Reads the current display's width and height in pixels from the context's resource display
 * metrics.
 */
package com.client.ytkorean.library_base.utils;

import android.content.Context;

/**
 * Screen size in px.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
