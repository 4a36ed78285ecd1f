package app.listeners;

import android.util.Log;

import com.lanrovia.Activity.PlayVideoActivity;

public class PlayVideoStartListener implements e.c.f_2 {
    public final PlayVideoActivity activity;

    public PlayVideoStartListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Only logs; no download or UI state changes here.
     */
    @Override
    public void a() {
        Log.e("PRDownloader : ", "onStartOrResume");
    }
}
