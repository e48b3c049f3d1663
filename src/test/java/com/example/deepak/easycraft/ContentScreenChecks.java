package com.example.deepak.easycraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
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

import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The checks the content screens' tests share, each run on the screen, key and view ids a test names: a
 * key's steps, back with ads on and off, the rate dialog, the remove-ads purchase, the native ad, about.
 */
public final class ContentScreenChecks {
    /** As a backId: the system back (onBackPressed) instead of a control. */
    public static final int BACK_PRESSED = View.NO_ID;

    /**
     * Only static checks live here, so no instance is made.
     */
    private ContentScreenChecks() {
    }

    private static void goBack(Activity screen, int backId) {
        // NO_ID matches no view id, so it can stand for the system back.
        if (backId == BACK_PRESSED) {
            screen.onBackPressed();
        } else {
            screen.findViewById(backId).performClick();
        }
    }

    /** The key's title shows; the first shown rows show, the other rows are hidden; images[i] holds steps[i]. */
    public static void assertSteps(Activity screen, int titleId, String title, int[] rows, int shown, int[] images, int... steps) {
        assertEquals(title, ((TextView) screen.findViewById(titleId)).getText().toString());
        // Rows past the shown count must be GONE, not INVISIBLE. With 9 rows and shown 8, rows 1
        // to 8 are VISIBLE and row 9 is GONE.
        for (int i = 0; i < rows.length; i++) {
            assertEquals("row " + (i + 1), i < shown ? View.VISIBLE : View.GONE, screen.findViewById(rows[i]).getVisibility());
        }
        // images and steps pair by index. images must be at least as long as steps, and images
        // without a step are not checked.
        for (int i = 0; i < steps.length; i++) {
            ImageView image = screen.findViewById(images[i]);
            // This compares the resource the drawable was created from, not its pixels.
            assertEquals("image " + (i + 1), steps[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    /** With ads on, back shows the interstitial (its dismissal starts the cool-down) and the screen finishes. */
    public static void backShowsTheInterstitial(Activity screen, int backId) {
        goBack(screen, backId);
        // A nonzero time shows the interstitial was dismissed. This only proves anything if the
        // test started at 0.
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertTrue(screen.isFinishing());
    }

    /** With ads off, back opens ProActivity when "s"/"a" holds the category code, the menu at otherCode; no ad shows. */
    public static void backWithAdsOffOpens(Class<? extends Activity> screen, int key, int backId, int categoryCode, int otherCode,
            Class<?> menu) {
        // Ads off: no interstitial should show, and back goes straight to the next screen.
        Screens.prefs("payment").edit().putBoolean("check", false).commit();
        Screens.prefs("s").edit().putInt("a", categoryCode).commit();
        Activity activity = Screens.start(screen, key);
        goBack(activity, backId);
        assertEquals(ProActivity.class.getName(), Screens.nextScreen(activity));
        assertTrue(activity.isFinishing());

        // Same screen and key, now with the other code. Only the screen opened on back should
        // change.
        Screens.prefs("s").edit().putInt("a", otherCode).commit();
        activity = Screens.start(screen, key);
        goBack(activity, backId);
        assertEquals(menu.getName(), Screens.nextScreen(activity));
        assertTrue(activity.isFinishing());
        // No ad was shown on either back, so the 0 the test set is still there.
        assertEquals(0, MainActivity2.lastAdTime);
    }

    /**
     * Back with "rate1" at 3 shows the rate dialog; each choice closes it and the screen and writes 0, 4 (both
     * opening nothing), and 4 with the store page (once reviewed, "key1" 3). Returns the store page's intent.
     */
    public static Intent rateChoices(Class<? extends Activity> screen, int key, int backId, int writesZeroId, int writesFourId,
            int rateId) {
        // Each choose() sets "rate1" back to 3 first, so each check sees only one choice's write.
        // The -1 default makes a missing value fail.
        assertNull(Screens.nextStarted(choose(screen, key, backId, 0, writesZeroId, true)));
        assertEquals(0, Screens.prefs("mypref1").getInt("rate1", -1));

        assertNull(Screens.nextStarted(choose(screen, key, backId, 0, writesFourId, true)));
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));

        // "key1" at 3 marks the app as already reviewed, so the rate choice opens the store page.
        Intent store = Screens.nextStarted(choose(screen, key, backId, 3, rateId, true));
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the prefix is checked; the app id after it is not.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        return store;
    }

    /** Before a review ("key1" 0) the review choice closes the dialog and runs the review; it fails here, so all stays as it was. */
    public static void reviewChoiceRunsTheReview(Class<? extends Activity> screen, int key, int backId, int reviewId) {
        // finishes is false: the review choice keeps the screen open.
        Activity activity = choose(screen, key, backId, 0, reviewId, false);
        assertEquals(3, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(0, Screens.prefs("mypref1").getInt("key1", -1));
        assertNull(Screens.nextStarted(activity));
    }

    /** Back with "rate1" at 3 shows the rate dialog; the choice closes it and the screen finishes or stays. */
    private static Activity choose(Class<? extends Activity> screen, int key, int backId, int key1, int choiceId, boolean finishes) {
        // "rate1" at 3 is the count at which back shows the rate dialog instead of leaving.
        Screens.prefs("mypref1").edit().putInt("rate1", 3).putInt("key1", key1).commit();
        Activity activity = Screens.start(screen, key);
        goBack(activity, backId);
        // This relies on the rate dialog being the last dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(choiceId).performClick();
        // Lets the dismissal and any finish posted by the click run before the asserts.
        Screens.idle();
        assertFalse(dialog.isShowing());
        assertEquals(finishes, activity.isFinishing());
        return activity;
    }

    /** A remove-ads purchase passed to onPurchasesUpdated turns "payment"/"check" off and opens the menu. */
    public static void purchaseTurnsAdsOff(Activity screen, Class<?> menu) {
        ((PurchasesUpdatedListener) screen).onPurchasesUpdated(Screens.ok(), Collections.singletonList(Screens.removeAdsPurchase()));
        // The default is true, so a missing value counts as ads still on.
        assertFalse(Screens.prefs("payment").getBoolean("check", true));
        assertEquals(menu.getName(), Screens.nextScreen(screen));
    }

    /** Starts the screen with "Ads"/"flag" at 3, when the native ad shows. */
    public static <T extends Activity> T startWithTheNativeAd(Class<T> screen, int key) {
        // Set before start so the value is in place when the screen starts.
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        return Screens.start(screen, key);
    }

    /** The native ad fills adFrameId and the shown views (its layout, remove-ads) show; the banner (if not NO_ID) is hidden. */
    public static void nativeAdShows(Activity screen, int adFrameId, int bannerId, int... shownIds) {
        // Exactly one child: 0 means no ad was added, 2 means it was added twice.
        assertEquals(1, ((ViewGroup) screen.findViewById(adFrameId)).getChildCount());
        for (int id : shownIds) {
            assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
        }
        if (bannerId != View.NO_ID) {
            assertEquals(View.GONE, screen.findViewById(bannerId).getVisibility());
        }
    }

    /** The about control opens Aboutus. */
    public static void aboutOpensAboutus(Activity screen, int aboutId) {
        screen.findViewById(aboutId).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(screen));
    }
}
