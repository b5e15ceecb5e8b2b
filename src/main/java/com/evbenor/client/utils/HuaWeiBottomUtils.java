package com.evbenor.client.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Height of the on-screen navigation bar, used to lift bottom popups above it.
 */
public class HuaWeiBottomUtils {

    /** The navigation bar height in pixels, or 0 when the device shows none. */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int showId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (showId > 0 && !resources.getBoolean(showId)) {
            return 0;
        }
        int heightId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return heightId > 0 ? resources.getDimensionPixelSize(heightId) : 0;
    }
}
