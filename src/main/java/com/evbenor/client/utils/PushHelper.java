/*
 * Sets up Umeng push in two steps. preInit runs at every start and only registers the key and
 * channel. init starts the SDK with the message secret and attaches the app's message,
 * notification-click and registration handlers, which are nested classes of MyApplication.
 * isMainProcess lets callers keep this set-up to the app's main process.
 */
package com.evbenor.client.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.client.ytkorean.library_base.utils.MateDataUtils;
import com.evbenor.client.common.MyApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import java.util.List;

/**
 * Umeng push set-up: a pre-init at every start, and the full init (with the app's message,
 * notification-click and registration handlers) only after the user agreed to the privacy policy.
 */
public class PushHelper {

    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    public static void preInit(Context context) {
        // The channel code read from the app metadata goes along in both preInit and init, so
        // statistics are split by channel.
        UMConfigure.preInit(context, APP_KEY, MateDataUtils.getChannelCode(context));
    }

    public static void init(Context context) {
        UMConfigure.init(context, APP_KEY, MateDataUtils.getChannelCode(context), UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET);
        PushAgent pushAgent = PushAgent.getInstance(context);
        // The click handler and the register callback get the application instance through their
        // public field before they are attached, so they can reach it when a callback arrives.
        pushAgent.setMessageHandler(new MyApplication.PushMessageHandler());
        MyApplication.NotificationClickHandler clickHandler = new MyApplication.NotificationClickHandler();
        clickHandler.application = MyApplication.getInstance();
        pushAgent.setNotificationClickHandler(clickHandler);
        MyApplication.PushRegisterCallback registerCallback = new MyApplication.PushRegisterCallback();
        registerCallback.application = MyApplication.getInstance();
        pushAgent.register(registerCallback);
    }

    /** True in the process named after the package (push runs only there). */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // If the process list cannot be read, the method falls back to true. It also returns true
        // when this pid is not in the list, so set-up still runs.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == Process.myPid()) {
                // A secondary process is named after the package plus a suffix, for example
                // "pkg:push", so only the process named exactly after the package counts as main.
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
