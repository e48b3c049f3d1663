package com.example.deepak.easycraft.Clay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.ProActivity;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EasyClayArtContentTest {

    @Before
    public void setUp() {
        MainActivity2.lastAdTime = 0;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        EasyClayArtContent screen = Screens.start(EasyClayArtContent.class, 1);
        assertEquals("Crab", ((TextView) screen.findViewById(R.id.te0)).getText().toString());
        int[] rows = {R.id.lay1, R.id.lay2, R.id.lay3, R.id.lay4, R.id.lay5, R.id.lay7, R.id.lay8, R.id.lay9};
        for (int i = 0; i < rows.length; i++) {
            assertEquals("row " + i, i < 3 ? View.VISIBLE : View.GONE, screen.findViewById(rows[i]).getVisibility());
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay6).getVisibility());
        assertEquals(R.drawable.crab3, shadowOf(((ImageView) screen.findViewById(R.id.im3)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void flagThreeShowsTheNativeAd() {
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        EasyClayArtContent screen = Screens.start(EasyClayArtContent.class, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.madview).getVisibility());
        assertTrue(((FrameLayout) screen.findViewById(R.id.ad_view_container)).getChildCount() > 0);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitialAndFinishes() {
        EasyClayArtContent screen = Screens.start(EasyClayArtContent.class, 1);
        screen.onBackPressed();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backWithAdsOffOpensProActivityForClayElseTheMenu() {
        Screens.prefs("payment").edit().putBoolean("check", false).commit();
        Screens.prefs("s").edit().putInt("a", 4).commit();
        EasyClayArtContent screen = Screens.start(EasyClayArtContent.class, 1);
        screen.onBackPressed();
        assertEquals(ProActivity.class.getName(), Screens.nextScreen(screen));

        Screens.prefs("s").edit().putInt("a", 6).commit();
        screen = Screens.start(EasyClayArtContent.class, 1);
        screen.onBackPressed();
        assertEquals(EasyClayArt2.class.getName(), Screens.nextScreen(screen));
        assertEquals(0, MainActivity2.lastAdTime);
    }

    /** With "rate1" at 3, back shows the rate dialog instead of leaving. */
    private static Dialog rateDialogOnBack(EasyClayArtContent screen) {
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        Screens.prefs("mypref1").edit().putInt("rate1", 3).commit();
        rateDialogOnBack(Screens.start(EasyClayArtContent.class, 1)).findViewById(R.id.rt4).performClick();
        assertEquals(0, Screens.prefs("mypref1").getInt("rate1", -1));

        Screens.prefs("mypref1").edit().putInt("rate1", 3).commit();
        rateDialogOnBack(Screens.start(EasyClayArtContent.class, 1)).findViewById(R.id.rt2).performClick();
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));

        Screens.prefs("mypref1").edit().putInt("rate1", 3).putInt("key1", 3).commit();
        EasyClayArtContent screen = Screens.start(EasyClayArtContent.class, 1);
        rateDialogOnBack(screen).findViewById(R.id.rt1).performClick();
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(Intent.ACTION_VIEW, Screens.nextStarted(screen).getAction());
    }

    @Test
    public void purchaseTurnsAdsOff() {
        EasyClayArtContent screen = Screens.start(EasyClayArtContent.class, 1);
        screen.onPurchasesUpdated(Screens.ok(), Collections.singletonList(Screens.removeAdsPurchase()));
        assertEquals(false, Screens.prefs("payment").getBoolean("check", true));
        assertEquals(EasyClayArt2.class.getName(), Screens.nextScreen(screen));
    }
}
