package com.example.deepak.easycraft.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.deepak.easycraft.Aboutus;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.Main_one;
import com.example.deepak.easycraft.NativeAdHelper;
import com.example.deepak.easycraft.ProActivity;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FruitandWasteContentTest {

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        FruitandWasteContent screen = Screens.start(FruitandWasteContent.class, 4);
        assertEquals("Sequins Ball", ((TextView) screen.findViewById(R.id.cell_text_view)).getText().toString());
        StepRows.assertSteps(screen,
                new int[]{R.id.row_layout_1, R.id.row_layout_2, R.id.row_layout_3, R.id.row_layout_4, R.id.row_layout_5,
                        R.id.row_layout_7, R.id.row_layout_8, R.id.row_layout_9, R.id.row_layout_10, R.id.row_layout_11},
                new int[]{R.id.cell_image_view1, R.id.cell_image_view2, R.id.cell_image_view3, R.id.cell_image_view4,
                        R.id.cell_image_view5, R.id.cell_image_view6},
                R.drawable.ball_2_str1, R.drawable.ball_2_str2, R.drawable.ball_2_str3,
                R.drawable.ball_2_str4, R.drawable.ball_2_str5, R.drawable.ball_2_str6);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        FruitandWasteContent screen = Screens.start(FruitandWasteContent.class, 1);
        screen.findViewById(R.id.back_shape_one).performClick();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backWithAdsOffOpensProActivityForFruitAndWasteElseMainOne() {
        Screens.prefs("payment").edit().putBoolean("check", false).commit();
        Screens.prefs("s").edit().putInt("a", 1).commit();
        FruitandWasteContent screen = Screens.start(FruitandWasteContent.class, 1);
        screen.onBackPressed();
        assertEquals(ProActivity.class.getName(), Screens.nextScreen(screen));

        Screens.prefs("s").edit().putInt("a", 0).commit();
        screen = Screens.start(FruitandWasteContent.class, 1);
        screen.onBackPressed();
        assertEquals(Main_one.class.getName(), Screens.nextScreen(screen));
        assertEquals(0, MainActivity2.lastAdTime);
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        StepRows.backToRateDialog(FruitandWasteContent.class, 0);
        StepRows.choose(R.id.buttonYes);
        assertEquals(0, Screens.prefs("mypref1").getInt("rate1", -1));

        StepRows.backToRateDialog(FruitandWasteContent.class, 0);
        StepRows.choose(R.id.buttonLater);
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));

        FruitandWasteContent screen = StepRows.backToRateDialog(FruitandWasteContent.class, 3);
        StepRows.choose(R.id.buttonOpen2);
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(Intent.ACTION_VIEW, Screens.nextStarted(screen).getAction());
    }

    @Test
    public void purchaseTurnsAdsOffAndOpensMainOne() {
        FruitandWasteContent screen = Screens.start(FruitandWasteContent.class, 1);
        screen.onPurchasesUpdated(Screens.ok(), Collections.singletonList(Screens.removeAdsPurchase()));
        assertFalse(Screens.prefs("payment").getBoolean("check", true));
        assertEquals(Main_one.class.getName(), Screens.nextScreen(screen));
    }

    @Test
    public void fourthVisitShowsTheNativeAdAndRemoveAdsAboutOpensAboutus() {
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        FruitandWasteContent screen = Screens.start(FruitandWasteContent.class, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.remove_ads_one).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.native_ad_layout2).getVisibility());
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.ad_view_container2)).getChildCount());

        screen.findViewById(R.id.about_one).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(screen));
    }
}
