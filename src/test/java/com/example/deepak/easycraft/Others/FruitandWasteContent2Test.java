package com.example.deepak.easycraft.Others;

import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.NativeAdHelper;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FruitandWasteContent2Test {

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        OthersChecks.assertSteps(Screens.start(FruitandWasteContent2.class, 4), R.id.textCount, "Cucumber Leaf",
                new int[]{R.id.Row1, R.id.Row2, R.id.Row3, R.id.Row4, R.id.Row5,
                        R.id.Row7, R.id.Row8, R.id.Row9, R.id.Row10, R.id.Row11},
                new int[]{R.id.content1, R.id.content2, R.id.content3, R.id.content4, R.id.content5,
                        R.id.content6},
                R.drawable.cucumberleaf1, R.drawable.cucumberleaf2, R.drawable.cucumberleaf3, R.drawable.cucumberleaf4,
                R.drawable.cucumberleaf5, R.drawable.cucumberleaf6);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        OthersChecks.backShowsTheInterstitial(FruitandWasteContent2.class, R.id.backBtn);
    }

    @Test
    public void backWithAdsOffOpensProActivityForCode3ElseFruitArt2() {
        OthersChecks.backWithAdsOffOpens(FruitandWasteContent2.class, 3, FruitArt2.class);
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        OthersChecks.rateChoices(FruitandWasteContent2.class, R.id.later_btn, R.id.no_thanks_btn, R.id.submit_rate_btn);
    }

    @Test
    public void purchaseTurnsAdsOffAndOpensFruitArt2() {
        OthersChecks.purchaseTurnsAdsOff(FruitandWasteContent2.class, FruitArt2.class);
    }

    @Test
    public void fourthVisitShowsTheNativeAdAndRemoveAdsAboutOpensAboutus() {
        OthersChecks.nativeAdAndAbout(FruitandWasteContent2.class, R.id.removeAds, R.id.nativeAdLayout, R.id.fl_adplaceholder_1, R.id.adView, R.id.aboutus);
    }
}
