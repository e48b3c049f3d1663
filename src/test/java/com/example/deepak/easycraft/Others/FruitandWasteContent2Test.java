/*
 * Robolectric tests for FruitandWasteContent2 opened with an int "key". They cover its title and
 * steps, back with ads on and off leading to ProActivity or FruitArt2, the rate dialog choices, a
 * purchase turning ads off, and the native ad with remove-ads and about. ContentScreenChecks does
 * the work, given this layout's ids.
 */
package com.example.deepak.easycraft.Others;

import com.example.deepak.easycraft.ContentScreenChecks;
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
        // These statics outlive a test, so both are reset before each one.
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        // Key 4 should title the screen "Cucumber Leaf" in the view with id textCount and fill six
        // steps from cucumberleaf1 to cucumberleaf6. Rows and images are listed in fill order.
        ContentScreenChecks.assertSteps(Screens.start(FruitandWasteContent2.class, 4), R.id.textCount, "Cucumber Leaf",
                new int[]{R.id.Row1, R.id.Row2, R.id.Row3, R.id.Row4, R.id.Row5,
                        R.id.Row7, R.id.Row8, R.id.Row9, R.id.Row10, R.id.Row11}, 6,
                new int[]{R.id.content1, R.id.content2, R.id.content3, R.id.content4, R.id.content5,
                        R.id.content6},
                R.drawable.cucumberleaf1, R.drawable.cucumberleaf2, R.drawable.cucumberleaf3, R.drawable.cucumberleaf4,
                R.drawable.cucumberleaf5, R.drawable.cucumberleaf6);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(FruitandWasteContent2.class, 1), R.id.backBtn);
    }

    @Test
    public void backWithAdsOffOpensProActivityForCode3ElseFruitArt2() {
        // 3 and 0 go with BACK_PRESSED; by the test name, 3 is the code that sends back to
        // ProActivity, and any other code to FruitArt2.
        ContentScreenChecks.backWithAdsOffOpens(FruitandWasteContent2.class, 1, ContentScreenChecks.BACK_PRESSED, 3, 0, FruitArt2.class);
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        ContentScreenChecks.rateChoices(FruitandWasteContent2.class, 1, ContentScreenChecks.BACK_PRESSED, R.id.later_btn, R.id.no_thanks_btn, R.id.submit_rate_btn);
    }

    @Test
    public void purchaseTurnsAdsOffAndOpensFruitArt2() {
        ContentScreenChecks.purchaseTurnsAdsOff(Screens.start(FruitandWasteContent2.class, 1), FruitArt2.class);
    }

    @Test
    public void fourthVisitShowsTheNativeAdAndRemoveAdsAboutOpensAboutus() {
        // startWithTheNativeAd brings the screen to the state where the native ad shows, which the
        // test name calls the fourth visit.
        FruitandWasteContent2 screen = ContentScreenChecks.startWithTheNativeAd(FruitandWasteContent2.class, 1);
        ContentScreenChecks.nativeAdShows(screen, R.id.fl_adplaceholder_1, R.id.adView, R.id.removeAds, R.id.nativeAdLayout);
        ContentScreenChecks.aboutOpensAboutus(screen, R.id.aboutus);
    }
}
