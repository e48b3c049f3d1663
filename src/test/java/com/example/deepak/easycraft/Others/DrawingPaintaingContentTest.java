/*
 * Robolectric tests for DrawingPaintaingContent started with an int "key". They cover the key's
 * title and step images, back with ads on and off, the rate dialog's three choices, a purchase
 * removing ads, and the native ad with the remove-ads and about controls. Each check goes to
 * ContentScreenChecks with this screen's own view ids.
 */
package com.example.deepak.easycraft.Others;

import com.example.deepak.easycraft.ContentScreenChecks;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.NativeAdHelper;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawingPaintaingContentTest {

    /**
     * The interstitial cool-down time and the cached native ad are static, so each test starts
     * with neither carried over.
     */
    @Before
    public void reset() {
        MainActivity2.lastAdTime = 0;
        NativeAdHelper.cachedNativeAd = null;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        // Key 2 should title the screen "Bird 2" and fill six steps. Rows and images are listed in
        // the order the screen fills them, and the drawables bird5 to bird10 are expected in that
        // order.
        ContentScreenChecks.assertSteps(Screens.start(DrawingPaintaingContent.class, 2), R.id.title, "Bird 2",
                new int[]{R.id.optionlayout1, R.id.optionlayout2, R.id.optionlayout3, R.id.optionlayout4, R.id.optionlayout5,
                        R.id.optionlayout7, R.id.optionlayout8, R.id.optionlayout9, R.id.optionlayout10, R.id.optionlayout11}, 6,
                new int[]{R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5,
                        R.id.image6},
                R.drawable.bird5, R.drawable.bird6, R.drawable.bird7, R.drawable.bird8,
                R.drawable.bird9, R.drawable.bird10);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitial() {
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(DrawingPaintaingContent.class, 1), R.id.back);
    }

    @Test
    public void backWithAdsOffOpensProActivityForCode7ElseDrawingPaintaing2() {
        // BACK_PRESSED stands where other screens pass a back button id, so here the system back
        // press is the trigger.
        ContentScreenChecks.backWithAdsOffOpens(DrawingPaintaingContent.class, 1, ContentScreenChecks.BACK_PRESSED, 7, 0, DrawingPaintaing2.class);
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        ContentScreenChecks.rateChoices(DrawingPaintaingContent.class, 1, ContentScreenChecks.BACK_PRESSED, R.id.ratelater, R.id.rateno, R.id.rateyes);
    }

    @Test
    public void purchaseTurnsAdsOffAndOpensDrawingPaintaing2() {
        ContentScreenChecks.purchaseTurnsAdsOff(Screens.start(DrawingPaintaingContent.class, 1), DrawingPaintaing2.class);
    }

    @Test
    public void fourthVisitShowsTheNativeAdAndRemoveAdsAboutOpensAboutus() {
        DrawingPaintaingContent screen = ContentScreenChecks.startWithTheNativeAd(DrawingPaintaingContent.class, 1);
        ContentScreenChecks.nativeAdShows(screen, R.id.adcontainer, R.id.adView, R.id.remove, R.id.nativeads);
        ContentScreenChecks.aboutOpensAboutus(screen, R.id.aboutus);
    }
}
