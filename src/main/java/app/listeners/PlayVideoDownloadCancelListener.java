package app.listeners;

import com.lanrovia.Activity.PlayVideoActivity;

public class PlayVideoDownloadCancelListener implements com.downloader.OnCancelListener {
    public final PlayVideoActivity activity;

    public PlayVideoDownloadCancelListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Callback with an empty body; calling onCancel() has no effect.
     */
    @Override
    public void onCancel() {
    }
}
