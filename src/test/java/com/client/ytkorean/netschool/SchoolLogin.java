package com.client.ytkorean.netschool;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.evbenor.client.AppTestSupport;
import com.google.gson.JsonParser;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.Consumer;
import java.net.HttpURLConnection;
import java.net.URL;

import backend.BackendServer;

/** Starts a clean backend stand-in and logs the seeded user in through its SMS login paths; runs the looper. */
public final class SchoolLogin {
    public static final String PHONE = "13800000000";

    private SchoolLogin() {
    }

    public static void login() throws Exception {
        login(PHONE);
    }

    /** Logs in the given phone; a phone not in the seed becomes a new user with no courses. */
    public static void login(String phone) throws Exception {
        DoubleClickUtils.lastClickTime = -DoubleClickUtils.MIN_INTERVAL;
        AppTestSupport.startBackend();
        BackendServer.reset();
        get("api/message/sendSms?phone=" + phone);
        String reply = get("api/auth/loginPhone?phone=" + phone + "&code=" + BackendServer.lastSmsCode(phone));
        BaseApplication.token = JsonParser.parseString(reply).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * Runs the main looper for the given (clock) seconds, one task at a time with the clock moving on by 1 ms
     * per task, so that animations that re-post themselves at once (the pull-to-refresh scroller) come to
     * an end; background requests answer meanwhile.
     */
    public static void run(double seconds) throws InterruptedException {
        ShadowLooper main = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + Math.round(seconds * 1000);
        while (SystemClock.uptimeMillis() < end) {
            if (main.isIdle()) {
                Thread.sleep(10);
                ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            } else {
                main.runOneTask();
                ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            }
        }
    }

    /** The intent a start method sends from an activity context. */
    public static Intent started(Consumer<Context> start) {
        Intent[] sent = new Intent[1];
        start.accept(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        });
        return sent[0];
    }

    public static void logout() {
        BaseApplication.token = null;
    }

    public static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + path).openConnection();
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            for (int n; (n = in.read(buf)) > 0; ) sb.append(buf, 0, n);
            return sb.toString();
        }
    }
}
