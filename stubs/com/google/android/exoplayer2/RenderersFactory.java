package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's renderers factory type.
 */
public interface RenderersFactory {
}
