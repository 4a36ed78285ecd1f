package app.listeners;

import android.view.View;

import com.lanrovia.Activity.VideoMakingActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Only onPlayerStateChanged() has a body; every other player callback is empty.
 */
public class VideoMakingPlayerListener implements Player.EventListener {

    public final VideoMakingActivity activity;

    public VideoMakingPlayerListener(VideoMakingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekProcessed() {
        // No implementation
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        // No implementation
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // No implementation
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // No implementation
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // No implementation
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        // No implementation
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // No implementation
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        // No implementation
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        // No implementation
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        // Only buffering shows the progress bar. Every other state hides it as INVISIBLE, which
        // keeps its layout space. playWhenReady is ignored.
        if (state == Player.STATE_BUFFERING) {
            activity.progressBar.setVisibility(View.VISIBLE);
        } else {
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
