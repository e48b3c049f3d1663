/*
 * Tests EasyHomeDecorContent with the shared content checks, plus one test that follows the
 * remove-ads purchase through the billing wiring. That test swaps the screen's billingClient for
 * StoreWithRemoveAds, a BillingClient subclass that answers queries synchronously and records what
 * it is asked. It then drives BillingSetupListener by hand, clicks the button and feeds a purchase
 * back to the screen. Only a static ad timestamp is reset between tests.
 */
package com.example.deepak.easycraft.HomeDecor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.deepak.easycraft.ContentScreenChecks;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The screen looks its views up by number in the shared layout 2131427390; the home-decor names are checked here. */
@RunWith(RobolectricTestRunner.class)
public class EasyHomeDecorContentTest {

    @Before
    public void setUp() {
        // The interstitial check expects this static timestamp to change from 0, so it starts at 0
        // in every test.
        MainActivity2.lastAdTime = 0;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        // Key 2 is "Paper Cup Flower Basket". The rows are listed option6 first, so option6 and
        // option1..5 show while option7..9 are GONE. img_decor5 shows ehdr2i5.
        ContentScreenChecks.assertSteps(Screens.start(EasyHomeDecorContent.class, 2), R.id.img_label1, "Paper Cup Flower Basket",
                new int[]{R.id.option6, R.id.option1, R.id.option2, R.id.option3, R.id.option4, R.id.option5,
                        R.id.option7, R.id.option8, R.id.option9}, 6,
                new int[]{R.id.img_decor5}, R.drawable.ehdr2i5);
    }

    @Test
    public void flagThreeShowsTheNativeAdAndHidesTheBannerOfAKeyWithMoreThanTwoSteps() {
        // With flag 3, nativearea holds the ad and card_banner shows, while banner_ad_view is
        // GONE.
        ContentScreenChecks.nativeAdShows(ContentScreenChecks.startWithTheNativeAd(EasyHomeDecorContent.class, 2),
                R.id.nativearea, R.id.banner_ad_view, R.id.card_banner);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitialAndFinishes() {
        ContentScreenChecks.backShowsTheInterstitial(Screens.start(EasyHomeDecorContent.class, 1), ContentScreenChecks.BACK_PRESSED);
    }

    @Test
    public void backWithAdsOffOpensProActivityForHomeDecorElseTheMenu() {
        // The codes run the other way from the clay screen: 6 opens ProActivity and 4 opens
        // EasyHomeDecor2.
        ContentScreenChecks.backWithAdsOffOpens(EasyHomeDecorContent.class, 1, ContentScreenChecks.BACK_PRESSED, 6, 4, EasyHomeDecor2.class);
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        // On this screen "later" writes 0, "ads" writes 4, and "dismis" writes 4 and opens the
        // store page.
        ContentScreenChecks.rateChoices(EasyHomeDecorContent.class, 1, ContentScreenChecks.BACK_PRESSED, R.id.later, R.id.ads, R.id.dismis);
    }

    /**
     * The remove-ads button: the screen connects its billing client with a BillingSetupListener; here the
     * real client finds no store, so the button does nothing. With a store that has the item, the listener
     * binds a PurchaseClickListener that launches the purchase, and the purchase turns ads off.
     */
    @Test
    public void removeAdsBuysThroughBillingSetupListenerAndThePurchaseTurnsAdsOff() throws JSONException {
        // Started with flag 3 so remove_Ads is VISIBLE before it is clicked.
        EasyHomeDecorContent screen = ContentScreenChecks.startWithTheNativeAd(EasyHomeDecorContent.class, 1);
        ImageView removeAds = screen.findViewById(R.id.remove_Ads);
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        // The real client finds no store here, so no click listener leading to a purchase has been
        // bound and nothing starts.
        removeAds.performClick();
        assertNull(Screens.nextStarted(screen));

        // The SkuDetails constructor parses this JSON and throws JSONException if it is malformed,
        // hence the test's throws clause.
        StoreWithRemoveAds store = new StoreWithRemoveAds(new SkuDetails("{\"productId\":\"stop.ads\",\"type\":\"inapp\"}"));
        // Set before the setup callback so that the query and launch that follow reach the fake
        // store.
        screen.billingClient = store;
        // Calling onBillingSetupFinished with an OK result stands for a finished connection. The
        // listener queries "stop.ads" as an inapp item, and the fake answers before this call
        // returns, so the click listener is already bound.
        new BillingSetupListener(screen).onBillingSetupFinished(Screens.ok());
        assertEquals(Collections.singletonList("stop.ads"), store.query.getSkusList());
        assertEquals("inapp", store.query.getSkuType());
        removeAds.performClick();
        // launchBillingFlow was called with the screen itself as the activity.
        assertSame(screen, store.purchaseFrom);

        // The purchase callback then writes "payment"/"check" false and opens EasyHomeDecor2.
        ContentScreenChecks.purchaseTurnsAdsOff(screen, EasyHomeDecor2.class);
    }

    /** A store that knows the remove-ads item and records the query and the purchase launched. */
    static class StoreWithRemoveAds extends BillingClient {
        /**
         * The single item returned to every SKU query.
         */
        final SkuDetails removeAds;
        /**
         * Last query passed in, null until querySkuDetailsAsync runs.
         */
        SkuDetailsParams query;
        /**
         * Activity of the last launched purchase, null until launchBillingFlow runs.
         */
        Activity purchaseFrom;

        StoreWithRemoveAds(SkuDetails removeAds) {
            this.removeAds = removeAds;
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            query = params;
            // Answers on the calling thread with OK and the one item, so no looper idling is
            // needed.
            listener.onSkuDetailsResponse(Screens.ok(), Collections.singletonList(removeAds));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            purchaseFrom = activity;
            // Records the caller and reports OK without showing any purchase flow.
            return Screens.ok();
        }

        /**
         * Reports connected and ready so code that checks the connection goes straight on.
         */
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public BillingResult isFeatureSupported(String feature) { return Screens.ok(); }
        @Override public Purchase.PurchasesResult queryPurchases(String type) { return null; }
        /**
         * These operations do nothing, so any listener passed to them is never called.
         */
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { }
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) { }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) { }
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) { }
        @Override public void startConnection(BillingClientStateListener listener) { }
        @Override public boolean isReady() { return true; }
    }
}
