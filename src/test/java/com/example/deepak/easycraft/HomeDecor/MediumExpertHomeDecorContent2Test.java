/*
 * Robolectric tests for MediumExpertHomeDecorContent2 through the shared ContentScreenChecks
 * checks, with the system back and the static ad cool-down reset before each test.
 */
package com.example.deepak.easycraft.HomeDecor;

import com.example.deepak.easycraft.ContentScreenChecks;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediumExpertHomeDecorContent2Test {

    @Before
    public void setUp() {
        MainActivity2.lastAdTime = 0;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        // Key 26 is "Flower Vase": option6 and option1..6 show (seven rows), option7..9 are GONE,
        // and img_decor6 shows flower_vase_6.
        ContentScreenChecks.assertSteps(Screens.start(MediumExpertHomeDecorContent2.class, 26), R.id.img_label1, "Flower Vase",
                new int[]{R.id.option6, R.id.option1, R.id.option2, R.id.option3, R.id.option4, R.id.option5,
                        R.id.option7, R.id.option8, R.id.option9}, 7,
                new int[]{R.id.img_decor6}, R.drawable.flower_vase_6);
    }

    @Test
    public void flagThreeShowsTheNativeAdAndTheRemoveAdsButtonAndHidesTheBannerOfAKeyWithMoreThanTwoSteps() {
        // Unlike the easy screen's check, remove_Ads must also be VISIBLE. banner_ad_view is GONE
        // and nativearea holds one child.
        ContentScreenChecks.nativeAdShows(ContentScreenChecks.startWithTheNativeAd(MediumExpertHomeDecorContent2.class, 26),
                R.id.nativearea, R.id.banner_ad_view, R.id.remove_Ads, R.id.card_banner);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitialAndFinishes() {
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(MediumExpertHomeDecorContent2.class, 1), ContentScreenChecks.BACK_PRESSED);
    }

    @Test
    public void backWithAdsOffOpensProActivityForHomeDecorElseTheMenu() {
        // With ads off, code 6 goes to ProActivity and 4 goes to MediumHomeDecor2.
        ContentScreenChecks.backWithAdsOffOpens(MediumExpertHomeDecorContent2.class, 1, ContentScreenChecks.BACK_PRESSED, 6, 4, MediumHomeDecor2.class);
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        // later writes 0, ads writes 4, and rateme writes 4 and opens the store page.
        ContentScreenChecks.rateChoices(MediumExpertHomeDecorContent2.class, 1, ContentScreenChecks.BACK_PRESSED, R.id.later, R.id.ads, R.id.rateme);
    }

    @Test
    public void purchaseTurnsAdsOff() {
        // The purchase must open MediumHomeDecor2 as the menu.
        ContentScreenChecks.purchaseTurnsAdsOff(Screens.start(MediumExpertHomeDecorContent2.class, 1), MediumHomeDecor2.class);
    }
}
