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

/**
 * ROWS skips title_layout6 and ends with title_layout1, so the order follows how the screen fills
 * the rows, not their numbering.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertOrigamiContentTest {
    /** Rows and images in the order the code fills them. */
    private static final int[] ROWS = {R.id.title_layout, R.id.title_layout2, R.id.title_layout3, R.id.title_layout4, R.id.title_layout5,
            R.id.title_layout7, R.id.title_layout8, R.id.title_layout9, R.id.title_layout10, R.id.title_layout1};
    private static final int[] IMAGES = {R.id.piece1, R.id.piece3, R.id.piece4, R.id.piece5, R.id.piece6, R.id.piece7, R.id.piece8};

    @Before
    public void reset() {
        // Static fields outlive a single test, so the ad cool-down time and the cached native ad
        // are cleared before each one.
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    /** Key 9 shows its title and its seven steps; the other rows are hidden. */
    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        // Key 9 fills seven of the ten rows, and dragon3 to dragon9 must land in the seven IMAGES
        // views in that order.
        ContentScreenChecks.assertSteps(Screens.start(ExpertOrigamiContent.class, 9), R.id.title, "Dragon 1", ROWS, 7, IMAGES,
                R.drawable.dragon3, R.drawable.dragon4, R.drawable.dragon5, R.drawable.dragon6, R.drawable.dragon7,
                R.drawable.dragon8, R.drawable.dragon9);
    }

    /** With ads on, back shows the interstitial loaded in onCreate; its dismissal starts the cool-down. */
    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(ExpertOrigamiContent.class, 1), R.id.back_button);
    }

    /**
     * Without ads, back leads to ProActivity in the origami case and otherwise to ExpertOrigami2.
     */
    @Test
    public void backWithAdsOffGoesToProActivityForOrigamiElseToTheMenu() {
        ContentScreenChecks.backWithAdsOffOpens(ExpertOrigamiContent.class, 1, R.id.back_button, 8, 2, ExpertOrigami2.class);
    }

    /** rate1 at 3: back shows the dialog; never writes 0, later writes 4, rate (review done before) writes 4 and opens the store. */
    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        ContentScreenChecks.rateChoices(ExpertOrigamiContent.class, 1, R.id.back_button,
                R.id.never_rate_button1, R.id.remind_later_button1, R.id.keyRestoreTextView);
    }

    @Test
    public void purchaseRemovesAds() {
        // The purchase must turn ads off and leave for ExpertOrigami2, the menu this screen
        // returns to.
        ContentScreenChecks.purchaseTurnsAdsOff(Screens.start(ExpertOrigamiContent.class, 1), ExpertOrigami2.class);
    }

    /** Once "Ads"/"flag" is 3 the native ad and the remove-ads button show; about opens Aboutus. */
    @Test
    public void flagThreeShowsTheNativeAdAndAboutOpensAboutus() {
        ExpertOrigamiContent screen = ContentScreenChecks.startWithTheNativeAd(ExpertOrigamiContent.class, 1);
        ContentScreenChecks.nativeAdShows(screen, R.id.fl_adplaceholder1, R.id.adView, R.id.native_ad_container, R.id.remove_ads_ImageView);
        ContentScreenChecks.aboutOpensAboutus(screen, R.id.infoAbout);
    }
}
