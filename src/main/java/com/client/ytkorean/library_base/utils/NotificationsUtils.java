/*
 * Posts course reminders as notifications on one channel through a lazily created shared instance.
 * The instance holds a counter for notification ids, so successive reminders stack instead of
 * replacing each other. The context comes from BaseApplication, which must be ready before
 * showNotify runs.
 */
package com.client.ytkorean.library_base.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.client.ytkorean.library_base.base.BaseApplication;

/**
 * Course reminders as system notifications.
 */
public class NotificationsUtils {
    public static final String CHANNEL_ID = "course_remind";
    public static NotificationsUtils instance;
    /**
     * Id for the next notification; each post takes the current value and bumps it (1, 2, 3...),
     * so a new reminder does not overwrite an earlier one.
     */
    public int nextId = 1;

    public static synchronized NotificationsUtils getInstance() {
        if (instance == null) {
            instance = new NotificationsUtils();
        }
        return instance;
    }

    public boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public void showNotify(String title, String content) {
        Context context = BaseApplication.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Channels exist from Android 8 (API 26); creating one again with the same id does not add
        // a second channel, so it is done on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "课程提醒", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .build();
        // Uses the app's launcher icon as the small icon; auto-cancel removes the notification
        // when it is tapped.
        manager.notify(nextId++, notification);
    }
}
