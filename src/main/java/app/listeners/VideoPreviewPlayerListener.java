package app.listeners;

import android.view.View;

import com.lanrovia.Activity.VideoPreviewActivity;

import e.d.b.a.j0;
import e.d.b.a.m0;
import e.d.b.a.t0;

/**
 * The progress bar is the only thing this listener changes; every other callback is empty.
 */
public class VideoPreviewPlayerListener implements m0.a {
    public final VideoPreviewActivity activity;

    public VideoPreviewPlayerListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void C(boolean isLoading) {
    }

    @Override
    public void E(j0 error) {
    }

    @Override
    public void c() {
    }

    @Override
    public void e(boolean playWhenReady, int playbackState) {
        // The bar shows only while playbackState is 2. Otherwise it is INVISIBLE, so the layout
        // does not shift.
        activity.progressBar.setVisibility(playbackState == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void f(boolean isLooping) {
    }

    @Override
    public void g(int position) {
    }

    @Override
    public void m(t0 timeline, Object manifest, int reason) {
    }

    @Override
    public void n(int state) {
    }

    @Override
    public void o(e.d.b.a.w parameters) {
    }

    @Override
    public void z(e.d.b.a.e1.e0 trackGroups, e.d.b.a.g1.k trackSelections) {
    }
}
