package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer's media source type.
 */
public interface MediaSource {
}
