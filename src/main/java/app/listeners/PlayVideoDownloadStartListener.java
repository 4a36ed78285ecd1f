package app.listeners;

import com.lanrovia.Activity.PlayVideoActivity;

/**
 * Callback with an empty body; calling onStartOrResume() has no effect.
 */
public class PlayVideoDownloadStartListener implements com.downloader.OnStartOrResumeListener {
    public final PlayVideoActivity activity;

    public PlayVideoDownloadStartListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartOrResume() {
    }
}
