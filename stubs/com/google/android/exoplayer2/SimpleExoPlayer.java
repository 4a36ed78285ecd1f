package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer's player (a renderer, not rebuilt here): it takes the media source, then
 * reports buffering and ready to its listeners on the main thread. It decodes nothing.
 */
public class SimpleExoPlayer implements Player {
    public final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaSource mediaSource;
    public boolean playWhenReady;
    public int repeatMode;
    public boolean released;

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        handler.post(() -> changeState(STATE_BUFFERING));
        handler.post(() -> changeState(STATE_READY));
    }

    public void changeState(int state) {
        if (released) {
            return;
        }
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void release() {
        released = true;
        listeners.clear();
    }
}
