package com.client.ytkorean.netschool;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.evbenor.client.AppTestSupport;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import backend.BackendServer;

/** Starts a clean backend stand-in and logs the seeded user in through its SMS login paths. */
public final class SchoolLogin {
    public static final String PHONE = "13800000000";

    private SchoolLogin() {
    }

    public static void login() throws Exception {
        login(PHONE);
    }

    /** Logs in the given phone; a phone not in the seed becomes a new user with no courses. */
    public static void login(String phone) throws Exception {
        AppTestSupport.startBackend();
        BackendServer.reset();
        get("api/message/sendSms?phone=" + phone);
        String reply = get("api/auth/loginPhone?phone=" + phone + "&code=" + BackendServer.lastSmsCode(phone));
        BaseApplication.token = JsonParser.parseString(reply).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
    }

    public static void logout() {
        BaseApplication.token = null;
    }

    static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + path).openConnection();
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            for (int n; (n = in.read(buf)) > 0; ) sb.append(buf, 0, n);
            return sb.toString();
        }
    }
}
