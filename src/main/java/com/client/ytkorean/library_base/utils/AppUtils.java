/*
 * Starts view intents for URLs and for a package's store details page. It falls back to the web
 * store page when no app handles the market link.
 */
package com.client.ytkorean.library_base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens web pages and the app store.
 */
public class AppUtils {

    public static void openWeb(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the store page of the package (to rate or install it), else its web page. */
    public static void goRate(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        // The market: link only resolves when an app handles that scheme. Otherwise start returns
        // false and the browser link is tried instead.
        if (!start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))) {
            openWeb(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /**
     * A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity, so the
     * flag is added to the caller's own intent object. Returns false only when no activity handles
     * the intent; any other exception propagates.
     */
    public static boolean start(Context context, Intent intent) {
        try {
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
