/*
 * Download pause listener for PlayVideoActivity that only logs the pause; the stored activity is
 * not used.
 */
package app.listeners;

import android.util.Log;

import com.lanrovia.Activity.PlayVideoActivity;

public class PlayVideoPauseListener implements com.downloader.OnPauseListener {
    public final PlayVideoActivity activity;

    public PlayVideoPauseListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
        Log.e("PRDownloader : ", "onPause");
    }
}
