/*
 * Helpers shared by the "my" tests. call sends a GET to the test backend, carrying the current
 * token as a header whenever one is set. in logs in through the server's SMS login flow, config
 * stores the server's app configuration, and pick clicks a row in a shown list. Because in and out
 * change the same static token, stored preference and user fields that the screens read, tests
 * usually pair them in setUp and tearDown.
 */
package com.evbenor.client.ui.my;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.utils.AppConfigUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.evbenor.client.AppTestSupport;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import backend.BackendServer;

/** For the tests of the my area: logs the seeded user in through the backend stand-in's login paths, or out; keeps the app config; picks list items. */
public final class MySupport {
    /**
     * The phone number the SMS code is sent to and looked up by.
     */
    public static final String PHONE = "13800000000";

    /**
     * Returns the whole response body as one string.
     */
    public static String call(String pathAndQuery) throws Exception {
        // pathAndQuery is appended as-is, so it must not start with a slash if baseUrl ends in
        // one.
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + pathAndQuery).openConnection();
        // When the token is empty the request goes unsigned, which is how logged-out calls are
        // made.
        if (BaseApplication.token.length() > 0) c.setRequestProperty("token", BaseApplication.token);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The delimiter "\A" only matches at the start of input, so next() returns the whole
            // stream; an empty body makes next() throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }

    public static void in() throws Exception {
        // Clears any earlier token first, so the SMS and login calls go out unsigned.
        out();
        // The SMS must be sent before lastSmsCode can return a code for this phone.
        call("api/message/sendSms?phone=" + PHONE);
        String reply = call("api/auth/loginPhone?phone=" + PHONE + "&code=" + BackendServer.lastSmsCode(PHONE));
        // Expects a reply of the form {"data":{"token":...}}; any other shape throws.
        String token = new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        BaseApplication.token = token;
        // Kept both in the static field and in preferences, matching what out() clears.
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "token", token);
    }

    /** The server's app configuration, kept the way the start keeps it. */
    public static void config() throws Exception {
        AppConfigUtils.saveAppConfig(new Gson().fromJson(call("api/appIndex/appCfg"), AppConfig.class));
    }

    /** Clicks the row with the given text in a shown list (a SelectDialog's choices). */
    public static void pick(String text) throws Exception {
        TextView row = AppTestSupport.findText(text);
        View item = row;
        while (!(item.getParent() instanceof AdapterView)) item = (View) item.getParent();
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        int position = list.getPositionForView(item);
        // Goes through performItemClick so the list's item-click listener runs, as a user tap on
        // that row would.
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
    }

    public static void out() {
        Context app = RuntimeEnvironment.getApplication();
        // Only local state is reset; the server session is left as it is.
        BaseApplication.token = "";
        SharedPreferenceUtil.put(app, "token", "");
        Constants.User.nickName = "";
        Constants.User.icon = "";
        // Sex 0 is the value out() leaves, distinct from the values 1 and 2 used by the user-info
        // tests.
        Constants.User.sex = 0;
    }
}
