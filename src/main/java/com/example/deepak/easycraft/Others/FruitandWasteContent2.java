/*
 * Shows the step-by-step images for one craft, chosen by the integer "key" extra, and wraps that
 * screen with ads, a one-time purchase to remove ads, and a rating prompt. onCreate reads saved
 * flags, starts billing, may preload an interstitial, shows only the rows that case needs, then
 * sizes the images to the screen. onStart reads the flags again and, when the ad flag is 3, fills
 * the ad slots and shows the remove-ads button. The "check" flag in "payment" preferences starts
 * true and turns false once a purchase succeeds; it decides whether ads load and what back does.
 * The "rate1" and "key1" values in "mypref1" decide when the rating dialog appears and which
 * rating path a tap takes.
 */
package com.example.deepak.easycraft.Others;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.deepak.easycraft.Aboutus;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.NativeAdHelper;
import com.example.deepak.easycraft.ProActivity;
import com.example.deepak.easycraft.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Implements PurchasesUpdatedListener because setupBilling registers this activity as the billing
 * listener, so purchase results come back to onPurchasesUpdated.
 */
public class FruitandWasteContent2 extends Activity implements PurchasesUpdatedListener {

    /**
     * The order below matters: the layout must be inflated before any findViewById, and the switch
     * must set images before scaleImagesToScreen reads their drawables. onStart runs after this
     * method and uses fields set here, such as nativeAdPlaceHolder and removeAds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fruit_waste_content2);

        // userType comes from the "s" preferences under "a" (default 0). Only the value 3 matters,
        // in onBackPressed, where it sends a paid user to ProActivity instead of FruitArt2.
        userType = getSharedPreferences("s", MODE_PRIVATE).getInt("a", 0);
        dayCheck1 = getSharedPreferences("MyPref2", MODE_PRIVATE);
        day = dayCheck1.getInt("daykey", 0);
        appname = getString(R.string.app_name);
        Intent intent = getIntent();
        Bundle Extra = intent.getExtras();
        // getInt returns 0 when the extras lack "key". No case in the switch matches 0, so every
        // optional row stays hidden and no image is set.
        final int key = Extra.getInt("key");
        // The key is kept in itemType so loadAds can treat item 26 differently after onCreate has
        // returned.
        itemType = key;
        backBtn = findViewById(R.id.backBtn);
        // The on-screen back button goes through onBackPressed, so it gets the same rating-dialog,
        // interstitial and navigation handling as the system back key.
        backBtn.setOnClickListener(view -> onBackClicked(view));
        Row12 = findViewById(R.id.row12);

        adPreferences = getSharedPreferences("Ads", MODE_PRIVATE);
        // adFlag gates all ad loading in onStart; only the value 3 loads ads and reveals the
        // remove-ads button.
        adFlag = adPreferences.getInt("flag", 0);
        paymentCheck1 = getSharedPreferences("payment", MODE_PRIVATE);
        // The default is true, so a user with no saved purchase is treated as unpaid and sees ads.
        // Purchase handling writes false under the same key.
        paymentCheck = paymentCheck1.getBoolean("check", true);
        removeAds = findViewById(R.id.removeAds);
        // Hidden until onStart sees adFlag 3. This means the purchase button is never offered when
        // ads are off.
        removeAds.setVisibility(View.GONE);

        Row6 = findViewById(R.id.Row6);
        Row1 = findViewById(R.id.Row1);
        Row2 = findViewById(R.id.Row2);
        Row3 = findViewById(R.id.Row3);
        Row4 = findViewById(R.id.Row4);
        Row5 = findViewById(R.id.Row5);
        Row7 = findViewById(R.id.Row7);
        Row8 = findViewById(R.id.Row8);
        Row9 = findViewById(R.id.Row9);
        Row10 = findViewById(R.id.Row10);
        Row11 = findViewById(R.id.Row11);

        // Every optional row starts hidden, and each switch case turns back on only as many rows
        // as it has images. Row6 and Row12 are not touched here, so they keep whatever visibility
        // the layout gives them.
        Row1.setVisibility(View.GONE);
        Row2.setVisibility(View.GONE);
        Row3.setVisibility(View.GONE);
        Row4.setVisibility(View.GONE);
        Row5.setVisibility(View.GONE);
        Row7.setVisibility(View.GONE);
        Row8.setVisibility(View.GONE);
        Row9.setVisibility(View.GONE);
        Row10.setVisibility(View.GONE);
        Row11.setVisibility(View.GONE);

        contentCount = findViewById(R.id.textCount);
        content1 = findViewById(R.id.content1);
        content2 = findViewById(R.id.content2);
        content3 = findViewById(R.id.content3);
        content4 = findViewById(R.id.content4);
        content5 = findViewById(R.id.content5);
        content6 = findViewById(R.id.content6);
        content7 = findViewById(R.id.content7);
        content8 = findViewById(R.id.content8);
        content9 = findViewById(R.id.content9);
        content10 = findViewById(R.id.content10);

        aboutus = findViewById(R.id.aboutus);
        aboutus.setOnClickListener(view -> onAboutClicked(view));

        // Billing starts before the switch so the SKU query can finish while the screen is built.
        // When details arrive, onSkuDetailsLoaded swaps the removeAds click listener for the real
        // purchase launcher.
        setupBilling();
        // The current field value, 0 on a fresh activity, is the fallback when "rate1" has never
        // been written.
        rateState = getSharedPreferences("mypref1", MODE_PRIVATE).getInt("rate1", rateState);
        // An interstitial is preloaded only for an unpaid user (paymentCheck true), only when the
        // rating dialog is not due (rateState is not 3), and only while MainActivity2.lastAdTime
        // is still 0. Otherwise mInterstitialAd stays null and onBackPressed finishes without
        // showing an ad.
        if (paymentCheck){
            if (rateState != 3) {
                if (MainActivity2.lastAdTime == 0) {
                    loadInterstitialAd();
                }
            }
        }



        // Until the SKU query succeeds, tapping removeAds does nothing. onSkuDetailsLoaded
        // replaces this listener later.
        removeAds.setOnClickListener(view -> onEmptyClick(view));
        // Each case sets the title and then pairs visible rows with images in order, skipping
        // Row6. For example, key 2 shows Row1 to Row5 and Row7 to Row9, eight rows, and sets
        // content1 to content8. Key 18 is the largest case: it shows all ten optional rows and
        // fills content1 to content10.
        switch (key) {

            case 1:
                contentCount.setText("Lemon Wheel");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.lemonwheel1);
                content2.setImageResource(R.drawable.lemonwheel2);
                content3.setImageResource(R.drawable.lemonwheel3);
                content4.setImageResource(R.drawable.lemonwheel4);
                break;
            case 2:
                contentCount.setText("Carrot Flower");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                Row8.setVisibility(View.VISIBLE);
                Row9.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.carrotflower1);
                content2.setImageResource(R.drawable.carrotflower2);
                content3.setImageResource(R.drawable.carrotflower3);
                content4.setImageResource(R.drawable.carrotflower4);
                content5.setImageResource(R.drawable.carrotflower5);
                content6.setImageResource(R.drawable.carrotflower6);
                content7.setImageResource(R.drawable.carrotflower7);
                content8.setImageResource(R.drawable.carrotflower8);
                break;
            case 3:
                contentCount.setText("Zucchini Flower");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.zucchiniflower1);
                content2.setImageResource(R.drawable.zucchiniflower2);
                content3.setImageResource(R.drawable.zucchiniflower3);
                content4.setImageResource(R.drawable.zucchiniflower4);
                content5.setImageResource(R.drawable.zucchiniflower5);
                break;
            case 4:
                contentCount.setText("Cucumber Leaf");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.cucumberleaf1);
                content2.setImageResource(R.drawable.cucumberleaf2);
                content3.setImageResource(R.drawable.cucumberleaf3);
                content4.setImageResource(R.drawable.cucumberleaf4);
                content5.setImageResource(R.drawable.cucumberleaf5);
                content6.setImageResource(R.drawable.cucumberleaf6);
                break;
            case 5:
                contentCount.setText("Bottle Gourd Flower");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.bottlegourdflower1);
                content2.setImageResource(R.drawable.bottlegourdflower2);
                content3.setImageResource(R.drawable.bottlegourdflower3);
                content4.setImageResource(R.drawable.bottlegourdflower4);
                content5.setImageResource(R.drawable.bottlegourdflower5);

                break;
            case 6:
                contentCount.setText("Cucumber Flower Pot");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                Row8.setVisibility(View.VISIBLE);
                Row9.setVisibility(View.VISIBLE);
                Row10.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.cucumberflowerpot1);
                content2.setImageResource(R.drawable.cucumberflowerpot2);
                content3.setImageResource(R.drawable.cucumberflowerpot3);
                content4.setImageResource(R.drawable.cucumberflowerpot4);
                content5.setImageResource(R.drawable.cucumberflowerpot5);
                content6.setImageResource(R.drawable.cucumberflowerpot6);
                content7.setImageResource(R.drawable.cucumberflowerpot7);
                content8.setImageResource(R.drawable.cucumberflowerpot8);
                content9.setImageResource(R.drawable.cucumberflowerpot9);
                break;
            case 7:
                contentCount.setText("Flower 1");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.flower1);
                content2.setImageResource(R.drawable.flower2);
                content3.setImageResource(R.drawable.flower3);
                content4.setImageResource(R.drawable.flower4);
                content5.setImageResource(R.drawable.flower5);
                break;
            case 8:
                contentCount.setText("Flower 2");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                Row8.setVisibility(View.VISIBLE);
                Row9.setVisibility(View.VISIBLE);
                Row10.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.flower21);
                content2.setImageResource(R.drawable.flower22);
                content3.setImageResource(R.drawable.flower23);
                content4.setImageResource(R.drawable.flower24);
                content5.setImageResource(R.drawable.flower25);
                content6.setImageResource(R.drawable.flower26);
                content7.setImageResource(R.drawable.flower27);
                content8.setImageResource(R.drawable.flower28);
                content9.setImageResource(R.drawable.flower29);
                break;
            case 9:
                contentCount.setText("Flower 3");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                Row8.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.flower31);
                content2.setImageResource(R.drawable.flower32);
                content3.setImageResource(R.drawable.flower33);
                content4.setImageResource(R.drawable.flower34);
                content5.setImageResource(R.drawable.flower35);
                content6.setImageResource(R.drawable.flower36);
                content7.setImageResource(R.drawable.flower37);
                break;

            case 10:
                contentCount.setText("Watermelon Tortoise");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);

                content1.setImageResource(R.drawable.watermelontortoise1);
                content2.setImageResource(R.drawable.watermelontortoise2);
                content3.setImageResource(R.drawable.watermelontortoise3);
                content4.setImageResource(R.drawable.watermelontortoise4);
                content5.setImageResource(R.drawable.watermelontortoise5);
                break;
            case 11:
                contentCount.setText("Green Apple Duck");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                Row8.setVisibility(View.VISIBLE);
                Row9.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.greenappleduck1);
                content2.setImageResource(R.drawable.greenappleduck2);
                content3.setImageResource(R.drawable.greenappleduck3);
                content4.setImageResource(R.drawable.greenappleduck4);
                content5.setImageResource(R.drawable.greenappleduck5);
                content6.setImageResource(R.drawable.greenappleduck6);
                content7.setImageResource(R.drawable.greenappleduck7);
                content8.setImageResource(R.drawable.greenappleduck8);
                break;
            case 12:
                contentCount.setText("Carrot Leaf");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                Row8.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.carrotleaf1);
                content2.setImageResource(R.drawable.carrotleaf2);
                content3.setImageResource(R.drawable.carrotleaf3);
                content4.setImageResource(R.drawable.carrotleaf4);
                content5.setImageResource(R.drawable.carrotleaf5);
                content6.setImageResource(R.drawable.carrotleaf6);
                content7.setImageResource(R.drawable.carrotleaf7);
                break;
            case 13:
                contentCount.setText("Burger");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                Row8.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.burger1);
                content2.setImageResource(R.drawable.burger2);
                content3.setImageResource(R.drawable.burger3);
                content4.setImageResource(R.drawable.burger4);
                content5.setImageResource(R.drawable.burger5);
                content6.setImageResource(R.drawable.burger6);
                content7.setImageResource(R.drawable.burger7);
                break;
            case 14:
                contentCount.setText("Pear Bowl");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                Row8.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.pearbowl1);
                content2.setImageResource(R.drawable.pearbowl2);
                content3.setImageResource(R.drawable.pearbowl3);
                content4.setImageResource(R.drawable.pearbowl4);
                content5.setImageResource(R.drawable.pearbowl5);
                content6.setImageResource(R.drawable.pearbowl6);
                content7.setImageResource(R.drawable.pearbowl7);
                break;
            case 15:
                contentCount.setText("Apple Duck");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                Row8.setVisibility(View.VISIBLE);
                Row9.setVisibility(View.VISIBLE);
                Row10.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.appleduck1);
                content2.setImageResource(R.drawable.appleduck2);
                content3.setImageResource(R.drawable.appleduck3);
                content4.setImageResource(R.drawable.appleduck4);
                content5.setImageResource(R.drawable.appleduck5);
                content6.setImageResource(R.drawable.appleduck6);
                content7.setImageResource(R.drawable.appleduck7);
                content8.setImageResource(R.drawable.appleduck8);
                content9.setImageResource(R.drawable.appleduck9);
                break;
            case 16:
                contentCount.setText("Watermelon Basket");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.watermelonbasket1);
                content2.setImageResource(R.drawable.watermelonbasket2);
                content3.setImageResource(R.drawable.watermelonbasket3);
                content4.setImageResource(R.drawable.watermelonbasket4);
                content5.setImageResource(R.drawable.watermelonbasket5);
                content6.setImageResource(R.drawable.watermelonbasket6);
                break;
            case 17:
                contentCount.setText("Cucumber Decorative Item");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.decorativeitem1);
                content2.setImageResource(R.drawable.decorativeitem2);
                content3.setImageResource(R.drawable.decorativeitem3);
                break;
            case 18:
                contentCount.setText("Strawberry Cake");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                Row8.setVisibility(View.VISIBLE);
                Row9.setVisibility(View.VISIBLE);
                Row10.setVisibility(View.VISIBLE);
                Row11.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.strawberrycake1);
                content2.setImageResource(R.drawable.strawberrycake2);
                content3.setImageResource(R.drawable.strawberrycake3);
                content4.setImageResource(R.drawable.strawberrycake4);
                content5.setImageResource(R.drawable.strawberrycake5);
                content6.setImageResource(R.drawable.strawberrycake6);
                content7.setImageResource(R.drawable.strawberrycake7);
                content8.setImageResource(R.drawable.strawberrycake8);
                content9.setImageResource(R.drawable.strawberrycake9);
                content10.setImageResource(R.drawable.strawberrycake10);
                break;
            case 19:
                contentCount.setText("Watermelon Face");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.watermelonface1);
                content2.setImageResource(R.drawable.watermelonface2);
                content3.setImageResource(R.drawable.watermelonface3);
                content4.setImageResource(R.drawable.watermelonface4);
                content5.setImageResource(R.drawable.watermelonface5);
                content6.setImageResource(R.drawable.watermelonface6);
                break;
            case 20:
                contentCount.setText("Java Plum Penguin");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.javaplumpenguin1);
                content2.setImageResource(R.drawable.javaplumpenguin2);
                content3.setImageResource(R.drawable.javaplumpenguin3);
                content4.setImageResource(R.drawable.javaplumpenguin4);
                break;
            case 21:
                contentCount.setText("Catherine Wheel");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.catherinewheel1);
                content2.setImageResource(R.drawable.catherinewheel2);
                content3.setImageResource(R.drawable.catherinewheel3);
                break;
            case 22:
                contentCount.setText("Tomato Cow Face");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.tomatocowface1);
                content2.setImageResource(R.drawable.tomatocowface2);
                content3.setImageResource(R.drawable.tomatocowface3);
                content4.setImageResource(R.drawable.tomatocowface4);
                content5.setImageResource(R.drawable.tomatocowface5);
                content6.setImageResource(R.drawable.tomatocowface6);

                break;
            case 23:
                contentCount.setText("Watermelon Design");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);

                content1.setImageResource(R.drawable.watermelondesign1);
                content2.setImageResource(R.drawable.watermelondesign2);
                content3.setImageResource(R.drawable.watermelondesign3);
                content4.setImageResource(R.drawable.watermelondesign4);
                content5.setImageResource(R.drawable.watermelondesign5);
                break;
            case 24:
                contentCount.setText("Carrot Flower Pot");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                Row8.setVisibility(View.VISIBLE);
                Row9.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.carrotflowerpot1);
                content2.setImageResource(R.drawable.carrotflowerpot2);
                content3.setImageResource(R.drawable.carrotflowerpot3);
                content4.setImageResource(R.drawable.carrotflowerpot4);
                content5.setImageResource(R.drawable.carrotflowerpot5);
                content6.setImageResource(R.drawable.carrotflowerpot6);
                content7.setImageResource(R.drawable.carrotflowerpot7);
                content8.setImageResource(R.drawable.carrotflowerpot8);
                break;
            case 25:

                contentCount.setText("Strawberry Flower");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                Row8.setVisibility(View.VISIBLE);
                Row9.setVisibility(View.VISIBLE);
                Row10.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.lastcarrotflowerpot1);
                content2.setImageResource(R.drawable.lastcarrotflowerpot2);
                content3.setImageResource(R.drawable.lastcarrotflowerpot3);
                content4.setImageResource(R.drawable.lastcarrotflowerpot4);
                content5.setImageResource(R.drawable.lastcarrotflowerpot5);
                content6.setImageResource(R.drawable.lastcarrotflowerpot6);
                content7.setImageResource(R.drawable.lastcarrotflowerpot7);
                content8.setImageResource(R.drawable.lastcarrotflowerpot8);
                content9.setImageResource(R.drawable.lastcarrotflowerpot9);
                break;
            // Key 26 is also checked in loadAds. For this item only, the banner is left as the
            // layout defines it and is not hidden.
            case 26:
                contentCount.setText("Carrot Wheel");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.carrotwheel1);
                content2.setImageResource(R.drawable.carrotwheel2);

                break;
            case 27:
                contentCount.setText("Tomato Heart");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.tomatoheart1);
                content2.setImageResource(R.drawable.tomatoheart2);
                content3.setImageResource(R.drawable.tomatoheart3);
                break;
            case 28:
                contentCount.setText("Ring");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.ring1);
                content2.setImageResource(R.drawable.ring2);
                content3.setImageResource(R.drawable.ring3);
                content4.setImageResource(R.drawable.ring4);
                break;
            case 29:
                contentCount.setText("Strawberry Flower Pot");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                Row8.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.strawberryflowerpot1);
                content2.setImageResource(R.drawable.strawberryflowerpot2);
                content3.setImageResource(R.drawable.strawberryflowerpot3);
                content4.setImageResource(R.drawable.strawberryflowerpot4);
                content5.setImageResource(R.drawable.strawberryflowerpot5);
                content6.setImageResource(R.drawable.strawberryflowerpot6);
                content7.setImageResource(R.drawable.strawberryflowerpot7);
                break;
            case 30:
                contentCount.setText("Zuchini Decorative Plate");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.zuchinidecorativeplate1);
                content2.setImageResource(R.drawable.zuchinidecorativeplate2);
                content3.setImageResource(R.drawable.zuchinidecorativeplate3);
                content4.setImageResource(R.drawable.zuchinidecorativeplate4);
                content5.setImageResource(R.drawable.zuchinidecorativeplate5);
                content6.setImageResource(R.drawable.zuchinidecorativeplate6);
                break;
            case 31:
                contentCount.setText("Turnip Rose Flower");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.turniprose1);
                content2.setImageResource(R.drawable.turniprose2);
                content3.setImageResource(R.drawable.turniprose3);
                content4.setImageResource(R.drawable.turniprose4);
                content5.setImageResource(R.drawable.turniprose5);
                content6.setImageResource(R.drawable.turniprose6);
                break;
            case 32:
                contentCount.setText("Avocado Ring 1");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                Row8.setVisibility(View.VISIBLE);
                Row9.setVisibility(View.VISIBLE);
                Row10.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.avocadoring11);
                content2.setImageResource(R.drawable.avocadoring12);
                content3.setImageResource(R.drawable.avocadoring13);
                content4.setImageResource(R.drawable.avocadoring14);
                content5.setImageResource(R.drawable.avocadoring15);
                content6.setImageResource(R.drawable.avocadoring16);
                content7.setImageResource(R.drawable.avocadoring17);
                content8.setImageResource(R.drawable.avocadoring18);
                content9.setImageResource(R.drawable.avocadoring19);
                break;
            case 33:
                contentCount.setText("Avocado Ring 2");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                Row4.setVisibility(View.VISIBLE);
                Row5.setVisibility(View.VISIBLE);
                Row7.setVisibility(View.VISIBLE);
                Row8.setVisibility(View.VISIBLE);
                Row9.setVisibility(View.VISIBLE);
                Row10.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.avocadoring21);
                content2.setImageResource(R.drawable.avocadoring22);
                content3.setImageResource(R.drawable.avocadoring23);
                content4.setImageResource(R.drawable.avocadoring24);
                content5.setImageResource(R.drawable.avocadoring25);
                content6.setImageResource(R.drawable.avocadoring26);
                content7.setImageResource(R.drawable.avocadoring27);
                content8.setImageResource(R.drawable.avocadoring28);
                content9.setImageResource(R.drawable.avocadoring29);
                break;
            case 34:
                contentCount.setText("Banana Fountain");
                Row1.setVisibility(View.VISIBLE);
                Row2.setVisibility(View.VISIBLE);
                Row3.setVisibility(View.VISIBLE);
                content1.setImageResource(R.drawable.bananafountain1);
                content2.setImageResource(R.drawable.bananafountain2);
                content3.setImageResource(R.drawable.bananafountain3);
                break;

        }

        // This must run after the switch. ImageViews that received no image have a null drawable
        // (unless the layout gives them one) and are skipped, so only the filled steps are
        // resized.
        scaleImagesToScreen(content1, content2, content3, content4, content5, content6, content7, content8, content9, content10);
        sharedPreferences1 = getSharedPreferences("mypref1", MODE_PRIVATE);
        // rateState and reviewState are reread here so the back handler and rating dialog use the
        // stored values. onStart and onResume read them again each time the screen comes forward.
        rateState = sharedPreferences1.getInt("rate1", rateState);
        reviewState = sharedPreferences1.getInt("key1", 0);

        // This container is assigned here, before onStart calls loadAds. If loadAds ran first, it
        // would hand a null container to the native-ad helper and its failure callback.
        nativeAdPlaceHolder = findViewById(R.id.nativeAdLayout);
        paymentCheck1 = getSharedPreferences("payment", MODE_PRIVATE);
        paymentCheck = paymentCheck1.getBoolean("check", true);



    }

    /**
     * Builds one BillingClient for this activity, with this activity as the purchase listener, and
     * connects. Only after setup reports OK does it query the single in-app product. pending
     * purchases are enabled, so purchases in a pending state can arrive and are filtered by state
     * in onPurchasesUpdated and acknowledgePurchase.
     */
    private void setupBilling() {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {

            // Asks for details of exactly one in-app product, "stop.ads". The result arrives
            // asynchronously in onSkuDetailsLoaded.
            public void querySkuDetails() {
                ArrayList<String> skuList = new ArrayList<> ();
                skuList.add("stop.ads");
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType("inapp");
                billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> onSkuDetailsLoaded(billingResult, skuDetailsList));
            }

            // The purchase button is wired only when the query returns OK with a non-null list. On
            // any other result the no-op listener set in onCreate stays, so a tap does nothing.
            private void onSkuDetailsLoaded(BillingResult billingResult, List skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                        skuDetailsList != null) {
                    removeAds.setOnClickListener(view -> launchSkuPurchase(skuDetailsList, view));
                }
            }

            // Starts the purchase for the first, and only requested, product. An empty list makes
            // get(0) throw; the catch prints it and no purchase flow opens. The outcome is
            // reported later to onPurchasesUpdated, not here.
            private void launchSkuPurchase(List skuDetailsList, View view) {
                try {
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder ()
                            .setSkuDetails((SkuDetails) skuDetailsList.get(0))
                            .build();
                    billingClient.launchBillingFlow(FruitandWasteContent2.this, flowParams).getResponseCode();

                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }

            // This is the only place querySkuDetails is called, so the product is looked up once
            // per successful connection.
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready.
                    querySkuDetails();
                }
            }
        });
    }



    /**
     * Runs only for an unpaid user. onStart calls it only when adFlag is 3. It hides the banner
     * for every item except 26, then fills the native-ad slots.
     */
    public void loadAds() {
        if (paymentCheck) {
            if (itemType!= 26){
                bannerAdView = findViewById(R.id.adView);

                bannerAdView.setVisibility(View.GONE);
            }
            nativeAdPlaceHolder1 = findViewById(R.id.fl_adplaceholder_1);

            // NativeAdHelper.cachedNativeAd is reused when present, so no new request goes out.
            // Otherwise a fresh native ad is loaded and shown from the callback.
            if (NativeAdHelper.cachedNativeAd != null) {
                NativeAdHelper.showNativeAd(getApplication(), nativeAdPlaceHolder1, nativeAdPlaceHolder, NativeAdHelper.cachedNativeAd);


            } else {

                // The listener runs after this method has returned. It relies on
                // nativeAdPlaceHolder and nativeAdPlaceHolder1 still holding the views found in
                // onCreate and just above.
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {

                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeAdHelper.showNativeAd(getApplication(), nativeAdPlaceHolder1, nativeAdPlaceHolder, nativeAd);

                    }

                    @Override
                    public void onNativeAdFailed() {
                        // On a failed load, the outer native-ad container is collapsed so no empty
                        // ad space is left on screen.
                        nativeAdPlaceHolder.setVisibility(View.GONE);

                    }
                });
            }

        }
    }

    /**
     * Starts the Play In-App Review flow in two async steps: first requestReviewFlow gets a
     * ReviewInfo, then launchReviewFlow shows it. reviewState is saved under "key1" only after the
     * second step completes.
     */
    public void requestReview() {

        ReviewManager reviewManager = ReviewManagerFactory.create(this);

        reviewManager.requestReviewFlow().addOnCompleteListener(request -> {
            if (request.isSuccessful()){
                ReviewInfo reviewInfo = request.getResult();

                // The launch result tells only whether the flow finished. It does not say whether
                // the user submitted a review. A finished flow stores 3; anything else stores 0.
                reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(flow -> {
                    if (flow.isSuccessful()){
                        // A stored 3 makes the next rate tap in onRateLayoutClicked or
                        // onRateButtonClicked open the store page instead of the in-app flow.
                        reviewState = 3;
                    } else {
                        reviewState = 0;
                    }
                    sharedPreferences1 = getSharedPreferences("mypref1", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences1.edit();
                    editor.putInt("key1", reviewState);
                    editor.apply();
                });
            }else {
                // This 0 is set in memory only, not saved, so the in-app flow is tried again on
                // the next rate tap.
                reviewState = 0;
            }
        });
    }

    /**
     * Handles purchase results from the billing flow started in launchSkuPurchase. On OK, a
     * purchase counts as bought only if at least one entry is in the PURCHASED state. A pending
     * purchase does not switch off ads.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
            boolean purchased = false;
            if (purchases != null) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchased = true;
                    }
                }
            }
            // A completed purchase turns ads off in memory and in the "payment" preferences, then
            // restarts on FruitArt2. finish() only marks this activity to close, so the code below
            // still runs and consumes the purchases.
            if (purchased) {
                SharedPreferences.Editor editor = paymentCheck1.edit();
                editor.putBoolean("check", false);
                editor.apply();
                paymentCheck = false;
                finish();
                Intent PnrIntent = new Intent (FruitandWasteContent2.this, FruitArt2.class);
                startActivity(PnrIntent);
            }
            // Each purchase is passed on, but acknowledgePurchase consumes only those in the
            // PURCHASED state. Because the product is consumed, the same product can be bought
            // again.
            if (purchases != null) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    acknowledgePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancelled purchase only logs; the stored flag and ads stay as they were.
            Log.d("payment", "cancel");

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned item is treated as paid: ads are turned off in memory and in
            // preferences, but the screen is not restarted.
            SharedPreferences.Editor editor = paymentCheck1.edit();
            editor.putBoolean("check", false);
            editor.apply();
            paymentCheck = false;
        }

    }

    /**
     * Consumes a finished purchase with its token. Purchases in any other state, such as pending,
     * are skipped and left unconsumed. The result comes back in onAcknowledgeResult.
     */
    void acknowledgePurchase(Purchase purchase) {

        if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            ConsumeParams consumeParams =

                    ConsumeParams.newBuilder()

                            .setPurchaseToken(purchase.getPurchaseToken())

                            .build();

            billingClient.consumeAsync(consumeParams,(billingResult, outToken) -> onAcknowledgeResult(billingResult, outToken));

        }

    }

    /**
     * Back has three outcomes. First, when the rating prompt is due (rateState 3) and was not just
     * shown, it opens the dialog and stays. Otherwise, an unpaid user sees the interstitial if one
     * has loaded. A paid user is sent to ProActivity or FruitArt2 depending on userType.
     */
    @Override
    public void onBackPressed() {

        // backstate works as a one-press latch. Showing the dialog sets it to 2, and the next back
        // press takes the else branch and resets it to 0. With rateState still 3, the dialog
        // therefore comes back on every second press.
        if (rateState == 3 && backstate == 0) {
            showRateDialog();
            backstate = 2;
        } else {
            backstate = 0;

            if (paymentCheck) {
                // The ad's dismiss callback calls finish() as well. Execution also continues after
                // show() returns, so the cache clear and finish() below run in every path through
                // this else branch.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                } else {
                    // These garbage-collection calls are only hints to the runtime, and the
                    // ResourceBundle cache clear drops bundles loaded through ResourceBundle.
                    System.gc();
                    Runtime.getRuntime().gc();
                    ResourceBundle.clearCache();
                    finish();

                }

            } else {
                // Only a paid user reaches this point, because the unpaid path is handled above.
                // userType 3 is the one value that routes to ProActivity.
                if (userType == 3) {
                    Intent intent = new Intent(this, ProActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, FruitArt2.class);
                    startActivity(intent);
                }
            }

            System.gc();

            try {
                // clearAppCache wipes the app's whole cache directory, the directory included,
                // every time the user leaves this screen this way. Its failures are already caught
                // inside, so this catch is a second guard.
                clearAppCache(this);

            } catch (Exception e) {
                e.printStackTrace();
            }

            finish();
        }

    }


    /**
     * Logs the billing debug message under logTag. On OK it writes the "check" flag false again,
     * so even a consume that finishes after the activity has moved on records the paid state. The
     * in-memory paymentCheck is not changed here.
     */
    private void onAcknowledgeResult(BillingResult billingResult, String outToken) {
        Log.i(logTag, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            SharedPreferences.Editor editor = paymentCheck1.edit();
            editor.putBoolean("check", false);
            editor.apply();
        }
    }

    /**
     * rateState is refreshed from storage on each return to the screen. sharedPreferences1 is
     * already set by onCreate and onStart, which run before the first onResume.
     */
    @Override
    protected void onResume() {
        rateState = sharedPreferences1.getInt("rate1", rateState);
        super.onResume();

    }

    /**
     * Clears all ten ImageViews before teardown so their step drawables are released. After that
     * come the same collection hints and ResourceBundle cache clear used in onBackPressed.
     */
    @Override
    protected void onDestroy() {
        // Resource id 0 sets no image, which drops the view's reference to the drawable shown for
        // this item.
        content1.setImageResource(0);
        content2.setImageResource(0);
        content3.setImageResource(0);
        content4.setImageResource(0);
        content5.setImageResource(0);
        content6.setImageResource(0);
        content7.setImageResource(0);
        content8.setImageResource(0);
        content9.setImageResource(0);
        content10.setImageResource(0);
        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        super.onDestroy();
    }

    /**
     * This is the placeholder click target for removeAds until billing returns product details.
     */
    private static void onEmptyClick(View view) {
    }

    private void onBackClicked(View view) {

        onBackPressed();
    }

    private void onAboutClicked(View view) {
        Intent intent = new Intent(this, Aboutus.class);
        startActivity(intent);
    }

    /**
     * This is the handler for the dialog's close area, and it behaves exactly like
     * onRateButtonClicked. With no recorded review (reviewState 0) it runs the in-app review. Once
     * a review flow has finished (reviewState 3) it stops future prompts by saving rateState 4,
     * then opens the store page.
     */
    private void onRateLayoutClicked(View view) {
        if (reviewState == 0) {
            requestReview();
            dialog.dismiss();
        } else {
            // rateState 4 is saved so this screen does not show the dialog again, since only a
            // stored 3 triggers it in onBackPressed. finish() does not stop the lines below, so
            // the store page still opens.
            rateState = 4;
            finish();
            sharedPreferences1 = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences1.edit();
            editor.putInt("rate1", rateState);
            editor.apply();
            // storeUrl is opened with ACTION_VIEW, so whatever app handles the link (a browser or
            // the store app) shows the listing.
            Uri uri = Uri.parse(storeUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            dialog.dismiss();
        }
    }

    /**
     * Shares its logic with onRateLayoutClicked. reviewState 0 runs the in-app flow; otherwise it
     * saves rateState 4, finishes, and opens the store page.
     */
    private void onRateButtonClicked(View view) {

        if (reviewState == 0) {
            requestReview();
            dialog.dismiss();
        } else {
            rateState = 4;
            finish();
            sharedPreferences1 = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences1.edit();
            editor.putInt("rate1", rateState);
            editor.apply();
            Uri uri = Uri.parse(storeUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            dialog.dismiss();
        }

    }

    /**
     * "Later" saves rateState 0 and closes the screen. Because this screen prompts only when
     * "rate1" reads 3, the dialog will not reappear here until that value is 3 again.
     */
    private void onLaterClicked(View view) {
        dialog.dismiss();
        finish();
        rateState = 0;
        sharedPreferences1 = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences1.edit();
        editor.putInt("rate1", rateState);

        // Commit the edits!
        editor.apply();
    }

    /**
     * "No thanks" saves rateState 4, the same value the store path saves, so this screen stops
     * prompting. finish() runs before the save, but the following lines still execute.
     */
    private void onNoThanksClicked(View view) {
        rateState = 4;
        finish();
        sharedPreferences1 = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences1.edit();
        editor.putInt("rate1", rateState);

        // Commit the edits!
        editor.apply();
        dialog.dismiss();

    }

    /**
     * Builds the non-cancelable rating dialog and connects its four controls to the handlers
     * above. Every handler dismisses the dialog through the shared dialog field, so this method
     * must have run before any of them.
     */
    private void showRateDialog() {
        dialog = new AlertDialog.Builder(this).create();
        // setContentView comes after show() because an AlertDialog installs its own layout when
        // first shown, which would replace content set earlier. The findViewById calls below
        // depend on this custom layout being in place.
        dialog.show();
        dialog.setContentView(R.layout.activity_rate);
        // Not cancelable, so back presses and outside touches do not close it. The user must
        // choose one of the buttons.
        dialog.setCancelable(false);
        dialog.setTitle("");
        LinearLayout rateLayoutClose = dialog.findViewById(R.id.rate_close);
        Button
                rateBtn = dialog.findViewById(R.id.submit_rate_btn);
        Button noThanksBtn = dialog.findViewById(R.id.no_thanks_btn);
        Button laterBtn = dialog.findViewById(R.id.later_btn);

        rateLayoutClose.setOnClickListener(view -> onRateLayoutClicked(view));
        rateBtn.setOnClickListener(view -> onRateButtonClicked(view));
        laterBtn.setOnClickListener(view -> onLaterClicked(view));
        noThanksBtn.setOnClickListener(view -> onNoThanksClicked(view));




    }

    /**
     * Load the Interstitial Ad
     */
    public void loadInterstitialAd() {

        // The loaded ad is stored in mInterstitialAd and read later by onBackPressed. If the load
        // has not finished or has failed, that field is still null, and back simply closes the
        // screen.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an ad for the InterstitialAd.
        InterstitialAd.load(this, getString(R.string.interstitialAd), adRequest,
                new InterstitialAdLoadCallback() {
                    // This method is called when the ad is successfully loaded.
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The full-screen callback is attached before the ad can be shown, so
                        // every later show reports dismissal and failure through these handlers.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            // This method is called when the ad is shown.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }

                            // This method is called when ad show fails.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Clearing the reference after a failed show keeps onBackPressed
                                // from trying to show the same ad again.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // MainActivity2.onInterstitialDismissed is notified first, then
                                // the screen closes. This is how the back press that showed the ad
                                // finally ends the activity.
                                MainActivity2.onInterstitialDismissed();
                                System.gc();
                                Runtime.getRuntime().gc();
                                ResourceBundle.clearCache();
                                finish();
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("FruitArt2", loadAdError.getMessage());
                        // A null ad makes onBackPressed skip the ad and finish directly.
                        mInterstitialAd = null;

                    }
                });
    }

    /**
     * Deletes a file, or a directory and everything under it depth-first, and returns whether the
     * top entry was removed. It stops at the first child that cannot be deleted and returns false,
     * leaving the rest in place. Example: for dir containing a/ with b.txt inside, it deletes
     * b.txt, then a, then dir. A null argument returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (null != fileOrDirectory && fileOrDirectory.isDirectory()) {
            String[] children;
            children = fileOrDirectory.list();

            // list() returns null when the directory cannot be read. The null check skips the loop
            // in that case, and the method still tries to delete the directory itself.
            for (int i = 0; children != null && i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
            // A directory can be deleted only once it is empty, which is why this call comes after
            // all children are removed.
            return fileOrDirectory.delete();
        } else return null != fileOrDirectory && fileOrDirectory.delete();
    }

    /**
     * Removes the cache directory given by getCacheDir, including the directory itself. The
     * boolean result of deleteRecursive is not checked, and any exception is printed instead of
     * thrown.
     */
    public static void clearAppCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteRecursive(dir);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every start, not only the first. It rereads the rating, user, ad and payment flags,
     * so changes made while another screen was in front, such as a purchase, apply when this one
     * returns.
     */
    @Override
    protected void onStart() {
        sharedPreferences1 = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateState = sharedPreferences1.getInt("rate1", rateState);
        reviewState = sharedPreferences1.getInt("key1", 0);
        super.onStart();
        userType = getSharedPreferences("s", MODE_PRIVATE).getInt("a", 0);
        adPreferences = getSharedPreferences("Ads", MODE_PRIVATE);
        adFlag = adPreferences.getInt("flag", 0);
        paymentCheck1 = getSharedPreferences("payment", MODE_PRIVATE);
        paymentCheck = paymentCheck1.getBoolean("check", true);
        // Ads load and the purchase button appears only for adFlag 3. loadAds itself still does
        // nothing for a paid user, but the removeAds button is shown whenever the flag is 3.
        if (adFlag == 3) {
            loadAds();

            removeAds.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Makes each image as wide as the screen minus a 30dp margin on each side, and keeps its
     * proportions. Views with no drawable are left unchanged.
     */
    private void scaleImagesToScreen(ImageView... imageViews) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Converts 30dp to pixels with rounding. At density 3.0 this is (int)(90 + 0.5) = 90 px,
        // so on a 1080 px wide screen effectiveWidth is 1080 - 180 = 900.
        int margin = (int) (30 * getResources().getDisplayMetrics().density + 0.5f); // Convert dp to px
        int effectiveWidth = screenWidth - 2 * margin;

        for (ImageView img : imageViews) {
            Drawable drawable = img.getDrawable();
            // These are the ImageViews the switch left empty; skipping them avoids reading sizes
            // from a null drawable.
            if (drawable == null) continue;

            int imgWidth = drawable.getIntrinsicWidth();
            int imgHeight = drawable.getIntrinsicHeight();

            int scaledHeight;
            // A drawable with no intrinsic size reports -1 for both width and height, which
            // compares equal and so takes the square branch.
            if (imgWidth == imgHeight) {
                // Square
                scaledHeight = effectiveWidth;
            } else {
                // Non-square
                float aspectRatio = (float) imgWidth / imgHeight;
                // Height is width divided by aspect ratio. For an 800 x 600 image and an
                // effectiveWidth of 900, the ratio is 1.333, and the height rounds to 675.
                scaledHeight = Math.round(effectiveWidth / aspectRatio);
            }

            // LinearLayout.LayoutParams replace whatever size the layout gave the view, so width
            // and height become exactly these pixel values.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    effectiveWidth,
                    scaledHeight
            );
            img.setLayoutParams(params);
        }
    }
    int userType;
    /**
     * This is the rating dialog built by showRateDialog. The four click handlers dismiss it
     * through this field, so it is non-null only after the dialog has been shown.
     */
    AlertDialog dialog;
    SharedPreferences sharedPreferences1;
    /**
     * This is the rating-prompt state stored under "rate1". A value of 3 makes back open the
     * dialog, 4 is saved after rating or "no thanks", and 0 is saved after "later".
     */
    int rateState;
    /**
     * This holds the "key" extra for the lifetime of the activity; loadAds compares it with 26.
     */
    int itemType;
    ImageView backBtn;
    ImageView aboutus;
    /**
     * This is the back-press latch used by onBackPressed: 2 right after the dialog is shown, and 0
     * otherwise.
     */
    int backstate;
    /**
     * This is the inner native-ad slot, looked up in loadAds and passed to
     * NativeAdHelper.showNativeAd together with the outer container below.
     */
    FrameLayout nativeAdPlaceHolder1;
    /**
     * This is the outer native-ad container found in onCreate, which is hidden when a native ad
     * fails to load.
     */
    LinearLayout nativeAdPlaceHolder;
    int day;
    SharedPreferences dayCheck1;

    ImageView content1;
    ImageView content10;
    ImageView content2;
    ImageView content3;
    ImageView content4;
    ImageView content5;
    ImageView content6;
    ImageView content7;
    ImageView content8;
    ImageView content9;
    TextView contentCount;
    private AdView bannerAdView;
    /**
     * This is the preloaded interstitial. It is set by the load callback and cleared after it is
     * dismissed, fails to show, or fails to load.
     */
    InterstitialAd mInterstitialAd;
    /**
     * This button starts hidden. onStart reveals it for adFlag 3, and its click launches the
     * purchase once product details have loaded.
     */
    ImageView removeAds;
    SharedPreferences adPreferences;
    int adFlag;
    String appname;
    SharedPreferences paymentCheck1;
    /**
     * A boxed Boolean, read from the "check" preference with default true. True means no purchase
     * is recorded, so ads are loaded and shown.
     */
    Boolean paymentCheck;
    LinearLayout Row1;
    LinearLayout Row11;
    LinearLayout Row12;
    LinearLayout Row2;
    LinearLayout Row3;
    LinearLayout Row4;
    LinearLayout Row5;
    LinearLayout Row6;
    LinearLayout Row7;
    LinearLayout Row8;
    LinearLayout Row9;
    /**
     * This is the single billing connection created in setupBilling. acknowledgePurchase uses it
     * later to consume purchases, so it must be built before any purchase result arrives.
     */
    BillingClient billingClient;
    /**
     * This is the log tag used by onAcknowledgeResult when it records the billing debug message.
     */
    String logTag = "sampleuser";
    /**
     * This is the store listing opened by the rate handlers once an in-app review flow has
     * finished.
     */
    String storeUrl = "https://play.google.com/store/apps/details?id=com.example.craftapp";
    /**
     * This is the in-app review outcome stored under "key1": 3 after a finished review flow, and 0
     * otherwise. It picks between the in-app flow and the store page in the rate handlers.
     */
    int reviewState;

    LinearLayout Row10;
}
