package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' native video controller; no native ad ever loads to carry one.
 */
public abstract class VideoController {
    public abstract boolean hasVideoContent();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
