package com.downloader;

/**
 * Part of the PRDownloader replacement: told on the main thread when a download receives more bytes.
 */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
