package app.listeners;

import android.view.View;

import com.lanrovia.Activity.VideoMakingActivity;

import e.d.b.a.j0;
import e.d.b.a.m0;
import e.d.b.a.t0;

/**
 * Only e() has a body; every other player callback is empty.
 */
public class VideoMakingPlayerListener implements m0.a {

    public final VideoMakingActivity activity;

    public VideoMakingPlayerListener(VideoMakingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
        // No implementation
    }

    @Override
    public void m(t0 timeline, Object manifest, int reason) {
        // No implementation
    }

    @Override
    public void z(e.d.b.a.e1.e0 trackGroups, e.d.b.a.g1.k trackSelections) {
        // No implementation
    }

    @Override
    public void C(boolean isLoading) {
        // No implementation
    }

    @Override
    public void o(e.d.b.a.w error) {
        // No implementation
    }

    @Override
    public void f(boolean playWhenReady) {
        // No implementation
    }

    @Override
    public void n(int state) {
        // No implementation
    }

    @Override
    public void g(int repeatMode) {
        // No implementation
    }

    @Override
    public void E(j0 parameters) {
        // No implementation
    }

    @Override
    public void e(boolean playWhenReady, int state) {
        // Only state 2 shows the progress bar. Every other state hides it as INVISIBLE, which
        // keeps its layout space. playWhenReady is ignored.
        if (state == 2) {
            activity.progressBar.setVisibility(View.VISIBLE);
        } else {
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
