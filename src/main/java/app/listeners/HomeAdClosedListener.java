package app.listeners;

import com.lanrovia.Activity.HomeActivity;

/**
 * Attached when a native ad is shown; its callback does nothing.
 */
public class HomeAdClosedListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    public final HomeActivity activity;

    public HomeAdClosedListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {

    }
}
