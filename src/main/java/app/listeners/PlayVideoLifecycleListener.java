package app.listeners;

import com.lanrovia.Activity.PlayVideoActivity;

// Listener for handling lifecycle events related to PlayVideoActivity
public class PlayVideoLifecycleListener implements com.downloader.OnPauseListener {

    /**
     * Keeps the activity reference; the only callback here, onPause, is empty, so pausing triggers
     * no work.
     */
    public final PlayVideoActivity activity;

    public PlayVideoLifecycleListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
    }
}
