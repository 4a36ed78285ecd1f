package app.listeners;

import com.lanrovia.Activity.PlayVideoActivity;

public class PlayVideoCloseListener implements e.c.b {
    public final PlayVideoActivity activity;

    public PlayVideoCloseListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Callback with an empty body; calling a() has no effect.
     */
    @Override
    public void a() {
    }
}
