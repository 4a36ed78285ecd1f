package app.listeners;

import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanrovia.Activity.HomeActivity;

import e.d.b.b.e.a.v2;
import e.d.b.b.e.a.w4;

public class HomeNativeAdLoadedListener implements e.d.b.b.a.u.j.a {
    public final HomeActivity activity;

    public HomeNativeAdLoadedListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the native ad view only when adLoader.b.z() returns false. A RemoteException there
     * counts as false, so the ad is still shown.
     */
    @Override
    public void a(e.d.b.b.a.u.j nativeAd) {
        e.d.b.b.a.d_2 adLoader = activity.adLoader;
        boolean isLoading;
        try {
            isLoading = adLoader.b.z();
        } catch (RemoteException e) {
            d.r.k.g3("Failed to check if ad is loading.", e);
            isLoading = false;
        }
        if (!isLoading) {
            // The container is made visible before its views are filled.
            activity.nativeAdsLayout.setVisibility(View.VISIBLE);
            UnifiedNativeAdView unifiedNativeAdView = activity.nativeAdView;
            nativeAd.f().a(new HomeAdClosedListener(activity));

            ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.c());
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.a());
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.b());
            v2 icon = ((w4) nativeAd).c;
            // With no icon, the icon view is hidden with INVISIBLE, so it keeps its space in the
            // layout.
            if (icon == null) {
                unifiedNativeAdView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(icon.b_3);
                unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            // The ad is bound only after the text and icon are set.
            unifiedNativeAdView.setNativeAd(nativeAd);
        }
    }
}
