package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's Timeline, a type of a listener callback that the stand-in player never calls.
 */
public class Timeline {
}
