package app.listeners;

import android.content.Intent;

import com.lanrovia.Activity.VideoMakingActivity;

/**
 * Ad listener class for managing interstitial ad events in VideoMakingActivity.
 */
public class VideoMakingAdListener extends e.d.b.b.a.c_2 {
    public final VideoMakingActivity activity;
    public final e.d.b.b.a.k interstitial;
    public final Intent intent;

    public VideoMakingAdListener(VideoMakingActivity activity, e.d.b.b.a.k interstitial, Intent intent) {
        this.activity = activity;
        this.interstitial = interstitial;
        this.intent = intent;
    }

    @Override
    public void f() {
    }

    @Override
    public void g() {
        // The loading dialog is closed before interstitial.f() runs.
        activity.loadingDialog.dismiss();
        interstitial.f();
    }

    @Override
    public void c(int errorCode) {
        // Every errorCode takes the same path: open the stored intent, finish this screen, then
        // close the dialog.
        activity.startActivity(intent);
        activity.finish();
        activity.loadingDialog.dismiss();
    }

    @Override
    public void h() {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void b() {
        // Same as the error path: continue to the stored intent and finish this screen.
        activity.startActivity(intent);
        activity.finish();
        activity.loadingDialog.dismiss();
    }
}
