/*
 * Downloads a URL into a file through the shared OkHttp client and posts every listener callback
 * to the main thread. The request runs asynchronously. save streams the body into a sibling ".tmp"
 * file, reports whole-percent progress, then moves the temp file into place by rename, so a
 * failure while streaming leaves an existing target untouched. Picture downloads name the file
 * after the URL, and FileUtils.getCacheFile uses the same rule to find them later.
 */
package com.client.ytkorean.library_base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL to a file with OkHttp, reporting start, progress, finish and failure on the
 * main thread. The file is written to "path.tmp" and renamed when complete.
 */
public class DownloadUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param skipIfExists when true and the file is already there, only onExist is called.
     */
    public static void download(String url, String path, DownloadListener listener, boolean skipIfExists) {
        File target = new File(path);
        // With skipIfExists, only a non-empty file counts as present, so a zero-length file is
        // downloaded again.
        if (skipIfExists && target.exists() && target.length() > 0) {
            mainHandler.post(listener::onExist);
            return;
        }
        // Empty URLs and URLs OkHttp cannot parse fail before onStart, so onStart is sent only
        // once a request is actually queued.
        if (TextUtils.isEmpty(url)) {
            mainHandler.post(() -> listener.onFail("empty url"));
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> listener.onFail(e.getMessage()));
            return;
        }
        // Posted before enqueue, so onStart reaches the main queue ahead of any progress, finish
        // or failure from this call.
        mainHandler.post(listener::onStart);
        ApiClient.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onFail(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    save(response, target, listener);
                    mainHandler.post(() -> listener.onFinish(target.getAbsolutePath()));
                } catch (IOException e) {
                    mainHandler.post(() -> listener.onFail(e.getMessage()));
                } finally {
                    // Closed in every case, including HTTP errors thrown by save, so the response
                    // body is released.
                    response.close();
                }
            }
        });
    }

    public static void save(Response response, File target, DownloadListener listener) throws IOException {
        ResponseBody body = response.body();
        // Non-2xx responses become an IOException, which download reports through onFail as, for
        // example, "HTTP 404".
        if (!response.isSuccessful() || body == null) {
            throw new IOException("HTTP " + response.code());
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Writing to a temp file first keeps a partial body out of the target path. A .tmp file
        // left by an earlier run is overwritten when the stream opens.
        File temp = new File(target.getPath() + ".tmp");
        // This is -1 when the length is unknown; then no progress is posted while streaming, only
        // the final 100.
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    // Progress is posted only when the whole percent changes. For example, a 1 000
                    // 000-byte body read in 8 192-byte chunks takes about 123 reads but gives at
                    // most 101 posts (0 through 100).
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        mainHandler.post(() -> listener.onProgress(percent));
                    }
                }
            }
        }
        // Makes listeners end at 100 before onFinish, covering unknown lengths and bodies shorter
        // than the declared length.
        if (lastPercent != 100) {
            mainHandler.post(() -> listener.onProgress(100));
        }
        // The old target is deleted first so the rename can replace it. If the rename then fails,
        // the old file is already gone and onFail is reported.
        if (target.exists()) {
            target.delete();
        }
        if (!temp.renameTo(target)) {
            throw new IOException("cannot write " + target);
        }
    }

    /** Saves a picture under the app's picture folder, named after the URL. */
    public static void downloadPicture(String url, DownloadListener listener, boolean skipIfExists) {
        download(url, new File(pictureDir(), fileName(url)).getAbsolutePath(), listener, skipIfExists);
    }

    public static String pictureDir() {
        return Constants.getImageDir();
    }

    /** The last path segment of the URL without its query, or a hash when there is none. */
    public static String fileName(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(path)) {
            path = Integer.toHexString(url.hashCode()) + ".jpg";
        }
        return path;
    }

    /** Tells the media scanner about a saved file so it shows in the gallery. */
    public static void updatePhotoMedia(String path, Context context) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }
}
