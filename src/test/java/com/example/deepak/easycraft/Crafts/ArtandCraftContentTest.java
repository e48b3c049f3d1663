/*
 * Robolectric tests for ArtandCraftContent through the shared ContentScreenChecks checks. With ads
 * on, back uses the R.id.back control; the other back tests use the system back. reset clears the
 * static ad cool-down and the static cached native ad so no test inherits another's ad state.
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
public class ArtandCraftContentTest {
    /** The step rows in the order of the images they hold (i1..i8). */
    private static final int[] ROWS = {R.id.photo6, R.id.photo7, R.id.photo3, R.id.photo4, R.id.photo5,
            R.id.photo8, R.id.photo9, R.id.photo10};

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsStepsAndAboutOpensAboutus() {
        ArtandCraftContent screen = Screens.start(ArtandCraftContent.class, 19);
        // Key 19 is "Paper Bunny" with two steps, so only photo6 and photo7 show, holding ka1 and
        // ka2.
        ContentScreenChecks.assertSteps(screen, R.id.heading, "Paper Bunny", ROWS, 2,
                new int[]{R.id.i1, R.id.i2}, R.drawable.ka1, R.drawable.ka2);
        // forbuy stays GONE unless the native-ad flag is 3, as the last test shows.
        assertEquals(View.GONE, screen.findViewById(R.id.forbuy).getVisibility());
        ContentScreenChecks.aboutOpensAboutus(screen, R.id.more1);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(ArtandCraftContent.class, 1), R.id.back);
    }

    @Test
    public void backWithAdsOffGoesToProActivityForCodeTwoElseToTheMenu() {
        // With ads off, code 2 goes to ProActivity and 6 goes to MediumAttandCraft2.
        ContentScreenChecks.backWithAdsOffOpens(ArtandCraftContent.class, 1, ContentScreenChecks.BACK_PRESSED, 2, 6, MediumAttandCraft2.class);
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        // never writes 0, later writes 4, and now writes 4 and opens the store page.
        ContentScreenChecks.rateChoices(ArtandCraftContent.class, 1, ContentScreenChecks.BACK_PRESSED, R.id.never, R.id.later, R.id.now);
    }

    @Test
    public void rateRowBeforeAReviewAsksForTheReviewAndKeepsTheScreen() {
        // Before a review, rateapp starts it; it fails here, so the counters and the screen stay
        // as they were.
        ContentScreenChecks.reviewChoiceRunsTheReview(ArtandCraftContent.class, 1, ContentScreenChecks.BACK_PRESSED, R.id.rateapp);
    }

    @Test
    public void purchaseTurnsAdsOff() {
        ContentScreenChecks.purchaseTurnsAdsOff(Screens.start(ArtandCraftContent.class, 1), MediumAttandCraft2.class);
    }

    @Test
    public void nativeAdAndRemoveAdsShowOnceFlagIsThree() {
        // ad_view_container1 receives the ad, and relativeLayout9 and forbuy become VISIBLE.
        ContentScreenChecks.nativeAdShows(ContentScreenChecks.startWithTheNativeAd(ArtandCraftContent.class, 1),
                R.id.ad_view_container1, View.NO_ID, R.id.relativeLayout9, R.id.forbuy);
    }
}
