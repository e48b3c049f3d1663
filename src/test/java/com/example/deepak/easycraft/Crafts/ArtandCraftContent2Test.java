package com.example.deepak.easycraft.Crafts;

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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArtandCraftContent2Test {
    /** The step rows in the order of the images they hold (craft_image_1..8). */
    private static final int[] ROWS = {R.id.linearLayout1, R.id.linearLayout2, R.id.linearLayout3, R.id.linearLayout4,
            R.id.linearLayout5, R.id.linearLayout7, R.id.linearLayout8, R.id.linearLayout9};

    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsStepsAndAboutOpensAboutus() {
        ArtandCraftContent2 screen = Screens.start(ArtandCraftContent2.class, 1);
        assertEquals("Bottle Piggy", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        for (int i = 0; i < ROWS.length; i++) {
            assertEquals("row " + (i + 1), i < 3 ? View.VISIBLE : View.GONE, screen.findViewById(ROWS[i]).getVisibility());
        }
        assertEquals(R.drawable.bottle_piggy_1_1, shadowOf(((ImageView) screen.findViewById(R.id.craft_image_1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.bottle_piggy_1_3, shadowOf(((ImageView) screen.findViewById(R.id.craft_image_3)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, screen.findViewById(R.id.buy_button).getVisibility());

        screen.findViewById(R.id.aboutButton).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(screen));
    }

    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        ArtandCraftContent2 screen = Screens.start(ArtandCraftContent2.class, 1);
        screen.findViewById(R.id.backButton).performClick();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backWithAdsOffGoesToProActivityForCodeTwoElseToTheMenu() {
        Screens.prefs("payment").edit().putBoolean("check", false).commit();
        Screens.prefs("s").edit().putInt("a", 2).commit();
        ArtandCraftContent2 screen = Screens.start(ArtandCraftContent2.class, 1);
        screen.onBackPressed();
        assertEquals(ProActivity.class.getName(), Screens.nextScreen(screen));
        assertTrue(screen.isFinishing());

        Screens.prefs("s").edit().putInt("a", 6).commit();
        screen = Screens.start(ArtandCraftContent2.class, 1);
        screen.onBackPressed();
        assertEquals(DifficultArtandCraft2.class.getName(), Screens.nextScreen(screen));
        assertEquals(0, MainActivity2.lastAdTime);
    }

    /** A screen whose back showed the rate dialog ("mypref1"/"rate1" at 3). */
    private ArtandCraftContent2 backToRateDialog(int key1) {
        Screens.prefs("mypref1").edit().putInt("rate1", 3).putInt("key1", key1).commit();
        ArtandCraftContent2 screen = Screens.start(ArtandCraftContent2.class, 1);
        screen.onBackPressed();
        return screen;
    }

    private static void click(int choice) {
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        backToRateDialog(0);
        click(R.id.nothank);
        assertEquals(0, Screens.prefs("mypref1").getInt("rate1", -1));

        backToRateDialog(0);
        click(R.id.later);
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));

        ArtandCraftContent2 screen = backToRateDialog(3);
        click(R.id.ratenow2);
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(Intent.ACTION_VIEW, Screens.nextStarted(screen).getAction());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rateRowBeforeAReviewAsksForTheReviewAndKeepsTheScreen() {
        ArtandCraftContent2 screen = backToRateDialog(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ratenow).performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        assertEquals(3, Screens.prefs("mypref1").getInt("rate1", -1));
    }

    @Test
    public void purchaseTurnsAdsOff() {
        ArtandCraftContent2 screen = Screens.start(ArtandCraftContent2.class, 1);
        screen.onPurchasesUpdated(Screens.ok(), List.of(Screens.removeAdsPurchase()));
        assertFalse(Screens.prefs("payment").getBoolean("check", true));
        assertEquals(DifficultArtandCraft2.class.getName(), Screens.nextScreen(screen));
    }

    @Test
    public void nativeAdAndRemoveAdsShowOnceFlagIsThree() {
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        ArtandCraftContent2 screen = Screens.start(ArtandCraftContent2.class, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ads_layout).getVisibility());
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.adcontainer)).getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.buy_button).getVisibility());
    }
}
