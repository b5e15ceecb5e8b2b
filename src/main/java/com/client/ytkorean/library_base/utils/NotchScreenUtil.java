/*
 * Reports a notch by reading the display cutout from the root window insets of the activity's
 * decor view.
 */
package com.client.ytkorean.library_base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Whether the screen has a notch (a display cutout).
 */
public class NotchScreenUtil {

    public static boolean hasNotchScreen(Activity activity) {
        // Cutout data exists only from Android 9 (API 28), so older devices always report no
        // notch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // Insets are null until the decor view is attached to a window, so an early call gives
        // false.
        if (insets == null) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }
}
