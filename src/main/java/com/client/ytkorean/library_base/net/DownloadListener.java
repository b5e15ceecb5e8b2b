package com.client.ytkorean.library_base.net;

/**
 * Download callbacks, delivered on the main thread.
 */
public interface DownloadListener {
    void onStart();

    /** Percent done, 0..100. */
    void onProgress(int progress);

    void onFinish(String path);

    void onFail(String errorInfo);

    /** The file was already there and was not downloaded again. */
    void onExist();
}
