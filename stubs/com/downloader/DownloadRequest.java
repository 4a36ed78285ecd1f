/*
 * start registers the request in PRDownloader.REQUESTS and runs run on its pool; run streams the
 * URL into dirPath/fileName, posting start, progress on each change of whole percent, completion
 * or error to the main thread, while cancel sets a flag that run and every posted callback check
 * before acting.
 */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the PRDownloader replacement: one download, run on PRDownloader's threads, reporting to
 * its listeners on the main thread. Progress is reported each time another whole percent arrives.
 */
public class DownloadRequest {
    public static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public final String url, dirPath, fileName;
    public final int downloadId = NEXT_ID.getAndIncrement();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public OnStartOrResumeListener onStartOrResumeListener;
    public OnPauseListener onPauseListener;
    public OnCancelListener onCancelListener;
    public OnProgressListener onProgressListener;
    public OnDownloadListener onDownloadListener;
    public volatile boolean cancelled;
    public Future<?> future;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /**
     * The pause listener is only stored and never called: nothing here pauses or resumes, unlike
     * PRDownloader, which can pause and resume a download.
     */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        PRDownloader.REQUESTS.put(downloadId, this);
        future = PRDownloader.EXECUTOR.submit(this::run);
        return downloadId;
    }

    public void cancel() {
        cancelled = true;
        if (future != null) {
            future.cancel(true);
        }
        new File(dirPath, fileName).delete();
        if (onCancelListener != null) {
            mainHandler.post(onCancelListener::onCancel);
        }
    }

    public void run() {
        if (onStartOrResumeListener != null) {
            mainHandler.post(onStartOrResumeListener::onStartOrResume);
        }
        File file = new File(dirPath, fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int responseCode = connection.getResponseCode();
            if (responseCode >= 400) {
                report(new Error(true, false, connection.getResponseMessage(), responseCode, null));
                return;
            }
            long total = connection.getContentLengthLong();
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                long reportedPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancelled) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    long percent = total > 0 ? done * 100 / total : -1;
                    if (onProgressListener != null && percent != reportedPercent) {
                        reportedPercent = percent;
                        Progress progress = new Progress(done, total);
                        mainHandler.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            if (cancelled) {
                return;
            }
            PRDownloader.REQUESTS.remove(downloadId);
            mainHandler.post(() -> {
                if (!cancelled) {
                    onDownloadListener.onDownloadComplete();
                }
            });
        } catch (IOException e) {
            if (!cancelled) {
                report(new Error(false, true, e.getMessage(), 0, e));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (cancelled) {
                file.delete();
            }
        }
    }

    public void report(Error error) {
        PRDownloader.REQUESTS.remove(downloadId);
        mainHandler.post(() -> {
            if (!cancelled) {
                onDownloadListener.onError(error);
            }
        });
    }
}
