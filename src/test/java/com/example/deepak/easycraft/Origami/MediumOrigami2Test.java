/*
 * Robolectric tests for the MediumOrigami2 menu. A card click must start EasyOrigamiContent with
 * its int extra "key" and raise the "rate1" and "flag" counters. Consent must lead to a native ad
 * in its placeholder. Back must show the interstitial and restart MainActivity2 in a cleared task,
 * and share and about must open a chooser and Aboutus.
 */
package com.example.deepak.easycraft.Origami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.deepak.easycraft.Aboutus;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.NativeAdHelper;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class MediumOrigami2Test {

    /**
     * The ad cool-down time and the cached native ad are static, so they could carry over from one
     * test to the next; they are reset first. Unlike the content-screen tests, this one also calls
     * release on a new AdManager.
     */
    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
        new AdManager().release();
    }

    private MediumOrigami2 start() {
        MediumOrigami2 menu = Robolectric.setupActivity(MediumOrigami2.class);
        // The stub ad loads post their callbacks to the main looper, so the native ad arrives only
        // once this runs them.
        Screens.idle();
        return menu;
    }

    /** btn_origami_2 is key 4's card (Ship): it opens EasyOrigamiContent with key 4 and advances the counters. */
    @Test
    public void cardOpensEasyOrigamiContentWithItsKey() {
        MediumOrigami2 menu = start();
        LinearLayout card = menu.findViewById(R.id.btn_origami_2);
        assertEquals("Ship", ((TextView) card.getChildAt(0)).getText().toString());
        card.performClick();
        Intent next = Screens.nextStarted(menu);
        assertEquals(EasyOrigamiContent.class.getName(), next.getComponent().getClassName());
        // With 0 as the default, a missing extra fails the check instead of passing it.
        assertEquals(4, next.getIntExtra("key", 0));
        // Prefs start empty in each Robolectric test, so one click should leave both counters at
        // 1.
        assertEquals(1, Screens.prefs("mypref1").getInt("rate1", 0));
        assertEquals(1, Screens.prefs("Ads").getInt("flag", 0));
    }

    /** Consent allows ads, so the native ad is put into its placeholder. */
    @Test
    public void consentLeadsToTheNativeAd() {
        MediumOrigami2 menu = start();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.native_ad_layout).getVisibility());
        assertEquals(1, ((FrameLayout) menu.findViewById(R.id.activity_main_fl_adplaceholder)).getChildCount());
    }

    /** Back shows the interstitial MainActivity2 loaded and starts MainActivity2. */
    @Test
    public void backShowsTheSharedInterstitialAndReturnsToMainActivity2() {
        // MainActivity2 is set up and idled first, so the interstitial it loads exists when the
        // menu's back press asks for it.
        Robolectric.setupActivity(MainActivity2.class);
        Screens.idle();
        MediumOrigami2 menu = start();
        menu.onBackPressed();
        // The stub show() reports dismissal at once, so its effect on lastAdTime is visible as
        // soon as onBackPressed returns.
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertEquals(MainActivity2.class.getName(), Screens.nextScreenClearingTheTask(menu));
    }

    @Test
    public void shareSendsTheLinkAndAboutOpensAboutus() {
        MediumOrigami2 menu = start();
        menu.findViewById(R.id.btn_share).performClick();
        Intent chooser = Screens.nextStarted(menu);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        menu.findViewById(R.id.about_button).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(menu));
    }
}
