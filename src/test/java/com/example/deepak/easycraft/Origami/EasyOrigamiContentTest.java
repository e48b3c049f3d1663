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
public class EasyOrigamiContentTest {
    private static final int[] ROWS = {R.id.RowLayout1, R.id.RowLayout2, R.id.RowLayout3, R.id.RowLayout4, R.id.RowLayout5,
            R.id.RowLayout7, R.id.RowLayout8, R.id.RowLayout9, R.id.RowLayout10, R.id.RowLayout11};
    private static final int[] IMAGES = {R.id.Icon_Image1, R.id.Icon_Image2, R.id.Icon_Image3, R.id.Icon_Image4, R.id.Icon_Image5};

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    /** Key 102 shows its title and its five steps (three of them numeric drawable ids), the other rows hidden. */
    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        EasyOrigamiContent screen = Screens.start(EasyOrigamiContent.class, 102);
        assertEquals("Asian Racoon", ((TextView) screen.findViewById(R.id.Title_Text)).getText().toString());
        int[] steps = {2131167017, 2131167018, 2131167019, R.drawable.img20_2, R.drawable.img16_3};
        for (int i = 0; i < steps.length; i++) {
            ImageView image = screen.findViewById(IMAGES[i]);
            assertEquals(steps[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        for (int i = 0; i < ROWS.length; i++) {
            assertEquals(i < 5 ? View.VISIBLE : View.GONE, screen.findViewById(ROWS[i]).getVisibility());
        }
    }

    /** With ads on, back shows the interstitial loaded in onCreate; its dismissal starts the cool-down. */
    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        EasyOrigamiContent screen = Screens.start(EasyOrigamiContent.class, 1);
        screen.findViewById(R.id.Back_Button).performClick();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backWithAdsOffGoesToProActivityForOrigamiElseToTheMenu() {
        Screens.prefs("payment").edit().putBoolean("check", false).commit();
        Screens.prefs("s").edit().putInt("a", 8).commit();
        EasyOrigamiContent screen = Screens.start(EasyOrigamiContent.class, 1);
        screen.findViewById(R.id.Back_Button).performClick();
        assertEquals(ProActivity.class.getName(), Screens.nextScreen(screen));

        Screens.prefs("s").edit().putInt("a", 6).commit();
        screen = Screens.start(EasyOrigamiContent.class, 1);
        screen.findViewById(R.id.Back_Button).performClick();
        assertEquals(EasyOrigami2.class.getName(), Screens.nextScreen(screen));
        assertEquals(0, MainActivity2.lastAdTime);
    }

    /** rate1 at 3: back shows the dialog; later writes 0, never writes 4, rate (review done before) writes 4 and opens the store. */
    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        assertEquals(0, chooseInRateDialog(R.id.later));
        assertEquals(4, chooseInRateDialog(R.id.ads));

        Screens.prefs("mypref1").edit().putInt("key1", 3).commit();
        assertEquals(4, chooseInRateDialog(R.id.rateme));
    }

    private int chooseInRateDialog(int choice) {
        Screens.prefs("mypref1").edit().putInt("rate1", 3).commit();
        EasyOrigamiContent screen = Screens.start(EasyOrigamiContent.class, 1);
        screen.findViewById(R.id.Back_Button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(choice).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
        if (choice == R.id.rateme) {
            Intent store = Screens.nextStarted(screen);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        }
        return Screens.prefs("mypref1").getInt("rate1", -1);
    }

    @Test
    public void purchaseRemovesAds() {
        EasyOrigamiContent screen = Screens.start(EasyOrigamiContent.class, 1);
        screen.onPurchasesUpdated(Screens.ok(), Collections.singletonList(Screens.removeAdsPurchase()));
        assertFalse(Screens.prefs("payment").getBoolean("check", true));
        assertEquals(EasyOrigami2.class.getName(), Screens.nextScreen(screen));
    }

    /** Once "Ads"/"flag" is 3 the native ad and the remove-ads button show; about opens Aboutus. */
    @Test
    public void flagThreeShowsTheNativeAdAndAboutOpensAboutus() {
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        EasyOrigamiContent screen = Screens.start(EasyOrigamiContent.class, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card_banner).getVisibility());
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.BuyButton).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());

        screen.findViewById(R.id.About_Button).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(screen));
    }
}
