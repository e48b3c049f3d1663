package com.example.deepak.easycraft;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Loads the native ad that the menus and content screens show, and keeps it for reuse. */
public class NativeAdHelper {

    /** The last native ad loaded, shown again instead of loading a new one. */
    public static NativeAd cachedNativeAd;

    /**
     * Failure leaves cachedNativeAd as it was.
     */
    public interface NativeAdListener {
        void onNativeAdLoaded(NativeAd nativeAd);

        void onNativeAdFailed();
    }

    /**
     * Each call starts a new request, and a success replaces the cached ad.
     */
    public static void loadNativeAd(Application application, NativeAdListener listener) {
        new AdLoader.Builder(application, application.getString(R.string.native_ad_unit_id))
                .forNativeAd(nativeAd -> {
                    // The ad is cached before the listener runs, so the listener already sees it
                    // in cachedNativeAd.
                    cachedNativeAd = nativeAd;
                    listener.onNativeAdLoaded(nativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        listener.onNativeAdFailed();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Puts the ad into the container and shows the ad's layout. */
    public static void showNativeAd(Application application, FrameLayout adContainer, LinearLayout adLayout, NativeAd nativeAd) {
        // A new view is made on each call. The ad is bound to it before the view is attached.
        NativeAdView adView = new NativeAdView(application);
        adView.setNativeAd(nativeAd);
        // Emptied first, so repeated shows leave exactly one ad view in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The surrounding layout becomes visible only once the ad view is in place.
        adLayout.setVisibility(View.VISIBLE);
    }
}
