package com.client.ytkorean.library_base.net;

/**
 * Base URLs of the app's API server, from the system property "app.server" (loopback by default).
 */
public class BaseHttpUrl {
    public static final String SERVER = System.getProperty("app.server", "http://127.0.0.1:8080/");

    public static class BaseURL {
        public static final String DEFAULT_URL = SERVER;
    }
}
