/*
 * Runs submitted tasks on one static cached thread pool, which starts threads as needed and reuses
 * idle ones; tasks run concurrently in no fixed order.
 */
package com.client.ytkorean.library_base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A shared pool for background work.
 */
public class ThreadManager {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void executeOnSubThread(Runnable runnable) {
        executor.execute(runnable);
    }
}
