package com.example.deepak.easycraft.NailArt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.NativeAdHelper;
import com.example.deepak.easycraft.ProActivity;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ExpertNailArtContentTest {

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    private static void assertRows(ExpertNailArtContent screen, int visibility, int... rows) {
        for (int row : rows) {
            assertEquals(visibility, screen.findViewById(row).getVisibility());
        }
    }

    /** Key 1 shows its title and its six steps; with "Ads"/"flag" at 3 the native ad and the remove-ads icon show. */
    @Test
    public void keyShowsItsTitleAndStepsAndTheNativeAd() {
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        ExpertNailArtContent screen = Screens.start(ExpertNailArtContent.class, 1);

        assertEquals("Expert nail art 1", ((TextView) screen.findViewById(R.id.text_1)).getText().toString());
        assertRows(screen, View.VISIBLE, R.id.layoutRow1_1, R.id.layoutRow2_2, R.id.layoutRow3_3, R.id.layoutRow4_4,
                R.id.layoutRow5_5, R.id.layoutRow7_7);
        assertRows(screen, View.GONE, R.id.layoutRow8_8, R.id.layoutRow9_9, R.id.layoutRow10_10, R.id.layoutRow11_1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rad).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.adContainer).getVisibility());
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());
    }

    /** With ads on, back shows the interstitial, whose dismissal starts the cool-down and finishes the screen. */
    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        ExpertNailArtContent screen = Screens.start(ExpertNailArtContent.class, 66);
        screen.findViewById(R.id.backbtn1).performClick();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertTrue(screen.isFinishing());
    }

    /** With ads off, back opens ProActivity when "s"/"a" is 9, the expert menu otherwise. */
    @Test
    public void backWithAdsOffOpensProActivityOrTheMenu() {
        Screens.prefs("payment").edit().putBoolean("check", false).commit();
        ExpertNailArtContent screen = Screens.start(ExpertNailArtContent.class, 2);
        screen.onBackPressed();
        assertEquals(ExpertNailArt2.class.getName(), Screens.nextScreen(screen));
        assertTrue(screen.isFinishing());

        Screens.prefs("s").edit().putInt("a", 9).commit();
        screen = Screens.start(ExpertNailArtContent.class, 2);
        screen.onBackPressed();
        assertEquals(ProActivity.class.getName(), Screens.nextScreen(screen));
        assertEquals(0, MainActivity2.lastAdTime);
    }

    private static AlertDialog rateDialog(int key1) {
        Screens.prefs("mypref1").edit().putInt("rate1", 3).putInt("key1", key1).commit();
        ExpertNailArtContent screen = Screens.start(ExpertNailArtContent.class, 3);
        screen.onBackPressed();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** At "rate1" 3 back shows the rate dialog: "Later" stores 4, "No thanks" stores 0, rate opens the store and stores 4. */
    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        rateDialog(3).findViewById(R.id.Rate2).performClick();
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));

        rateDialog(3).findViewById(R.id.Nothank).performClick();
        assertEquals(0, Screens.prefs("mypref1").getInt("rate1", -1));

        AlertDialog dialog = rateDialog(3);
        dialog.findViewById(R.id.Rate).performClick();
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());

        dialog = rateDialog(0);
        dialog.findViewById(R.id.button_1).performClick();
        Screens.idle();
        assertEquals(3, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(0, Screens.prefs("mypref1").getInt("key1", -1));
        assertFalse(dialog.isShowing());
    }

    /** A remove-ads purchase turns ads off and opens the expert menu. */
    @Test
    public void purchaseTurnsAdsOff() {
        ExpertNailArtContent screen = Screens.start(ExpertNailArtContent.class, 4);
        screen.onPurchasesUpdated(Screens.ok(), Collections.singletonList(Screens.removeAdsPurchase()));
        assertFalse(Screens.prefs("payment").getBoolean("check", true));
        assertEquals(ExpertNailArt2.class.getName(), Screens.nextScreen(screen));
    }
}
