/*
 * Robolectric tests for FruitandWasteContent opened with an int "key". With ads off, back leads to
 * ProActivity or to Main_one rather than to a level menu. The tests also check the title and
 * steps, the interstitial on back, the rate dialog, the purchase that turns ads off, and the
 * native ad with remove-ads and about, each through ContentScreenChecks.
 */
package com.example.deepak.easycraft.Others;

import com.example.deepak.easycraft.ContentScreenChecks;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.Main_one;
import com.example.deepak.easycraft.NativeAdHelper;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FruitandWasteContentTest {

    @Before
    public void reset() {
        // Static ad state survives between tests, so it is cleared before each one.
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        // Key 4 should show "Sequins Ball" with six steps drawn from ball_2_str1 to ball_2_str6,
        // so the drawable names need not match the title.
        ContentScreenChecks.assertSteps(Screens.start(FruitandWasteContent.class, 4), R.id.cell_text_view, "Sequins Ball",
                new int[]{R.id.row_layout_1, R.id.row_layout_2, R.id.row_layout_3, R.id.row_layout_4, R.id.row_layout_5,
                        R.id.row_layout_7, R.id.row_layout_8, R.id.row_layout_9, R.id.row_layout_10, R.id.row_layout_11}, 6,
                new int[]{R.id.cell_image_view1, R.id.cell_image_view2, R.id.cell_image_view3, R.id.cell_image_view4, R.id.cell_image_view5,
                        R.id.cell_image_view6},
                R.drawable.ball_2_str1, R.drawable.ball_2_str2, R.drawable.ball_2_str3, R.drawable.ball_2_str4,
                R.drawable.ball_2_str5, R.drawable.ball_2_str6);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(FruitandWasteContent.class, 1), R.id.back_shape_one);
    }

    @Test
    public void backWithAdsOffOpensProActivityForCode1ElseMain_one() {
        // 1 and 0 go with BACK_PRESSED; the test name makes 1 the code for ProActivity and any
        // other code the way back to Main_one.
        ContentScreenChecks.backWithAdsOffOpens(FruitandWasteContent.class, 1, ContentScreenChecks.BACK_PRESSED, 1, 0, Main_one.class);
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        ContentScreenChecks.rateChoices(FruitandWasteContent.class, 1, ContentScreenChecks.BACK_PRESSED, R.id.buttonYes, R.id.buttonLater, R.id.buttonOpen2);
    }

    @Test
    public void purchaseTurnsAdsOffAndOpensMain_one() {
        // After the purchase, the screen is expected to leave for Main_one, the same screen that
        // back leads to with ads off.
        ContentScreenChecks.purchaseTurnsAdsOff(Screens.start(FruitandWasteContent.class, 1), Main_one.class);
    }

    @Test
    public void fourthVisitShowsTheNativeAdAndRemoveAdsAboutOpensAboutus() {
        FruitandWasteContent screen = ContentScreenChecks.startWithTheNativeAd(FruitandWasteContent.class, 1);
        ContentScreenChecks.nativeAdShows(screen, R.id.ad_view_container2, R.id.adView1, R.id.remove_ads_one, R.id.native_ad_layout2);
        ContentScreenChecks.aboutOpensAboutus(screen, R.id.about_one);
    }
}
