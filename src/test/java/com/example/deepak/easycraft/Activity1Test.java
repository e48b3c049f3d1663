/*
 * Robolectric tests for Activity1 that start it with a key and check, through the
 * ContentScreenChecks helpers, several behaviours: its content, back with ads on and off, the rate
 * dialog, the purchase path, the native ad and the about link. The static cool-down and cached ad
 * are reset before each test, so state from one test cannot change the next.
 */
package com.example.deepak.easycraft;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Activity1Test {

    @Before
    public void resetStatics() {
        // lastAdTime must be 0 for an interstitial to load, and a leftover cached native ad would
        // be reused instead of loading a new one.
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    /** Key 18: its title, the fixed labels, its four covers (two by numeric id) and only their rows (rlayout4 hidden). */
    @Test
    public void keyShowsItsTitleAndExactlyItsCovers() {
        Activity1 activity = Screens.start(Activity1.class, 18);
        // rlayout5 is listed before rlayout4 so that the first five rows are the ones expected to
        // show and the remaining four are expected hidden.
        ContentScreenChecks.assertSteps(activity, R.id.book_lab, activity.getString(R.string.b_attitude),
                new int[]{R.id.rlayout0, R.id.rlayout1, R.id.rlayout2, R.id.rlayout3, R.id.rlayout5,
                        R.id.rlayout4, R.id.rlayout6, R.id.rlayout7, R.id.rlayout8}, 5,
                new int[]{R.id.Img1, R.id.Img2, R.id.Img3, R.id.Img4},
                R.drawable.cloud, 2131168355, 2131168356, R.drawable.eclipse);
        // The fixed label is compared with a string looked up by numeric id.
        assertEquals(activity.getString(2131755409), ((TextView) activity.findViewById(R.id.lab)).getText().toString());
    }

    @Test
    public void backWithAdsOnShowsTheInterstitialAndFinishes() {
        // Here the back trigger is the on-screen back0 view, where the other flows pass the system
        // back press.
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(Activity1.class, 1), R.id.back0);
    }

    @Test
    public void backWithAdsOffOpensProActivityForItsCodeAndMain0Otherwise() {
        // 2 is the code ProActivity stores for Main0 and expects ProActivity. 4, clay's code, is
        // expected to lead to Main0 instead.
        ContentScreenChecks.backWithAdsOffOpens(Activity1.class, 1, ContentScreenChecks.BACK_PRESSED, 2, 4, Main0.class);
    }

    /** Later asks again, never stops asking; rate, once reviewed, opens the screen's store page. */
    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        // The three buttons are passed in the order later, never show, rate; the returned intent
        // is the one the rate choice starts.
        Intent store = ContentScreenChecks.rateChoices(Activity1.class, 1, ContentScreenChecks.BACK_PRESSED,
                R.id.later, R.id.nevershow, R.id.rate);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", store.getDataString());
    }

    @Test
    public void rateDialogUpdateBeforeAReviewRunsTheReview() {
        // Only the update button is passed, to check that it starts the review while no review has
        // been given yet.
        ContentScreenChecks.reviewChoiceRunsTheReview(Activity1.class, 1, ContentScreenChecks.BACK_PRESSED, R.id.update);
    }

    @Test
    public void removeAdsPurchaseTurnsAdsOffAndOpensMain0() {
        ContentScreenChecks.purchaseTurnsAdsOff(Screens.start(Activity1.class, 1), Main0.class);
    }

    /** With "flag" at 3 the native ad replaces the banner and the remove-ads control shows. */
    @Test
    public void nativeAdAndRemoveAdsShowOnceFlagReachesThree() {
        ContentScreenChecks.nativeAdShows(ContentScreenChecks.startWithTheNativeAd(Activity1.class, 1),
                R.id.event2, R.id.banner, R.id.popup_layout1, R.id.image15);
    }

    @Test
    public void aboutOpensAboutus() {
        // On this screen the about control is the lineimg view.
        ContentScreenChecks.aboutOpensAboutus(Screens.start(Activity1.class, 1), R.id.lineimg);
    }
}
