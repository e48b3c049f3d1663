package com.example.deepak.easycraft.NailArt;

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
public class MediumNailArtContentTest {

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        // Reset so no cool-down or cached native ad carries over from an earlier test.
        NativeAdHelper.cachedNativeAd = null;
    }

    /** Key 2 shows its title and its five steps; with "Ads"/"flag" at 3 the native ad and the remove-ads icon show. */
    @Test
    public void keyShowsItsTitleAndStepsAndTheNativeAd() {
        MediumNailArtContent screen = ContentScreenChecks.startWithTheNativeAd(MediumNailArtContent.class, 2);
        // Five of these ten rows show as key 2's steps; layout6 is not among them.
        ContentScreenChecks.assertSteps(screen, R.id.titleText, "Medium nail art 2",
                new int[]{R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5,
                        R.id.layout7, R.id.layout8, R.id.layout9, R.id.layout10, R.id.layout11}, 5,
                new int[0]);
        // No adView row on this screen, hence View.NO_ID; purchaseButton is the remove-ads
        // control.
        ContentScreenChecks.nativeAdShows(screen, R.id.ad_container, View.NO_ID, R.id.purchaseButton, R.id.defaultAdLayout);
    }

    /** With ads on, back shows the interstitial, whose dismissal starts the cool-down and finishes the screen. */
    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(MediumNailArtContent.class, 23), R.id.backButton);
    }

    /** With ads off, back opens ProActivity when "s"/"a" is 9, the medium menu otherwise. */
    @Test
    public void backWithAdsOffOpensProActivityOrTheMenu() {
        ContentScreenChecks.backWithAdsOffOpens(MediumNailArtContent.class, 2, ContentScreenChecks.BACK_PRESSED, 9, 0, MediumNailArt2.class);
    }

    /** At "rate1" 3 back shows the rate dialog: "Later" stores 0, "No thanks" stores 4, rate opens the store and stores 4 or runs the review. */
    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        // Here laterButton is the choice that writes 0 and noThanksButton the one that writes 4,
        // keeping the order 0, 4, rate.
        ContentScreenChecks.rateChoices(MediumNailArtContent.class, 3, ContentScreenChecks.BACK_PRESSED,
                R.id.laterButton, R.id.noThanksButton, R.id.rateButton);
        // directRateButton runs the in-app review.
        ContentScreenChecks.reviewChoiceRunsTheReview(MediumNailArtContent.class, 3, ContentScreenChecks.BACK_PRESSED, R.id.directRateButton);
    }

    /** A remove-ads purchase turns ads off and opens the easy menu (as the code does). */
    @Test
    public void purchaseTurnsAdsOff() {
        ContentScreenChecks.purchaseTurnsAdsOff(Screens.start(MediumNailArtContent.class, 4), EasyNailArt2.class);
    }
}
