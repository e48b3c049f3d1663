package com.example.deepak.easycraft.Origami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ExpertOrigamiContentTest {
    /** Rows and images in the order the code fills them. */
    private static final int[] ROWS = {R.id.title_layout, R.id.title_layout2, R.id.title_layout3, R.id.title_layout4, R.id.title_layout5,
            R.id.title_layout7, R.id.title_layout8, R.id.title_layout9, R.id.title_layout10, R.id.title_layout1};
    private static final int[] IMAGES = {R.id.piece1, R.id.piece3, R.id.piece4, R.id.piece5, R.id.piece6, R.id.piece7, R.id.piece8};

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    /** Key 9 shows its title and its seven steps; the other rows are hidden. */
    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        ExpertOrigamiContent screen = Screens.start(ExpertOrigamiContent.class, 9);
        assertEquals("Dragon 1", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        int[] steps = {R.drawable.dragon3, R.drawable.dragon4, R.drawable.dragon5, R.drawable.dragon6, R.drawable.dragon7,
                R.drawable.dragon8, R.drawable.dragon9};
        for (int i = 0; i < steps.length; i++) {
            ImageView image = screen.findViewById(IMAGES[i]);
            assertEquals(steps[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        for (int i = 0; i < ROWS.length; i++) {
            assertEquals(i < 7 ? View.VISIBLE : View.GONE, screen.findViewById(ROWS[i]).getVisibility());
        }
    }

    /** With ads on, back shows the interstitial loaded in onCreate; its dismissal starts the cool-down. */
    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        ExpertOrigamiContent screen = Screens.start(ExpertOrigamiContent.class, 1);
        screen.findViewById(R.id.back_button).performClick();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backWithAdsOffGoesToProActivityForOrigamiElseToTheMenu() {
        Screens.prefs("payment").edit().putBoolean("check", false).commit();
        Screens.prefs("s").edit().putInt("a", 8).commit();
        ExpertOrigamiContent screen = Screens.start(ExpertOrigamiContent.class, 1);
        screen.findViewById(R.id.back_button).performClick();
        assertEquals(ProActivity.class.getName(), Screens.nextScreen(screen));

        Screens.prefs("s").edit().putInt("a", 2).commit();
        screen = Screens.start(ExpertOrigamiContent.class, 1);
        screen.findViewById(R.id.back_button).performClick();
        assertEquals(ExpertOrigami2.class.getName(), Screens.nextScreen(screen));
        assertEquals(0, MainActivity2.lastAdTime);
    }

    /** rate1 at 3: back shows the dialog; never writes 0, later writes 4, rate (review done before) writes 4 and opens the store. */
    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        assertEquals(0, chooseInRateDialog(R.id.never_rate_button1));
        assertEquals(4, chooseInRateDialog(R.id.remind_later_button1));

        Screens.prefs("mypref1").edit().putInt("key1", 3).commit();
        assertEquals(4, chooseInRateDialog(R.id.keyRestoreTextView));
    }

    private int chooseInRateDialog(int choice) {
        Screens.prefs("mypref1").edit().putInt("rate1", 3).commit();
        ExpertOrigamiContent screen = Screens.start(ExpertOrigamiContent.class, 1);
        screen.findViewById(R.id.back_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(choice).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
        Intent store = Screens.nextStarted(screen);
        assertEquals(choice == R.id.keyRestoreTextView, store != null && Intent.ACTION_VIEW.equals(store.getAction()));
        return Screens.prefs("mypref1").getInt("rate1", -1);
    }

    @Test
    public void purchaseRemovesAds() {
        ExpertOrigamiContent screen = Screens.start(ExpertOrigamiContent.class, 1);
        screen.onPurchasesUpdated(Screens.ok(), Collections.singletonList(Screens.removeAdsPurchase()));
        assertFalse(Screens.prefs("payment").getBoolean("check", true));
        assertEquals(ExpertOrigami2.class.getName(), Screens.nextScreen(screen));
    }

    /** Once "Ads"/"flag" is 3 the native ad and the remove-ads button show; about opens Aboutus. */
    @Test
    public void flagThreeShowsTheNativeAdAndAboutOpensAboutus() {
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        ExpertOrigamiContent screen = Screens.start(ExpertOrigamiContent.class, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.native_ad_container).getVisibility());
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.fl_adplaceholder1)).getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.remove_ads_ImageView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());

        screen.findViewById(R.id.infoAbout).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(screen));
    }
}
