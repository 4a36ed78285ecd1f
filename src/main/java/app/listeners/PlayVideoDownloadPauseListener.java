package app.listeners;

import com.lanrovia.Activity.PlayVideoActivity;

// Pause listener of the preview video's download in PlayVideoActivity
public class PlayVideoDownloadPauseListener implements com.downloader.OnPauseListener {

    /**
     * Keeps the activity reference; the only callback here, onPause, is empty, so pausing triggers
     * no work.
     */
    public final PlayVideoActivity activity;

    public PlayVideoDownloadPauseListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
    }
}
