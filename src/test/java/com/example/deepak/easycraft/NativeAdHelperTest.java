/*
 * Drives NativeAdHelper's two static steps in order. loadNativeAd hands the ad to the listener and
 * caches it in cachedNativeAd. showNativeAd then puts a NativeAdView into a container and makes
 * the given layout visible.
 */
package com.example.deepak.easycraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdHelperTest {

    @Test
    public void loadReachesTheListenerAndShowPutsTheAdIntoTheContainer() {
        Application application = RuntimeEnvironment.getApplication();
        // cachedNativeAd is static; clearing it lets the assertSame below prove that this load set
        // it.
        NativeAdHelper.cachedNativeAd = null;
        List<NativeAd> loaded = new ArrayList<>();
        NativeAdHelper.loadNativeAd(application, new NativeAdHelper.NativeAdListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                loaded.add(nativeAd);
            }

            @Override
            public void onNativeAdFailed() {
            }
        });
        // Idling lets any queued load callback run before the loaded list is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());
        // The listener and the cache must get the same instance, not two different ads.
        assertSame(loaded.get(0), NativeAdHelper.cachedNativeAd);

        FrameLayout container = new FrameLayout(application);
        LinearLayout layout = new LinearLayout(application);
        // The layout starts GONE, so the VISIBLE check proves that showNativeAd changed it.
        layout.setVisibility(View.GONE);
        NativeAdHelper.showNativeAd(application, container, layout, NativeAdHelper.cachedNativeAd);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.VISIBLE, layout.getVisibility());
    }
}
