package com.evbenor.client.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.ui.login.onekey.OneLoginActivity;
import com.evbenor.client.utils.PushHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 初始化
 */
public class MyApplication extends BaseApplication {

    public String logTag = "MyApplication";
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
        // MultiDex.install must run here, before any class from a secondary dex file loads.
        MultiDex.install(this);
    }

    /**
     * 初始化腾讯Bugly
     */
    public final void initCrashReport() {
        // Only the main process, whose name equals the package name, uploads crash reports. If the
        // name can't be read, uploading stays on.
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = readProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * Reads /proc/<pid>/cmdline and returns null on any failure.
     */
    public static String readProcessName(int pid) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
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
        return null;
    }

    public final void initOneLogin(){
        OneLoginHelper.with().init(this);
        // Pre-fetches a one-tap login token with a 3000 ms timeout; the result only becomes a log
        // string.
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
        // Set before the helpers below, which read it through getInstance.
        instance = this;

        PushHelper.preInit(getInstance());
        initPush();
        initOneLogin();
    }

    public final void initPush(){
        // Push and crash reporting start only after privacy consent and only in the main process.
        // Push init runs on a separate thread.
        if (((boolean) SharedPreferenceUtil.getNotClear(getInstance(), "AGREE_PRIVACY", false)) && PushHelper.isMainProcess(this)) {
            new Thread(new Runnable() {
                @Override public void run() {
                    PushHelper.init(getApplicationContext());
                }
            }).start();
            initCrashReport();
        }
    }

    /**
     * True when a token exists. Otherwise it opens OneLoginActivity if a context was given.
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
        // Passing null makes this a pure check with no navigation.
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
        context.startActivity(new Intent(context, OneLoginActivity.class));
    }

    /**
     * Reads the login token the logins saved, so every login check sees the new session.
     */
    public void refreshLoginState() {
        token = (String) SharedPreferenceUtil.get(this, "token", "");
    }

    /**
     * Forgets the session: the token in memory and in the preferences.
     */
    public void clearLoginState() {
        token = "";
        SharedPreferenceUtil.put(this, "token", "");
    }
}
