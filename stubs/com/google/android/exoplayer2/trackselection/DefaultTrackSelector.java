package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer's default track selector; the stand-in player has no tracks to pick.
 */
public class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
