package app.listeners;

import android.util.Log;

import com.lanrovia.Activity.PlayVideoActivity;

public class PlayVideoCancelListener implements e.c.b {
    public final PlayVideoActivity activity;

    public PlayVideoCancelListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Only logs; no download or UI state changes here.
     */
    @Override
    public void a() {
        Log.e("PRDownloader : ", "onCancel");
    }
}
