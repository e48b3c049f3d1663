/*
 * Tests ExpertOrigami2 through a start helper that creates the menu and idles the looper, so every
 * check sees consent and the native ad already handled. Static state left by other tests is
 * cleared first: the cool-down, the cached native ad and AdManager's interstitial. The tests cover
 * the last card, the native ad placeholder, back, share and about.
 */
package com.example.deepak.easycraft.Origami;

import static org.junit.Assert.assertEquals;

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
public class ExpertOrigami2Test {

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
        // Drops any interstitial left by an earlier test's MainActivity2, so in the back test
        // showAd can only meet what that test's own MainActivity2 loaded.
        new AdManager().release();
    }

    private ExpertOrigami2 start() {
        ExpertOrigami2 menu = Robolectric.setupActivity(ExpertOrigami2.class);
        Screens.idle();
        return menu;
    }

    /** The last card is key 32's (Heart Flower): it opens ExpertOrigamiContent with key 32 and advances the counters. */
    @Test
    public void cardOpensExpertOrigamiContentWithItsKey() {
        ExpertOrigami2 menu = start();
        LinearLayout card = menu.findViewById(R.id.itemLayout32);
        // The card's first child is its label. Checking "Heart Flower" ties itemLayout32 to key
        // 32's title before the key itself is asserted.
        assertEquals("Heart Flower", ((TextView) card.getChildAt(0)).getText().toString());
        card.performClick();
        Intent next = Screens.nextStarted(menu);
        assertEquals(ExpertOrigamiContent.class.getName(), next.getComponent().getClassName());
        assertEquals(32, next.getIntExtra("key", 0));
        // Fresh preferences start both counters at 0, so the one click leaves each at 1.
        assertEquals(1, Screens.prefs("mypref1").getInt("rate1", 0));
        assertEquals(1, Screens.prefs("Ads").getInt("flag", 0));
    }

    /** Consent allows ads, so the native ad is put into its placeholder. */
    @Test
    public void consentLeadsToTheNativeAd() {
        ExpertOrigami2 menu = start();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.nativeAdLayout).getVisibility());
        assertEquals(1, ((FrameLayout) menu.findViewById(R.id.ad_frame_main2)).getChildCount());
    }

    /** Back releases the interstitial MainActivity2 loaded (none is shown, now or later) and starts MainActivity2. */
    @Test
    public void backReleasesTheSharedInterstitialAndReturnsToMainActivity2() {
        Robolectric.setupActivity(MainActivity2.class);
        Screens.idle();
        ExpertOrigami2 menu = start();
        menu.onBackPressed();
        assertEquals(MainActivity2.class.getName(), Screens.nextScreenClearingTheTask(menu));
        // After back, showAd must find nothing. lastAdTime still at 0 shows the menu released
        // MainActivity2's interstitial instead of showing it.
        new AdManager().showAd();
        assertEquals(0, MainActivity2.lastAdTime);
    }

    @Test
    public void shareSendsTheLinkAndAboutOpensAboutus() {
        ExpertOrigami2 menu = start();
        menu.findViewById(R.id.shareButtonId2).performClick();
        Intent chooser = Screens.nextStarted(menu);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT. Unwrapping it checks that
        // ACTION_SEND is what the user picks a target for.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        menu.findViewById(R.id.aboutButtonId2).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(menu));
    }
}
