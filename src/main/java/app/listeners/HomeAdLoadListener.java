/*
 * Ad listener for HomeActivity that, when an ad fails to load, logs an error and queries the
 * activity's adLoader.
 */
package app.listeners;

import android.util.Log;

import com.lanrovia.Activity.HomeActivity;

public class HomeAdLoadListener extends com.google.android.gms.ads.AdListener {
    /**
     * Holds the adLoader that onAdFailedToLoad queries.
     */
    public final HomeActivity activity;

    public HomeAdLoadListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The result of isLoading() is discarded.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("HomeActivity", "The previous native ad failed to load. Attempting to load another.");
        activity.adLoader.isLoading();
    }
}
