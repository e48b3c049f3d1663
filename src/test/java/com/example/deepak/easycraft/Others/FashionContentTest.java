/*
 * Robolectric tests for FashionContent opened with an int "key". They check its title and steps,
 * back with ads on and off, the rate dialog, a purchase turning ads off, and the native ad with
 * its remove-ads and about controls. All checks run through ContentScreenChecks, fed with this
 * layout's ids.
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
public class FashionContentTest {

    @Before
    public void reset() {
        // Both statics survive from one test to the next, so they are cleared before each.
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        // Key 12 should show "Lacy Macrame Bracelet" with five steps. The first expected image is
        // given as a raw resource id, and the other four as lacymacre2 to lacymacre5.
        ContentScreenChecks.assertSteps(Screens.start(FashionContent.class, 12), R.id.fashiontext, "Lacy Macrame Bracelet",
                new int[]{R.id.rateLayout, R.id.rateLayout2, R.id.rateLayout3, R.id.llayout1, R.id.llayout2,
                        R.id.llayout4, R.id.llayout5, R.id.llayout6}, 5,
                new int[]{R.id.fashionimage1, R.id.fashionimage2, R.id.fashionimage3, R.id.fashionimage4, R.id.fashionimage5},
                2131167959, R.drawable.lacymacre2, R.drawable.lacymacre3, R.drawable.lacymacre4, R.drawable.lacymacre5);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(FashionContent.class, 1), R.id.backbutton);
    }

    @Test
    public void backWithAdsOffOpensProActivityForCode5ElseFashionAccessories2() {
        // 5 and 0 go with BACK_PRESSED; the test name ties 5 to ProActivity and any other code to
        // FashionAccessories2.
        ContentScreenChecks.backWithAdsOffOpens(FashionContent.class, 1, ContentScreenChecks.BACK_PRESSED, 5, 0, FashionAccessories2.class);
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        ContentScreenChecks.rateChoices(FashionContent.class, 1, ContentScreenChecks.BACK_PRESSED, R.id.button5, R.id.button3, R.id.button2);
    }

    @Test
    public void purchaseTurnsAdsOffAndOpensFashionAccessories2() {
        ContentScreenChecks.purchaseTurnsAdsOff(Screens.start(FashionContent.class, 1), FashionAccessories2.class);
    }

    @Test
    public void fourthVisitShowsTheNativeAdAndRemoveAdsAboutOpensAboutus() {
        FashionContent screen = ContentScreenChecks.startWithTheNativeAd(FashionContent.class, 1);
        ContentScreenChecks.nativeAdShows(screen, R.id.rateLayouta, R.id.IlluAdView3, R.id.buyButton, R.id.rateLayout8);
        ContentScreenChecks.aboutOpensAboutus(screen, R.id.about);
    }
}
