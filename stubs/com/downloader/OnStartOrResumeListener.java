package com.downloader;

/**
 * Part of the PRDownloader replacement: told on the main thread when a download starts or resumes.
 */
public interface OnStartOrResumeListener {
    void onStartOrResume();
}
