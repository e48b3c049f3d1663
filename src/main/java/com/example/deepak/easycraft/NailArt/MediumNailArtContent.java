/*
 * Shows one nail-art set of two to five images with a title, picked by the integer "key" extra,
 * and scales each image to the screen width. Around that content it runs monetization. A one-time
 * in-app product bought through the Play Billing Library sets the boolean "check" in the "payment"
 * preferences to false, which stops interstitial and native ads. Back navigation may first open a
 * rate dialog when "rate1" in "mypref1" is 3; that dialog uses the in-app review API or a store
 * link. Shared state lives in those preference files and in static fields of MainActivity2 and
 * NativeAdHelper. onCreate binds the views and prefs1 that onStart, onResume and the ad callbacks
 * later rely on.
 */
package com.example.deepak.easycraft.NailArt;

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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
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
import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.ReviewInfo;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Implements PurchasesUpdatedListener so the billing client built in setupBilling reports every
 * purchase result to onPurchasesUpdated.
 */
public class MediumNailArtContent extends Activity implements PurchasesUpdatedListener {

    String title;
    /**
     * Target of the ACTION_VIEW intent fired by both rate buttons once a review outcome has been
     * recorded in reviewState.
     */
    String storeUrl="https://play.google.com/store/apps/details?id=com.samplemaker.EasyCraft";
    /**
     * Null until onAdLoaded stores an ad, and reset to null after dismissal or after a show or
     * load failure. showInterstitialOrExit treats null as nothing to show.
     */
    InterstitialAd interstitialAd;
    /**
     * layout5Image is bound to the removeAdsButton id, yet it receives the fifth image in the
     * five-image sets. purchaseButton starts hidden and is shown only when onStart finds adFlag
     * equal to 3.
     */
    ImageView backButton,itemImage1,itemImage2,itemImage3,itemImage4,layout5Image,itemImage5,itemImage6,itemImage7,itemImage8,itemImage9,aboutButton,purchaseButton;
    /**
     * Rows of the content layout. The switch in onCreate hides the rows the chosen set does not
     * fill.
     */
    LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7,layout8,layout9,layout10,layout11,layout12;
    TextView titleText;
    /**
     * Handles to the files MyPref2, mypref1, Ads and payment. In payment, check stays true until a
     * purchase succeeds or the item is reported as already owned.
     */
    SharedPreferences dayPrefs,prefs1,adsPrefs,paymentPrefs;
    /**
     * appFlag is key a of file s and picks the back-navigation target. adFlag 3 enables the native
     * ad. rateValue 3 makes back press open the rate dialog, and the dialog writes 4 or 0 in its
     * place.
     */
    int itemKey,dayCount=0,appFlag,adFlag,rateValue;
    /**
     * True means ads are still served. It is read with a default of true and is unboxed wherever
     * it is tested.
     */
    Boolean paymentCheck;
    /**
     * Created in showRateDialog. Every dialog button handler dismisses it, so those handlers only
     * work after showRateDialog has run.
     */
    AlertDialog dialog;
    /**
     * Mirrors key1 in mypref1: 3 after a successful review flow, 0 otherwise. While it is 0, the
     * rate buttons start the in-app review instead of opening the store page.
     */
    int reviewState;
    /**
     * adLayout wraps the native ad and is hidden when loading fails; adContainer receives the ad
     * view in loadNativeAd.
     */
    LinearLayout adLayout;
    FrameLayout adContainer;
    /**
     * Log tag used by onConsumed for the consume result message.
     */
    String logTag="tester";

    /**
     * Builds the billing client with pending purchases enabled and this activity as purchase
     * listener, then connects. Connection and the product query are asynchronous, so the purchase
     * button gets its real click handler only after both succeed. It is called once, from
     * onCreate.
     */
    private void setupBilling() {
        billingClient = BillingClient
                .newBuilder(this)
                .enablePendingPurchases().setListener(this)
                .build();
        billingClient.startConnection(
                new BillingClientStateListener() {

                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        // Response code 0 is BillingResponseCode.OK. Any other setup result leaves
                        // the purchase button with the no-op listener set in onCreate.
                        if (billingResult.getResponseCode()==0)
                            queryProducts();
                    }

                    @Override
                    public void onBillingServiceDisconnected() {

                    }

                    // Requests details for the single in-app product id stop.ads. The result
                    // arrives in the lambda and is passed on to setPurchaseClick.
                    public void queryProducts() {
                        List<String> skuList=new ArrayList<>();
                        skuList.add("stop.ads");
                        SkuDetailsParams.Builder skuDetailsParamsBuilder=SkuDetailsParams.newBuilder();
                        // "inapp" is the value of BillingClient.SkuType.INAPP, which marks
                        // one-time products as opposed to subscriptions.
                        skuDetailsParamsBuilder.setSkusList(skuList).setType("inapp");
                        billingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(), (billingResult, productDetails) -> {
                            // Process the result
                            setPurchaseClick(billingResult,productDetails);
                        });
                    }

                    private void setPurchaseClick(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Binds only on OK with a non-null list. An empty list still binds, and
                        // reading element 0 in launchPurchase then throws inside its try block,
                        // where the exception is printed.
                        if (billingResult.getResponseCode()==0&& skuDetailsList!=null)
                            purchaseButton.setOnClickListener(v -> launchPurchase(skuDetailsList,v));
                    }

                    // Opens the purchase screen for the first product detail. The outcome of the
                    // purchase arrives through onPurchasesUpdated, so the response code read here
                    // is not used.
                    private void launchPurchase(List<SkuDetails> skuDetailsList,View v) {
                        try {
                            // Element 0 is the stop.ads entry, because queryProducts asks for that
                            // one id only.
                            BillingFlowParams purchaseBuilder= BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                            billingClient.launchBillingFlow(MediumNailArtContent.this,purchaseBuilder).getResponseCode();

                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * When an ad is loaded, show hands the exit to onAdDismissedFullScreenContent, which finishes
     * the activity. Without an ad it requests garbage collection, clears the ResourceBundle cache
     * and finishes at once. onBackPressed calls finish again afterwards in both cases.
     */
    private void showInterstitialOrExit() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            System.gc();
            Runtime.getRuntime().gc();
            // Clears only java.util.ResourceBundle caches; Android resources loaded through
            // getResources are not affected.
            ResourceBundle.clearCache();
            finish();
        }
    }

    /**
     * Deletes the app cache directory, the directory itself included, through deleteDir, and
     * ignores the boolean it returns. Any exception is printed rather than thrown, so callers
     * never see a failure.
     */
    public static void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales each image to the screen width minus the side margins, keeping its aspect ratio.
     */
    private void scaleImages(ImageView... imageViews) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // available width: screen width minus a 30dp margin on each side
        int paddingDp = 30;
        // Converts dp to px with rounding: at density 2.625, 30 * 2.625 + 0.5 = 79.25, which casts
        // to 79. On a 1080 px wide screen the available width is 1080 - 158 = 922.
        int paddingPx = (int) (paddingDp * dm.density + 0.5f);
        int availableWidth = screenWidth - 2 * paddingPx;

        for (ImageView img : imageViews) {
            Drawable drawable = img.getDrawable();
            // Views that received no image for this set keep the layout params from XML.
            if (drawable == null) continue;

            int intrinsicW = drawable.getIntrinsicWidth();
            int intrinsicH = drawable.getIntrinsicHeight();

            // Float division keeps the ratio fractional, so a 400x300 drawable gives about 1.333.
            float aspect = (float) intrinsicW / (float) intrinsicH;

            int targetW = availableWidth;
            // A square image gets a height equal to the width without dividing. Otherwise, for
            // example, 922 / 1.333 rounds to 692.
            int targetH = intrinsicW == intrinsicH ? targetW : Math.round(targetW / aspect);

            // Update layout params to MATCH the width and set computed height (keeps aspect)
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(targetW, targetH);
            // Replaces the params from XML with new LinearLayout params, so margins, gravity or
            // weight declared there no longer apply to the image.
            img.setLayoutParams(lp);
        }
    }


    /**
     * Deletes depth first, because File.delete removes only empty directories. It returns false at
     * the first child that cannot be deleted and leaves the rest in place. Null returns false, and
     * a plain file is deleted directly.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // File.list returns null on an I/O error. Counting that as zero children still lets
            // dir.delete be attempted.
            int length = children != null ? children.length : 0;
            for (int i = 0; i < length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }

            // The directory is now empty so delete it
            return dir.delete();
        } else {
            return dir != null && dir.isFile() && dir.delete();
        }
    }

    /**
     * Reads preferences, binds views, starts billing, may load an interstitial, fills the rows for
     * the chosen set and scales the images. Views must be bound here before the switch, and before
     * onStart uses purchaseButton and adLayout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nail_art_content);
        title=getString(R.string.easyNailArt2);

        dayPrefs=getSharedPreferences("MyPref2",MODE_PRIVATE);
        // The field's initial 0 serves as the default when daykey is absent.
        dayCount=dayPrefs.getInt("daykey",dayCount);
        SharedPreferences appPrefs=getSharedPreferences("s",MODE_PRIVATE);
        appFlag=appPrefs.getInt("a",0);

        // The launching intent must carry extras, or getExtras returns null and this line throws.
        // A missing key reads as 0, which matches no case in the switch.
        itemKey = getIntent().getExtras().getInt("key");

        // Initialize all views
        backButton = findViewById(R.id.backButton);
        layout12 = findViewById(R.id.layout12);
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adFlag = adsPrefs.getInt("flag", 0);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults to true, so a fresh install shows ads until a purchase writes false.
        paymentCheck = paymentPrefs.getBoolean("check", true);
        purchaseButton = findViewById(R.id.purchaseButton);
        // Stays hidden until onStart sees adFlag 3.
        purchaseButton.setVisibility(View.GONE);
        layout6 = findViewById(R.id.layout6);
        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);
        layout4 = findViewById(R.id.layout4);
        layout5 = findViewById(R.id.layout5);
        layout7 = findViewById(R.id.layout7);
        layout8 = findViewById(R.id.layout8);
        layout9 = findViewById(R.id.layout9);
        layout10 = findViewById(R.id.layout10);
        layout11 = findViewById(R.id.layout11);
        titleText = findViewById(R.id.titleText);
        itemImage1 = findViewById(R.id.itemImage1);
        itemImage2 = findViewById(R.id.itemImage2);
        itemImage3 = findViewById(R.id.itemImage3);
        itemImage4 = findViewById(R.id.itemImage4);
        layout5Image = findViewById(R.id.removeAdsButton);
        itemImage5 = findViewById(R.id.itemImage5);
        itemImage6 = findViewById(R.id.itemImage6);
        itemImage7 = findViewById(R.id.itemImage7);
        itemImage8 = findViewById(R.id.itemImage8);
        itemImage9 = findViewById(R.id.itemImage9);
        aboutButton = findViewById(R.id.aboutButton);

        backButton.setOnClickListener(this::onBackButtonClicked);
        aboutButton.setOnClickListener(this::onAboutClicked);
        setupBilling();
        // Read here so the interstitial gate below sees the stored rating state. It is read again
        // at the end of onCreate, in onStart and in onResume.
        rateValue = getSharedPreferences("mypref1", MODE_PRIVATE).getInt("rate1", rateValue);
        // Loads an interstitial only when no purchase is recorded, the rate dialog is not pending
        // (rate1 is not 3), and MainActivity2.lastAdTime is 0.
        if (paymentCheck&&rateValue!=3&&MainActivity2.lastAdTime==0)
            loadInterstitial();
        // Keeps the purchase button inert until setPurchaseClick replaces this listener once
        // product details arrive.
        purchaseButton.setOnClickListener(MediumNailArtContent::ignoreClick);

        // Each case sets two to five images and a title, then hides the rows it leaves empty.
        // Every case hides layout7 through layout11. Four-image sets also hide layout5,
        // three-image sets hide layout4 and layout5, and two-image sets add layout3. Keys outside
        // 1 to 43 leave the inflated layout unchanged.
        switch (itemKey) {
            case 1:
                itemImage1.setImageResource(R.drawable.nail1);
                itemImage2.setImageResource(R.drawable.nail2);
                itemImage3.setImageResource(R.drawable.nail3);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium1);
                break;

            // One of three five-image sets, with 16 and 31: layout5Image gets the fifth drawable
            // and layout5 stays visible.
            case 2:
                itemImage1.setImageResource(R.drawable.nail4);
                itemImage2.setImageResource(R.drawable.nail5);
                itemImage3.setImageResource(R.drawable.nail6);
                itemImage4.setImageResource(R.drawable.nail7);
                layout5Image.setImageResource(R.drawable.nail8);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium2);
                break;

            case 3:
                itemImage1.setImageResource(R.drawable.nail47);
                itemImage2.setImageResource(R.drawable.nail48);
                itemImage3.setImageResource(R.drawable.nail49);
                itemImage4.setImageResource(R.drawable.nail50);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium3);

                break;

            // Sets three images but hides layout3 along with layout4 and layout5.
            case 4:
                itemImage1.setImageResource(R.drawable.nail60);
                itemImage2.setImageResource(R.drawable.nail61);
                itemImage3.setImageResource(R.drawable.nail62);
                layout3.setVisibility(View.GONE);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium4);

                break;

            case 5:
                itemImage1.setImageResource(R.drawable.nail63);
                itemImage2.setImageResource(R.drawable.nail64);
                itemImage3.setImageResource(R.drawable.nail65);
                itemImage4.setImageResource(R.drawable.nail66);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium5);

                break;

            case 6:
                itemImage1.setImageResource(R.drawable.nail67);
                itemImage2.setImageResource(R.drawable.nail68);
                itemImage3.setImageResource(R.drawable.nail69);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium6);

                break;

            case 7:
                itemImage1.setImageResource(R.drawable.nail70);
                itemImage2.setImageResource(R.drawable.nail71);
                itemImage3.setImageResource(R.drawable.nail72);
                itemImage4.setImageResource(R.drawable.nail73);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium7);

                break;

            case 8:
                itemImage1.setImageResource(R.drawable.nail74);
                itemImage2.setImageResource(R.drawable.nail75);
                itemImage3.setImageResource(R.drawable.nail76);
                itemImage4.setImageResource(R.drawable.nail77);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium8);

                break;

            case 9:
                itemImage1.setImageResource(R.drawable.nail78);
                itemImage2.setImageResource(R.drawable.nail79);
                itemImage3.setImageResource(R.drawable.nail80);
                itemImage4.setImageResource(R.drawable.nail81);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium9);

                break;

            case 10:
                itemImage1.setImageResource(R.drawable.nail9);
                itemImage2.setImageResource(R.drawable.nail10);
                itemImage3.setImageResource(R.drawable.nail11);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium10);

                break;

            case 11:
                itemImage1.setImageResource(R.drawable.nail12);
                itemImage2.setImageResource(R.drawable.nail13);
                itemImage3.setImageResource(R.drawable.nail14);
                itemImage4.setImageResource(R.drawable.nail15);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium11);

                break;

            case 12:
                itemImage1.setImageResource(R.drawable.nail16);
                itemImage2.setImageResource(R.drawable.nail17);
                itemImage3.setImageResource(R.drawable.nail18);
                itemImage4.setImageResource(R.drawable.nail19);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium12);

                break;

            case 13:
                itemImage1.setImageResource(R.drawable.nail20);
                itemImage2.setImageResource(R.drawable.nail21);
                itemImage3.setImageResource(R.drawable.nail22);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium13);

                break;

            case 14:
                itemImage1.setImageResource(R.drawable.nail23);
                itemImage2.setImageResource(R.drawable.nail24);
                itemImage3.setImageResource(R.drawable.nail25);
                itemImage4.setImageResource(R.drawable.nail26);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium14);
                break;

            case 15:
                itemImage1.setImageResource(R.drawable.nail27);
                itemImage2.setImageResource(R.drawable.nail28);
                itemImage3.setImageResource(R.drawable.nail29);
                itemImage4.setImageResource(R.drawable.nail30);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium15);

                break;

            case 16:
                itemImage1.setImageResource(R.drawable.nail31);
                itemImage2.setImageResource(R.drawable.nail32);
                itemImage3.setImageResource(R.drawable.nail33);
                itemImage4.setImageResource(R.drawable.nail34);
                layout5Image.setImageResource(R.drawable.nail35);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium16);

                break;

            case 17:
                itemImage1.setImageResource(R.drawable.nail36);
                itemImage2.setImageResource(R.drawable.nail37);
                itemImage3.setImageResource(R.drawable.nail38);
                itemImage4.setImageResource(R.drawable.nail39);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium17);

                break;

            case 18:
                itemImage1.setImageResource(R.drawable.nail40);
                itemImage2.setImageResource(R.drawable.nail41);
                itemImage3.setImageResource(R.drawable.nail42);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium18);

                break;

            case 19:
                itemImage1.setImageResource(R.drawable.nail43);
                itemImage2.setImageResource(R.drawable.nail44);
                itemImage3.setImageResource(R.drawable.nail45);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium19);

                break;

            case 20:
                itemImage1.setImageResource(R.drawable.nail51);
                itemImage2.setImageResource(R.drawable.nail52);
                itemImage3.setImageResource(R.drawable.nail53);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium20);

                break;

            case 21:
                itemImage1.setImageResource(R.drawable.nail54);
                itemImage2.setImageResource(R.drawable.nail55);
                itemImage3.setImageResource(R.drawable.nail56);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium21);

                break;

            case 22:
                itemImage1.setImageResource(R.drawable.nail57);
                itemImage2.setImageResource(R.drawable.nail58);
                itemImage3.setImageResource(R.drawable.nail59);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium22);

                break;

            case 23:
                itemImage1.setImageResource(R.drawable.nail82);
                itemImage2.setImageResource(R.drawable.nail83);
                itemImage3.setImageResource(R.drawable.nail84);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium23);

                break;

            case 24:
                itemImage1.setImageResource(R.drawable.nail85);
                itemImage2.setImageResource(R.drawable.nail86);
                itemImage3.setImageResource(R.drawable.nail87);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium24);

                break;

            case 25:
                itemImage1.setImageResource(R.drawable.nail88);
                itemImage2.setImageResource(R.drawable.nail89);
                itemImage3.setImageResource(R.drawable.nail90);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium25);

                break;

            case 26:
                itemImage1.setImageResource(R.drawable.nail91);
                itemImage2.setImageResource(R.drawable.nail92);
                itemImage3.setImageResource(R.drawable.nail93);
                itemImage4.setImageResource(R.drawable.nail94);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium26);

                break;

            case 27:
                itemImage1.setImageResource(R.drawable.nail95);
                itemImage2.setImageResource(R.drawable.nail96);
                itemImage3.setImageResource(R.drawable.nail97);
                itemImage4.setImageResource(R.drawable.nail98);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium27);

                break;

            case 28:
                itemImage1.setImageResource(R.drawable.nail99);
                itemImage2.setImageResource(R.drawable.nail100);
                itemImage3.setImageResource(R.drawable.nail101);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium28);

                break;

            case 29:
                itemImage1.setImageResource(R.drawable.nail102);
                itemImage2.setImageResource(R.drawable.nail103);
                itemImage3.setImageResource(R.drawable.nail104);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium29);

                break;

            case 30:
                itemImage1.setImageResource(R.drawable.nail105);
                itemImage2.setImageResource(R.drawable.nail106);
                itemImage3.setImageResource(R.drawable.nail107);
                itemImage4.setImageResource(R.drawable.nail108);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium30);

                break;

            case 31:
                itemImage1.setImageResource(R.drawable.nail109);
                itemImage2.setImageResource(R.drawable.nail110);
                itemImage3.setImageResource(R.drawable.nail111);
                itemImage4.setImageResource(R.drawable.nail112);
                layout5Image.setImageResource(R.drawable.nail113);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium31);

                break;

            case 32:
                itemImage1.setImageResource(R.drawable.nail114);
                itemImage2.setImageResource(R.drawable.nail115);
                itemImage3.setImageResource(R.drawable.nail116);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium32);

                break;

            // Two-image set, so layout3 is hidden together with layout4 and layout5; case 38 does
            // the same.
            case 33:
                itemImage1.setImageResource(R.drawable.nail117);
                itemImage2.setImageResource(R.drawable.nail118);
                layout3.setVisibility(View.GONE);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium33);

                break;

            case 34:
                itemImage1.setImageResource(R.drawable.nail119);
                itemImage2.setImageResource(R.drawable.nail120);
                itemImage3.setImageResource(R.drawable.nail121);
                itemImage4.setImageResource(R.drawable.nail122);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium34);

                break;

            case 35:
                itemImage1.setImageResource(R.drawable.nail123);
                itemImage2.setImageResource(R.drawable.nail124);
                itemImage3.setImageResource(R.drawable.nail125);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium35);

                break;

            case 36:
                itemImage1.setImageResource(R.drawable.nail126);
                itemImage2.setImageResource(R.drawable.nail127);
                itemImage3.setImageResource(R.drawable.nail128);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium36);
                break;
            case 37:
                itemImage1.setImageResource(R.drawable.nail129);
                itemImage2.setImageResource(R.drawable.nail130);
                itemImage3.setImageResource(R.drawable.nail131);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium37);

                break;
            case 38:
                itemImage1.setImageResource(R.drawable.nail132);
                itemImage2.setImageResource(R.drawable.nail133);
                layout3.setVisibility(View.GONE);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium38);

                break;
            case 39:
                itemImage1.setImageResource(R.drawable.nail134);
                itemImage2.setImageResource(R.drawable.nail135);
                itemImage3.setImageResource(R.drawable.nail136);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium39);

                break;
            case 40:
                itemImage1.setImageResource(R.drawable.nail139);
                itemImage2.setImageResource(R.drawable.nail140);
                itemImage3.setImageResource(R.drawable.nail141);
                itemImage4.setImageResource(R.drawable.nail142);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium40);

                break;

            case 41:
                itemImage1.setImageResource(R.drawable.nail143);
                itemImage2.setImageResource(R.drawable.nail144);
                itemImage3.setImageResource(R.drawable.nail145);
                itemImage4.setImageResource(R.drawable.nail146);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium41);

                break;

            case 42:
                itemImage1.setImageResource(R.drawable.nail147);
                itemImage2.setImageResource(R.drawable.nail148);
                itemImage3.setImageResource(R.drawable.nail149);
                itemImage4.setImageResource(R.drawable.nail150);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium42);

                break;

            case 43:
                itemImage1.setImageResource(R.drawable.nail137);
                itemImage2.setImageResource(R.drawable.nail138);
                itemImage3.setImageResource(R.drawable.nail151);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);
                titleText.setText(R.string.medium43);

                break;

        }

        // Runs after the switch so each view measures the drawable just assigned. Views left
        // without an image are skipped inside scaleImages.
        scaleImages(itemImage1, itemImage2, itemImage3, itemImage4,
                layout5Image, itemImage5, itemImage6, itemImage7, itemImage8, itemImage9);

        // Kept in a field because onResume reads prefs1. onCreate always runs before onResume, so
        // this assignment has to stay here.
        prefs1=getSharedPreferences("mypref1",MODE_PRIVATE);
        rateValue=prefs1.getInt("rate1",rateValue);
        reviewState=prefs1.getInt("key1",0);

        // Bound here, before onStart, because the failure path of loadNativeAd hides this view.
        adLayout=findViewById(R.id.defaultAdLayout);
        // Payment check
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentCheck = paymentPrefs.getBoolean("check", true);

    }
    /**
     * Callback of consumeAsync. It logs the debug message and, on OK, writes check false again
     * after onPurchasesUpdated already did. It does not touch the paymentCheck field.
     */
    private void onConsumed(BillingResult billingResult, String purchaseToken) {
        Log.i(logTag,billingResult.getDebugMessage());
        if (billingResult.getResponseCode()==0){
            SharedPreferences.Editor editor=paymentPrefs.edit();
            editor.putBoolean("check",false);
            editor.apply();
        }
    }

    /**
     * Sends the on-screen back button through onBackPressed, so it gets the same rate dialog and
     * ad handling as the system back key.
     */
    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    private void onAboutClicked(View view) {
        startActivity(new Intent(this, Aboutus.class));
    }

    /**
     * No-op listener installed on the purchase button in onCreate.
     */
    private static void ignoreClick(View view) {
    }

    /**
     * Setting resource id 0 leaves each ImageView without a drawable, which releases the large
     * images before the base class tears the activity down.
     */
    @Override
    protected void onDestroy() {
        // Clear all ImageViews
        itemImage1.setImageResource(0);
        itemImage2.setImageResource(0);
        itemImage3.setImageResource(0);
        itemImage4.setImageResource(0);
        layout5Image.setImageResource(0);
        itemImage5.setImageResource(0);
        itemImage6.setImageResource(0);
        itemImage7.setImageResource(0);
        itemImage8.setImageResource(0);
        itemImage9.setImageResource(0);

        // Free memory and cached resource bundles
        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        super.onDestroy();
    }

    /**
     * Works as a two-step switch on dialogState. With rateValue 3 and dialogState 0, a press only
     * opens the rate dialog and sets dialogState to 2; the next press takes the exit path and
     * resets it to 0. The base onBackPressed is never called, so the activity ends through the
     * finish calls here.
     */
    @Override
    public void onBackPressed() {
        if (rateValue == 3 && dialogState == 0) {
            showRateDialog();
            dialogState = 2; // Indicate dialog is being shown
        } else {
            dialogState= 0; // Reset dialog state
            // paymentCheck true means no purchase is recorded, so an interstitial is offered
            // before leaving.
            if (paymentCheck) {
                showInterstitialOrExit();
            } else {
                // appFlag 9 comes from key a of file s, read in onCreate and refreshed in onStart;
                // paid users then land on ProActivity instead of MediumNailArt2.
                if (appFlag == 9) {
                    startActivity(new Intent(this, ProActivity.class));
                } else {
                    startActivity(new Intent(this, MediumNailArt2.class));
                }
            }
            System.gc();
            try {
                // Deletes the whole cache directory on every exit. The result of deleteDir is
                // ignored.
                clearCache(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }

    }

    /**
     * Bound to directRateButton. While reviewState is 0 it starts the in-app review and leaves
     * rate1 at 3, so a later visit shows the dialog again. Otherwise it stores rate1 as 4, opens
     * the store page and finishes.
     */
    private void onRateButtonOneClicked(View v) {
        if (reviewState == 0) {
            requestReview();
            dialog.dismiss();
            return;
        }

        // Update rate value and save to preferences
        rateValue = 4;
        // finish only schedules the end of the activity. The preference write and the store intent
        // below still run.
        finish();
        prefs1 = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs1.edit();
        editor.putInt("rate1", rateValue);
        editor.apply();

        // Open app store link
        Uri uri = Uri.parse(storeUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));

        // Dismiss the dialog
        dialog.dismiss();

    }

    /**
     * Same steps as onRateButtonOneClicked but bound to rateButton. A change to one should be
     * mirrored in the other.
     */
    private void onRateButtonTwoClicked(View v) {
        if (reviewState == 0) {
            requestReview();
            dialog.dismiss();
            return;
        }

        // Update rate value and save to preferences
        rateValue = 4;
        finish();
        prefs1 = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs1.edit();
        editor.putInt("rate1", rateValue);
        editor.apply();

        // Open app store link
        Uri uri = Uri.parse(storeUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));

        // Dismiss the dialog
        dialog.dismiss();

    }

    /**
     * Writes rate1 as 0, so back press no longer opens the dialog, and the interstitial gate in
     * onCreate no longer blocks on the rating.
     */
    private void onLaterClicked(View v) {
        dialog.dismiss();
        finish();
        rateValue = 0;
        prefs1 = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs1.edit();
        editor.putInt("rate1", rateValue);
        editor.apply();
    }

    /**
     * Stores 4, the same value the rate buttons write after opening the store. Either way back
     * press stops opening the dialog, since that needs 3.
     */
    private void onNoThanksClicked(View v) {
        rateValue = 4;
        finish();
        prefs1 = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs1.edit();
        editor.putInt("rate1", rateValue);
        editor.apply();
        dialog.dismiss();
    }

    /**
     * Completion handler of launchReviewFlow. The review API reports success without saying
     * whether a review was written. Success is saved as key1 3, so the rate buttons then go to the
     * store page; failure saves 0.
     */
    private void onReviewFlowDone(Task task) {
        if (task.isSuccessful()) {
            reviewState = 3;
        } else {
            reviewState = 0;
        }
        prefs1 = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs1.edit();
        editor.putInt("key1", reviewState);
        editor.apply();
    }

    /**
     * Second step of requestReview. On success it launches the flow with the returned ReviewInfo.
     * On failure it sets reviewState to 0 in memory only and leaves key1 as it was.
     */
    private void onReviewRequested(ReviewManager reviewManager, Task task) {
        if (task.isSuccessful()) {
            // The raw Task arrives through the method reference, hence the cast of its result to
            // ReviewInfo.
            reviewManager.launchReviewFlow(this, (ReviewInfo) task.getResult())
                    .addOnCompleteListener(this::onReviewFlowDone);
        } else {
            reviewState = 0;
        }
    }

    /**
     * setContentView runs after show so the custom layout replaces the content the AlertDialog
     * installs when first shown. Because the dialog is not cancelable, it closes only through its
     * four buttons.
     */
    private void showRateDialog() {
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setContentView(R.layout.explore_more_items_content);
        dialog.setCancelable(false);
        dialog.setTitle("");

        // Dialog lookups work only after setContentView. Each id must exist in
        // explore_more_items_content, or the listener calls below throw.
        Button rateButton = dialog.findViewById(R.id.rateButton);
        Button noThanksButton = dialog.findViewById(R.id.noThanksButton);
        Button laterButton = dialog.findViewById(R.id.laterButton);
        LinearLayout directRateButton = dialog.findViewById(R.id.directRateButton);

        directRateButton.setOnClickListener(this::onRateButtonOneClicked);
        rateButton.setOnClickListener(this::onRateButtonTwoClicked);
        laterButton.setOnClickListener(this::onLaterClicked);
        noThanksButton.setOnClickListener(this::onNoThanksClicked);
    }

    // Requests the flow token, then launches the flow and stores its outcome under "key1"
    public void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        // reviewManager is captured so the completion handler can launch the flow with the same
        // instance.
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> onReviewRequested(reviewManager, task));
    }


    /**
     * prefs1 is set in onCreate, which always runs before this. Re-reading rate1 here picks up a
     * value written while the activity was in the background.
     */
    @Override
    protected void onResume() {
        rateValue=prefs1.getInt("rate1",rateValue);
        super.onResume();
    }

    /**
     * Refreshes every flag each time the activity becomes visible, so a purchase or rating
     * recorded elsewhere takes effect without recreating the activity. With adFlag 3 it loads the
     * native ad and shows the purchase button.
     */
    @Override
    protected void onStart() {
        rateValue=getSharedPreferences("mypref1",MODE_PRIVATE).getInt("rate1",rateValue);
        reviewState=getSharedPreferences("mypref1",MODE_PRIVATE).getInt("key1",0);
        super.onStart();
        // Key a of file s; the value 9 sends paid users to ProActivity on back press.
        SharedPreferences appPrefs=getSharedPreferences("s",MODE_PRIVATE);
        appFlag=appPrefs.getInt("a",0);
        // checking ads are enabled or not
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adFlag = adsPrefs.getInt("flag", 0);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentCheck = paymentPrefs.getBoolean("check", true);
        // check if Ads enable or not!
        if (adFlag==3) {
            // Native ad
            loadNativeAd();
            purchaseButton.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Does nothing for paid users. It reuses NativeAdHelper.cachedNativeAd when present; otherwise
     * it loads one and shows it on arrival, and a failed load hides adLayout. It runs on every
     * onStart with adFlag 3.
     */
    public void loadNativeAd() {
        // Load the native ad into the FrameLayout
        if (paymentCheck) {
            adContainer = findViewById(R.id.ad_container);
            if(NativeAdHelper.cachedNativeAd!=null){
                NativeAdHelper.showNativeAd(getApplication(),adContainer, adLayout, NativeAdHelper.cachedNativeAd);
            }
            else{
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeAdHelper.showNativeAd(getApplication(), adContainer, adLayout, nativeAd);
                    }

                    @Override
                    public void onNativeAdFailed() {
                        adLayout.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Loads with the ad unit id from the interstitial string resource and stores the ad only on
     * success. Its full-screen callback finishes the activity after dismissal, which
     * showInterstitialOrExit relies on.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {

                                Log.d("TAG", "The ad was shown.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Notifies MainActivity2, whose static lastAdTime, read in
                                // onCreate, decides whether later instances load an interstitial.
                                MainActivity2.onInterstitialDismissed();
                                System.gc();
                                Runtime.getRuntime().gc();
                                ResourceBundle.clearCache();
                                finish();
                                // Cleared because an interstitial object can be shown only once.
                                interstitialAd = null;


                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                // This path does not finish the activity; onBackPressed calls
                                // finish right after showInterstitialOrExit.
                                interstitialAd = null;

                                Log.d("TAG", "The ad failed to show.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("EasyNailArt2", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });
    }

    /**
     * On OK with at least one PURCHASED entry, it persists check false, updates the field,
     * finishes, opens EasyNailArt2 and consumes each purchase; a list holding only pending entries
     * changes nothing. ITEM_ALREADY_OWNED only clears the flag. Other response codes are ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == 0) {
            if (hasCompletedPurchase(purchases)) {
                SharedPreferences.Editor editor = paymentPrefs.edit();
                editor.putBoolean("check", false);
                editor.apply();
                paymentCheck = false;
                // finish does not stop this method, so the new activity still starts and the
                // consume calls still run.
                finish();
                Intent i = new Intent(this, EasyNailArt2.class);
                startActivity(i);
                for (Purchase purchase : purchases) {
                    // Consuming makes the product purchasable again, so the paid state lives only
                    // in the payment preferences. Entries that are not PURCHASED are skipped by
                    // consumePurchase.
                    consumePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {
            Log.d("payment", "cancel");
        } else if (billingResult.getResponseCode() == BillingResponseCode.ITEM_ALREADY_OWNED) {
            SharedPreferences.Editor editor = paymentPrefs.edit();
            editor.putBoolean("check", false);
            editor.apply();
            paymentCheck = false;
        }
    }

    /**
     * A null list returns false. It returns true as soon as one entry is PURCHASED, so a list
     * holding only PENDING entries returns false.
     */
    private static boolean hasCompletedPurchase(List<Purchase> purchases) {
        if (purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Consumes the purchase once it is in the purchased state.
     *
     * @param purchase the purchase to be consumed
     */
    void consumePurchase(Purchase purchase) {
        // The state is checked again here because this method is package-visible and may receive a
        // pending purchase. Consuming needs only the purchase token.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
                onConsumed(billingResult, purchaseToken);
            };

            // Relies on billingClient from setupBilling; the result goes to onConsumed.
            billingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * Set once in setupBilling, called from onCreate, and used for the product query, the purchase
     * launch and consumption.
     */
    BillingClient billingClient;

    int dialogState = 0; // 2 after the rate dialog was shown on back press
}
