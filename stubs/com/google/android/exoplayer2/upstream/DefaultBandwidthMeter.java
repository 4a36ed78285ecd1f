package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer's bandwidth meter; the stand-in player measures nothing.
 */
public class DefaultBandwidthMeter {
}
