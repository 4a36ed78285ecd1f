/*
 * Download cancel listener for PlayVideoActivity that only logs the cancellation; the stored
 * activity is not used.
 */
package app.listeners;

import android.util.Log;

import com.lanrovia.Activity.PlayVideoActivity;

public class PlayVideoCancelListener implements com.downloader.OnCancelListener {
    public final PlayVideoActivity activity;

    public PlayVideoCancelListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Log.e("PRDownloader : ", "onCancel");
    }
}
