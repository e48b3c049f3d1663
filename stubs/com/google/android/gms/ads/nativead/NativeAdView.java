// Stand-in for Google Mobile Ads' NativeAdView: the view a native ad is shown in.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    /**
     * The ad is ignored in this stub, unlike the SDK.
     */
    public void setNativeAd(NativeAd ad) {
    }
}
