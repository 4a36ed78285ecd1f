package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer's track groups, a type of a listener callback that the stand-in never calls.
 */
public class TrackGroupArray {
}
