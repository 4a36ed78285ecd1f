package app.adapters;

import com.google.android.gms.ads.VideoController;

// Video lifecycle callback for native ads that does nothing
public class EmptyAdCallback extends VideoController.VideoLifecycleCallbacks {
    /**
     * The adapter argument is accepted but not kept.
     */
    public EmptyAdCallback(CategoryVideoAdapter categoryVideoAdapter) {
    }

    @Override
    public void onVideoEnd() {
    }
}
