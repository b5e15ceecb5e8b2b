/*
 * Downloads nearby feed videos into a cache folder on one background thread. Callers add a task
 * for each URL with its feed position, pause and resume the tasks around the current position
 * while scrolling, and call getPlayUrl to play the cached file. A download is written to a ".part"
 * file and renamed to ".video" only when the stream has reached its end. getPlayUrl only checks
 * for the ".video" file, so it never hands out a half-written video.
 */
package com.evbenor.client.utils.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Pre-loads the short videos next to the one playing into the cache folder, so paging through
 * the feed starts playback at once from the cached file.
 */
public class PreloadManager {

    /**
     * A process-wide singleton built from the application context, so the instance holds on to no
     * activity.
     */
    private static PreloadManager instance;

    private final File cacheDir;
    /**
     * A single thread, so downloads run one at a time in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Keyed by URL, so each URL has at most one task. All access to the map goes through
     * synchronized methods.
     */
    private final Map<String, PreloadTask> tasks = new LinkedHashMap<>();
    /** Paused while the user scrolls, so the network serves the video being shown. */
    private boolean paused;

    private PreloadManager(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Queues the pre-load of the video at the feed position (once per URL). */
    public synchronized void addPreloadTask(String url, int position) {
        if (url == null || url.isEmpty() || tasks.containsKey(url)) {
            return;
        }
        PreloadTask task = new PreloadTask(url, position);
        tasks.put(url, task);
        // While paused, the task is only registered; resumePreload starts it later if it lies on
        // the resumed side.
        if (!paused) {
            task.start();
        }
    }

    public synchronized void removePreloadTask(String url) {
        // cancel only sets a flag. A running download stops at its next read, and a queued one
        // stops before its first read and deletes its part file.
        PreloadTask task = tasks.remove(url);
        if (task != null) {
            task.cancel();
        }
    }

    public synchronized void removeAllPreloadTask() {
        for (PreloadTask task : tasks.values()) {
            task.cancel();
        }
        tasks.clear();
    }

    /** Stops the pre-loads in the scroll direction from the current position. */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        paused = true;
        for (PreloadTask task : tasks.values()) {
            // For a forward scroll, the tasks at or before the position are cancelled, and for a
            // reverse scroll the tasks at or after it. Example: at position 5, scrolling forward,
            // the tasks at 4 and 5 stop and the one at 6 keeps going.
            if (isReverseScroll ? task.position >= position : task.position <= position) {
                task.cancel();
            }
        }
    }

    /** Restarts the unfinished pre-loads ahead of the current position in the scroll direction. */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        paused = false;
        for (PreloadTask task : tasks.values()) {
            // The comparison is strict, so the task at the current position itself is not
            // restarted. Example: at 5, forward, only the tasks at 6 and later start again.
            if (isReverseScroll ? task.position < position : task.position > position) {
                task.start();
            }
        }
    }

    /** The cached file once the video is pre-loaded, else the URL itself. */
    public String getPlayUrl(String url) {
        File file = completeFile(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    private File partFile(String url) {
        // Both file names come from the hex form of the URL's hashCode, so a URL always maps to
        // the same pair of files, for example "1a2b3c.part" and "1a2b3c.video".
        return new File(cacheDir, Integer.toHexString(url.hashCode()) + ".part");
    }

    private File completeFile(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()) + ".video");
    }

    private class PreloadTask implements Runnable {
        final String url;
        final int position;
        private Future<?> future;
        private volatile boolean cancelled;

        PreloadTask(String url, int position) {
            this.url = url;
            this.position = position;
        }

        void start() {
            // A new run is submitted only when no run exists, the last one is done, or it was
            // cancelled, and only if the video is not cached yet. Restarting a finished download
            // does nothing.
            if ((future == null || future.isDone() || cancelled) && !completeFile(url).exists()) {
                cancelled = false;
                future = executor.submit(this);
            }
        }

        void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            // Checked again on the worker thread, because the file may have been completed after
            // the task was queued.
            if (completeFile(url).exists()) {
                return;
            }
            File part = partFile(url);
            HttpURLConnection connection = null;
            boolean complete = false;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read = 0;
                    while (!cancelled && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    // read starts at 0 and only becomes -1 at the real end of the stream. A cancel
                    // before the first read, or in the middle, leaves complete false.
                    complete = read == -1;
                }
            } catch (IOException | RuntimeException e) {
                // On a network or file error the partial file is removed, and the .video file is
                // never created.
                part.delete();
                return;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            if (complete) {
                // The rename is the step that makes the video visible to getPlayUrl.
                part.renameTo(completeFile(url));
            } else {
                part.delete();
            }
        }
    }
}
