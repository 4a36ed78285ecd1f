package com.downloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement for PRDownloader (not served by Maven Central): downloads a URL over HTTP into a
 * folder under a given name on a background thread, with start, progress, cancel, completion and
 * error callbacks on the main thread.
 */
public class PRDownloader {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /**
     * Stops the download with this id, removes its partial file and calls its cancel listener.
     */
    public static void cancel(int downloadId) {
        DownloadRequest request = REQUESTS.remove(downloadId);
        if (request != null) {
            request.cancel();
        }
    }
}
