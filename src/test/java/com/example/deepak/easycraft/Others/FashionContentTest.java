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
public class FashionContentTest {

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        FashionContent screen = Screens.start(FashionContent.class, 12);
        assertEquals("Lacy Macrame Bracelet", ((TextView) screen.findViewById(R.id.fashiontext)).getText().toString());
        StepRows.assertSteps(screen,
                new int[]{R.id.rateLayout, R.id.rateLayout2, R.id.rateLayout3, R.id.llayout1, R.id.llayout2,
                        R.id.llayout4, R.id.llayout5, R.id.llayout6},
                new int[]{R.id.fashionimage1, R.id.fashionimage2, R.id.fashionimage3, R.id.fashionimage4, R.id.fashionimage5},
                2131167959, R.drawable.lacymacre2, R.drawable.lacymacre3, R.drawable.lacymacre4, R.drawable.lacymacre5);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        FashionContent screen = Screens.start(FashionContent.class, 1);
        screen.findViewById(R.id.backbutton).performClick();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backWithAdsOffOpensProActivityForFashionElseFashionAccessories2() {
        Screens.prefs("payment").edit().putBoolean("check", false).commit();
        Screens.prefs("s").edit().putInt("a", 5).commit();
        FashionContent screen = Screens.start(FashionContent.class, 1);
        screen.onBackPressed();
        assertEquals(ProActivity.class.getName(), Screens.nextScreen(screen));

        Screens.prefs("s").edit().putInt("a", 0).commit();
        screen = Screens.start(FashionContent.class, 1);
        screen.onBackPressed();
        assertEquals(FashionAccessories2.class.getName(), Screens.nextScreen(screen));
        assertEquals(0, MainActivity2.lastAdTime);
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        StepRows.backToRateDialog(FashionContent.class, 0);
        StepRows.choose(R.id.button5);
        assertEquals(0, Screens.prefs("mypref1").getInt("rate1", -1));

        StepRows.backToRateDialog(FashionContent.class, 0);
        StepRows.choose(R.id.button3);
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));

        FashionContent screen = StepRows.backToRateDialog(FashionContent.class, 3);
        StepRows.choose(R.id.button2);
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(Intent.ACTION_VIEW, Screens.nextStarted(screen).getAction());
    }

    @Test
    public void purchaseTurnsAdsOffAndOpensFashionAccessories2() {
        FashionContent screen = Screens.start(FashionContent.class, 1);
        screen.onPurchasesUpdated(Screens.ok(), Collections.singletonList(Screens.removeAdsPurchase()));
        assertFalse(Screens.prefs("payment").getBoolean("check", true));
        assertEquals(FashionAccessories2.class.getName(), Screens.nextScreen(screen));
    }

    @Test
    public void fourthVisitShowsTheNativeAdAndRemoveAdsAboutOpensAboutus() {
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        FashionContent screen = Screens.start(FashionContent.class, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.buyButton).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rateLayout8).getVisibility());
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.rateLayouta)).getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.IlluAdView3).getVisibility());

        screen.findViewById(R.id.about).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(screen));
    }
}
