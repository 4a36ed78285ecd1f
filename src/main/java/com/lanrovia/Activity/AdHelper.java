package com.lanrovia.Activity;

/**
 * Shows the maker's interstitial (VideoMakingActivity.adHelper) when one has loaded; the ads
 * stand-in never loads one.
 */
public class AdHelper {
    public static void show() {
        if (VideoMakingActivity.adHelper != null && VideoMakingActivity.adHelper.isLoaded()) {
            VideoMakingActivity.adHelper.show();
        }
    }
}
