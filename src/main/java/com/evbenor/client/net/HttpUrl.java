package com.evbenor.client.net;

/**
 * Base URLs of the app's HTTP API. All of them are read from the system property "app.server"
 * (default: a server on this machine, port 8080), so whoever starts the app chooses its server.
 */
public class HttpUrl {

    public static final String SERVER_PROPERTY = "app.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    /**
     * The base URL of a server. A server given as a URL is used as it is; a server name is looked up
     * in the property "app.server.&lt;name&gt;", else "app.server", else the local default.
     * Always ends with "/".
     */
    public static String buildBaseUrl(String server) {
        String url = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (server != null && server.contains("://")) {
            url = server;
        } else if (server != null && !server.isEmpty()) {
            url = System.getProperty(SERVER_PROPERTY + "." + server, url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static class BaseURL {
        /** The server's base URL; the debug switch on the login screen points it at another server. */
        public static String BASE_URL = buildBaseUrl(null);
    }
}
