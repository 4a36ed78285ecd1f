/*
 * Download listener for the template zip in PlayVideoActivity. On completion it extracts
 * downloadedFile into a folder in downloadDir named after zipFileName without its .zip part. If
 * downloadedFile is null or extraction throws, the download button is re-enabled three seconds
 * later. On error it logs the details, shows the server message, resets the status text and
 * progress, re-enables the button and closes the download dialog.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.lanrovia.Activity.PlayVideoActivity;

import java.io.File;

public class PlayVideoDownloadListener implements com.downloader.OnDownloadListener {
    public final PlayVideoActivity activity;

    public PlayVideoDownloadListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete() {
        // The log only reports whether a zip exists at downloadDir/zipFileName; the extraction
        // below reads downloadedFile instead.
        Log.e("PRDownloader : ", "onDownloadComplete :" + new File(activity.downloadDir.getPath(), activity.zipFileName).exists());
        try {
            if (activity.downloadedFile != null) {
                // Splitting on the regex \.zip keeps the text before the first .zip, e.g. abc.zip
                // gives abc, so the target folder is downloadDir/abc.
                PlayVideoActivity.extractZip(activity, activity.downloadedFile.getPath(), activity.downloadDir.getAbsolutePath() + "/" + activity.zipFileName.split("\\.zip")[0]);
            } else {
                // A Handler made with no arguments posts to the calling thread's looper; the
                // button comes back 3000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.downloadButton.setEnabled(true);
                    }
                }, 3000L);
                Log.e("fdf", "Download Failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.downloadButton.setEnabled(true);
                }
            }, 3000L);
            Log.e("fdgd", "Download Failed with Exception - " + e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(com.downloader.Error error) {
        Log.e("PRDownloader : ", "onError" + error.getServerErrorMessage());
        Log.e("PRDownloader : ", "onError" + error.getResponseCode());
        Log.e("PRDownloader : ", "onError" + error.isConnectionError());
        Log.e("PRDownloader : ", "onError" + error.isServerError());
        Toast.makeText(activity, error.getServerErrorMessage(), Toast.LENGTH_SHORT).show();
        activity.downloadStatusText.setText("Downloading... ");
        activity.downloadProgressView.setProgress(0);
        // Not started again here, where a lasting fault would repeat it endlessly: the dialog
        // closes and "use template" starts it again.
        activity.downloadButton.setEnabled(true);
        // Guarded because downloadDialog can be null here.
        if (activity.downloadDialog != null) {
            activity.downloadDialog.dismiss();
        }
    }
}
