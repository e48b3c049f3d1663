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
public class ExpertNailArtContentTest {

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        // Both statics are reset so a leftover cool-down or cached ad cannot change what the
        // screen shows.
        NativeAdHelper.cachedNativeAd = null;
    }

    /** Key 1 shows its title and its six steps; with "Ads"/"flag" at 3 the native ad and the remove-ads icon show. */
    @Test
    public void keyShowsItsTitleAndStepsAndTheNativeAd() {
        ExpertNailArtContent screen = ContentScreenChecks.startWithTheNativeAd(ExpertNailArtContent.class, 1);
        // Six of these ten rows show; layoutRow11_1 is the tenth row despite its suffix.
        ContentScreenChecks.assertSteps(screen, R.id.text_1, "Expert nail art 1",
                new int[]{R.id.layoutRow1_1, R.id.layoutRow2_2, R.id.layoutRow3_3, R.id.layoutRow4_4, R.id.layoutRow5_5, R.id.layoutRow7_7,
                        R.id.layoutRow8_8, R.id.layoutRow9_9, R.id.layoutRow10_10, R.id.layoutRow11_1}, 6,
                new int[0]);
        // Here the remove-ads icon is R.id.rad and the ad layout is adContainer.
        ContentScreenChecks.nativeAdShows(screen, R.id.native_ad_container, R.id.adView, R.id.rad, R.id.adContainer);
    }

    /** With ads on, back shows the interstitial, whose dismissal starts the cool-down and finishes the screen. */
    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        // Back here is the backbtn1 view, not the system back.
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(ExpertNailArtContent.class, 66), R.id.backbtn1);
    }

    /** With ads off, back opens ProActivity when "s"/"a" is 9, the expert menu otherwise. */
    @Test
    public void backWithAdsOffOpensProActivityOrTheMenu() {
        // 9 is the nail art code; with 0 stored, back opens ExpertNailArt2.
        ContentScreenChecks.backWithAdsOffOpens(ExpertNailArtContent.class, 2, ContentScreenChecks.BACK_PRESSED, 9, 0, ExpertNailArt2.class);
    }

    /** At "rate1" 3 back shows the rate dialog: "No thanks" stores 0, "Later" stores 4, rate opens the store and stores 4 or runs the review. */
    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        // Order: Nothank writes 0, Rate2 writes 4, Rate opens the store.
        ContentScreenChecks.rateChoices(ExpertNailArtContent.class, 3, ContentScreenChecks.BACK_PRESSED, R.id.Nothank, R.id.Rate2, R.id.Rate);
        // button_1 is the choice that runs the in-app review.
        ContentScreenChecks.reviewChoiceRunsTheReview(ExpertNailArtContent.class, 3, ContentScreenChecks.BACK_PRESSED, R.id.button_1);
    }

    /** A remove-ads purchase turns ads off and opens the expert menu. */
    @Test
    public void purchaseTurnsAdsOff() {
        ContentScreenChecks.purchaseTurnsAdsOff(Screens.start(ExpertNailArtContent.class, 4), ExpertNailArt2.class);
    }
}
