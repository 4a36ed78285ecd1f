package app.listeners;

import com.lanrovia.Activity.PlayVideoActivity;

/**
 * Callback with an empty body; calling onStartOrResume() has no effect.
 */
public class PlayVideoAdClosedListener implements com.downloader.OnStartOrResumeListener {
    public final PlayVideoActivity activity;

    public PlayVideoAdClosedListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartOrResume() {
    }
}
