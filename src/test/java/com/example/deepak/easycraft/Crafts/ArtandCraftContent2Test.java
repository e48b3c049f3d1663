/*
 * Robolectric tests for ArtandCraftContent2, each running a shared ContentScreenChecks check on
 * this screen. With ads on, back goes through the backButton control; the other back tests use the
 * system back. reset clears the static ad cool-down and NativeAdHelper.cachedNativeAd, a static
 * field that would otherwise carry a native ad from one test into the next.
 */
package com.example.deepak.easycraft.Crafts;

import static org.junit.Assert.assertEquals;

import android.view.View;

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
public class ArtandCraftContent2Test {
    /** The step rows in the order of the images they hold (craft_image_1..8). */
    private static final int[] ROWS = {R.id.linearLayout1, R.id.linearLayout2, R.id.linearLayout3, R.id.linearLayout4,
            R.id.linearLayout5, R.id.linearLayout7, R.id.linearLayout8, R.id.linearLayout9};

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsStepsAndAboutOpensAboutus() {
        ArtandCraftContent2 screen = Screens.start(ArtandCraftContent2.class, 1);
        // Key 1 is "Bottle Piggy" with three steps. linearLayout1..3 show and the rest are GONE;
        // craft_image_1 and craft_image_3 are checked.
        ContentScreenChecks.assertSteps(screen, R.id.title_text, "Bottle Piggy", ROWS, 3,
                new int[]{R.id.craft_image_1, R.id.craft_image_3}, R.drawable.bottle_piggy_1_1, R.drawable.bottle_piggy_1_3);
        // Without "Ads"/"flag" at 3 the buy button stays GONE. The native-ad test below expects it
        // VISIBLE once the flag is 3.
        assertEquals(View.GONE, screen.findViewById(R.id.buy_button).getVisibility());
        ContentScreenChecks.aboutOpensAboutus(screen, R.id.aboutButton);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(ArtandCraftContent2.class, 1), R.id.backButton);
    }

    @Test
    public void backWithAdsOffGoesToProActivityForCodeTwoElseToTheMenu() {
        // With ads off, code 2 goes to ProActivity and 6 goes to DifficultArtandCraft2.
        ContentScreenChecks.backWithAdsOffOpens(ArtandCraftContent2.class, 1, ContentScreenChecks.BACK_PRESSED, 2, 6, DifficultArtandCraft2.class);
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        // nothank writes 0, later writes 4, and ratenow2 writes 4 and opens the store page.
        ContentScreenChecks.rateChoices(ArtandCraftContent2.class, 1, ContentScreenChecks.BACK_PRESSED, R.id.nothank, R.id.later, R.id.ratenow2);
    }

    @Test
    public void rateRowBeforeAReviewAsksForTheReviewAndKeepsTheScreen() {
        // With "key1" at 0, ratenow starts the review, which fails under Robolectric. "rate1"
        // stays 3, nothing is started and the screen does not finish.
        ContentScreenChecks.reviewChoiceRunsTheReview(ArtandCraftContent2.class, 1, ContentScreenChecks.BACK_PRESSED, R.id.ratenow);
    }

    @Test
    public void purchaseTurnsAdsOff() {
        ContentScreenChecks.purchaseTurnsAdsOff(Screens.start(ArtandCraftContent2.class, 1), DifficultArtandCraft2.class);
    }

    @Test
    public void nativeAdAndRemoveAdsShowOnceFlagIsThree() {
        // adcontainer must hold the ad, and ads_layout and buy_button must be VISIBLE.
        ContentScreenChecks.nativeAdShows(ContentScreenChecks.startWithTheNativeAd(ArtandCraftContent2.class, 1),
                R.id.adcontainer, View.NO_ID, R.id.ads_layout, R.id.buy_button);
    }
}
