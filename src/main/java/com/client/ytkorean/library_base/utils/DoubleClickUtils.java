package com.client.ytkorean.library_base.utils;

import android.os.SystemClock;

/**
 * Debounces clicks: isFastClick() is true when the click may go ahead (none in the last 500 ms).
 */
public class DoubleClickUtils {
    public static final long MIN_INTERVAL = 500;
    public static long lastClickTime = -MIN_INTERVAL;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
