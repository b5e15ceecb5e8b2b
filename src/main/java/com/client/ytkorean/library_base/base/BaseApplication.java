package com.client.ytkorean.library_base.base;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ActivityStack;
import com.client.ytkorean.library_base.utils.ActivityController;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * The application base: holds the app singleton and the global login, user and server state,
 * and the login-gate helpers.
 */
public class BaseApplication extends Application {

    /** WeChat open-platform app id used for login and sharing. */
    public static final String WX_APP_ID = "wx0000000000000000";

    public static BaseApplication instance;
    /** Login token of the signed-in user; empty when nobody is signed in. Persisted as "token". */
    public static String token = "";
    public static String userId = "";
    public static boolean isOverseas;
    public static boolean isDebug;
    public static boolean finishOnError;
    public static boolean hideBrowserShare;
    public static boolean isReviewVersion;
    /** True while the net-school main screen is alive. */
    public static boolean isNetSchoolAlive;
    /** API servers (base URLs), read from the system property "app.server". */
    public static String releaseServer = System.getProperty("app.server", "http://127.0.0.1:8080/");
    public static String testServer = releaseServer;
    public static String currentServer = releaseServer;
    public static IWXAPI wxApi;

    /** What exitApp() runs last: kills the app's process and exits. */
    public static Runnable processKiller = new Runnable() {
        @Override
        public void run() {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActivityController.register(this);
        token = (String) SharedPreferenceUtil.get(this, "token", "");
        Constants.screenWidth = getResources().getDisplayMetrics().widthPixels;
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        wxApi.registerApp(WX_APP_ID);
        ARouter.init(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    /**
     * True when a user is signed in. Otherwise the login screen is opened (when a context is given)
     * and false is returned.
     */
    public static boolean checkLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        if (context != null && instance != null) {
            instance.openLogin(context);
        }
        return false;
    }

    /** Same gate as checkLogin, for content that needs a signed-in user. */
    public static boolean checkAccess(Context context) {
        return checkLogin(context);
    }

    /** A screen can be started from this context: it exists and is not a finishing activity. */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean canLaunch(Context context) {
        return isContextValid(context);
    }

    public static boolean isPrivacyAgreed(Context context) {
        return context != null && (boolean) SharedPreferenceUtil.getNotClear(context, "AGREE_PRIVACY", false);
    }

    /** Opens the app's login screen; the app's application class supplies it. */
    public void openLogin(Context context) {
    }

    /** Finishes every activity, then ends the process. */
    public static void exitApp() {
        for (Activity activity : new ArrayList<>(ActivityStack.getActivities())) {
            activity.finish();
        }
        ActivityStack.getActivities().clear();
        processKiller.run();
    }
}
