/*
 * Tests MediumNailArt2 after its main looper has idled. The native ad must land in ad_container,
 * and a grid card must open MediumNailArtContent with its number as key. When MainActivity2 was
 * set up first, back shows the interstitial that activity loaded and goes to MainActivity2.
 */
package com.example.deepak.easycraft.NailArt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.NativeAdHelper;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediumNailArt2Test {

    @Before
    public void reset() {
        // Both fields are static. Clearing them means a cool-down or cached native ad from an
        // earlier test cannot stand in for this screen's own load.
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    /** After consent the native ad shows in the adView row; card 23 opens MediumNailArtContent with key 23. */
    @Test
    public void cardOpensTheContentScreenWithItsKey() {
        MediumNailArt2 menu = Robolectric.setupActivity(MediumNailArt2.class);
        Screens.idle();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.adView).getVisibility());
        // Exactly one child is expected, the single ad view, as NativeAdHelperTest also expects of
        // showNativeAd.
        assertEquals(1, ((FrameLayout) menu.findViewById(R.id.ad_container)).getChildCount());

        menu.findViewById(R.id.grid_items23).performClick();
        Intent next = Screens.nextStarted(menu);
        assertEquals(MediumNailArtContent.class.getName(), next.getComponent().getClassName());
        assertEquals(23, next.getIntExtra("key", 0));
    }

    /** Back shows the interstitial MainActivity2 loaded and opens MainActivity2. */
    @Test
    public void backShowsTheSharedInterstitialAndOpensTheMainMenu() {
        // MainActivity2 is created and idled first because the menu's back uses the interstitial
        // it loaded.
        Robolectric.setupActivity(MainActivity2.class);
        MediumNailArt2 menu = Robolectric.setupActivity(MediumNailArt2.class);
        Screens.idle();
        menu.onBackPressed();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertEquals(MainActivity2.class.getName(), Screens.nextScreenClearingTheTask(menu));
    }
}
