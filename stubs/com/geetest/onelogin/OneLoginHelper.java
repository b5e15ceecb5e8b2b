// Stand-in for the Geetest OneLogin SDK (one-tap sign-in with the phone's own number). There is no
// operator gateway here: once initialised, a pre-fetch answers with a new process id
// ("pid-<n>") and a token request with that process id, a token "tok-<n>" and an auth code
// "ac-<n>", which the backend stand-in's api/geetest/login accepts. Results arrive on the main
// thread, as the SDK delivers them.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();
    private static final AtomicInteger counter = new AtomicInteger();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private String appId;
    private String processId;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return this;
    }

    /** Pre-fetches a process id for the app id; the result carries "process_id" and a masked "number". */
    public void preGetToken(String appId, int timeout, AbstractOneLoginListener listener) {
        JSONObject result;
        if (context == null) {
            result = error("-20101", "OneLoginHelper.init was not called");
        } else if (appId == null || appId.isEmpty()) {
            result = error("-20102", "app id is empty");
        } else {
            this.appId = appId;
            processId = "pid-" + counter.incrementAndGet();
            result = ok();
            put(result, "number", "138****0000");
        }
        deliver(listener, result);
    }

    /**
     * Answers with a token for the pre-fetched process id ("-20105" without a valid pre-fetch).
     * The process id is used up by this request.
     */
    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        JSONObject result;
        if (processId == null) {
            result = error("-20105", "preGetToken has not succeeded");
        } else {
            String n = processId.substring("pid-".length());
            result = ok();
            put(result, "token", "tok-" + n);
            put(result, "authcode", "ac-" + n);
            processId = null;
        }
        deliver(listener, result);
    }

    /** Closes the sign-in page; there is none here, so nothing is to close. */
    public void dismissAuthActivity() {
    }

    private JSONObject ok() {
        JSONObject json = new JSONObject();
        put(json, "status", 200);
        put(json, "process_id", processId);
        put(json, "operator", "CM");
        put(json, "app_id", appId);
        return json;
    }

    private JSONObject error(String code, String msg) {
        JSONObject json = new JSONObject();
        put(json, "status", 500);
        put(json, "errorCode", code);
        put(json, "msg", msg);
        return json;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void deliver(final AbstractOneLoginListener listener, final JSONObject result) {
        if (listener == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }
}
