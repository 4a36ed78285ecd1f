package com.downloader;

/**
 * Part of the PRDownloader replacement: told on the main thread when a download completes or fails.
 */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
