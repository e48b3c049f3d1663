/*
 * Robolectric tests for EasyClayArtContent, covering the steps shown for a key, the delayed native
 * ad, back with ads on and off, the rate dialog and the purchase path. AsyncTask work is made to
 * run inline and the cool-down is cleared before each test, so the screen's loading finishes
 * predictably and an interstitial may load.
 */
package com.example.deepak.easycraft.Clay;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.example.deepak.easycraft.ContentScreenChecks;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EasyClayArtContentTest {

    @Before
    public void setUp() {
        MainActivity2.lastAdTime = 0;
        // Runs AsyncTask work on the calling thread, so the prefs the screen loads in a task are
        // ready without a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Key 1: lay6 always shows, then the rows of its three steps. */
    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        // lay6 is listed first with count 4, so lay6 plus lay1 to lay3 should show for key 1's
        // three steps, and lay4 onward should stay hidden.
        ContentScreenChecks.assertSteps(Screens.start(EasyClayArtContent.class, 1), R.id.te0, "Crab",
                new int[]{R.id.lay6, R.id.lay1, R.id.lay2, R.id.lay3, R.id.lay4, R.id.lay5, R.id.lay7, R.id.lay8, R.id.lay9}, 4,
                new int[]{R.id.im3}, R.drawable.crab3);
    }

    /** The screen loads its prefs in a task and shows the native ad a second later. */
    @Test
    public void flagThreeShowsTheNativeAd() {
        EasyClayArtContent screen = ContentScreenChecks.startWithTheNativeAd(EasyClayArtContent.class, 2);
        // Advances the paused main looper by one second so that the delayed native-ad post runs
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This screen has no banner to hide, so View.NO_ID fills the banner slot.
        ContentScreenChecks.nativeAdShows(screen, R.id.ad_view_container, View.NO_ID, R.id.madview);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitialAndFinishes() {
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(EasyClayArtContent.class, 1), ContentScreenChecks.BACK_PRESSED);
    }

    @Test
    public void backWithAdsOffOpensProActivityForClayElseTheMenu() {
        // 4 is clay's ProActivity code and expects ProActivity. 6, home decor's code, expects the
        // EasyClayArt2 menu instead.
        ContentScreenChecks.backWithAdsOffOpens(EasyClayArtContent.class, 1, ContentScreenChecks.BACK_PRESSED, 4, 6, EasyClayArt2.class);
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        // rt4, rt2 and rt1 are passed in the later, never, rate order that rateChoices takes.
        ContentScreenChecks.rateChoices(EasyClayArtContent.class, 1, ContentScreenChecks.BACK_PRESSED, R.id.rt4, R.id.rt2, R.id.rt1);
    }

    @Test
    public void purchaseTurnsAdsOff() {
        ContentScreenChecks.purchaseTurnsAdsOff(Screens.start(EasyClayArtContent.class, 1), EasyClayArt2.class);
    }
}
