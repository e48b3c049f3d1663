package com.example.deepak.easycraft.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.deepak.easycraft.Aboutus;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.ProActivity;
import com.example.deepak.easycraft.Screens;

import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The checks the Others screens share, each run on the screen and view ids a test names: a content
 * screen's steps, back, rate dialog, purchase and native ad.
 */
public final class OthersChecks {
    private OthersChecks() {
    }

    /** The key's title shows; the first steps.length rows show their step images, in order; the other rows are hidden. */
    static void assertSteps(Activity screen, int titleId, String title, int[] rows, int[] images, int... steps) {
        assertEquals(title, ((TextView) screen.findViewById(titleId)).getText().toString());
        for (int i = 0; i < rows.length; i++) {
            assertEquals("row " + (i + 1), i < steps.length ? View.VISIBLE : View.GONE, screen.findViewById(rows[i]).getVisibility());
            if (i < steps.length) {
                ImageView image = screen.findViewById(images[i]);
                assertEquals("image " + (i + 1), steps[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            }
        }
    }

    /** With ads on, the back control shows the interstitial (its dismissal starts the cool-down) and the screen finishes. */
    static void backShowsTheInterstitial(Class<? extends Activity> screen, int backId) {
        Activity activity = Screens.start(screen, 1);
        activity.findViewById(backId).performClick();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertTrue(activity.isFinishing());
    }

    /** With ads off, back opens ProActivity when "s"/"a" holds the category code, the menu otherwise. */
    static void backWithAdsOffOpens(Class<? extends Activity> screen, int categoryCode, Class<?> menu) {
        Screens.prefs("payment").edit().putBoolean("check", false).commit();
        Screens.prefs("s").edit().putInt("a", categoryCode).commit();
        Activity activity = Screens.start(screen, 1);
        activity.onBackPressed();
        assertEquals(ProActivity.class.getName(), Screens.nextScreen(activity));

        Screens.prefs("s").edit().putInt("a", 0).commit();
        activity = Screens.start(screen, 1);
        activity.onBackPressed();
        assertEquals(menu.getName(), Screens.nextScreen(activity));
        assertEquals(0, MainActivity2.lastAdTime);
    }

    /** Back with "rate1" at 3 shows the rate dialog; its choices write 0, 4, and 4 with the store page (once reviewed). */
    static void rateChoices(Class<? extends Activity> screen, int writesZeroId, int writesFourId, int rateId) {
        backToRateDialog(screen, 0);
        choose(writesZeroId);
        assertEquals(0, Screens.prefs("mypref1").getInt("rate1", -1));

        backToRateDialog(screen, 0);
        choose(writesFourId);
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));

        Activity activity = backToRateDialog(screen, 3);
        choose(rateId);
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(Intent.ACTION_VIEW, Screens.nextStarted(activity).getAction());
    }

    private static Activity backToRateDialog(Class<? extends Activity> screen, int key1) {
        Screens.prefs("mypref1").edit().putInt("rate1", 3).putInt("key1", key1).commit();
        Activity activity = Screens.start(screen, 1);
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static void choose(int viewId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(viewId).performClick();
        assertFalse(dialog.isShowing());
    }

    /** A remove-ads purchase passed to onPurchasesUpdated turns "payment"/"check" off and opens the menu. */
    static void purchaseTurnsAdsOff(Class<? extends Activity> screen, Class<?> menu) {
        Activity activity = Screens.start(screen, 1);
        ((PurchasesUpdatedListener) activity).onPurchasesUpdated(Screens.ok(), Collections.singletonList(Screens.removeAdsPurchase()));
        assertFalse(Screens.prefs("payment").getBoolean("check", true));
        assertEquals(menu.getName(), Screens.nextScreen(activity));
    }

    /** With "Ads"/"flag" at 3 the remove-ads control and the native ad show, the banner is hidden; about opens Aboutus. */
    static void nativeAdAndAbout(Class<? extends Activity> screen, int removeId, int adLayoutId, int adFrameId, int bannerId, int aboutId) {
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        Activity activity = Screens.start(screen, 1);
        assertEquals(View.VISIBLE, activity.findViewById(removeId).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(adLayoutId).getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(adFrameId)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(bannerId).getVisibility());

        activity.findViewById(aboutId).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(activity));
    }
}
