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
public class DrawingPaintaingContentTest {

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        DrawingPaintaingContent screen = Screens.start(DrawingPaintaingContent.class, 2);
        assertEquals("Bird 2", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        StepRows.assertSteps(screen,
                new int[]{R.id.optionlayout1, R.id.optionlayout2, R.id.optionlayout3, R.id.optionlayout4, R.id.optionlayout5,
                        R.id.optionlayout7, R.id.optionlayout8, R.id.optionlayout9, R.id.optionlayout10, R.id.optionlayout11},
                new int[]{R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6},
                R.drawable.bird5, R.drawable.bird6, R.drawable.bird7, R.drawable.bird8, R.drawable.bird9, R.drawable.bird10);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        DrawingPaintaingContent screen = Screens.start(DrawingPaintaingContent.class, 1);
        screen.findViewById(R.id.back).performClick();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backWithAdsOffOpensProActivityForDrawingElseDrawingPaintaing2() {
        Screens.prefs("payment").edit().putBoolean("check", false).commit();
        Screens.prefs("s").edit().putInt("a", 7).commit();
        DrawingPaintaingContent screen = Screens.start(DrawingPaintaingContent.class, 1);
        screen.onBackPressed();
        assertEquals(ProActivity.class.getName(), Screens.nextScreen(screen));

        Screens.prefs("s").edit().putInt("a", 0).commit();
        screen = Screens.start(DrawingPaintaingContent.class, 1);
        screen.onBackPressed();
        assertEquals(DrawingPaintaing2.class.getName(), Screens.nextScreen(screen));
        assertEquals(0, MainActivity2.lastAdTime);
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        StepRows.backToRateDialog(DrawingPaintaingContent.class, 0);
        StepRows.choose(R.id.ratelater);
        assertEquals(0, Screens.prefs("mypref1").getInt("rate1", -1));

        StepRows.backToRateDialog(DrawingPaintaingContent.class, 0);
        StepRows.choose(R.id.rateno);
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));

        DrawingPaintaingContent screen = StepRows.backToRateDialog(DrawingPaintaingContent.class, 3);
        StepRows.choose(R.id.rateyes);
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(Intent.ACTION_VIEW, Screens.nextStarted(screen).getAction());
    }

    @Test
    public void purchaseTurnsAdsOffAndOpensDrawingPaintaing2() {
        DrawingPaintaingContent screen = Screens.start(DrawingPaintaingContent.class, 1);
        screen.onPurchasesUpdated(Screens.ok(), Collections.singletonList(Screens.removeAdsPurchase()));
        assertFalse(Screens.prefs("payment").getBoolean("check", true));
        assertEquals(DrawingPaintaing2.class.getName(), Screens.nextScreen(screen));
    }

    @Test
    public void fourthVisitShowsTheNativeAdAndRemoveAdsAboutOpensAboutus() {
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        DrawingPaintaingContent screen = Screens.start(DrawingPaintaingContent.class, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.remove).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nativeads).getVisibility());
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.adcontainer)).getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());

        screen.findViewById(R.id.aboutus).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(screen));
    }
}
