package com.example.deepak.easycraft.Origami;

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
public class EasyOrigamiContentTest {
    /**
     * Ten rows with RowLayout6 left out; how many show depends on the key.
     */
    private static final int[] ROWS = {R.id.RowLayout1, R.id.RowLayout2, R.id.RowLayout3, R.id.RowLayout4, R.id.RowLayout5,
            R.id.RowLayout7, R.id.RowLayout8, R.id.RowLayout9, R.id.RowLayout10, R.id.RowLayout11};
    /**
     * Five image views, one for each step of key 102.
     */
    private static final int[] IMAGES = {R.id.Icon_Image1, R.id.Icon_Image2, R.id.Icon_Image3, R.id.Icon_Image4, R.id.Icon_Image5};

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        // Reset so no cool-down or cached native ad carries over from an earlier test.
        NativeAdHelper.cachedNativeAd = null;
    }

    /** Key 102 shows its title and its five steps (three of them numeric drawable ids), the other rows hidden. */
    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        // The five drawables are expected in image order; three are raw numbers that must equal
        // the generated ids.
        ContentScreenChecks.assertSteps(Screens.start(EasyOrigamiContent.class, 102), R.id.Title_Text, "Asian Racoon", ROWS, 5, IMAGES,
                2131167017, 2131167018, 2131167019, R.drawable.img20_2, R.drawable.img16_3);
    }

    /** With ads on, back shows the interstitial loaded in onCreate; its dismissal starts the cool-down. */
    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        // Back here is the Back_Button view, not the system back.
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(EasyOrigamiContent.class, 1), R.id.Back_Button);
    }

    @Test
    public void backWithAdsOffGoesToProActivityForOrigamiElseToTheMenu() {
        // 8 is the origami code; with 6 stored, back opens EasyOrigami2.
        ContentScreenChecks.backWithAdsOffOpens(EasyOrigamiContent.class, 1, R.id.Back_Button, 8, 6, EasyOrigami2.class);
    }

    /** rate1 at 3: back shows the dialog; later writes 0, never writes 4, rate (review done before) writes 4 and opens the store. */
    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        // later writes 0, ads is the "never" choice that writes 4, rateme opens the store.
        ContentScreenChecks.rateChoices(EasyOrigamiContent.class, 1, R.id.Back_Button, R.id.later, R.id.ads, R.id.rateme);
    }

    @Test
    public void purchaseRemovesAds() {
        ContentScreenChecks.purchaseTurnsAdsOff(Screens.start(EasyOrigamiContent.class, 1), EasyOrigami2.class);
    }

    /** Once "Ads"/"flag" is 3 the native ad and the remove-ads button show; about opens Aboutus. */
    @Test
    public void flagThreeShowsTheNativeAdAndAboutOpensAboutus() {
        EasyOrigamiContent screen = ContentScreenChecks.startWithTheNativeAd(EasyOrigamiContent.class, 1);
        // Ids go in the order container, adView, remove-ads control, ad layout.
        ContentScreenChecks.nativeAdShows(screen, R.id.native_ad_container, R.id.adView, R.id.card_banner, R.id.BuyButton);
        ContentScreenChecks.aboutOpensAboutus(screen, R.id.About_Button);
    }
}
