/*
 * Runs Geetest one-tap sign-in in two stages: oneLoginInit starts the pre-fetch, and requestToken
 * opens the auth page and asks for the token. The preFetching and tokenWanted flags join the two
 * stages. A token asked for while the pre-fetch runs is held and sent once the pre-fetch succeeds,
 * and dropped if it fails. Every SDK result is turned into one listener call, chosen by the status
 * and then by the error code.
 */
package com.evbenor.client.utils;

import android.app.Activity;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONObject;

/**
 * Geetest one-tap sign-in: pre-fetches the number's process id, then requests the token and
 * reports each outcome to the listener.
 */
public class OneLoginUtils {

    /**
     * The app id passed to the pre-fetch; TIMEOUT_MS caps how long the SDK waits for the
     * pre-fetch.
     */
    public static final String APP_ID = "YOUR_ONELOGIN_APP_ID";
    public static final int TIMEOUT_MS = 5000;
    /** Error codes of the auth page: Back pressed, and the "other way to sign in" button. */
    public static final String ERROR_BACK_PRESSED = "-20301";
    public static final String ERROR_SWITCH_ACCOUNT = "-20303";

    /**
     * Gets exactly one call for each pre-fetch result, and exactly one call for each token
     * request.
     */
    public interface OneLoginListener {
        void onPreGetTokenFinish();

        void onPreGetTokenFaild();

        void onAuthBackPressed();

        /** The process id, token and auth code that the server's geetest login checks. */
        void onRequestTokenSuccess(String processId, String token, String authCode);

        void onRequestTokenFilad();

        void onCustomButtonClick();
    }

    private final Activity activity;
    private final OneLoginListener listener;
    /**
     * Set from the start of the pre-fetch until its result comes in, so requestToken knows whether
     * to wait.
     */
    private boolean preFetching;
    /**
     * A token request held back during the pre-fetch; it is cleared in both outcomes, so a held
     * request is sent at most once.
     */
    private boolean tokenWanted;

    public OneLoginUtils(Activity activity, OneLoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void oneLoginInit() {
        OneLoginHelper.with().init(activity);
        preFetching = true;
        // The pre-fetch must succeed before the token request can get a token; its result decides
        // what happens to a held request.
        OneLoginHelper.with().preGetToken(APP_ID, TIMEOUT_MS, new AbstractOneLoginListener() {
            @Override
            public void onResult(JSONObject result) {
                preFetching = false;
                if (result.optInt("status") == 200) {
                    listener.onPreGetTokenFinish();
                    if (tokenWanted) {
                        tokenWanted = false;
                        sendTokenRequest();
                    }
                } else {
                    // Drops the held request, so only onPreGetTokenFaild reports this failure.
                    tokenWanted = false;
                    listener.onPreGetTokenFaild();
                }
            }
        });
    }

    /** Requests the token, after the pre-fetch when that is still running. */
    public void requestToken() {
        // If oneLoginInit was never called, or its pre-fetch has already finished, the request
        // goes out at once.
        if (preFetching) {
            tokenWanted = true;
        } else {
            sendTokenRequest();
        }
    }

    private void sendTokenRequest() {
        OneLoginHelper.with().requestToken(new OneLoginThemeConfig.Builder().build(), new AbstractOneLoginListener() {
            @Override
            public void onResult(JSONObject result) {
                // Status 200 carries the three values that go to the server. The two known error
                // codes are checked next; any other result counts as a failure.
                if (result.optInt("status") == 200) {
                    listener.onRequestTokenSuccess(result.optString("process_id"), result.optString("token"), result.optString("authcode"));
                } else if (ERROR_BACK_PRESSED.equals(result.optString("errorCode"))) {
                    listener.onAuthBackPressed();
                } else if (ERROR_SWITCH_ACCOUNT.equals(result.optString("errorCode"))) {
                    listener.onCustomButtonClick();
                } else {
                    listener.onRequestTokenFilad();
                }
            }
        });
    }

    public void closeAuthActivity() {
        OneLoginHelper.with().dismissAuthActivity();
    }
}
