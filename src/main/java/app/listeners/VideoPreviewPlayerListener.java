/*
 * Player event listener for ExoPlayer in VideoPreviewActivity whose only active hook shows the
 * progress bar while the player buffers. Every other event callback is left empty.
 */
package app.listeners;

import android.view.View;

import com.lanrovia.Activity.VideoPreviewActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class VideoPreviewPlayerListener implements Player.EventListener {
    public final VideoPreviewActivity activity;

    public VideoPreviewPlayerListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty; the bar follows playback state, not whether media is loading.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onSeekProcessed() {
    }

    /**
     * playWhenReady is ignored, so a paused player that is buffering still shows the bar.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The bar shows only while the player is buffering. Otherwise it is INVISIBLE, so the
        // layout does not shift.
        activity.progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    /**
     * Left empty; the bar changes only through onPlayerStateChanged.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }
}
