package com.example.deepak.easycraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class Activity1Test {

    @Before
    public void resetStatics() {
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    private static int drawableOf(Activity1 activity, int imageId) {
        return shadowOf(((ImageView) activity.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    /** Key 18: its title, the fixed labels, its four covers (two by numeric id) and only their rows. */
    @Test
    public void keyShowsItsTitleAndExactlyItsCovers() {
        Activity1 activity = Screens.start(Activity1.class, 18);
        assertEquals(activity.getString(R.string.b_attitude), ((TextView) activity.findViewById(R.id.book_lab)).getText().toString());
        assertEquals(activity.getString(2131755409), ((TextView) activity.findViewById(R.id.lab)).getText().toString());
        assertEquals(R.drawable.cloud, drawableOf(activity, R.id.Img1));
        assertEquals(2131168355, drawableOf(activity, R.id.Img2));
        assertEquals(2131168356, drawableOf(activity, R.id.Img3));
        assertEquals(R.drawable.eclipse, drawableOf(activity, R.id.Img4));
        int[] shown = {R.id.rlayout0, R.id.rlayout1, R.id.rlayout2, R.id.rlayout3, R.id.rlayout5};
        int[] hidden = {R.id.rlayout4, R.id.rlayout6, R.id.rlayout7, R.id.rlayout8};
        for (int row : shown) assertEquals(View.VISIBLE, activity.findViewById(row).getVisibility());
        for (int row : hidden) assertEquals(View.GONE, activity.findViewById(row).getVisibility());
    }

    @Test
    public void backWithAdsOnShowsTheInterstitialAndFinishes() {
        Activity1 activity = Screens.start(Activity1.class, 1);
        activity.findViewById(R.id.back0).performClick();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithAdsOffOpensProActivityForItsCodeAndMain0Otherwise() {
        Screens.prefs("payment").edit().putBoolean("check", false).commit();
        Screens.prefs("s").edit().putInt("a", 2).commit();
        Activity1 fromPro = Screens.start(Activity1.class, 1);
        fromPro.onBackPressed();
        assertEquals(ProActivity.class.getName(), Screens.nextScreen(fromPro));
        assertTrue(fromPro.isFinishing());

        Screens.prefs("s").edit().putInt("a", 4).commit();
        Activity1 fromMenu = Screens.start(Activity1.class, 1);
        fromMenu.onBackPressed();
        assertEquals(Main0.class.getName(), Screens.nextScreen(fromMenu));
        assertEquals(0, MainActivity2.lastAdTime);
    }

    /** With "rate1" at 3 back shows the rate dialog; returns the dialog after clicking one of its views. */
    private Activity1 clickInRateDialog(int viewId, int reviewState) {
        Screens.prefs("mypref1").edit().putInt("rate1", 3).putInt("key1", reviewState).commit();
        Activity1 activity = Screens.start(Activity1.class, 1);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(viewId).performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());
        return activity;
    }

    @Test
    public void rateDialogLaterAsksAgainAndNeverStopsAsking() {
        clickInRateDialog(R.id.later, 0);
        assertEquals(0, Screens.prefs("mypref1").getInt("rate1", -1));
        clickInRateDialog(R.id.nevershow, 0);
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));
    }

    @Test
    public void rateDialogRateOpensTheStoreOnceReviewedAndElseRunsTheReview() {
        Activity1 reviewed = clickInRateDialog(R.id.rate, 3);
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));
        Intent store = Screens.nextStarted(reviewed);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(reviewed.storeUrl, store.getDataString());

        Activity1 notReviewed = clickInRateDialog(R.id.update, 0);
        assertEquals(3, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(0, Screens.prefs("mypref1").getInt("key1", -1));
        assertNull(Screens.nextStarted(notReviewed));
    }

    @Test
    public void removeAdsPurchaseTurnsAdsOffAndOpensMain0() {
        Activity1 activity = Screens.start(Activity1.class, 1);
        activity.onPurchasesUpdated(Screens.ok(), Collections.singletonList(Screens.removeAdsPurchase()));
        assertFalse(Screens.prefs("payment").getBoolean("check", true));
        assertEquals(Main0.class.getName(), Screens.nextScreen(activity));
    }

    /** With "flag" at 3 the native ad replaces the banner and the remove-ads control shows. */
    @Test
    public void nativeAdAndRemoveAdsShowOnceFlagReachesThree() {
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        Activity1 activity = Screens.start(Activity1.class, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.popup_layout1).getVisibility());
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.event2)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.banner).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image15).getVisibility());
    }

    @Test
    public void aboutOpensAboutus() {
        Activity1 activity = Screens.start(Activity1.class, 1);
        activity.findViewById(R.id.lineimg).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(activity));
    }
}
