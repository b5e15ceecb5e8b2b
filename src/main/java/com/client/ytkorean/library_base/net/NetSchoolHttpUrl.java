package com.client.ytkorean.library_base.net;

/**
 * Base URLs of the net-school API, from the system property "app.server" (loopback by default).
 */
public class NetSchoolHttpUrl {

    public static class BaseURL {
        public static final String NET_SCHOOL_API = BaseHttpUrl.SERVER;
    }
}
