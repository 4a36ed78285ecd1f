/*
 * Runs a one-shot interstitial before VideoMakingActivity moves on to the screen in intent. A
 * loaded ad is shown, and when it closes or fails to load, the activity starts intent and
 * finishes.
 */
package app.listeners;

import android.content.Intent;

import com.lanrovia.Activity.VideoMakingActivity;

/**
 * Ad listener class for managing interstitial ad events in VideoMakingActivity.
 */
public class VideoMakingAdListener extends com.google.android.gms.ads.AdListener {
    public final VideoMakingActivity activity;
    public final com.google.android.gms.ads.InterstitialAd interstitial;
    public final Intent intent;

    public VideoMakingAdListener(VideoMakingActivity activity, com.google.android.gms.ads.InterstitialAd interstitial, Intent intent) {
        this.activity = activity;
        this.interstitial = interstitial;
        this.intent = intent;
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        // The loading dialog is closed before interstitial.show() runs.
        activity.loadingDialog.dismiss();
        interstitial.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load still moves on, so a missing ad does not block the next screen.
        activity.startActivity(intent);
        activity.finish();
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onAdOpened() {
        // Dismissing here and again in the close and failure paths covers whichever order these
        // callbacks arrive in.
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(intent);
        activity.finish();
        activity.loadingDialog.dismiss();
    }
}
