package com.downloader;

/**
 * Part of the PRDownloader replacement: told on the main thread when a download is cancelled.
 */
public interface OnCancelListener {
    void onCancel();
}
