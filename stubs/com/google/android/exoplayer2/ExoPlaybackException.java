package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's playback error; the stand-in player never fails.
 */
public class ExoPlaybackException extends Exception {
}
