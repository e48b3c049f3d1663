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
public class MediumNailArtContentTest {

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    private static void assertRows(MediumNailArtContent screen, int visibility, int... rows) {
        for (int row : rows) {
            assertEquals(visibility, screen.findViewById(row).getVisibility());
        }
    }

    /** Key 2 shows its title and its five steps; with "Ads"/"flag" at 3 the native ad and the remove-ads icon show. */
    @Test
    public void keyShowsItsTitleAndStepsAndTheNativeAd() {
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        MediumNailArtContent screen = Screens.start(MediumNailArtContent.class, 2);

        assertEquals("Medium nail art 2", ((TextView) screen.findViewById(R.id.titleText)).getText().toString());
        assertRows(screen, View.VISIBLE, R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5);
        assertRows(screen, View.GONE, R.id.layout7, R.id.layout8, R.id.layout9, R.id.layout10, R.id.layout11);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.purchaseButton).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.defaultAdLayout).getVisibility());
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.ad_container)).getChildCount());
    }

    /** With ads on, back shows the interstitial, whose dismissal starts the cool-down and finishes the screen. */
    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        MediumNailArtContent screen = Screens.start(MediumNailArtContent.class, 23);
        screen.findViewById(R.id.backButton).performClick();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertTrue(screen.isFinishing());
    }

    /** With ads off, back opens ProActivity when "s"/"a" is 9, the medium menu otherwise. */
    @Test
    public void backWithAdsOffOpensProActivityOrTheMenu() {
        Screens.prefs("payment").edit().putBoolean("check", false).commit();
        MediumNailArtContent screen = Screens.start(MediumNailArtContent.class, 2);
        screen.onBackPressed();
        assertEquals(MediumNailArt2.class.getName(), Screens.nextScreen(screen));
        assertTrue(screen.isFinishing());

        Screens.prefs("s").edit().putInt("a", 9).commit();
        screen = Screens.start(MediumNailArtContent.class, 2);
        screen.onBackPressed();
        assertEquals(ProActivity.class.getName(), Screens.nextScreen(screen));
        assertEquals(0, MainActivity2.lastAdTime);
    }

    private static AlertDialog rateDialog(int key1) {
        Screens.prefs("mypref1").edit().putInt("rate1", 3).putInt("key1", key1).commit();
        MediumNailArtContent screen = Screens.start(MediumNailArtContent.class, 3);
        screen.onBackPressed();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** At "rate1" 3 back shows the rate dialog: "Later" stores 0, "No thanks" stores 4, rate opens the store and stores 4. */
    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        rateDialog(3).findViewById(R.id.laterButton).performClick();
        assertEquals(0, Screens.prefs("mypref1").getInt("rate1", -1));

        rateDialog(3).findViewById(R.id.noThanksButton).performClick();
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));

        AlertDialog dialog = rateDialog(3);
        dialog.findViewById(R.id.rateButton).performClick();
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());

        dialog = rateDialog(0);
        dialog.findViewById(R.id.directRateButton).performClick();
        Screens.idle();
        assertEquals(3, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(0, Screens.prefs("mypref1").getInt("key1", -1));
        assertFalse(dialog.isShowing());
    }

    /** A remove-ads purchase turns ads off and opens the easy menu (as the code does). */
    @Test
    public void purchaseTurnsAdsOff() {
        MediumNailArtContent screen = Screens.start(MediumNailArtContent.class, 4);
        screen.onPurchasesUpdated(Screens.ok(), Collections.singletonList(Screens.removeAdsPurchase()));
        assertFalse(Screens.prefs("payment").getBoolean("check", true));
        assertEquals(EasyNailArt2.class.getName(), Screens.nextScreen(screen));
    }
}
