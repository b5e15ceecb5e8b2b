/*
 * Reports whether the device has a connected active network and finds the device's first
 * non-loopback IPv4 address.
 */
package com.client.ytkorean.library_base.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network state helpers.
 */
public class NetWorkUtil {

    /**
     * Returns false instead of throwing when the context or the connectivity service is missing,
     * and also when there is no active network.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Delegates unchanged to isNetworkConnected, so both names give the same result.
     */
    public static boolean isNetConnected(Context context) {
        return isNetworkConnected(context);
    }

    /** The first non-loopback IPv4 address of this device, or "" when there is none. */
    public static String getIpAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // A 4-byte raw address means IPv4, and 16-byte IPv6 addresses are skipped.
                    // Interfaces and their addresses are walked in enumeration order, and the
                    // first match is returned.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Also reached when listing interfaces throws, because the exception is swallowed and the
        // search simply ends.
        return "";
    }
}
