package com.example.deepak.easycraft.NailArt;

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
public class EasyNailArtContentTest {

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        // cachedNativeAd is static too; null forces a fresh native ad load for this screen.
        NativeAdHelper.cachedNativeAd = null;
    }

    /** Key 8 shows its title and its five steps; with "Ads"/"flag" at 3 the native ad and the remove-ads icon show. */
    @Test
    public void keyShowsItsTitleAndStepsAndTheNativeAd() {
        EasyNailArtContent screen = ContentScreenChecks.startWithTheNativeAd(EasyNailArtContent.class, 8);
        // Five of these ten rows show as key 8's steps, the other five hidden; no images are
        // checked.
        ContentScreenChecks.assertSteps(screen, R.id.titleText, "Beautiful",
                new int[]{R.id.itemLayout1, R.id.itemLayout2, R.id.itemLayout3, R.id.itemLayout4, R.id.itemLayout5,
                        R.id.itemLayout7, R.id.itemLayout8, R.id.itemLayout9, R.id.itemLayout10, R.id.itemLayout11}, 5,
                new int[0]);
        ContentScreenChecks.nativeAdShows(screen, R.id.frameLayout, R.id.adView, R.id.removeAdsBtn, R.id.adLayout);
    }

    /** With ads on, back shows the interstitial, whose dismissal starts the cool-down and finishes the screen. */
    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        // Back here is the backButton view, not the system back.
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(EasyNailArtContent.class, 65), R.id.backButton);
    }

    /** With ads off, back opens ProActivity when "s"/"a" is 9, the easy menu otherwise. */
    @Test
    public void backWithAdsOffOpensProActivityOrTheMenu() {
        // 9 is the nail art code; with 0 stored, back opens EasyNailArt2.
        ContentScreenChecks.backWithAdsOffOpens(EasyNailArtContent.class, 2, ContentScreenChecks.BACK_PRESSED, 9, 0, EasyNailArt2.class);
    }

    /** At "rate1" 3 back shows the rate dialog: "No thanks" stores 0, "Later" stores 4, rate opens the store and stores 4 or runs the review. */
    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        // The three ids go in order: the choice that writes 0, the one that writes 4, then the
        // store rate button.
        ContentScreenChecks.rateChoices(EasyNailArtContent.class, 3, ContentScreenChecks.BACK_PRESSED, R.id.rate_dismiss, R.id.rate2, R.id.rate1);
        // rate_now is the separate button that runs the in-app review.
        ContentScreenChecks.reviewChoiceRunsTheReview(EasyNailArtContent.class, 3, ContentScreenChecks.BACK_PRESSED, R.id.rate_now);
    }

    /** A remove-ads purchase turns ads off and opens the easy menu. */
    @Test
    public void purchaseTurnsAdsOff() {
        ContentScreenChecks.purchaseTurnsAdsOff(Screens.start(EasyNailArtContent.class, 4), EasyNailArt2.class);
    }
}
