package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's PlaybackParameters, a type of a listener callback that the stand-in player never calls.
 */
public class PlaybackParameters {
}
