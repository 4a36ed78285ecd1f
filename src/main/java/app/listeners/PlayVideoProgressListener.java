/*
 * Download progress listener that turns byte counts into a whole percentage. It shows that
 * percentage in PlayVideoActivity's status text and progress view and stores it in lastProgress.
 */
package app.listeners;

import android.util.Log;

import com.lanrovia.Activity.PlayVideoActivity;

public class PlayVideoProgressListener implements com.downloader.OnProgressListener {
    public final PlayVideoActivity activity;

    public PlayVideoProgressListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(com.downloader.Progress progress) {
        Log.e("PRDownloader : ", "onProgress" + progress);
        // Computed in long as currentBytes * 100 / totalBytes, e.g. 512 and 2048 give 25. A
        // totalBytes of 0 throws ArithmeticException.
        long per = ((progress.currentBytes * 100L) / progress.totalBytes);
        Log.e("PRDownloader : ", "onProgress" + per);
        activity.downloadStatusText.setText("Downloading... " + ((int) per) + "%");
        // The same truncated value feeds the text, the bar and lastProgress, so all three agree.
        activity.downloadProgressView.setProgress((int) per);
        activity.lastProgress = (int) per;
    }
}
