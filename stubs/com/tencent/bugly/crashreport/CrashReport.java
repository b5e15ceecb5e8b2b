// Stand-in for the Bugly crash-report SDK (com.tencent.bugly.crashreport.CrashReport): after
// initCrashReport, uncaught exceptions are recorded in memory (when this process uploads) and
// then passed on to the handler that was installed before; nothing is sent anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrashReport {

    public static class UserStrategy {
        private final Context context;
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }

        public boolean isUploadProcess() {
            return uploadProcess;
        }
    }

    private static final List<Throwable> crashes = Collections.synchronizedList(new ArrayList<Throwable>());
    private static String appId;
    private static UserStrategy strategy;

    public static synchronized void initCrashReport(Context context, String id, boolean isDebug, UserStrategy userStrategy) {
        boolean first = appId == null;
        appId = id;
        strategy = userStrategy != null ? userStrategy : new UserStrategy(context);
        if (!first) return;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                postCatchedException(e);
                if (previous != null) previous.uncaughtException(t, e);
            }
        });
    }

    /** Records a caught exception as a report, if this process uploads. */
    public static void postCatchedException(Throwable e) {
        UserStrategy s = strategy;
        if (s != null && s.isUploadProcess()) crashes.add(e);
    }

    public static String getAppID() {
        return appId;
    }
}
