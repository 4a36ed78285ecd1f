/*
 * Binds a loaded unified native ad into HomeActivity's prepared ad view. It shows the ad container
 * and attaches video callbacks. It then copies the headline, body and call-to-action text into the
 * view's child views, sets or hides the icon, and lastly registers the ad with the view. The view
 * and its child views are taken from the activity as they are, so the casts expect text, button
 * and image views.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanrovia.Activity.HomeActivity;

public class HomeNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final HomeActivity activity;

    public HomeNativeAdLoadedListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the native ad view only when adLoader.isLoading() returns false.
     */
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        if (!activity.adLoader.isLoading()) {
            activity.nativeAdsLayout.setVisibility(View.VISIBLE);
            UnifiedNativeAdView unifiedNativeAdView = activity.nativeAdView;
            // A new HomeAdVideoCallbacks, whose only override does nothing, is attached on each
            // load.
            nativeAd.getVideoController().setVideoLifecycleCallbacks(new HomeAdVideoCallbacks(activity));

            ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // The icon is optional; with none, the icon view is made INVISIBLE rather than GONE,
            // so it keeps its space in the layout.
            NativeAd.Image icon = nativeAd.getIcon();
            if (icon == null) {
                unifiedNativeAdView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
                // Visibility is restored here because an earlier ad without an icon may have
                // hidden the view.
                unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            // Called only after every asset view has been filled with this ad's content.
            unifiedNativeAdView.setNativeAd(nativeAd);
        }
    }
}
