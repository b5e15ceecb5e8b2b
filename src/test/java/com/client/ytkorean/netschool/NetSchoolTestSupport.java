package com.client.ytkorean.netschool;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.db.AppDatabase;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.evbenor.client.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** The school's tests: a logged-in user on a fresh backend, and the school screen opened as the app opens it. */
public class NetSchoolTestSupport {

    public static final String PHONE = "13800000000";

    /** Fresh backend, no stale activities or database from an earlier test, and the given user logged in. */
    public static void setUp(String phone) throws Exception {
        AppTestSupport.startBackend();
        BackendServer.reset();
        MyActivityManager.activityList.clear();
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        BaseApplication.token = null;
        BaseApplication.token = login(phone);
    }

    public static void tearDown() {
        BaseApplication.token = null;
    }

    /** Logs in through the backend's SMS paths and returns the token it issues. */
    static String login(String phone) throws Exception {
        get("api/message/sendSms?phone=" + phone);
        String json = get("api/auth/loginPhone?phone=" + phone + "&code=" + BackendServer.lastSmsCode(phone));
        return json.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
    }

    /** A GET to the backend as the logged-in user. */
    public static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + path).openConnection();
        if (BaseApplication.token != null) c.setRequestProperty("token", BaseApplication.token);
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    public static NetSchoolMainActivity openSchool() throws Exception {
        NetSchoolMainActivity a = Robolectric.buildActivity(NetSchoolMainActivity.class).setup().get();
        run(2);
        return a;
    }

    /**
     * Like AppTestSupport.runLooper, but the clock moves on in 10 ms steps even while a task keeps
     * re-posting itself at once (the pull-to-refresh library's scroll animation does), so such
     * animations end instead of holding the looper forever.
     */
    public static void run(double seconds) throws InterruptedException {
        Looper main = Looper.getMainLooper();
        for (long i = 0; i < seconds * 100; i++) {
            Thread.sleep(3);
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            for (int k = 0; k < 200 && !shadowOf(main).isIdle(); k++) shadowOf(main).runOneTask();
        }
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The shown view with this text (as in AppTestSupport.findText) clicked; fails when there is none. */
    public static void click(String text) throws Exception {
        TextView v = AppTestSupport.findText(text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
        run(1);
    }

    /** A multipart POST of one file to the backend as the logged-in user (as the contract wizard sends a signed contract). */
    public static void upload(String path, String fileName, byte[] bytes) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", BaseApplication.token);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(("--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
                    + "\"\r\nContent-Type: image/png\r\n\r\n").getBytes("UTF-8"));
            out.write(bytes);
            out.write("\r\n--XyZ--\r\n".getBytes("UTF-8"));
        }
        if (c.getResponseCode() != 200) throw new AssertionError("upload failed: " + c.getResponseCode());
    }

    /** The shown text view with exactly this text under the root, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The row (list item) holding the given text view. */
    public static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
