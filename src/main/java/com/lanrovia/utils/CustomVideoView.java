/*
 * A VideoView subclass that notifies an optional listener right after playback starts or pauses,
 * so other controls can mirror the play state.
 */
package com.lanrovia.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import app.common.storage.VideoViewListener;

/**
 * A VideoView that tells its VideoViewListener when it starts and pauses.
 */
public class CustomVideoView extends VideoView {
    public VideoViewListener videoViewListener;

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoViewListener(VideoViewListener videoViewListener) {
        this.videoViewListener = videoViewListener;
    }

    @Override
    public void start() {
        super.start();
        // super runs first, so the listener already sees the view playing; with no listener set
        // this is a plain start.
        if (videoViewListener != null) {
            videoViewListener.onPlay();
        }
    }

    @Override
    public void pause() {
        super.pause();
        // Same order as in start: the pause has already happened when onPause is called.
        if (videoViewListener != null) {
            videoViewListener.onPause();
        }
    }
}
