// Stand-in for Google Mobile Ads' NativeAd (no ad server here): a blank ad with nothing to show.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
