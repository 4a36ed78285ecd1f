/*
 * Click handler that restarts a download in PlayVideoActivity. It clears isDownloading, cancels
 * the request under downloadId, resets the status text and progress to zero, then calls
 * startDownload.
 */
package app.listeners;

import android.view.View;

import com.lanrovia.Activity.PlayVideoActivity;

public class PlayVideoDownloadClickListener implements View.OnClickListener {

    public final PlayVideoActivity activity;

    public PlayVideoDownloadClickListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isDownloading = false;
        // Cancel the running request, if any, and remove it from the download queue
        com.downloader.PRDownloader.cancel(activity.downloadId);
        activity.downloadStatusText.setText("Downloading... ");
        // Reset before startDownload, so the new run's progress starts from zero.
        activity.downloadProgressView.setProgress(0);
        activity.startDownload();
    }
}
