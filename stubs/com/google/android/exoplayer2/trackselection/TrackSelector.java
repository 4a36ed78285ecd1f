package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer's track selector type.
 */
public abstract class TrackSelector {
}
