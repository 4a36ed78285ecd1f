/*
 * Download start-or-resume listener for PlayVideoActivity that only logs the event; the stored
 * activity is not used.
 */
package app.listeners;

import android.util.Log;

import com.lanrovia.Activity.PlayVideoActivity;

public class PlayVideoStartListener implements com.downloader.OnStartOrResumeListener {
    public final PlayVideoActivity activity;

    public PlayVideoStartListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartOrResume() {
        Log.e("PRDownloader : ", "onStartOrResume");
    }
}
