/*
 * Shows one of 26 themed collections, chosen by the integer extra "key": it sets a title and up to
 * eight cover images, hides the unused rows, and sizes each image to the screen width.
 * Shared-preference flags drive ad and payment behaviour. The "check" boolean in "payment" gates
 * the interstitial and native ads, and a completed Play Billing purchase of "stop.ads" sets it to
 * false. The back path goes through a rating dialog when "rate1" is 3. It then either shows a
 * loaded interstitial or restarts a home activity picked by startMode, and finishes after deleting
 * the cache directory. onCreate builds the views and starts billing and interstitial loading.
 * onStart re-reads the preferences and may load native ads. onDestroy and the back path release
 * the banners.
 */
package com.example.deepak.easycraft;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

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
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class Activity1 extends Activity implements PurchasesUpdatedListener {

    LinearLayout rowFive;
    LinearLayout rowEight;
    LinearLayout rowNine;
    LinearLayout rowSeven;
    TextView labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight;
    /**
     * Value of "a" in preferences "s"; when ads are disabled, 2 sends the back path to ProActivity
     * and any other value sends it to Main0.
     */
    int startMode;
    LinearLayout rowTwo;
    LinearLayout rowFour;
    LinearLayout rowThree;
    LinearLayout rowOne;
    /**
     * Collection number from the launching intent; it picks the switch case in onCreate and, for 6
     * and 9, keeps the top banner untouched in loadNativeAds.
     */
    int levelKey;
    LinearLayout rowTen;
    LinearLayout rowSix;
    ImageView aboutButton;
    FrameLayout adContainer;
    InterstitialAd interstitialAd;
    /**
     * Value of "key1" in "mypref1": 0 means the rate buttons try the in-app review, and any other
     * value (3 after a successful review flow) sends them to the store page.
     */
    int reviewState;
    /**
     * Mirrors "check" in "payment" (default true); true allows interstitial and native ads and
     * routes back presses through showInterstitialOrExit.
     */
    Boolean adsEnabled;
    SharedPreferences dayPrefs;
    int dayCount=0;
    SharedPreferences paymentPrefs;
    BillingClient billingClient;
    SharedPreferences adsPrefs;
    /**
     * Value of "flag" in "Ads"; onStart loads native ads and shows the promo image only when it
     * equals 3.
     */
    int adFlag;
    ImageView promoImage;
    ImageView iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix, iconSeven, iconEight;
    TextView titleText;
    SharedPreferences ratePrefs;
    /**
     * Value of "rate1" in "mypref1": 3 turns on the rate dialog on back press and blocks the
     * interstitial load in onCreate; the dialog buttons write 0 or 4, which turn the dialog off
     * again.
     */
    int rateState;
    AlertDialog dialog;
    String logTag="robin";
    LinearLayout nativeAdLayout;
    /**
     * Two-press state for the rate dialog: 0 means the next back press shows the dialog, 2 means
     * it has been shown and the next press exits.
     */
    int exitPromptState;
    ImageView backButton;
    String storeUrl = "https://play.google.com/store/apps/details?id=com.example.app";
    String appTitle;
    /**
     * Both banners are checked for null before every use, because topBannerAd is only assigned in
     * loadNativeAds and then only when levelKey is not 6 or 9.
     */
    private AdView topBannerAd, bottomBannerAd;


    /**
     * Builds the billing client with this activity as purchase listener, then connects. Once the
     * connection is OK it queries the "stop.ads" in-app product and, if that succeeds, binds the
     * promo image click to the purchase flow.
     */
    private void setupBilling() {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override public void onBillingSetupFinished(BillingResult billingResponse) {
                // Response code 0 is the billing library's OK; any other setup result leaves the
                // promo image with whatever click listener it already has.
                if (billingResponse.getResponseCode() == 0) queryPromoProduct();
            }
            // Nothing reconnects here, so after a disconnect the product stays bound only if the
            // query already ran.
            @Override public void onBillingServiceDisconnected() { }

            void queryPromoProduct() {
                List<String> skuList = new ArrayList<>();
                skuList.add("stop.ads");
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType("inapp");
                // The query runs asynchronously; bindPromoClick may run after onCreate has already
                // set its own promo listener, and it replaces that listener when it succeeds.
                billingClient.querySkuDetailsAsync(params.build(), (bResult, skuDetailsList) -> bindPromoClick(bResult, skuDetailsList));
            }

            private void bindPromoClick(BillingResult bResult, List<SkuDetails> skuDetailsList) {
                // A null list or a non-OK code leaves the click unbound; an empty but non-null
                // list still binds, and then get(0) in launchBilling throws and is caught.
                if (bResult.getResponseCode() == 0 && skuDetailsList != null) {
                    promoImage.setOnClickListener(v -> launchBilling(skuDetailsList, v));
                }
            }

            private void launchBilling(List<SkuDetails> skuDetailsList, View view) {
                try {
                    // Only the first SKU is sold, which matches the single id in the query; any
                    // exception, including an empty list, is printed and the flow is not launched.
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                    billingClient.launchBillingFlow(Activity1.this, flowParams).getResponseCode();
                } catch (Exception e) { e.printStackTrace(); }
            }
        });
    }

    /**
     * With a loaded interstitial, the ad's dismiss callback finishes the activity. With none, the
     * activity finishes here directly, after asking for garbage collection and clearing the
     * resource bundle cache.
     */
    private void showInterstitialOrExit() {
        if (interstitialAd != null) interstitialAd.show(this);
        else { System.gc(); Runtime.getRuntime().gc(); ResourceBundle.clearCache(); finish(); }
    }

    /**
     * Deletes the cache directory and everything under it; deleteRecursive returns false rather
     * than throwing on a failed delete, so the catch only handles runtime errors.
     */
    public static void clearAppCache(Context ctx) {
        try { deleteRecursive(ctx.getCacheDir()); } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_1);

        SharedPreferences sharedPrefs = getSharedPreferences("s", MODE_PRIVATE);
        // Read here and again in onStart, which runs after onCreate, so the onStart value is the
        // one the back path uses.
        startMode = sharedPrefs.getInt("a", 0);
        appTitle=getString(R.string.app_name_au);

        Intent sourceIntent = getIntent();
        Bundle extras = sourceIntent.getExtras();
        // The launching intent must carry extras; getExtras() returns null otherwise and this call
        // would throw before any view is set up.
        levelKey = extras.getInt("key");
        backButton = findViewById(R.id.back0);
        backButton.setOnClickListener(this::onBackClicked);
        dayPrefs = getSharedPreferences("MyPref2", MODE_PRIVATE);

        dayCount=dayPrefs.getInt("daykey", 0);

        adsPrefs=getSharedPreferences("Ads",MODE_PRIVATE);
        adFlag=adsPrefs.getInt("flag",0);

        paymentPrefs=getSharedPreferences("payment",0);
        // Read before setupBilling and the interstitial decision below, which both depend on it.
        adsEnabled=paymentPrefs.getBoolean("check",true);

        promoImage=findViewById(R.id.image15);
        // Hidden until onStart finds adFlag equal to 3.
        promoImage.setVisibility(View.GONE);


        rowTen =  findViewById(R.id.view4);
        rowSix = findViewById(R.id.rlayout5);
        rowOne = findViewById(R.id.rlayout0);
        rowTwo =  findViewById(R.id.rlayout1);
        rowThree =  findViewById(R.id.rlayout2);
        rowFour = findViewById(R.id.rlayout3);
        rowFive =  findViewById(R.id.rlayout4);
        rowSeven = findViewById(R.id.rlayout6);
        rowEight =  findViewById(R.id.rlayout7);
        rowNine = findViewById(R.id.rlayout8);

        titleText =  findViewById(R.id.book_lab);
        labelOne = findViewById(R.id.lab);
        labelTwo =  findViewById(R.id.lab1);
        labelThree =  findViewById(R.id.lab2);
        labelFour=  findViewById(R.id.lab3);
        labelFive = findViewById(R.id.lab4);
        labelSix =  findViewById(R.id.lab5);
        labelSeven=  findViewById(R.id.lab6);
        labelEight= findViewById(R.id.lab7);
        iconOne = findViewById(R.id.Img1);
        iconTwo =  findViewById(R.id.Img2);
        iconThree=  findViewById(R.id.Img3);
        iconFour= findViewById(R.id.Img4);
        iconFive=  findViewById(R.id.Img5);
        iconSix=  findViewById(R.id.Img6);
        iconSeven=  findViewById(R.id.Img7);
        iconEight= findViewById(R.id.Img8);

        labelOne.setText(getResources().getString(2131755409));
        labelTwo.setText(getResources().getString(R.string.b_ten_commandments));
        labelThree.setText(getResources().getString(R.string.b_ninty_five_theses));
        labelFour.setText(getResources().getString(R.string.b_uthopia));
        labelFive.setText( getResources().getString(R.string.b_utarch));
        labelSix.setText(getResources().getString(R.string.b_words));
        labelSeven.setText( getResources().getString(R.string.b_common_sense));
        labelEight.setText(getResources().getString(R.string.b_rights_of_man));
        aboutButton = findViewById(R.id.lineimg);
        aboutButton.setOnClickListener(this::onAboutClicked);

        setupBilling();

        // rateState is still 0 at this point, so 0 is the effective default for "rate1".
        rateState = getSharedPreferences("mypref1", MODE_PRIVATE).getInt("rate1", rateState);
        // The interstitial is loaded only when ads are on, the rate dialog is not armed (rateState
        // not 3) and MainActivity2.lastAdTime is 0. When rateState is 3 no ad is loaded, so the
        // later exit goes through the plain finish branch of showInterstitialOrExit.
        if (adsEnabled && rateState != 3 && MainActivity2.lastAdTime == 0)  loadInterstitial();
        // onPromoClicked has an empty body; if the SKU query succeeds, bindPromoClick later swaps
        // in the purchase listener.
        promoImage.setOnClickListener(MyView -> onPromoClicked(MyView));



        // Each case sets the title and as many icons as it has items, then hides the rows for the
        // rest. Each extra item keeps one more row visible, in the order rowThree, rowFour,
        // rowFive, rowSeven, rowEight, rowNine; rowSix and rowTen are never hidden here. A key
        // outside 1 to 26 matches no case, so the title is left unset and every row stays visible.
        switch (levelKey) {
            case 1: {
                titleText.setText(getResources().getString(R.string.kunt));
                iconOne.setImageResource(R.drawable.kantcritique_of_pure_reason);
                iconTwo.setImageResource(R.drawable.kantcritique_of_judgement);
                iconThree.setImageResource(R.drawable.kantcritique_of_practical_reason);
                rowFour.setVisibility(View.GONE);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 2: {
                titleText.setText(getResources().getString(R.string.b_name));
                iconOne.setImageResource(R.drawable.price__cinquante_nuances_de_grey_trilogy);
                iconTwo.setImageResource(R.drawable.price_fifty_shades_darker_trilogy);
                iconThree.setImageResource(R.drawable.price_fifty_shades_freed_trilogy);
                iconFour.setImageResource(R.drawable.price_fifty_shades_of_grey_trilogy);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);

                break;
            }
            case 3: {
                titleText.setText( getResources().getString(R.string.b_dao_panda_hsb));
                iconOne.setImageResource(R.drawable.lao_tzu);
                iconTwo.setImageResource(R.drawable.confucius);
                iconThree.setImageResource(R.drawable.the_art_of_war);
                iconFour.setImageResource(R.drawable.tao_te_ching);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);

                break;
            }
            case 4: {
                titleText.setText(getResources().getString(R.string.b_anna_karenina));
                iconOne.setImageResource(R.drawable.leo_tolstoy_anna_karenina);
                iconTwo.setImageResource(R.drawable.leo_tolstoy_the_death_of_ivan_ilyich);
                iconThree.setImageResource(R.drawable.leo_tolstoy_war_and_peace);
                rowFour= findViewById(R.id.rlayout3);
                rowFour.setVisibility(View.GONE);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 5: {
                titleText.setText(getResources().getString(R.string.b_iiad_od));
                iconOne.setImageResource(R.drawable.suppressed);
                iconTwo.setImageResource(R.drawable.leo_tolstoy_iiad_od);
                iconThree.setImageResource(2131168446);

                rowFour.setVisibility(View.GONE);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 6: {
                titleText.setText(getResources().getString(R.string.b_codices_doctor_of_cloth));
                iconOne.setImageResource(R.drawable.suppress);
                iconTwo.setImageResource(R.drawable.suppressed_1_ltc);
                rowThree.setVisibility(View.GONE);
                rowFour.setVisibility(View.GONE);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);

                break;
            }
            case 7: {
                titleText.setText(getResources().getString(R.string.b_metamorphoses));
                iconOne.setImageResource(R.drawable.ovid_heroides);
                iconTwo.setImageResource(R.drawable.ovid_remedies_for_love);
                iconThree.setImageResource(R.drawable.ovid_the_art_of_love);
                iconFour.setImageResource(R.drawable.ovid_the_loves);
                iconFive.setImageResource(R.drawable.ovid_fasti);
                iconSix.setImageResource(R.drawable.ovid_metamorphoses);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 8: {
                titleText.setText(getResources().getString(R.string.b_i_andm));
                iconOne.setImageResource(R.drawable.anthem);
                iconTwo.setImageResource(R.drawable.fountainhead);
                iconThree.setImageResource(R.drawable.we_the_living);
                iconFour.setImageResource(R.drawable.atlas_shrugged);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 9: {
                rowSix= findViewById(R.id.rlayout5);
                titleText.setText( getResources().getString(R.string.b_bhagvad_gita));
                iconOne.setImageResource(R.drawable.voltaire_candide);
                iconTwo.setImageResource(R.drawable.voltaire_lettres_philosophiques);
                rowThree.setVisibility(View.GONE);
                rowFour.setVisibility(View.GONE);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 10: {
                titleText.setText( getResources().getString(R.string.b_aphrodite));
                iconOne.setImageResource(R.drawable.song_of_bilitis);
                iconTwo.setImageResource(R.drawable.rubaiyat_of_omar_khayyam);
                iconThree.setImageResource(R.drawable.salaambo);
                iconFour.setImageResource(R.drawable.pierre_louys_manon_lescaut);
                iconFive.setImageResource(R.drawable.pierre_louys_aphrodite);
                iconSix.setImageResource(R.drawable.pierre_louys_the_woman_and_the_puppet);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 11: {
                iconOne.setImageResource(R.drawable.malue);
                iconTwo.setImageResource(R.drawable.maraail);
                iconThree.setImageResource(R.drawable.weinaus);
                rowFour.setVisibility(View.GONE);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                titleText.setText( getResources().getString(R.string.b_seru));
                break;
            }
            case 12: {
                titleText.setText(getResources().getString(R.string.b_divine_comedy));
                iconOne.setImageResource(R.drawable.dante_alighieri_vita_nuova);
                iconTwo.setImageResource(R.drawable.dante_alighieri_the_divine_comedy);
                iconThree.setImageResource(R.drawable.dante_alighieri_inferno);
                iconFour.setImageResource(R.drawable.dante_alighieri_purgatory);
                iconFive.setImageResource(R.drawable.dante_alighieri_paradise);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 13: {
                titleText.setText(getResources().getString(R.string.b_turn_of_scr));
                iconOne.setImageResource(R.drawable.henry_james_the_spoils_of_poynton);
                iconTwo.setImageResource(R.drawable.henry_james_the_portrait_of_a_lady);
                iconThree.setImageResource(R.drawable.henry_james_the_american);
                iconFour.setImageResource(R.drawable.henry_james_confidence);
                iconFive.setImageResource(R.drawable.turn_of_screw);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 14: {
                titleText.setText(getResources().getString(R.string.bthe_book_of_tea));
                iconOne.setImageResource(R.drawable.the_book_of_tea);
                iconTwo.setImageResource(R.drawable.okakura_kakuzo_the_ideals_of_the_east);
                iconThree.setImageResource(R.drawable.okakura_kakuzo_the_awakening_of_japan);
                rowFour.setVisibility(View.GONE);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 15: {
                titleText.setText( getResources().getString(R.string.b_literary_essays));
                iconOne.setImageResource(R.drawable.warren_g_harding_literary_essays);
                iconTwo.setImageResource(R.drawable.calvin_coolidge_have_faith_in_massachusetts);
                iconThree.setImageResource(R.drawable.dwight_d_eisenhower_talks);
                iconFour.setImageResource(R.drawable.dwight_d_eisenhower_the_eisenhower_diaries);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 16: {
                titleText.setText(getResources().getString(R.string.b_addresses));
                iconOne.setImageResource(R.drawable.first_inaugural_address);
                iconTwo.setImageResource(R.drawable.second_inaugural_address);
                iconThree.setImageResource(R.drawable.first_inaugural_speech);
                iconFour.setImageResource(R.drawable.second_inaugural_speech);
                iconFive.setImageResource(R.drawable.third_inaugural_speech);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 17: {
                titleText.setText(getResources().getString(R.string.b_leader));
                iconOne.setImageResource(R.drawable.leader);
                iconTwo.setImageResource(R.drawable.leader1);
                iconThree.setImageResource(R.drawable.leader3);
                rowFour.setVisibility(View.GONE);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 18: {
                titleText.setText(getResources().getString(R.string.b_attitude));
                iconOne.setImageResource(R.drawable.cloud);
                iconTwo.setImageResource(2131168355);
                iconThree.setImageResource(2131168356);
                iconFour.setImageResource(R.drawable.eclipse);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }


            // The only case with all eight icons set, so no row is hidden.
            case 19: {
                titleText.setText(getResources().getString(R.string.b_mountan));
                iconOne.setImageResource(R.drawable.sea);
                iconTwo.setImageResource(R.drawable.nature_n);
                iconThree.setImageResource(R.drawable.australia);
                iconFour.setImageResource(R.drawable.boy);
                iconFive.setImageResource(R.drawable.way);
                iconSix.setImageResource(R.drawable.dead);
                iconSeven.setImageResource(R.drawable.tree);
                iconEight.setImageResource(R.drawable.forest);
                break;
            }


            case 20: {
                titleText.setText(getResources().getString(R.string.b_watermelon));
                iconOne.setImageResource(R.drawable.admit);
                iconTwo.setImageResource(R.drawable.bad);
                iconThree.setImageResource(R.drawable.good);
                iconFour.setImageResource(R.drawable.helpful);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 21: {
                titleText.setText(getResources().getString(R.string.b_perfect));
                iconOne.setImageResource(R.drawable.faultless);
                iconTwo.setImageResource(R.drawable.impeccable);
                iconThree.setImageResource(R.drawable.without_blemish);
                rowFour.setVisibility(View.GONE);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 22: {
                titleText.setText(getResources().getString(R.string.b_bright));
                iconOne.setImageResource(R.drawable.brighter);
                iconTwo.setImageResource(R.drawable.full_of_flavor);
                iconThree.setImageResource(R.drawable.full_of_zest);
                rowFour.setVisibility(View.GONE);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 23: {
                titleText.setText(getResources().getString(R.string.b_promise));
                iconOne.setImageResource(R.drawable.lifted_up);
                iconTwo.setImageResource(R.drawable.blue_sky);
                iconThree.setImageResource(R.drawable.lift_you_up);
                iconFour.setImageResource(R.drawable.let_it_go);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 24: {
                titleText.setText(getResources().getString(R.string.b_school));
                iconOne.setImageResource(R.drawable.attendance);
                iconTwo.setImageResource(R.drawable.break_time);
                iconThree.setImageResource(R.drawable.education);
                rowFour.setVisibility(View.GONE);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 25: {
                titleText.setText( getResources().getString(R.string.b_love));
                iconOne.setImageResource(R.drawable.chasing_love);
                iconTwo.setImageResource(R.drawable.evidence_of_love);
                iconThree.setImageResource(R.drawable.love_is_blue);
                rowFour.setVisibility(View.GONE);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
            case 26: {
                titleText.setText(getResources().getString(R.string.b_eyes));
                iconOne.setImageResource(R.drawable.eyes_of_mine);
                iconTwo.setImageResource(R.drawable.eyes_to_see_with);
                iconThree.setImageResource(R.drawable.looking_at_you);
                rowFour.setVisibility(View.GONE);
                rowFive.setVisibility(View.GONE);
                rowSeven.setVisibility(View.GONE);
                rowEight.setVisibility(View.GONE);
                rowNine.setVisibility(View.GONE);
                break;
            }
        }
        // Runs after the switch so it measures the drawables just set; icons whose drawable is
        // null keep their layout params.
        fitImagesToWidth(iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix, iconSeven, iconEight);

        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        // Re-reads the same "rate1" value loaded above; reviewState is read from the same
        // preferences for the rate dialog handlers.
        rateState = ratePrefs.getInt("rate1", rateState);

        reviewState=ratePrefs.getInt("key1",0);

        nativeAdLayout =  findViewById(R.id.popup_layout1);

        paymentPrefs=getSharedPreferences("payment",0);
        // Repeats the read from the top of onCreate; the value can differ only if a billing
        // callback wrote "check" in between.
        adsEnabled=paymentPrefs.getBoolean("check",true);


    }

    private static void onPromoClicked(View myView) {
    }

    /**
     * Opens the about screen on top of this one without finishing it.
     */
    private void onAboutClicked(View myView) {
        startActivity(new Intent(Activity1.this, Aboutus.class));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Banners are destroyed and detached first, so the ad views are released on every back press,
     * even the one that only shows the rate dialog.
     */
    @Override
    public void onBackPressed() {

        if(topBannerAd!=null)
            topBannerAd.destroy();
        if(bottomBannerAd!=null)
            bottomBannerAd.destroy();

        if(topBannerAd!=null)
            topBannerAd.setAdListener(null);
        if(bottomBannerAd!=null)
            bottomBannerAd.setAdListener(null);



        // With rateState 3 the first press shows the rating dialog and sets exitPromptState to 2,
        // and the second press resets it and exits. For example, press one: exitPromptState 0 →
        // dialog, state 2; press two: state 2 → else branch, state 0, exit.
        if (rateState==3) {

            if(exitPromptState==0) {
                showRateDialog();
                exitPromptState=2;
            }else{
                exitPromptState=0;


                // With ads on, the exit goes through the interstitial. With ads off, a new task is
                // started at ProActivity (startMode 2) or Main0, and the flags clear the existing
                // task.
                if (adsEnabled) {
                    showInterstitialOrExit();

                } else {
                    if (startMode == 2) {
                        Intent intent = new Intent(this, ProActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(this, Main0.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);


                    }
                }
                // The cache is deleted and finish() is called on this path whether or not an
                // interstitial was just shown.
                System.gc();
                try {
                    clearAppCache(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }

        } else{
            // Without the rate dialog, a single back press exits; the reset keeps the dialog logic
            // starting fresh if rateState later becomes 3.
            exitPromptState=0;
            if (adsEnabled) {
                showInterstitialOrExit();

            } else {
                if (startMode == 2) {
                    Intent intent = new Intent(this, ProActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(this, Main0.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);


                }
            }



            System.gc();
            try {
                clearAppCache(this);
            }catch (Exception e){
                e.printStackTrace();
            }
            finish();



        }

    }

    /**
     * Deletes depth first: each child is deleted before its parent directory, and the first failed
     * child stops the walk and returns false, leaving the rest in place. Null or a path that is
     * neither file nor directory returns false.
     */
    public static boolean deleteRecursive(File fileOrDir) {
        if (fileOrDir != null && fileOrDir.isDirectory()) {
            String[] children = fileOrDir.list();
            // list() returns null on an I/O error; the loop treats that as zero children and goes
            // straight to deleting the directory itself.
            for (int i = 0; i < (children != null ? children.length : 0); i++) {
                boolean success = deleteRecursive(new File(fileOrDir, children[i]));
                if (!success) return false;
            }
            return fileOrDir.delete();
        }
        // For a regular file the result is the delete() outcome; the short-circuit avoids calling
        // isFile() on null.
        return fileOrDir != null && fileOrDir.isFile() && fileOrDir.delete();
    }

    @Override
    protected void onDestroy() {

        // Resource id 0 clears each image so the views drop their drawables before the activity
        // goes away.
        iconOne.setImageResource(0);
        iconTwo.setImageResource(0);
        iconThree.setImageResource(0);
        iconFour.setImageResource(0);
        iconFive.setImageResource(0);
        iconSix.setImageResource(0);
        iconSeven.setImageResource(0);
        iconEight.setImageResource(0);

        if(topBannerAd!=null)
            topBannerAd.destroy();

        if(topBannerAd!=null)
            topBannerAd.setAdListener(null);

        if(bottomBannerAd!=null)
            bottomBannerAd.setAdListener(null);

        if(bottomBannerAd!=null)
            bottomBannerAd.destroy();

        // Teardown requests garbage collection, deletes the cache directory and clears the
        // resource bundle cache before handing over to the framework's onDestroy.
        System.gc();
        clearAppCache(this);
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        super.onDestroy();
    }

    /**
     * Callback for consumeAsync: an OK result (code 0) writes "check" false, turning ads off on
     * the next preference read; other results are only logged.
     */
    private void onPurchaseAcknowledged(BillingResult billingResult, String s) {
        Log.i(logTag, billingResult.getDebugMessage());
        if (billingResult.getResponseCode()==0){
            SharedPreferences.Editor editor=paymentPrefs.edit();
            editor.putBoolean("check",false);
            editor.apply();
        }

    }
    /**
     * Handles results from launchBillingFlow. OK turns ads off, finishes this screen, opens Main0
     * and consumes each purchase. Code 1 (user cancelled) is logged only. Code 7 (item already
     * owned) turns ads off but keeps this screen open.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {

        if ( result.getResponseCode()==0) {

            SharedPreferences.Editor editor=paymentPrefs.edit();
            editor.putBoolean("check",false);
            editor.apply();
            adsEnabled=false;
            finish();
            Intent intent = new Intent(this,Main0.class);
            startActivity(intent);
            // Purchases are consumed after finish() and startActivity; consuming makes the
            // one-time product purchasable again, while the "check" flag keeps ads off.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }

        } else if (result.getResponseCode()==1)
        {
            Log.d("payment","cancel");

        }
        else if(result.getResponseCode()==7){
            SharedPreferences.Editor editor=paymentPrefs.edit();
            editor.putBoolean("check",false);
            editor.apply();
            adsEnabled=false;
        }


    }
    /**
     * Only purchases in state 1 (purchased) are consumed; pending ones are skipped, so their ads
     * flag is set only by onPurchasesUpdated.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState()==1) {

            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            // The consume callback runs later on the listener thread and persists the ads-off flag
            // again if consumption succeeds.
            ConsumeResponseListener consumeListener = (billingResult, outToken) -> onPurchaseAcknowledged(billingResult, outToken);
            billingClient.consumeAsync(consumeParams, consumeListener);


        }
    }

    /**
     * Same logic as onRateButtonClicked, bound to the update bar of the dialog. With reviewState 0
     * it starts the in-app review and only closes the dialog. Otherwise it stores rateState 4,
     * which stops the dialog from returning, finishes and opens the store page.
     */
    private void onRateLayoutClicked(View view) {

        if (reviewState == 0) {
            requestReview();
            dialog.dismiss();
        }
        else {
            // Writing 4 makes the check on rateState 3 fail, so later back presses skip the
            // dialog.
            rateState = 4;
            finish();
            SharedPreferences sp = getSharedPreferences("mypref1", MODE_PRIVATE);
            ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("rate1", rateState);
            editor.apply();
            Uri uri = Uri.parse(storeUrl);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
            dialog.dismiss();
        }
    }

    /**
     * With reviewState 0 only the dialog closes and the activity stays open; exitPromptState is
     * already 2, so the next back press exits.
     */
    private void onRateButtonClicked(View view) {

        if (reviewState == 0) {
            requestReview();
            dialog.dismiss();
        }
        else {
            rateState = 4;
            finish();
            SharedPreferences sp = getSharedPreferences("mypref1", MODE_PRIVATE);
            ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("rate1", rateState);
            editor.apply();
            Uri uri = Uri.parse(storeUrl);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
            dialog.dismiss();
        }
    }

    /**
     * Stores rateState 0 and finishes; since 0 is not 3, the dialog no longer appears until
     * "rate1" is set back to 3.
     */
    private void onLaterClicked(View view) {
        dialog.dismiss();
        finish();
        // The preference write runs after finish(), which only schedules the activity to close, so
        // the value is still saved.
        rateState = 0;
        SharedPreferences sp = getSharedPreferences("mypref1", MODE_PRIVATE);
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("rate1", rateState);
        editor.apply();
    }

    /**
     * Stores 4 like the store path but without opening the store page.
     */
    private void onNeverClicked(View view) {
        rateState = 4;
        finish();
        SharedPreferences sp = getSharedPreferences("mypref1", MODE_PRIVATE);
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("rate1", rateState);
        editor.apply();
        dialog.dismiss();
    }
    /**
     * Stores the outcome of the review flow in "key1": 3 on success, so the next rate click goes
     * to the store page; 0 on failure, so the next click tries the in-app review again.
     */
    private void onReviewFlowDone(Task<Void> task) {
        if (task.isSuccessful()) {
            reviewState = 3;

        } else {
            reviewState = 0;
        }

        SharedPreferences sp = getSharedPreferences("mypref1", MODE_PRIVATE);
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("key1", reviewState);
        editor.apply();
    }

    /**
     * Shows a custom, non-cancelable rating dialog whose four controls each close it. Back presses
     * can't dismiss it, so one of the buttons or the update bar must be used.
     */
    private void showRateDialog() {

        dialog = new AlertDialog.Builder(Activity1.this).create();

        // The dialog is shown before setContentView, and the findViewById calls below need the
        // custom layout in place, so this order must stay.
        dialog.show();
        dialog.setContentView(R.layout.alert_dialog_rate2);
        dialog.setCancelable(false);
        dialog.setTitle("");

        LinearLayout updateBar=dialog.findViewById(R.id.update);

        updateBar.setOnClickListener(this::onRateLayoutClicked);



        Button rate = dialog.findViewById(R.id.rate);
        Button never = dialog.findViewById(R.id.nevershow);
        Button later = dialog.findViewById(R.id.later);

        //rate button listener
        rate.setOnClickListener(this::onRateButtonClicked);

        //later button listener
        later.setOnClickListener(this::onLaterClicked);

        //don't show again button listener
        never.setOnClickListener(this::onNeverClicked);


    }

    /**
     * Requests review info asynchronously; onReviewRequested launches the flow only if that
     * request succeeded.
     */
    public void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(Activity1.this);

        // Ask for the in-app review.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> onReviewRequested(reviewManager, task));
    }

    /**
     * The task passed in is the requestReviewFlow result; on failure only the in-memory
     * reviewState is reset, and nothing is written to preferences.
     */
    private void onReviewRequested(ReviewManager reviewManager, Task<ReviewInfo> request) {
        // Launch the review flow only when the review request succeeded.
        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = request.getResult();
            Task<Void> flow =
                    reviewManager.launchReviewFlow(Activity1.this, reviewInfo);
            flow.addOnCompleteListener(this::onReviewFlowDone);
        } else {
            reviewState = 0;
        }
    }

    /**
     * Does nothing when ads are disabled. Otherwise it hides the top banner (except for keys 6 and
     * 9) and fills adContainer with a native ad. A cached ad is shown at once; otherwise one is
     * loaded and shown on arrival, and nativeAdLayout is hidden if loading fails.
     */
    public void loadNativeAds() {
        if (adsEnabled){

            // For keys 6 and 9 topBannerAd stays unassigned, so its pause, resume and destroy
            // calls are skipped by their null checks.
            if (levelKey==9 || levelKey==6) {

            } else{
                topBannerAd=findViewById(R.id.banner);
                topBannerAd.setVisibility(View.GONE);
            }


            adContainer =  findViewById(R.id.event2);

            if(NativeAdHelper.cachedNativeAd!=null)
                NativeAdHelper.showNativeAd(getApplication(), adContainer, nativeAdLayout, NativeAdHelper.cachedNativeAd);
            else
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {

                        NativeAdHelper.showNativeAd(getApplication(), adContainer, nativeAdLayout, nativeAd);


                    }

                    @Override
                    public void onNativeAdFailed() {

                        nativeAdLayout.setVisibility(View.GONE);
                    }


                });
        }
    }
    /**
     * Banners are paused before the framework's onPause so ad refresh stops while the screen is
     * hidden.
     */
    @Override
    protected void onPause() {
        if(topBannerAd!=null)
            topBannerAd.pause();

        if(bottomBannerAd!=null)
            bottomBannerAd.pause();
        super.onPause();
    }
    @Override
    protected void onResume() {
        SharedPreferences sp = getSharedPreferences("mypref1", MODE_PRIVATE);
        // Re-reads the rating flag so a value written by the dialog handlers or elsewhere is
        // current before the next back press.
        rateState = sp.getInt("rate1", rateState);

        if(bottomBannerAd!=null)
            bottomBannerAd.resume();
        if(topBannerAd!=null)
            topBannerAd.resume();
        super.onResume();
    }
    /**
     * Runs after onCreate and on each return to the screen. It refreshes the rating, start-mode,
     * ad-flag and payment values from preferences before deciding on native ads.
     */
    @Override
    protected void onStart() {

        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);

        rateState = ratePrefs.getInt("rate1", rateState);
        reviewState = ratePrefs.getInt("key1", 0);
        super.onStart();


        SharedPreferences sharedPrefs = getSharedPreferences("s", MODE_PRIVATE);
        startMode = sharedPrefs.getInt("a", 0);
        adsPrefs=getSharedPreferences("Ads",MODE_PRIVATE);
        adFlag=adsPrefs.getInt("flag",0);

        paymentPrefs=getSharedPreferences("payment",0);
        adsEnabled=paymentPrefs.getBoolean("check",true);


        // Native ads and the promo image appear only when the "flag" value is 3; loadNativeAds
        // still checks adsEnabled itself.
        if(adFlag==3) {
            loadNativeAds();
            promoImage.setVisibility(View.VISIBLE);

        }


    }
    /**
     * Loads an interstitial with the unit id from the string resource and stores it in
     * interstitialAd on success. Its callbacks clear that field on dismiss or failure, so
     * showInterstitialOrExit falls back to finishing.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.activity_one_intertial),adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                onInterstitialLoaded(ad);
            }

            public void onInterstitialLoaded(InterstitialAd ad) {
                interstitialAd = ad;

                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    // Dismissing the ad is what closes the activity on the ad exit path;
                    // MainActivity2.onInterstitialDismissed is called first, then collection and
                    // cache clearing, then finish.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        MainActivity2.onInterstitialDismissed();
                        System.gc();
                        Runtime.getRuntime().gc();
                        ResourceBundle.clearCache();
                        finish();
                        interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    // A failed show leaves the activity open, so the user needs another back
                    // press, which takes the finish branch since the field is now null.
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            // A failed load leaves interstitialAd null, so showInterstitialOrExit finishes
            // directly.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("Main0", loadAdError.getMessage());
                interstitialAd = null;
            }
        });
    }
    /**
     * Gives each image the screen width minus 30dp padding per side and a height that keeps its
     * drawable's aspect ratio, replacing the view's layout params with LinearLayout params.
     */
    private void fitImagesToWidth(ImageView... imgs) {
        int screenW = getResources().getDisplayMetrics().widthPixels;
        // The dp value is rounded to pixels before doubling. For example, at density 3.0: (int)(90
        // + 0.5) = 90, times 2 = 180; on a 1080px screen the target is 900.
        int padPx = (int) (30f * getResources().getDisplayMetrics().density + 0.5f) * 2;
        int target = screenW - padPx;
        for (ImageView iv : imgs) {
            Drawable drawable = iv.getDrawable();
            // Views with no drawable are skipped and keep their XML size.
            if (drawable == null) continue;
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            // Height is target divided by width/height. For example, a 600x400 drawable with
            // target 900: 900 / 1.5 = 600. Square drawables skip the division and get target as
            // height.
            int newH = (w == h) ? target : Math.round((float) target / ((float) w / (float) h));
            iv.setLayoutParams(new LinearLayout.LayoutParams(target, newH));
        }
    }



}
