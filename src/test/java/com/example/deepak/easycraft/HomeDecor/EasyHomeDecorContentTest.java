package com.example.deepak.easycraft.HomeDecor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.ProActivity;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The screen looks its views up by number in the shared layout 2131427390; the home-decor names are checked here. */
@RunWith(RobolectricTestRunner.class)
public class EasyHomeDecorContentTest {

    @Before
    public void setUp() {
        MainActivity2.lastAdTime = 0;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        EasyHomeDecorContent screen = Screens.start(EasyHomeDecorContent.class, 2);
        assertEquals("Paper Cup Flower Basket", ((TextView) screen.findViewById(R.id.img_label1)).getText().toString());
        int[] panels = {R.id.option6, R.id.option1, R.id.option2, R.id.option3, R.id.option4, R.id.option5,
                R.id.option7, R.id.option8, R.id.option9};
        for (int i = 0; i < panels.length; i++) {
            assertEquals("panel " + i, i < 6 ? View.VISIBLE : View.GONE, screen.findViewById(panels[i]).getVisibility());
        }
        assertEquals(R.drawable.ehdr2i5, shadowOf(((ImageView) screen.findViewById(R.id.img_decor5)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void flagThreeShowsTheNativeAdAndHidesTheBannerOfAKeyWithMoreThanTwoSteps() {
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        EasyHomeDecorContent screen = Screens.start(EasyHomeDecorContent.class, 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card_banner).getVisibility());
        assertTrue(((FrameLayout) screen.findViewById(R.id.nativearea)).getChildCount() > 0);
        assertEquals(View.GONE, screen.findViewById(R.id.banner_ad_view).getVisibility());
    }

    @Test
    public void backWithAdsOnShowsTheInterstitialAndFinishes() {
        EasyHomeDecorContent screen = Screens.start(EasyHomeDecorContent.class, 1);
        screen.onBackPressed();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backWithAdsOffOpensProActivityForHomeDecorElseTheMenu() {
        Screens.prefs("payment").edit().putBoolean("check", false).commit();
        Screens.prefs("s").edit().putInt("a", 6).commit();
        EasyHomeDecorContent screen = Screens.start(EasyHomeDecorContent.class, 1);
        screen.onBackPressed();
        assertEquals(ProActivity.class.getName(), Screens.nextScreen(screen));

        Screens.prefs("s").edit().putInt("a", 4).commit();
        screen = Screens.start(EasyHomeDecorContent.class, 1);
        screen.onBackPressed();
        assertEquals(EasyHomeDecor2.class.getName(), Screens.nextScreen(screen));
    }

    /** With "rate1" at 3, back shows the rate dialog instead of leaving. */
    private static Dialog rateDialogOnBack(EasyHomeDecorContent screen) {
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        Screens.prefs("mypref1").edit().putInt("rate1", 3).commit();
        rateDialogOnBack(Screens.start(EasyHomeDecorContent.class, 1)).findViewById(R.id.later).performClick();
        assertEquals(0, Screens.prefs("mypref1").getInt("rate1", -1));

        Screens.prefs("mypref1").edit().putInt("rate1", 3).commit();
        rateDialogOnBack(Screens.start(EasyHomeDecorContent.class, 1)).findViewById(R.id.ads).performClick();
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));

        Screens.prefs("mypref1").edit().putInt("rate1", 3).putInt("key1", 3).commit();
        EasyHomeDecorContent screen = Screens.start(EasyHomeDecorContent.class, 1);
        rateDialogOnBack(screen).findViewById(R.id.dismis).performClick();
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(Intent.ACTION_VIEW, Screens.nextStarted(screen).getAction());
    }

    /**
     * The remove-ads button: the screen connects its billing client with a BillingSetupListener; here the
     * real client finds no store, so the button does nothing. With a store that has the item, the listener
     * binds a PurchaseClickListener that launches the purchase, and the purchase turns ads off.
     */
    @Test
    public void removeAdsBuysThroughBillingSetupListenerAndThePurchaseTurnsAdsOff() throws JSONException {
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        EasyHomeDecorContent screen = Screens.start(EasyHomeDecorContent.class, 1);
        ImageView removeAds = screen.findViewById(R.id.remove_Ads);
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        removeAds.performClick();
        assertNull(Screens.nextStarted(screen));

        StoreWithRemoveAds store = new StoreWithRemoveAds(new SkuDetails("{\"productId\":\"stop.ads\",\"type\":\"inapp\"}"));
        screen.billingClient = store;
        new BillingSetupListener(screen).onBillingSetupFinished(Screens.ok());
        assertEquals(Collections.singletonList("stop.ads"), store.query.getSkusList());
        assertEquals("inapp", store.query.getSkuType());
        removeAds.performClick();
        assertSame(screen, store.purchaseFrom);

        screen.onPurchasesUpdated(Screens.ok(), Collections.singletonList(Screens.removeAdsPurchase()));
        assertFalse(Screens.prefs("payment").getBoolean("check", true));
        assertEquals(EasyHomeDecor2.class.getName(), Screens.nextScreen(screen));
    }

    /** A store that knows the remove-ads item and records the query and the purchase launched. */
    static class StoreWithRemoveAds extends BillingClient {
        final SkuDetails removeAds;
        SkuDetailsParams query;
        Activity purchaseFrom;

        StoreWithRemoveAds(SkuDetails removeAds) {
            this.removeAds = removeAds;
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            query = params;
            listener.onSkuDetailsResponse(Screens.ok(), Collections.singletonList(removeAds));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            purchaseFrom = activity;
            return Screens.ok();
        }

        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public BillingResult isFeatureSupported(String feature) { return Screens.ok(); }
        @Override public Purchase.PurchasesResult queryPurchases(String type) { return null; }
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
