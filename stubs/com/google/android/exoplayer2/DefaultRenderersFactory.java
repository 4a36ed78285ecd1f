package com.google.android.exoplayer2;

import android.content.Context;

/**
 * Stand-in for ExoPlayer's default renderers; the stand-in player renders nothing.
 */
public class DefaultRenderersFactory implements RenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
