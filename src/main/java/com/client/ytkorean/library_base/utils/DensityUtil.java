/*
 * Converts dp to pixels using the display density and reads the screen width in pixels.
 */
package com.client.ytkorean.library_base.utils;

import android.content.Context;

/**
 * dp to px and the screen width.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values: 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
