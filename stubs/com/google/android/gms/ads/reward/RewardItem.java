package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' reward; none is ever granted.
 */
public interface RewardItem {
}
