package app.listeners;

import com.lanrovia.Activity.PlayVideoActivity;

/**
 * Callback with an empty body; calling a() has no effect.
 */
public class PlayVideoAdClosedListener implements e.c.f_2 {
    public final PlayVideoActivity activity;

    public PlayVideoAdClosedListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }
}
