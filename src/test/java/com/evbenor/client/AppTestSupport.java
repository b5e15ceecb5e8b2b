package com.evbenor.client;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests and the start: the backend stand-in on this machine, and running the main looper. */
public class AppTestSupport {

    /** Starts the backend stand-in once and points the app's base URL setting at it. */
    public static void startBackend() {
        int port = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("app.server", "http://127.0.0.1:" + port + "/");
    }

    /** Starts the backend stand-in afresh, with no one logged in and no click held back as a double click. */
    public static void freshBackend() {
        startBackend();
        BackendServer.reset();
        BaseApplication.token = null;
        DoubleClickUtils.lastClickTime = -DoubleClickUtils.MIN_INTERVAL;
    }

    /** Runs the main looper for the given (clock) seconds, letting background requests answer meanwhile. */
    public static void runLooper(double seconds) throws InterruptedException {
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Requests still on the wire (a slow machine) get up to 5 s more before their answers are run.
        for (int quiet = 0, i = 0; quiet < 2 && i < 250; i++) {
            okhttp3.OkHttpClient client = com.client.ytkorean.library_base.net.ApiClient.okHttpClient;
            quiet = client == null || client.dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The views of every window on screen (activities, pop-ups, dialogs), oldest first. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() throws Exception {
        Field f = WindowManagerGlobal.class.getDeclaredField("mViews");
        f.setAccessible(true);
        return new ArrayList<>((List<View>) f.get(WindowManagerGlobal.getInstance()));
    }

    /** The shown TextView whose text is exactly the given one, in any window, newest window first; null if none. */
    public static TextView findText(String text) throws Exception {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView found = findText(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the backend stand-in has received a request for the path since its last reset. */
    public static boolean received(String path) {
        for (String request : backend.BackendServer.requests()) {
            if (request.split(" ")[1].split("\\?")[0].equals(path)) {
                return true;
            }
        }
        return false;
    }
}
