package com.evbenor.client;

import android.os.Looper;

import java.time.Duration;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests and the start: the backend stand-in on this machine, and running the main looper. */
public class AppTestSupport {

    /** Starts the backend stand-in once and points the app's base URL setting at it. */
    public static void startBackend() {
        int port = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("app.server", "http://127.0.0.1:" + port + "/");
    }

    /** Runs the main looper for the given (clock) seconds, letting background requests answer meanwhile. */
    public static void runLooper(double seconds) throws InterruptedException {
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
