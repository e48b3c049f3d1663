/*
 * Shows one origami project screen picked by the integer "key" extra: onCreate hides the step
 * rows, reveals the first few for that key, fills their images, sets the title, and then sizes
 * each filled image to the screen width. Around that content runs a monetization and rating flow
 * kept in SharedPreferences. The "check" flag in "payment" gates interstitial and native ads.
 * Google Play Billing offers the "stop.ads" product and clears that flag on purchase. The "rate1"
 * and "key1" values in "mypref1" decide whether leaving first shows a rating dialog. onStart and
 * onResume re-read these values, and onBackPressed either shows the dialog, shows a loaded
 * interstitial, or opens EasyOrigami2 or ProActivity, then deletes the cache directory and
 * finishes.
 */
package com.example.deepak.easycraft.Origami;

import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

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

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Implements PurchasesUpdatedListener because initBilling registers this activity as the billing
 * client's listener. Every purchase result, whether success, user cancel or already owned,
 * therefore arrives in onPurchasesUpdated here.
 */
public class EasyOrigamiContent extends Activity implements PurchasesUpdatedListener {
    /**
     * Ten image slots for project steps. The switch in onCreate fills at most the first five, and
     * onDestroy clears all ten.
     */
    ImageView backButton,
            iconImage1, iconImage2, iconImage3, iconImage4, iconImage5, iconImage6, iconImage7, iconImage8, iconImage9, iconImage10;
    /**
     * Step rows. onCreate hides rows 1 to 5 and 7 to 11 before the switch re-shows the first ones
     * a project needs. Rows 6 and 12 are never hidden or shown by this class, so they keep the
     * visibility the layout gives them.
     */
    LinearLayout layoutRow1, layoutRow2, layoutRow3, layoutRow4, layoutRow5, layoutRow6, layoutRow7, layoutRow8, layoutRow9, layoutRow10, layoutRow11, layoutRow12;
    /**
     * proFlag (prefs "s", key "a") equal to 8 sends a back press with isPaid false to ProActivity.
     * adsFlag (prefs "Ads", key "flag") equal to 3 turns on the native ad and buy button in
     * onStart. contentKey is the "key" extra picking the project. rateState ("mypref1"/"rate1")
     * equal to 3 makes the next back press show the rating dialog. reviewState ("mypref1"/"key1")
     * equal to 0 means rate taps try an in-app review. dialogShown is 0 until a back press shows
     * the dialog, then 2.
     */
    int proFlag, adsFlag, contentKey,
            rateState, reviewState, dialogShown;
    /**
     * storeUrl is the page the rate handlers open with ACTION_VIEW once reviewState is non-zero.
     * titleString is filled from a string resource in onCreate.
     */
    String titleString, storeUrl = "https://play.google.com/store/apps/details?id=com.example.paperfolds";
    TextView titleText;
    /**
     * Created in initBilling and used afterwards both to launch the purchase flow and by
     * consumeAsync in acknowledgePurchase.
     */
    BillingClient billingClient;
    /**
     * Hidden in onCreate and shown only by onStart when adsFlag is 3. Its click does nothing until
     * the product query succeeds and rebinds it to launch the purchase.
     */
    ImageView buyButton;
    /**
     * Assigned in showRateDialog. Every rate handler dismisses it, so those handlers may only run
     * from that dialog's views, after it exists.
     */
    AlertDialog rateDialog;
    /**
     * Mirror of the "check" boolean in the "payment" prefs, defaulting to true. True is the state
     * in which the interstitial and native ads are loaded. A successful or already-owned purchase
     * writes false.
     */
    Boolean isPaid;
    /**
     * ratePrefs is "mypref1", holding rate1 and key1. dayPrefs is "MyPref2". adsPrefs is "Ads".
     * paymentPrefs is "payment", holding the "check" flag.
     */
    SharedPreferences paymentPrefs, ratePrefs, dayPrefs, adsPrefs;
    /**
     * Banner view, looked up only inside loadNativeAd, which hides it for project keys outside its
     * list.
     */
    private AdView bannerAd;
    ImageView aboutButton;
    /**
     * Parent container for the native ad, passed together with nativeAdLayout to NativeAdHelper
     * for both the cached and the freshly loaded ad.
     */
    FrameLayout adContainer;
    /**
     * Non-null only between a successful load and the ad being dismissed or failing to show.
     * showAdOrExit takes null to mean no ad is ready and finishes at once.
     */
    InterstitialAd interstitialAd;
    /**
     * Native ad section, looked up by raw resource ID near the end of onCreate and hidden when a
     * native ad fails to load.
     */
    LinearLayout nativeAdLayout;

    /**
     * Builds the screen in a fixed order. It reads prefs and the "key" extra, looks up views,
     * hides rows, starts billing, and may start an interstitial load. It then fills the rows for
     * the key and sizes the images. Ad and buy-button visibility are left to onStart, which runs
     * after this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_origami_content);
        dayPrefs = this.getSharedPreferences("MyPref2", Context.MODE_PRIVATE);
        dayCount = dayPrefs.getInt("daykey", 0);
        titleString = this.getResources().getString(R.string.easy_origami_list);
        // The launching intent must carry extras, because getExtras() returns null otherwise and
        // getInt is called on the result. A missing "key" yields 0, which matches no case, so the
        // project rows stay hidden and the title keeps its layout text.
        Bundle extras = getIntent().getExtras();
        contentKey = extras.getInt("key");
        backButton = findViewById(R.id.Back_Button);

        // Looked up by raw resource ID. Row 12 is not hidden or shown anywhere in this class.
        layoutRow12 = findViewById(2131231332);

        iconImage1 = findViewById(R.id.Icon_Image1);
        iconImage2 = findViewById(R.id.Icon_Image2);
        iconImage3 = findViewById(R.id.Icon_Image3);
        iconImage4 = findViewById(R.id.Icon_Image4);
        iconImage5 = findViewById(R.id.Icon_Image5);
        iconImage6 = findViewById(R.id.Icon_Image6);
        iconImage7 = findViewById(R.id.Icon_Image7);
        iconImage8 = findViewById(R.id.Icon_Image8);
        iconImage9 = findViewById(R.id.Icon_Image9);
        iconImage10 = findViewById(R.id.Icon_Image10);
        // proFlag and adsFlag are read here and again in onStart, which runs after onCreate, so
        // the onStart values are the ones in effect.
        proFlag = getSharedPreferences("s", Context.MODE_PRIVATE).getInt("a", 0);
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag", 0);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Default true: until a purchase writes false, the screen behaves as the ad-supported one.
        isPaid = paymentPrefs.getBoolean("check", true);
        buyButton = findViewById(R.id.BuyButton);
        // Starts hidden so the buy option appears only when onStart finds adsFlag equal to 3.
        buyButton.setVisibility(View.GONE);

        layoutRow6 = findViewById(R.id.RowLayout6);
        layoutRow1 = findViewById(R.id.RowLayout1);
        layoutRow2 = findViewById(R.id.RowLayout2);
        layoutRow3 = findViewById(R.id.RowLayout3);
        layoutRow4 = findViewById(R.id.RowLayout4);
        layoutRow5 = findViewById(R.id.RowLayout5);
        layoutRow7 = findViewById(R.id.RowLayout7);
        layoutRow8 = findViewById(R.id.RowLayout8);
        layoutRow9 = findViewById(R.id.RowLayout9);
        layoutRow10 = findViewById(R.id.RowLayout10);
        layoutRow11 = findViewById(R.id.RowLayout11);
        titleText = findViewById(R.id.Title_Text);
        // Routes the on-screen back button through onBackPressed, so it shares the rating-dialog,
        // ad and navigation logic of the system back key.
        backButton.setOnClickListener(this::onBackButtonClick);
        // Rows 1 to 5 and 7 to 11 are hidden first, so the switch only has to show the rows a
        // project uses. Any row it does not show stays gone.
        layoutRow1.setVisibility(View.GONE);
        layoutRow2.setVisibility(View.GONE);
        layoutRow3.setVisibility(View.GONE);
        layoutRow4.setVisibility(View.GONE);
        layoutRow5.setVisibility(View.GONE);
        layoutRow7.setVisibility(View.GONE);
        layoutRow8.setVisibility(View.GONE);
        layoutRow9.setVisibility(View.GONE);
        layoutRow10.setVisibility(View.GONE);
        layoutRow11.setVisibility(View.GONE);
        aboutButton = findViewById(R.id.About_Button);
        // Opens the Aboutus screen over this one without finishing it.
        aboutButton.setOnClickListener(this::openAboutUs);
        // Billing setup runs asynchronously. The buy button's listener set below is replaced only
        // if the product query later succeeds.
        initBilling();
        // The default passed is the field's current value, which is 0 on a fresh activity, so a
        // missing "rate1" entry counts as rating not due.
        rateState = getSharedPreferences("mypref1", MODE_PRIVATE).getInt("rate1", rateState);
        // An interstitial is loaded only in the ad-supported state, and only when the rating
        // dialog is not due (rateState other than 3) and MainActivity2.lastAdTime is 0. Otherwise
        // interstitialAd stays null and leaving skips the ad.
        if (isPaid) {

            if (rateState != 3 && MainActivity2.lastAdTime == 0) {
                loadInterstitialAd();
            }
        }
        // No-op listener so a tap before product details arrive does nothing. onSkuDetailsResponse
        // swaps in the real purchase listener.
        buyButton.setOnClickListener(EasyOrigamiContent::onPlaceholderClick);
        // Maps contentKey 1 to 104 to a project. Each case shows rows 1 through N, puts one image
        // in each of iconImage1 to iconImageN, and sets the title, with N from two to five. For
        // example, key 1 shows three rows with three images titled Gorilla, while rows 4, 5 and 7
        // to 11 stay hidden. Numeric arguments are raw drawable resource IDs passed straight to
        // setImageResource.
        switch (contentKey) {
            case 1:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.gorilla0);
                iconImage2.setImageResource(R.drawable.gorilla4);
                iconImage3.setImageResource(R.drawable.gorilla9);
                titleText.setText("Gorilla");
                break;
            case 2:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.froq01);
                iconImage2.setImageResource(R.drawable.froq7);
                titleText.setText("Frog");
                break;
            case 3:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.img154);
                iconImage2.setImageResource(2131167119);
                titleText.setText("Car");
                break;
            case 4:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.img125);
                iconImage2.setImageResource(2131167146);
                iconImage3.setImageResource(R.drawable.img44);
                titleText.setText("Ship");
                break;
            case 5:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167175);
                iconImage2.setImageResource(R.drawable.img49);
                titleText.setText("X-Mas Tree");
                break;
            case 6:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.bulldog1);
                iconImage2.setImageResource(R.drawable.bulldog13);
                titleText.setText("Bull Dog");
                break;
            case 7:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.bamboograssornament1);
                iconImage2.setImageResource(R.drawable.bamboograssornament7);
                titleText.setText("Bamboo Grass Ornament");
                break;
            case 8:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.whale1img124);
                iconImage2.setImageResource(R.drawable.whale1img369);
                titleText.setText("Whale 1");
                break;
            case 9:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.whale2img113);
                iconImage2.setImageResource(R.drawable.whale2img385);
                titleText.setText("Whale 2");
                break;
            case 10:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                layoutRow4.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.rabbit0);
                iconImage2.setImageResource(R.drawable.rabbit4);
                iconImage3.setImageResource(R.drawable.rabbit8);
                iconImage4.setImageResource(R.drawable.rabbit11);
                titleText.setText("Rabbit");
                break;
            case 11:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167030);
                iconImage2.setImageResource(2131167031);
                iconImage3.setImageResource(R.drawable.img50);
                titleText.setText("Candle Light");
                break;
            case 12:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                layoutRow4.setVisibility(View.VISIBLE);

                iconImage1.setImageResource(2131167033);
                iconImage2.setImageResource(2131167034);
                iconImage3.setImageResource(2131167035);
                iconImage4.setImageResource(2131167036);
                titleText.setText("Fish 1");
                break;
            case 13:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167037);
                iconImage2.setImageResource(2131167038);
                iconImage3.setImageResource(2131167039);
                titleText.setText("Fish 2");
                break;
            case 14:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);

                iconImage1.setImageResource(2131167040);
                iconImage2.setImageResource(2131167041);

                titleText.setText("Fish 3");
                break;

            // One of the four cases (15, 16, 25 and 102) that use the maximum of five rows. No
            // case sets iconImage6 to iconImage10.
            case 15:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                layoutRow4.setVisibility(View.VISIBLE);
                layoutRow5.setVisibility(View.VISIBLE);

                iconImage1.setImageResource(2131167042);
                iconImage2.setImageResource(2131167043);
                iconImage3.setImageResource(2131167044);
                iconImage4.setImageResource(2131167045);
                iconImage5.setImageResource(2131167046);
                titleText.setText("Penguin");
                break;
            case 16:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                layoutRow4.setVisibility(View.VISIBLE);
                layoutRow5.setVisibility(View.VISIBLE);

                iconImage1.setImageResource(2131167047);
                iconImage2.setImageResource(2131167048);
                iconImage3.setImageResource(2131167049);
                iconImage4.setImageResource(2131167050);
                iconImage5.setImageResource(2131167051);
                titleText.setText("Bear Face");
                break;
            case 17:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);

                iconImage1.setImageResource(R.drawable.ofrg3);
                iconImage2.setImageResource(R.drawable.ofrg14);
                iconImage3.setImageResource(R.drawable.ofrg18);
                titleText.setText("Duck Face");
                break;
            case 18:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.ofrg7);
                iconImage2.setImageResource(R.drawable.ofrg11);
                iconImage3.setImageResource(R.drawable.ofrg19);
                titleText.setText("Fox Face");
                break;
            case 19:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);

                iconImage1.setImageResource(R.drawable.ofrg13_2);
                iconImage2.setImageResource(R.drawable.ofrg11_2);
                iconImage3.setImageResource(R.drawable.ofrg4);
                titleText.setText("ShortCake 1");
                break;
            case 20:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);

                iconImage1.setImageResource(R.drawable.ofrg22);
                iconImage2.setImageResource(R.drawable.ofrg13);
                iconImage3.setImageResource(R.drawable.ofrg21);
                titleText.setText("ShortCake 2");
                break;
            case 21:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167067);
                iconImage2.setImageResource(2131167068);
                iconImage3.setImageResource(2131167069);
                titleText.setText("Panda 1");
                break;
            case 22:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.panda2img7);
                iconImage2.setImageResource(R.drawable.panda2img15);
                titleText.setText("Panda 2");
                break;
            case 23:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.panda3img7);
                iconImage2.setImageResource(R.drawable.panda3img13);
                iconImage3.setImageResource(R.drawable.panda3img24);
                titleText.setText("Panda 3");
                break;
            case 24:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167075);
                iconImage2.setImageResource(2131167076);
                iconImage3.setImageResource(2131167077);
                titleText.setText("Tiger Face");
                break;
            case 25:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                layoutRow4.setVisibility(View.VISIBLE);
                layoutRow5.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167078);
                iconImage2.setImageResource(2131167079);
                iconImage3.setImageResource(2131167080);
                iconImage4.setImageResource(2131167081);
                iconImage5.setImageResource(2131167082);
                titleText.setText("Icecream");
                break;
            case 26:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.img47);
                iconImage2.setImageResource(2131167084);
                titleText.setText("Diamond");
                break;
            case 27:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167085);
                iconImage2.setImageResource(2131167086);
                iconImage3.setImageResource(2131167087);
                titleText.setText("Sparrow 1");
                break;
            case 28:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167088);
                iconImage2.setImageResource(2131167089);
                iconImage3.setImageResource(R.drawable.img32);
                titleText.setText("Sparrow 2");
                break;
            case 29:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                layoutRow4.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167091);
                iconImage2.setImageResource(2131167092);
                iconImage3.setImageResource(2131167093);
                iconImage4.setImageResource(2131167094);
                titleText.setText("Fan ");
                break;
            case 30:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167097);
                iconImage2.setImageResource(2131167098);
                titleText.setText("Owl");
                break;
            case 31:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.img36);
                iconImage2.setImageResource(2131167100);
                titleText.setText("Peacock");
                break;
            case 32:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.dogface);
                iconImage2.setImageResource(R.drawable.dogface2);
                titleText.setText("Dog Face");
                break;
            case 33:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167103);
                iconImage2.setImageResource(2131167104);
                titleText.setText("Girl Face");
                break;
            case 34:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.img39);
                iconImage2.setImageResource(2131167106);
                titleText.setText("Samurai Hat");
                break;
            case 35:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167107);
                iconImage2.setImageResource(2131167108);
                titleText.setText("Pelican");
                break;

            case 36:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.catface11);
                iconImage2.setImageResource(R.drawable.catface8);
                titleText.setText("Cat Face");
                break;
            case 37:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.malteseface8);
                iconImage2.setImageResource(R.drawable.malteseface6);
                titleText.setText("Maltese Face");
                break;
            case 38:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.img136);
                iconImage2.setImageResource(R.drawable.img98);
                titleText.setText("Coat");
                break;

            case 39:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167115);
                iconImage2.setImageResource(2131167116);
                iconImage3.setImageResource(2131167117);
                titleText.setText("Heart Pocket");
                break;
            case 40:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167120);
                iconImage2.setImageResource(2131167121);
                titleText.setText("Sheep Face");
                break;
            case 41:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167122);
                iconImage2.setImageResource(2131167123);
                iconImage3.setImageResource(2131167124);
                titleText.setText("Giraffe");
                break;
            case 42:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167125);
                iconImage2.setImageResource(2131167126);
                iconImage3.setImageResource(2131167127);
                titleText.setText("Crab");
                break;
            case 43:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167128);
                iconImage2.setImageResource(2131167129);
                titleText.setText("Box");
                break;
            case 44:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167130);
                iconImage2.setImageResource(R.drawable.img18_2);
                iconImage3.setImageResource(R.drawable.img26_2);
                titleText.setText("Dog 1");
                break;
            case 45:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167133);
                iconImage2.setImageResource(2131167134);
                titleText.setText("Dog 2");
                break;
            case 46:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167135);
                iconImage2.setImageResource(2131167136);
                titleText.setText("Cicada");
                break;
            case 47:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167137);
                iconImage2.setImageResource(2131167138);
                iconImage3.setImageResource(2131167139);
                titleText.setText("Rat 1");
                break;
            case 48:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167140);
                iconImage2.setImageResource(2131167141);
                iconImage3.setImageResource(2131167142);
                titleText.setText("Rat 2");
                break;
            case 49:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167143);
                iconImage2.setImageResource(2131167144);
                titleText.setText("Easy Heart");
                break;
            case 50:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167148);
                iconImage2.setImageResource(R.drawable.img45);
                titleText.setText("Traditional Box");
                break;
            case 51:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167150);
                iconImage2.setImageResource(2131167151);
                iconImage3.setImageResource(2131167152);
                titleText.setText("Baby Chick");
                break;
            case 52:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                layoutRow4.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167153);
                iconImage2.setImageResource(2131167154);
                iconImage3.setImageResource(2131167155);
                iconImage4.setImageResource(2131167156);
                titleText.setText("Santa Cap");
                break;
            case 53:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167157);
                iconImage2.setImageResource(2131167158);
                titleText.setText("Octopus");
                break;
            case 54:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167159);
                iconImage2.setImageResource(2131167160);
                iconImage3.setImageResource(R.drawable.img33);
                titleText.setText("Persimmon");
                break;
            case 55:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167162);
                iconImage2.setImageResource(2131167163);
                titleText.setText("Seal");
                break;
            case 56:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167164);
                iconImage2.setImageResource(2131167165);
                iconImage3.setImageResource(2131167166);
                titleText.setText("Tulip");
                break;
            case 57:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167167);
                iconImage2.setImageResource(2131167168);
                titleText.setText("Dress");
                break;
            case 58:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167169);
                iconImage2.setImageResource(2131167170);
                iconImage3.setImageResource(2131167171);
                titleText.setText("Chopstick Case");
                break;
            case 59:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167172);
                iconImage2.setImageResource(2131167173);
                iconImage3.setImageResource(2131167174);
                titleText.setText("Brachiosaur");
                break;


            case 60:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.img138);
                iconImage2.setImageResource(R.drawable.img431);
                titleText.setText("Paper Plane 1");
                break;
            case 61:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.paperplane8);
                iconImage2.setImageResource(R.drawable.paperplane12);
                titleText.setText("Paper Plane 2");
                break;
            case 62:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.headfish232);
                iconImage2.setImageResource(R.drawable.headfish255);
                iconImage3.setImageResource(R.drawable.headfish277);
                titleText.setText("HeadFish");
                break;
            case 63:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.snake902);
                iconImage2.setImageResource(R.drawable.snake901);
                titleText.setText("Snake 1");
                break;
            case 64:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.snake1002);
                iconImage2.setImageResource(R.drawable.snake1001);
                titleText.setText("Snake 2");
                break;
            case 65:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.boattricky12348);
                iconImage2.setImageResource(R.drawable.boattricky1234);
                iconImage3.setImageResource(R.drawable.boattricky12340);
                titleText.setText("Tricky Boat");
                break;
            case 66:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.monkey1701);
                iconImage2.setImageResource(R.drawable.monkey1702);
                iconImage3.setImageResource(R.drawable.monkey1703);
                titleText.setText("Monkey");
                break;
            case 67:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                layoutRow4.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.tree701);
                iconImage2.setImageResource(R.drawable.tree702);
                iconImage3.setImageResource(R.drawable.tree703);
                iconImage4.setImageResource(R.drawable.tree704);
                titleText.setText("Tree");
                break;
            case 68:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                layoutRow4.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.lionimg6589);
                iconImage2.setImageResource(R.drawable.lionimg6586);
                iconImage3.setImageResource(R.drawable.lionimg6587);
                iconImage4.setImageResource(R.drawable.lionimg6588);
                titleText.setText("Lion");
                break;
            case 69:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.ratimg4851);
                iconImage2.setImageResource(R.drawable.ratimg4852);
                titleText.setText("Rat Face");
                break;
            case 70:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.boatimg7009);
                iconImage2.setImageResource(R.drawable.boatimg7008);
                titleText.setText("Little Boat");
                break;
            case 71:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.swanimg8141);
                iconImage2.setImageResource(R.drawable.swanimg8142);
                titleText.setText("Swan");
                break;
            case 72:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.rossetimg3253);
                iconImage2.setImageResource(R.drawable.rossetimg3252);
                titleText.setText("Rossets");
                break;
            case 73:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                layoutRow4.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.cube253);
                iconImage2.setImageResource(R.drawable.cube254);
                iconImage3.setImageResource(R.drawable.cube255);
                iconImage4.setImageResource(R.drawable.cube256);
                titleText.setText("Cube");
                break;
            // Key 74 reuses the title Frog from key 2 but with different images.
            case 74:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.frogimg1731);
                iconImage2.setImageResource(R.drawable.frogimg1727);
                titleText.setText("Frog");
                break;
            case 75:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.ringstarimg2439);
                iconImage2.setImageResource(R.drawable.ringstarimg2441);
                titleText.setText("Ring Star");
                break;
            case 76:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.pigenimg3197);
                iconImage2.setImageResource(R.drawable.pigenimg3196);
                titleText.setText("Pigeon");
                break;
            case 77:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.horsefaceimg2783);
                iconImage2.setImageResource(R.drawable.horsefaceimg2789);
                titleText.setText("Horse Face");
                break;
            case 78:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.rabbitfaceimg2429);
                iconImage2.setImageResource(R.drawable.rabbitfaceimg2433);
                titleText.setText("Rabbit Face");
                break;
            case 79:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.fox23208);
                iconImage2.setImageResource(R.drawable.fox23218);
                titleText.setText("Fox 1");
                break;
            case 80:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.fox223540);
                iconImage2.setImageResource(R.drawable.fox223530);
                titleText.setText("Fox 2");
                break;
            case 81:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.xmas8144);
                iconImage2.setImageResource(R.drawable.xmas8145);
                iconImage3.setImageResource(R.drawable.xmas8146);
                titleText.setText("Christmas Tree 1");
                break;
            case 82:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.xtree5973);
                iconImage2.setImageResource(R.drawable.xtree5974);
                titleText.setText("Christmas Tree 2");
                break;
            case 83:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.necktie8436);
                iconImage2.setImageResource(R.drawable.necktie8437);
                iconImage3.setImageResource(R.drawable.necktie8438);
                titleText.setText("Necktie");
                break;
            case 84:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.lobster6254);
                iconImage2.setImageResource(R.drawable.lobster6258);
                titleText.setText("Lobster");
                break;
            case 85:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.twinsailboats8822);
                iconImage2.setImageResource(R.drawable.twinsailboats8821);
                titleText.setText("Twin Sailboats");
                break;
            case 86:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.mushroomimg6341);
                iconImage2.setImageResource(R.drawable.mushroomimg6339);
                titleText.setText("Mushroom");
                break;
            case 87:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                layoutRow4.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.ballonimg508);
                iconImage2.setImageResource(R.drawable.ballonimg510);
                iconImage3.setImageResource(R.drawable.ballonimg507);
                iconImage4.setImageResource(R.drawable.ballonimg509);
                titleText.setText("Ballon");
                break;
            case 88:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.birds67221);
                iconImage2.setImageResource(R.drawable.birds67222);
                titleText.setText("Bird");
                break;
            case 89:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.dressimg4636);
                iconImage2.setImageResource(R.drawable.dressimg4623);
                titleText.setText("Frock");
                break;
            case 90:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.turtleimg3518);
                iconImage2.setImageResource(R.drawable.turtleimg3517);
                iconImage3.setImageResource(R.drawable.turtleimg3516);
                titleText.setText("Turtle");
                break;


            case 91:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.cupimg516);
                iconImage2.setImageResource(R.drawable.cupimg510);
                titleText.setText("Cup");
                break;
            case 92:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.leap18873);
                iconImage2.setImageResource(R.drawable.leap18874);
                titleText.setText("Leap Frog");
                break;
            case 93:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.koala55682);
                iconImage2.setImageResource(R.drawable.koala55685);
                titleText.setText("Koala Face");
                break;
            case 94:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.kidsparking9954);
                iconImage2.setImageResource(R.drawable.kidsparking9952);
                titleText.setText("Kids Clothes");
                break;
            case 95:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.seaotterimg17591);
                iconImage2.setImageResource(R.drawable.seaotterimg17588);
                titleText.setText("Seaotter");
                break;
            case 96:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.startimg126551);
                iconImage2.setImageResource(R.drawable.startimg126552);
                titleText.setText("Star");
                break;
            case 97:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.ladybugimg1);
                iconImage2.setImageResource(R.drawable.ladybugimg7656);
                titleText.setText("LadyBug");
                break;
            case 98:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.pigimg7351);
                iconImage2.setImageResource(R.drawable.pigimg7355);
                titleText.setText("Pig");
                break;
            case 99:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.twinboatimg8838);
                iconImage2.setImageResource(R.drawable.twinboatimg8835);
                titleText.setText("Twin Boat");
                break;


            // Keys 100 to 104 follow the same pattern. Any key below 1 or above 104 falls through
            // with no rows shown.
            case 100:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167013);
                iconImage2.setImageResource(R.drawable.img29);
                titleText.setText("Open Box");
                break;
            case 101:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.img34);
                iconImage2.setImageResource(R.drawable.img19_2);
                titleText.setText("Boat");
                break;
            case 102:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                layoutRow3.setVisibility(View.VISIBLE);
                layoutRow4.setVisibility(View.VISIBLE);
                layoutRow5.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(2131167017);
                iconImage2.setImageResource(2131167018);
                iconImage3.setImageResource(2131167019);
                iconImage4.setImageResource(R.drawable.img20_2);
                iconImage5.setImageResource(R.drawable.img16_3);
                titleText.setText("Asian Racoon");
                break;
            case 103:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.img28_2);
                iconImage2.setImageResource(R.drawable.img36_2);
                titleText.setText("Scottie Dog");
                break;
            case 104:
                layoutRow1.setVisibility(View.VISIBLE);
                layoutRow2.setVisibility(View.VISIBLE);
                iconImage1.setImageResource(R.drawable.img29_2);
                iconImage2.setImageResource(R.drawable.img33_2);
                titleText.setText("Tadpole");
                break;
        }

        // Runs after the switch because it sizes each view from the drawable just set. Views whose
        // drawable is null are skipped, so slots a project leaves empty keep their layout size.
        scaleImages(iconImage1, iconImage2,iconImage3, iconImage4, iconImage5, iconImage6, iconImage7, iconImage8, iconImage9, iconImage10);


        // Re-reads the rating state along with the review state, which the rate handlers use to
        // choose between an in-app review and the store page.
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateState = ratePrefs.getInt("rate1", rateState);
        reviewState = ratePrefs.getInt("key1", 0);
        // Looked up here, before onStart calls loadNativeAd, which passes it to NativeAdHelper or
        // hides it.
        nativeAdLayout = findViewById(2131231334);

        // The payment flag is read once more at the end of onCreate. onStart reads it again before
        // any ad decision there.
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        isPaid = paymentPrefs.getBoolean("check", true);


    }

    /**
     * Creates the billing client with this activity as purchase listener and connects. On a
     * successful connection it queries the "stop.ads" in-app product. Only when that query
     * succeeds with a list does the buy button start a purchase. A failed setup or a disconnect
     * leaves the button on its no-op listener.
     */
    private void initBilling() {

        // enablePendingPurchases lets the client report purchases still pending payment.
        // acknowledgePurchase only consumes purchases already in PURCHASED state.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any response other than OK ends here without a product query, leaving the buy
                // button inert.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails();
                }
            }

            // No reconnect happens here. A lost connection leaves whatever listener the buy button
            // already has.
            @Override
            public void onBillingServiceDisconnected() {
            }

            // Asks for details of the single product ID "stop.ads" of type "inapp" and hands the
            // result to onSkuDetailsResponse.
            public void querySkuDetails() {
                List<String> skuList = new ArrayList<>();
                skuList.add("stop.ads");

                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList)
                        .setType("inapp");
                billingClient.querySkuDetailsAsync(params.build(), this::onSkuDetailsResponse);
            }

            private void onSkuDetailsResponse(BillingResult billingResult,
                                              List<SkuDetails> skuDetailsList) {


                // Rebinds the buy button only on OK with a non-null list. The lambda captures this
                // list, so every later tap reuses these details.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

                    buyButton.setOnClickListener(v -> launchPurchase(skuDetailsList,v));

                }


            }

            // Starts the purchase UI for the first product in the list. The outcome arrives later
            // in onPurchasesUpdated, not here. An empty list makes get(0) throw
            // IndexOutOfBoundsException, which the catch prints, so the tap then has no effect.
            private void launchPurchase(List<SkuDetails> skuDetailsList,View v) {
                try {
                    // setSkuDetails takes one product, so only the first entry of the queried list
                    // can be bought.
                    BillingFlowParams billingParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList.get(0)).build();
                    BillingResult billingResult = billingClient.launchBillingFlow(EasyOrigamiContent.this, billingParams);
                    billingResult.getResponseCode();
                } catch (Exception e) {
                    e.printStackTrace();


                }
            }
        });
    }



    /**
     * Called from onBackPressed only when isPaid is true. With an interstitial ready it shows it,
     * and the ad's dismiss callback then finishes the activity. With none it requests garbage
     * collection, empties ResourceBundle's static cache and finishes at once.
     */
    private void showAdOrExit() {


        if (interstitialAd != null) {
            interstitialAd.show(EasyOrigamiContent.this);

        } else {
            // Both gc calls are only requests to the VM, and ResourceBundle.clearCache drops
            // bundles cached by the calling class loader.
            System.gc();
            Runtime.getRuntime().gc();
            ResourceBundle.clearCache();

            finish();
        }
    }

    /**
     * Deletes the app's cache directory, including the directory itself, via deleteRecursive. The
     * boolean result is ignored and any exception is printed rather than thrown, so onBackPressed
     * continues to finish().
     */
    public static void clearCache(Context context) {
        try {
            deleteRecursive(context.getCacheDir());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //scalling the ImageView
    private void scaleImages(ImageView... imageViews) {

        // Sets every image to the screen width minus 30 dp per side, with a height that keeps the
        // drawable's aspect ratio. The padding is 30 dp converted to pixels and rounded: at
        // density 2.0, 30 × 2.0 + 0.5 = 60.5, which the int cast truncates to 60.
        int layoutPadding = (int) (30 * getResources().getDisplayMetrics().density + 0.5f); // 30 dp padding to each side
        // Available width: on a 1080-pixel-wide screen at density 2.0 this gives 1080 − 2 × 60 =
        // 960.
        int layoutWidth = getResources().getDisplayMetrics().widthPixels - (2 * layoutPadding); // Subtract padding from screen width

        for (ImageView imageView : imageViews) {
            // Null drawables are skipped, so those views keep their existing layout parameters.
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                int originalWidth = drawable.getIntrinsicWidth();
                int originalHeight = drawable.getIntrinsicHeight();

                int adjustedWidth = layoutWidth;
                int adjustedHeight;

                // Square drawables take the width as height. This branch also catches drawables
                // with no intrinsic size, which report -1 for both dimensions.
                if (originalWidth == originalHeight) {
                    adjustedHeight = adjustedWidth;
                } else {
                    // Height is width divided by the ratio. A 400 × 300 drawable gives 1.333, and
                    // 960 / 1.333 rounds to 720.
                    float aspectRatio = (float) originalWidth / originalHeight;
                    adjustedHeight = Math.round(adjustedWidth / aspectRatio);
                }

                // Replaces the view's layout parameters with new LinearLayout ones, so margins,
                // gravity or weight set in the layout file are not carried over.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(adjustedWidth, adjustedHeight));
            }
        }
    }



    /**
     * Deletes depth first, children before their directory, because File.delete removes only empty
     * directories. Returns true only if everything was removed, and the first failure stops the
     * walk and leaves later entries in place. A null path, or one that is neither file nor
     * directory, returns false. A null from list() is treated as an empty directory.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < (children != null ? children.length : 0); i++) {
                if (!deleteRecursive(new File(fileOrDirectory, children[i])))
                    return false;
            }
            return fileOrDirectory.delete();
        }
        if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }


    /**
     * Callback of consumeAsync. It logs the billing debug message under logTag, and on OK writes
     * "check" false into the payment prefs, the same ad-free value onPurchasesUpdated already
     * stored.
     */
    private void onAcknowledgeResult(BillingResult billingResult, String purchaseToken) {
        Log.i(logTag, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            SharedPreferences.Editor editor = paymentPrefs.edit();
            editor.putBoolean("check", false);
            editor.apply();
        }
    }

    /**
     * Initial listener of the buy button, replaced once product details load successfully.
     */
    private static void onPlaceholderClick(View view) {
        // Intentionally does nothing
    }

    /**
     * Sends the on-screen back button through the same path as the system back key.
     */
    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Opens Aboutus on top of this activity, which stays in the back stack.
     */
    private void openAboutUs(View view) {
        Intent intent = new Intent(this, Aboutus.class);
        startActivity(intent);
    }


    /**
     * Handler for the extra clickable view in the rating dialog, with the same two branches as
     * onRateConfirmClick. With reviewState 0 it starts the in-app review and closes the dialog
     * while the activity stays open. Otherwise it stores rateState 4, finishes, and opens the
     * store page.
     */
    private void onRateClick(View view) {
        if (reviewState == 0) {
            requestReview();
            rateDialog.dismiss();
        } else {
            // Storing 4 means the dialog, which needs rateState 3, will not return on later back
            // presses. finish() only schedules the close, so the prefs write and startActivity
            // below still run.
            rateState = 4;
            finish();
            ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("rate1", rateState);
            editor.apply();
            Uri uri = Uri.parse(storeUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            rateDialog.dismiss();
        }
    }

    /**
     * Handler for the confirm button, with the same branches as onRateClick.
     */
    private void onRateConfirmClick(View view) {
        // reviewState 0 means no successful review flow is stored, so the in-app flow is tried
        // first. After onReviewFlowDone stores 3, this branch opens the store page instead.
        if (reviewState == 0) {
            requestReview();
            rateDialog.dismiss();
        } else {
            rateState = 4;
            finish();
            ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("rate1", rateState);
            editor.apply();
            Uri uri = Uri.parse(storeUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            rateDialog.dismiss();
        }
    }

    /**
     * Closes the dialog and the screen, then stores rateState 0. That also stops the dialog from
     * returning, because only 3 triggers it.
     */
    private void onRateDismissClick(View view) {
        rateDialog.dismiss();
        finish();
        rateState = 0;
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = ratePrefs.edit();
        editor.putInt("rate1", rateState);
        editor.apply();
    }

    /**
     * Same result as the store branch minus the store page: rateState 4 is stored and the screen
     * finishes.
     */
    private void onRateLaterClick(View view) {
        rateState = 4;
        finish();
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = ratePrefs.edit();
        editor.putInt("rate1", rateState);
        editor.apply();
        rateDialog.dismiss();
    }

    /**
     * Persists the review flow's outcome under key1, 3 on success and 0 otherwise. A later rate
     * tap then opens the store page for 3 or retries the in-app flow for 0.
     */
    private void onReviewFlowDone(Task task) {
        if (task.isSuccessful()) {
            reviewState = 3;
        } else {
            reviewState = 0;
        }
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = ratePrefs.edit();
        editor.putInt("key1", reviewState);
        editor.apply();
    }

    /**
     * Second step of requestReview. With a ReviewInfo it launches the review flow over this
     * activity. On failure it sets reviewState 0 in memory only, without writing prefs.
     */
    private void onReviewRequested(ReviewManager reviewManager, Task task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(this::onReviewFlowDone);
        } else {
            reviewState = 0;
        }
    }

    /**
     * Builds a non-cancelable dialog from rate_dailogbox and binds its four clickable views, found
     * by raw resource ID, to the rate handlers, each of which dismisses it. Non-cancelable means
     * the back key cannot close it, so the user must pick one of those views.
     */
    private void showRateDialog() {
        // show() comes before setContentView because AlertDialog installs its own content when
        // first shown, which would replace a layout set earlier.
        rateDialog = new AlertDialog.Builder(this).create();

        // Show the dialog
        rateDialog.show();

        // Set the dialog layout resource
        rateDialog.setContentView(R.layout.rate_dailogbox);

        // Configure the dialog
        rateDialog.setCancelable(false);
        rateDialog.setTitle("");

        // Get references to dialog buttons
        Button rateConfirmButton = rateDialog.findViewById(2131230933);
        // findViewById returns null for an ID missing from rate_dailogbox, and setOnClickListener
        // below would then throw, so these IDs must match that layout.
        Button rateLaterButton = rateDialog.findViewById(2131230944);
        Button rateDismissButton = rateDialog.findViewById(2131230937);


        // Set click listeners for dialog buttons
        rateDialog.findViewById(2131230818).setOnClickListener(this::onRateClick);
        rateConfirmButton.setOnClickListener(this::onRateConfirmClick);
        rateDismissButton.setOnClickListener(this::onRateDismissClick);
        rateLaterButton.setOnClickListener(this::onRateLaterClick);


    }
    /**
     * Runs only when isPaid is true and is called from onStart when adsFlag is 3. It first hides
     * the banner for every project key not in the list below. It then shows the cached native ad
     * from NativeAdHelper or loads a new one, hiding nativeAdLayout if loading fails.
     */
    public void loadNativeAd() {
        if (isPaid) {
        // Example: key 1 is not listed, so the banner is set to GONE. Key 2 is listed, so the
        // banner keeps whatever visibility the layout gives it.
        if(!(contentKey==74||contentKey==3||contentKey==2||contentKey==5||contentKey==6||contentKey==7||contentKey==8||contentKey==9||contentKey==22||
        contentKey==14||contentKey==26||contentKey==30||contentKey==31||contentKey==32||contentKey==33||contentKey==34||contentKey==35||contentKey==36||
        contentKey==37||contentKey==38||contentKey==40||contentKey==43||contentKey==45||contentKey==46||contentKey==49||contentKey==50||contentKey==53||
        contentKey==55||contentKey==57||contentKey==60||contentKey==61||contentKey==63||contentKey==64||contentKey==69||contentKey==70||contentKey==71||
        contentKey==72 ||contentKey==75 ||contentKey==76 ||contentKey==77 ||contentKey==78 ||contentKey==79 ||contentKey==80 ||contentKey==82 ||contentKey==84 ||
        contentKey==85 ||contentKey==86 ||contentKey==88 ||contentKey==89 ||contentKey==91 ||contentKey==92 ||contentKey==93 ||contentKey==94 ||contentKey==95 ||
        contentKey==96 ||contentKey==97 ||contentKey==98 ||contentKey==99 ||contentKey==100 ||contentKey==101 ||contentKey==103 ||contentKey==104)){
            bannerAd = findViewById(R.id.adView);
            bannerAd.setVisibility(View.GONE);
        }

        // Looked up on each call and handed to NativeAdHelper together with nativeAdLayout from
        // onCreate.
        adContainer = findViewById(R.id.native_ad_container);
        // Check if an ad is already loaded in cache
        if (NativeAdHelper.cachedNativeAd != null) {
            // Reuses the ad held in NativeAdHelper.cachedNativeAd instead of making a new request.
            NativeAdHelper.showNativeAd(getApplication(), adContainer, nativeAdLayout, NativeAdHelper.cachedNativeAd);

        } else {
            // Load a new ad if cache is empty
            NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // Shows the newly loaded ad in the same container and section used for the
                    // cached case.
                    NativeAdHelper.showNativeAd(getApplication(), adContainer, nativeAdLayout, nativeAd);

                }

                @Override
                public void onNativeAdFailed() {
                    // GONE removes the native-ad section from layout entirely, so no empty space
                    // is left for it.
                    nativeAdLayout.setVisibility(View.GONE);
                }
            });
        }
    }}


    /**
     * Two-step Play in-app review, both steps asynchronous: requestReviewFlow fetches a
     * ReviewInfo, and onReviewRequested launches the flow with it.
     */
    public void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow()
                .addOnCompleteListener(task -> onReviewRequested(reviewManager, task));
    }

    /**
     * Receives every purchase result from the billing client. OK writes "check" false, clears
     * isPaid, finishes, starts EasyOrigami2 and consumes each returned purchase. USER_CANCELED
     * only logs. ITEM_ALREADY_OWNED writes the same false flag but stays on this screen. Any other
     * code changes nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            SharedPreferences.Editor editor = paymentPrefs.edit();
            editor.putBoolean("check", false);
            editor.apply();
            isPaid = false;
            // finish() only schedules destruction, so starting EasyOrigami2 and the consume calls
            // below still execute on billingClient.
            finish();
            startActivity(new Intent(EasyOrigamiContent.this, EasyOrigami2.class));


            // The purchase list can be null even with an OK result, hence the check before
            // looping.
            if (list != null) {
                for (Purchase purchase : list) {
                    // Consume each purchase right away
                    acknowledgePurchase(purchase);
                }
            }


        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("payment", "cancel");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            SharedPreferences.Editor editor = paymentPrefs.edit();

            editor.putBoolean("check", false);

            editor.apply();
            isPaid = false;

        }
    }

    /**
     * Consumes a purchase in PURCHASED state through consumeAsync, which also acknowledges it and
     * lets the item be bought again. Pending or other states are skipped. The result goes to
     * onAcknowledgeResult.
     */
    void acknowledgePurchase(Purchase purchases) {


        if (purchases.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchases.getPurchaseToken())
                            .build();


            // The lambda forwards both the result and the token to onAcknowledgeResult.
            ConsumeResponseListener listener = (billingResult, outToken) -> onAcknowledgeResult(billingResult, outToken);
            billingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * Log tag for the billing debug message in onAcknowledgeResult.
     */
    String logTag = "BillingLog";


    /**
     * Overwritten in onCreate with "daykey" from the "MyPref2" prefs.
     */
    int dayCount = 0;

    /**
     * The first press with rateState 3 shows the rating dialog and sets dialogShown to 2. The next
     * press, or any press when the dialog is not due, leaves the screen. Leaving shows an
     * interstitial or finishes in the ad-supported state. Otherwise it opens ProActivity for
     * proFlag 8 or EasyOrigami2 for other values. Every leaving path then deletes the cache
     * directory and calls finish().
     */
    @Override
    public void onBackPressed() {
        // Example: rateState 3 and dialogShown 0 show the dialog and set dialogShown to 2. A
        // second press takes the else branch and resets dialogShown to 0. super.onBackPressed() is
        // not called, so every exit goes through finish() here or in the handlers.
        if (rateState == 3 && dialogShown == 0) {
            showRateDialog();
            dialogShown = 2;

        } else {
            dialogShown = 0;
            if (isPaid) {
                // finish() below runs after this call in either case, whether or not an ad is
                // shown.
                showAdOrExit();
            } else {
                if (proFlag == 8) {
                    // proFlag 8 leads to ProActivity, and any other value leads to EasyOrigami2,
                    // both started before this activity finishes.
                    Intent pro=new Intent(this, ProActivity.class);

                    startActivity(pro);
                } else {
                    Intent intent = new Intent(this, EasyOrigami2.class);

                    startActivity(intent);
                }
            }

            System.gc();
            try {
                // Deletes the whole app cache directory on every exit through this branch. Errors
                // are caught, so finish() still runs.
                clearCache(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            finish();
        }
    }

    /**
     * Sets all ten step images to resource 0, which clears them, so the views no longer hold the
     * drawables. It then requests garbage collection and empties ResourceBundle's cache.
     * super.onDestroy() comes last.
     */
    @Override
    protected void onDestroy() {
        iconImage1.setImageResource(0);
        iconImage2.setImageResource(0);
        iconImage3.setImageResource(0);
        iconImage4.setImageResource(0);
        iconImage5.setImageResource(0);
        iconImage6.setImageResource(0);
        iconImage7.setImageResource(0);
        iconImage8.setImageResource(0);
        iconImage9.setImageResource(0);
        iconImage10.setImageResource(0);
        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        super.onDestroy();
    }

    /**
     * Refreshes rateState so a value stored by the dialog handlers or another screen applies on
     * return. ratePrefs is already set because onStart assigns it before onResume runs.
     */
    @Override
    protected void onResume() {
        rateState = ratePrefs.getInt("rate1", rateState);
        super.onResume();
    }

    /**
     * Reloads rating, review, pro, ads and payment state each time the screen becomes visible, so
     * a purchase or a change made on another screen is picked up. With adsFlag 3 it calls
     * loadNativeAd, which itself does nothing unless isPaid is true, and shows the buy button
     * based on adsFlag alone.
     */
    @Override
    protected void onStart() {

        // ratePrefs must be assigned here because onResume reads from it without fetching it
        // again.
        ratePrefs = getSharedPreferences("mypref1", Context.MODE_PRIVATE);
        rateState = ratePrefs.getInt("rate1", rateState);
        reviewState = ratePrefs.getInt("key1", 0);
        super.onStart();
        proFlag = getSharedPreferences("s", Context.MODE_PRIVATE).getInt("a", 0);
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag", 0);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        isPaid = paymentPrefs.getBoolean("check", true);
        if (adsFlag == 3) {
            loadNativeAd();
            buyButton.setVisibility(View.VISIBLE);
        }


    }
    /**
     * Loads the interstitial ad that is shown when leaving this screen.
     */

    public void loadInterstitialAd() {
        // Requests one interstitial with the ad unit ID from the interstitial_ad string. The
        // result arrives asynchronously, so a back press before onAdLoaded finds interstitialAd
        // null and finishes without an ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, EasyOrigamiContent.this.getString(R.string.interstitial_ad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                handleLoaded(interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Logs under the tag EasyOrigami2 and keeps the field null, so showAdOrExit
                // finishes directly.
                Log.i("EasyOrigami2", loadAdError.getMessage());
                interstitialAd = null;

            }

            // The parameter shadows the field, so the field is assigned through
            // EasyOrigamiContent.this. The callbacks set below decide what happens once the ad is
            // shown.
            public void handleLoaded(InterstitialAd interstitialAd) {
                EasyOrigamiContent.this.interstitialAd = interstitialAd;
                // The interstitialAd reference will be null until
                // an ad is loaded.


                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    // After the ad closes it notifies MainActivity2.onInterstitialDismissed,
                    // requests garbage collection and finishes the activity. It then drops the ad
                    // reference so the same ad is not shown twice.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        MainActivity2.onInterstitialDismissed();
                        System.gc();
                        Runtime.getRuntime().gc();
                        ResourceBundle.clearCache();
                        finish();
                        EasyOrigamiContent.this.interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");


                    }

                    // On a show failure only the reference is dropped. The activity is not
                    // finished from this callback.
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        EasyOrigamiContent.this.interstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");


                    }

                    // Only logs. Finishing waits for the dismiss callback.
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.

                        Log.d("TAG", "The ad was shown.");

                    }
                });
            }
        });
    }

}
