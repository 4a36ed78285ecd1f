package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer's track selections, a type of a listener callback that the stand-in never
 * calls.
 */
public class TrackSelectionArray {
}
