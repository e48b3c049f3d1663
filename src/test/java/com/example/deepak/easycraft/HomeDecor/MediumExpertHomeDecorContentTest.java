/*
 * Runs MediumExpertHomeDecorContent under Robolectric, mostly with key 1, and hands each started
 * screen to the shared ContentScreenChecks helpers, which hold the assertions. This class only
 * supplies the view ids, expected title, drawable and menu class that belong to this screen.
 */
package com.example.deepak.easycraft.HomeDecor;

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
public class MediumExpertHomeDecorContentTest {

    @Before
    public void setUp() {
        // lastAdTime is static, so a value left by an earlier test in the same JVM would carry
        // into this one; zeroing it starts every test outside the interstitial cool-down.
        MainActivity2.lastAdTime = 0;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        // Key 1 should show "String Basket". The 7 sits where the other content tests pass their
        // step count, and homedecor_img6 is expected to hold stringbasket6.
        ContentScreenChecks.assertSteps(Screens.start(MediumExpertHomeDecorContent.class, 1), R.id.redrm_promo_sub_title, "String Basket",
                new int[]{R.id.homedecor_row6, R.id.homedecor_row1, R.id.homedecor_row2, R.id.homedecor_row3, R.id.homedecor_row4,
                        R.id.homedecor_row5, R.id.homedecor_row7, R.id.homedecor_row8, R.id.homedecor_row9}, 7,
                new int[]{R.id.homedecor_img6}, R.drawable.stringbasket6);
    }

    @Test
    public void flagThreeShowsTheNativeAdAndTheRemoveAdsButton() {
        // View.NO_ID fills the slot where other content tests pass an adView id.
        ContentScreenChecks.nativeAdShows(ContentScreenChecks.startWithTheNativeAd(MediumExpertHomeDecorContent.class, 1),
                R.id.nativead_container, View.NO_ID, R.id.redrm_promo_banner, R.id.nativead_container2);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitialAndFinishes() {
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(MediumExpertHomeDecorContent.class, 1), ContentScreenChecks.BACK_PRESSED);
    }

    @Test
    public void backWithAdsOffOpensProActivityForHomeDecorElseTheMenu() {
        // 6 is home decor's category code, as in MainActivity2Test's MENU_ENTRIES, and 4 is the
        // other "s"/"a" value tried. The menu expected in the other case is ExpertHomeDecor2.
        ContentScreenChecks.backWithAdsOffOpens(MediumExpertHomeDecorContent.class, 1, ContentScreenChecks.BACK_PRESSED, 6, 4, ExpertHomeDecor2.class);
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        ContentScreenChecks.rateChoices(MediumExpertHomeDecorContent.class, 1, ContentScreenChecks.BACK_PRESSED,
                R.id.btnClose, R.id.btnRateLater, R.id.btnRate);
    }

    @Test
    public void purchaseTurnsAdsOff() {
        ContentScreenChecks.purchaseTurnsAdsOff(Screens.start(MediumExpertHomeDecorContent.class, 1), ExpertHomeDecor2.class);
    }
}
