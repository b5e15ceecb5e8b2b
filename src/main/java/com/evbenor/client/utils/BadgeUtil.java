package com.evbenor.client.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the unread count on the launcher icon through the launchers' badge broadcast.
 */
public class BadgeUtil {

    /** count 0 clears the badge; iconRes is the icon the badge belongs to (kept with the count). */
    public static void setBadgeCount(Context context, int count, int iconRes) {
        int badge = Math.max(0, Math.min(count, 99));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", badge);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher == null ? "" : launcher.getClassName());
        intent.putExtra("badge_icon_res", iconRes);
        context.sendBroadcast(intent);
    }
}
