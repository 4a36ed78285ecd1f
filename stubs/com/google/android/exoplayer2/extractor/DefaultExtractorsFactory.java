package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for ExoPlayer's container extractors; the stand-in player reads no file.
 */
public class DefaultExtractorsFactory {
}
