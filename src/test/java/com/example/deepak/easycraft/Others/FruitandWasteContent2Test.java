package com.example.deepak.easycraft.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.deepak.easycraft.Aboutus;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.NativeAdHelper;
import com.example.deepak.easycraft.ProActivity;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FruitandWasteContent2Test {

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        FruitandWasteContent2 screen = Screens.start(FruitandWasteContent2.class, 4);
        assertEquals("Cucumber Leaf", ((TextView) screen.findViewById(R.id.textCount)).getText().toString());
        StepRows.assertSteps(screen,
                new int[]{R.id.Row1, R.id.Row2, R.id.Row3, R.id.Row4, R.id.Row5, R.id.Row7, R.id.Row8, R.id.Row9, R.id.Row10, R.id.Row11},
                new int[]{R.id.content1, R.id.content2, R.id.content3, R.id.content4, R.id.content5, R.id.content6},
                R.drawable.cucumberleaf1, R.drawable.cucumberleaf2, R.drawable.cucumberleaf3,
                R.drawable.cucumberleaf4, R.drawable.cucumberleaf5, R.drawable.cucumberleaf6);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        FruitandWasteContent2 screen = Screens.start(FruitandWasteContent2.class, 1);
        screen.findViewById(R.id.backBtn).performClick();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backWithAdsOffOpensProActivityForFruitArtElseFruitArt2() {
        Screens.prefs("payment").edit().putBoolean("check", false).commit();
        Screens.prefs("s").edit().putInt("a", 3).commit();
        FruitandWasteContent2 screen = Screens.start(FruitandWasteContent2.class, 1);
        screen.onBackPressed();
        assertEquals(ProActivity.class.getName(), Screens.nextScreen(screen));

        Screens.prefs("s").edit().putInt("a", 0).commit();
        screen = Screens.start(FruitandWasteContent2.class, 1);
        screen.onBackPressed();
        assertEquals(FruitArt2.class.getName(), Screens.nextScreen(screen));
        assertEquals(0, MainActivity2.lastAdTime);
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        StepRows.backToRateDialog(FruitandWasteContent2.class, 0);
        StepRows.choose(R.id.later_btn);
        assertEquals(0, Screens.prefs("mypref1").getInt("rate1", -1));

        StepRows.backToRateDialog(FruitandWasteContent2.class, 0);
        StepRows.choose(R.id.no_thanks_btn);
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));

        FruitandWasteContent2 screen = StepRows.backToRateDialog(FruitandWasteContent2.class, 3);
        StepRows.choose(R.id.submit_rate_btn);
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(Intent.ACTION_VIEW, Screens.nextStarted(screen).getAction());
    }

    @Test
    public void purchaseTurnsAdsOffAndOpensFruitArt2() {
        FruitandWasteContent2 screen = Screens.start(FruitandWasteContent2.class, 1);
        screen.onPurchasesUpdated(Screens.ok(), Collections.singletonList(Screens.removeAdsPurchase()));
        assertFalse(Screens.prefs("payment").getBoolean("check", true));
        assertEquals(FruitArt2.class.getName(), Screens.nextScreen(screen));
    }

    @Test
    public void fourthVisitShowsTheNativeAdAndRemoveAdsAboutOpensAboutus() {
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        FruitandWasteContent2 screen = Screens.start(FruitandWasteContent2.class, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.removeAds).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nativeAdLayout).getVisibility());
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.fl_adplaceholder_1)).getChildCount());

        screen.findViewById(R.id.aboutus).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(screen));
    }
}
