package com.downloader;

/**
 * Part of the PRDownloader replacement: told on the main thread when a download pauses.
 */
public interface OnPauseListener {
    void onPause();
}
