/*
 * Video lifecycle callbacks for a native ad in HomeActivity; the only override, onVideoEnd, does
 * nothing.
 */
package app.listeners;

import com.lanrovia.Activity.HomeActivity;

public class HomeAdVideoCallbacks extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    public final HomeActivity activity;

    public HomeAdVideoCallbacks(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {

    }
}
