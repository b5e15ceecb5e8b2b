/*
 * Sets up the app process: MultiDex first, then a push pre-init, push and crash reporting only in
 * the main process once the saved AGREE_PRIVACY flag is true, and OneLoginHelper init with a token
 * prefetch. It also holds the global instance and the login session: checkLogin and isLoggedIn
 * test the inherited token, which refreshLoginState and clearLoginState keep in step with the
 * saved preference. Nested handlers react to push notifications by setting the badge count,
 * posting an AddRedPointEvent, and opening WebViewActivity or InitActivity when one is tapped.
 */
package com.evbenor.client.common;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.manager.ActivityStack;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.evbenor.client.R;
import com.evbenor.client.event.AddRedPointEvent;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.module.user.ActionBean;
import com.evbenor.client.ui.init.InitActivity;
import com.evbenor.client.ui.login.onekey.OneLoginActivity;
import com.evbenor.client.ui.web.WebViewActivity;
import com.evbenor.client.utils.BadgeUtil;
import com.evbenor.client.utils.GsonUtil;
import com.evbenor.client.utils.PushHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 初始化
 */
public class MyApplication extends BaseApplication {

    public String logTag = "MyApplication";
    /**
     * Assigned at the start of onCreate; null before then, so getInstance must not be relied on
     * earlier.
     */
    public static MyApplication instance;
    /**
     * The short-video list handed to ShotVideoDetailActivity by its launch methods.
     */
    public static List<ShotVideoBean.DataBean> shotVideoList = new ArrayList<>();

    public static String getLogTag(MyApplication application) {
        return application.logTag;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex has to load the secondary dex files here, before onCreate or any class outside
        // the main dex is used.
        MultiDex.install(this);
    }

    /**
     * 初始化腾讯Bugly
     */
    public final void initCrashReport() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = readProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Reports from this process only when it is the main one: with package "pkg", a process
        // named "pkg" reports and "pkg:remote" does not; an unreadable name also reports.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * Returns the process name for pid from /proc, or null if the file cannot be opened or read;
     * the reader is closed on every path.
     */
    public static String readProcessName(int pid) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // cmdline holds no line break, so readLine returns its whole NUL-separated content.
            String processName = in.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim also drops the NUL padding, so "com.evbenor.client\0" becomes the
                // package name. An empty line is returned as read.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception was caught.
        return null;
    }

    public final void initOneLogin(){
        OneLoginHelper.with().init(this);
        // The prefetch result is not stored; onResult changes no state.
        OneLoginHelper.with().preGetToken("YOUR_ONELOGIN_APP_ID", 3000, new AbstractOneLoginListener() {
            @Override public void onResult(JSONObject jsonObject) {
                MyApplication.getLogTag(MyApplication.this);
                String message = "onResult: " + jsonObject.toString();
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // instance is set first because preInit receives getInstance(), which is null until then.
        PushHelper.preInit(getInstance());
        initPush();
        initOneLogin();
    }

    public final void initPush(){
        // Both steps wait for the saved AGREE_PRIVACY flag, which defaults to false, and are
        // skipped in secondary processes.
        if (((boolean) SharedPreferenceUtil.getNotClear(getInstance(), "AGREE_PRIVACY", false)) && PushHelper.isMainProcess(this)) {
            // Push setup runs on its own thread so onCreate does not wait for it, while crash
            // reporting starts on the calling thread.
            new Thread(new Runnable() {
                @Override public void run() {
                    PushHelper.init(getApplicationContext());
                }
            }).start();
            initCrashReport();
        }
    }

    /**
     * Returns true for a non-empty token; otherwise opens OneLoginActivity when a context is given
     * and returns false, e.g. token "" with an Activity context shows login, while with null it
     * only returns false.
     */
    public static boolean checkLogin(Context context) {
        if (!TextUtils.isEmpty(token)) {
            return true;
        } else {
            if (context != null){
                context.startActivity(new Intent(context, OneLoginActivity.class));
            }
            return false;
        }
    }

    public static boolean isLoggedIn() {
        // Passing null means this check never opens the login screen.
        return checkLogin(null);
    }

    /**
     * 获取全局唯一的 appication
     *
     * @return MyApplication
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public void openLogin(Context context) {
        // Opens login without checking the current token.
        context.startActivity(new Intent(context, OneLoginActivity.class));
    }

    /**
     * Reads the login token the logins saved, so every login check sees the new session.
     */
    public void refreshLoginState() {
        // A missing key yields "", which checkLogin treats as logged out.
        token = (String) SharedPreferenceUtil.get(this, "token", "");
    }

    /**
     * Forgets the session: the token in memory and in the preferences.
     */
    public void clearLoginState() {
        token = "";
        // Both stores are cleared so a later refreshLoginState does not bring the old token back.
        SharedPreferenceUtil.put(this, "token", "");
    }

    public static class PushMessageHandler extends UmengMessageHandler {

        @Override
        public void dealWithNotificationMessage(final Context context, final UMessage msg) {
            // super shows the notification first; the custom JSON then supplies the badge number.
            super.dealWithNotificationMessage(context, msg);
            final ActionBean bean = GsonUtil.fromJson(msg.custom, ActionBean.class);
            // When parsing yields null, the badge and red point are left unchanged.
            if(bean != null) {
                BadgeUtil.setBadgeCount(context, bean.getBadge(), R.drawable.badge);
                // Subscribers to AddRedPointEvent get the same badge number that was set on the
                // launcher icon.
                EventBus.getDefault().post(new AddRedPointEvent(bean.getBadge()));
            }
        }

        @Override
        public void dealWithCustomMessage(final Context context, final UMessage msg) {
        }

        @Override
        @TargetApi(11)
        public Notification getNotification(final Context context, final UMessage msg) {
            // Only builder id 1 gets the custom notification_view layout; any other id uses the
            // default notification.
            if(msg.builder_id != 1) {
                return super.getNotification(context, msg);
            }
            final Notification.Builder builder = new Notification.Builder(context);
            final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_view);
            views.setTextViewText(R.id.notification_title, msg.title);
            views.setTextViewText(R.id.notification_text, msg.text);
            views.setImageViewBitmap(R.id.notification_large_icon, this.getLargeIcon(context, msg));
            views.setImageViewResource(R.id.notification_small_icon, this.getSmallIconId(context, msg));
            // Auto-cancel removes the notification once it is tapped.
            builder.setContent(views).setSmallIcon(this.getSmallIconId(context, msg)).setTicker(msg.ticker).setAutoCancel(true);
            return builder.getNotification();
        }
    }

    public static class NotificationClickHandler extends UmengNotificationClickHandler {
        public MyApplication application;

        @Override
        public void dealWithCustomAction(final Context context, final UMessage msg) {
            // Shows the raw custom payload text as a long toast.
            Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
        }

        @Override
        public void launchApp(final Context context, final UMessage msg) {
            MyApplication.getLogTag(this.application);
            // Replaces the default launch: a payload with a jump URL opens WebViewActivity, a
            // parsed payload without one does nothing, and one that yields no bean starts
            // InitActivity only when no activity is open.
            final ActionBean bean = GsonUtil.fromJson(msg.custom, ActionBean.class);
            if(bean != null) {
                if(bean.getUmengActionDomain() != null && bean.getUmengActionDomain().getJumpUrl() != null) {
                    final Bundle bundle = new Bundle();
                    bundle.putString("webTitle", "");
                    bundle.putString("webUrl", bean.getUmengActionDomain().getJumpUrl());
                    final Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtras(bundle);
                    // NEW_TASK is needed because the context here may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
            else if(ActivityStack.getActivities().size() == 0) {
                // With no bean and an empty activity stack the app starts fresh from InitActivity;
                // with activities open nothing happens.
                final Intent intent2 = new Intent(context, InitActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
            }
        }

        @Override
        public void openActivity(final Context context, final UMessage msg) {
            super.openActivity(context, msg);
        }

        @Override
        public void openUrl(final Context context, final UMessage msg) {
            super.openUrl(context, msg);
        }
    }

    /**
     * Push registration callback. Neither outcome changes any state.
     */
    public static class PushRegisterCallback implements IUmengRegisterCallback {
        public MyApplication application;

        @Override
        public void onFailure(final String s, final String s2) {
            MyApplication.getLogTag(this.application);
        }

        @Override
        public void onSuccess(final String s) {
            MyApplication.getLogTag(this.application);
        }
    }
}
