/*
 * Robolectric tests for MediumExpertClayArtContent2, reached from the expert clay menu. They check
 * the steps shown for a key, the native ad with the remove-ads button, back with ads on and off,
 * the rate dialog and the purchase path. The cool-down is cleared before each test so an
 * interstitial may load.
 */
package com.example.deepak.easycraft.Clay;

import android.view.View;

import com.example.deepak.easycraft.ContentScreenChecks;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screen on the shared layout 2131427390: Clay's row1 is option6, row k+1 is the panel of step k. */
@RunWith(RobolectricTestRunner.class)
public class MediumExpertClayArtContent2Test {

    @Before
    public void setUp() {
        // lastAdTime must be 0 for the back tests to find a loaded interstitial.
        MainActivity2.lastAdTime = 0;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        // The first eight rows listed, option6 through option8, are expected to show for key 32,
        // leaving only option9 hidden.
        ContentScreenChecks.assertSteps(Screens.start(MediumExpertClayArtContent2.class, 32), R.id.img_label1, "Beyond Yarn",
                new int[]{R.id.option6, R.id.option1, R.id.option2, R.id.option3, R.id.option4, R.id.option5,
                        R.id.option7, R.id.option8, R.id.option9}, 8,
                new int[]{R.id.img_decor8}, R.drawable.drawable_2131167419);
    }

    @Test
    public void flagThreeShowsTheNativeAdAndTheRemoveAdsButton() {
        // The banner slot is View.NO_ID. remove_Ads and card_banner are passed as the views that
        // should show together with the native ad in nativearea.
        ContentScreenChecks.nativeAdShows(ContentScreenChecks.startWithTheNativeAd(MediumExpertClayArtContent2.class, 1),
                R.id.nativearea, View.NO_ID, R.id.remove_Ads, R.id.card_banner);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitialAndFinishes() {
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(MediumExpertClayArtContent2.class, 1), ContentScreenChecks.BACK_PRESSED);
    }

    @Test
    public void backWithAdsOffOpensProActivityForClayElseTheMenu() {
        // Same codes as the easy clay screen: 4 leads to ProActivity, and 6 leads back to
        // ExpertClayArt2.
        ContentScreenChecks.backWithAdsOffOpens(MediumExpertClayArtContent2.class, 1, ContentScreenChecks.BACK_PRESSED, 4, 6, ExpertClayArt2.class);
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        // later, ads and rateme are passed in the later, never, rate order that rateChoices takes.
        ContentScreenChecks.rateChoices(MediumExpertClayArtContent2.class, 1, ContentScreenChecks.BACK_PRESSED, R.id.later, R.id.ads, R.id.rateme);
    }

    @Test
    public void purchaseTurnsAdsOff() {
        // After the purchase, the screen is expected to open ExpertClayArt2.
        ContentScreenChecks.purchaseTurnsAdsOff(Screens.start(MediumExpertClayArtContent2.class, 1), ExpertClayArt2.class);
    }
}
