/*
 * Robolectric tests for the FruitArt2 menu. Every listed card must start FruitandWasteContent2
 * with its own key, and consent must put a native ad in its placeholder. Share and about must open
 * a chooser and Aboutus, and back must show the interstitial and reopen MainActivity2 in a cleared
 * task.
 */
package com.example.deepak.easycraft.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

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
public class FruitArt2Test {

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
        new AdManager().release();
    }

    @Test
    public void eachCardOpensFruitandWasteContent2WithItsKey() {
        // Pairs of card view id and expected key. Ids and keys do not line up one to one: fvib1
        // opens key 2, fvib2 key 1, and fvib25 key 34.
        int[][] cards = {{R.id.fvib1, 2}, {R.id.fvib2, 1}, {R.id.fvib4, 3}, {R.id.fvib5, 4}, {R.id.fvib6, 5},
                {R.id.fvib7, 6}, {R.id.fvib8, 7}, {R.id.fvib9, 8}, {R.id.fvib11, 10}, {R.id.fvib12, 11},
                {R.id.fvib13, 12}, {R.id.fvib14, 13}, {R.id.fvib15, 14}, {R.id.fvib16, 15}, {R.id.fvib17, 16},
                {R.id.fvib18, 17}, {R.id.fvib20, 21}, {R.id.fvib25, 34}};
        FruitArt2 menu = Robolectric.setupActivity(FruitArt2.class);
        for (int[] card : cards) {
            // Robolectric's next-started-activity call removes the intent it returns, so each
            // click is checked against its own intent.
            menu.findViewById(card[0]).performClick();
            Intent next = Screens.nextStarted(menu);
            assertEquals(FruitandWasteContent2.class.getName(), next.getComponent().getClassName());
            assertEquals(card[1], next.getIntExtra("key", 0));
        }
        // Eighteen clicks leave both counters at 3, not 18, so neither counter simply counts
        // clicks.
        assertEquals(3, Screens.prefs("mypref1").getInt("rate1", 0));
        assertEquals(3, Screens.prefs("Ads").getInt("flag", 0));
    }

    @Test
    public void consentLeadsToTheNativeAdShareAndAboutOpen() {
        FruitArt2 menu = Robolectric.setupActivity(FruitArt2.class);
        // The card test does not idle the looper, but this one must, so the stub native ad load's
        // posted callback runs.
        Screens.idle();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.nativead).getVisibility());
        assertEquals(1, ((FrameLayout) menu.findViewById(R.id.fl_adplaceholder)).getChildCount());

        menu.findViewById(R.id.shareicon).performClick();
        assertEquals(Intent.ACTION_CHOOSER, Screens.nextStarted(menu).getAction());
        menu.findViewById(R.id.about_button).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(menu));
    }

    @Test
    public void backShowsTheSharedInterstitialAndOpensMainActivity2() {
        // MainActivity2 is set up first so the menu's back press has its interstitial to show.
        Robolectric.setupActivity(MainActivity2.class);
        FruitArt2 menu = Robolectric.setupActivity(FruitArt2.class);
        Screens.idle();
        menu.onBackPressed();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertEquals(MainActivity2.class.getName(), Screens.nextScreenClearingTheTask(menu));
    }
}
