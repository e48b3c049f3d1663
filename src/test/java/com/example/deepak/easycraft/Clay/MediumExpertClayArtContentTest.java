/*
 * Robolectric tests for the clay art content screen, each handing this screen's view ids, key and
 * menu class to a shared check in ContentScreenChecks. Screens.start opens the screen with an
 * integer key, and the key picks the title, step rows and images that show. setUp clears the
 * static ad cool-down first, so the ad checks start from the same state.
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

@RunWith(RobolectricTestRunner.class)
public class MediumExpertClayArtContentTest {

    @Before
    public void setUp() {
        // lastAdTime is static and outlives a test. backShowsTheInterstitial expects it to become
        // nonzero and backWithAdsOffOpens expects it to stay 0, so it is reset before each test.
        MainActivity2.lastAdTime = 0;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        // Key 21 shows "Little Bird" in the heading. Of the nine rows, cardView1..cardView8 are
        // VISIBLE and cardView9 is GONE. assertSteps pairs images[i] with steps[i] only while i is
        // below steps.length, so only image7 is checked.
        ContentScreenChecks.assertSteps(Screens.start(MediumExpertClayArtContent.class, 21), R.id.expert_m_clay_art_heading_text1, "Little Bird",
                new int[]{R.id.cardView1, R.id.cardView2, R.id.cardView3, R.id.cardView4, R.id.cardView5, R.id.cardView6,
                        R.id.cardView7, R.id.cardView8, R.id.cardView9}, 8,
                new int[]{R.id.expert_m_clay_art_image7}, R.drawable.little_bird_image_7);
    }

    @Test
    public void flagThreeShowsTheNativeAdAndTheRemoveAdsButton() {
        // The remove button and the ad layout must be VISIBLE, and the ad container must hold one
        // child. View.NO_ID skips the banner check.
        ContentScreenChecks.nativeAdShows(ContentScreenChecks.startWithTheNativeAd(MediumExpertClayArtContent.class, 1),
                R.id.fl_ad_container_expert_clay_art, View.NO_ID, R.id.remove, R.id.ad_layout_expert_clay_art_content_medium);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitialAndFinishes() {
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(MediumExpertClayArtContent.class, 1), ContentScreenChecks.BACK_PRESSED);
    }

    @Test
    public void backWithAdsOffOpensProActivityForClayElseTheMenu() {
        // With ads off, "s"/"a" at 4 leads back to ProActivity and 6 leads to MediumClayArt2.
        ContentScreenChecks.backWithAdsOffOpens(MediumExpertClayArtContent.class, 1, ContentScreenChecks.BACK_PRESSED, 4, 6, MediumClayArt2.class);
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        // decline writes 0 to "rate1", cancel writes 4, and confirm writes 4 and opens the store
        // page.
        ContentScreenChecks.rateChoices(MediumExpertClayArtContent.class, 1, ContentScreenChecks.BACK_PRESSED, R.id.decline, R.id.cancel, R.id.confirm);
    }

    @Test
    public void purchaseTurnsAdsOff() {
        ContentScreenChecks.purchaseTurnsAdsOff(Screens.start(MediumExpertClayArtContent.class, 1), MediumClayArt2.class);
    }
}
