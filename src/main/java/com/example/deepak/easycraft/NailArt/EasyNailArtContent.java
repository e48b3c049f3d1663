/*
 * Shows one nail-art design page. onCreate reads an int "key" from the launching intent, loads two
 * to five drawables into fixed preview slots, hides trailing item rows, sets the title and sizes
 * the images to the screen width. Ads and rating depend on SharedPreferences: "payment"/"check"
 * decides whether ads run, "Ads"/"flag" equal to 3 turns on a native ad and the remove-ads button
 * in onStart, and "mypref1" holds the rating counter and review state. A Play Billing client
 * queries one in-app product and wires the remove-ads button to its purchase flow; a completed
 * purchase clears the ad flag, starts EasyNailArt2 and consumes the purchase. Leaving always goes
 * through onBackPressed, which may first show the rate dialog, then shows an interstitial or opens
 * another screen, and then clears the cache directory and finishes.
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

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.ReviewManager;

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
import com.example.deepak.easycraft.ProActivity;
import com.example.deepak.easycraft.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Implements PurchasesUpdatedListener so that the billing client built in setupBilling reports
 * every purchase result to onPurchasesUpdated on this activity instance.
 */
public class EasyNailArtContent extends Activity implements PurchasesUpdatedListener {
    /**
     * Looked up only inside loadNativeAd, and only for content types whose banner gets hidden, so
     * it stays null for the other types and on any start where adFlag is not 3.
     */
    private AdView bannerAdView;
    ImageView backButton;

    /**
     * Opened with ACTION_VIEW by the rate dialog's rate buttons once reviewState is no longer 0,
     * that is after an in-app review flow has already been recorded.
     */
    String storeUrl="https://play.google.com/store/apps/details?id=com.example.easycraft";

    /**
     * Ten preview slots. onCreate sets drawables on at most the first five (case 8 is the only
     * case that uses five), resizeImages skips any slot that has no drawable, and onDestroy clears
     * all ten.
     */
    ImageView previewImage1,previewImage2,previewImage3,previewImage4,previewImage5,previewImage6,previewImage7,previewImage8,previewImage9,previewImage10;
    /**
     * Item rows. Each onCreate case hides the rows from a per-case cutoff (itemLayout3, 4, 5 or 7)
     * through itemLayout11. No case ever hides itemLayout1, itemLayout2 or itemLayout6.
     */
    LinearLayout itemLayout12,itemLayout1,itemLayout2,itemLayout3,itemLayout4,itemLayout5,itemLayout6,itemLayout7,itemLayout8,itemLayout9,itemLayout10,itemLayout11;
    TextView titleText;
    /**
     * Null until a load succeeds, and set back to null when the ad is dismissed, fails to show or
     * fails to load. showInterstitialOrExit treats null as "no ad available" and finishes at once.
     */
    InterstitialAd interstitialAd;
    FrameLayout nativeAdContainer;
    LinearLayout adLayout;
    ImageView aboutButton;
    SharedPreferences adPrefs;
    /**
     * Read from the "Ads" preferences under "flag" in onCreate and again in onStart. Only the
     * value 3 has an effect: onStart then loads the native ad and shows the remove-ads button.
     */
    int adFlag;
    ImageView removeAdsButton;
    SharedPreferences ratingPrefs;
    /**
     * In-memory copy of "rate1" in "mypref1". onBackPressed shows the rate dialog only when this
     * equals 3. The dialog handlers persist 4 or 0, so after any of them the stored value no
     * longer triggers the dialog.
     */
    int rateCount=0;
    /**
     * In-memory copy of "key1" in "mypref1". While it is 0 the rate buttons start an in-app
     * review. Any other value, and onReviewFlowDone writes 3 on success, sends those buttons to
     * storeUrl instead.
     */
    int reviewState=0;
    /**
     * Read from preferences "s" under key "a". Only the value 9 changes behaviour: an ad-free exit
     * then opens ProActivity instead of EasyNailArt2.
     */
    int activityMode=0;
    SharedPreferences paymentPrefs;
    /**
     * Boxed copy of "check" in "payment", with default true. It is reread in onCreate and onStart,
     * and set to false in memory when onPurchasesUpdated sees a purchase or an already-owned
     * result.
     */
    Boolean showAds;
    String title,logTag="tester";

    /**
     * Taken from the intent extra "key". It selects the case in onCreate, and loadNativeAd uses it
     * to decide whether the banner view stays visible.
     */
    int contentType=0;
    int dayCount=0;
    SharedPreferences dayPrefs;

    /**
     * While 0, onBackPressed may show the rate dialog. It is set to 2 right after the dialog is
     * shown, so the next back press skips the dialog, and that pass resets it to 0.
     */
    int backPressState=0;
    AlertDialog rateDialog;
    /**
     * Built in setupBilling and used later by launchBilling and handlePurchase. setupBilling must
     * therefore run before either of those can be reached, which onCreate ensures by calling it
     * before any click can occur.
     */
    BillingClient billingClient;

    /**
     * Builds the client with this activity as the purchase listener, then connects asynchronously.
     * queryProducts runs only after a successful setup, and the remove-ads tap starts a purchase
     * only after the product details arrive. The helper methods live on the anonymous listener,
     * which is why this inside them refers to the listener.
     */
    private void setupBilling() {
        // The builder gets pending-purchase support and this activity as listener, so results of
        // the flow started in launchBilling come back through onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();

        // startConnection returns immediately. Its callbacks are delivered on the main thread, so
        // none of them can run before onCreate has finished, including its line that sets the
        // placeholder click listener.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any other response code leaves the product unqueried, so the remove-ads button
                // keeps the listener that onCreate gave it.
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // This calls the queryProducts defined on this anonymous listener, not a
                    // method of the activity.
                    queryProducts();
                }
            }

            // A dropped connection is not reopened here. Later launchBillingFlow or consumeAsync
            // calls use the same client object either way.
            @Override
            public void onBillingServiceDisconnected() {

            }

            // Callback for querySkuDetailsAsync. On a non-OK code or a null list it returns and
            // leaves the button as it was. Otherwise each later tap launches the purchase for the
            // first SKU in the list.
            private void setupRemoveAdsClick(BillingResult billingResult, List<SkuDetails> list) {
                if(billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) return;

                // This overwrites the placeholder listener from onCreate. The list is captured by
                // the lambda, so every tap reuses the same SkuDetails.
                removeAdsButton.setOnClickListener(view -> launchBilling(list, view));
            }

            // Flow params come from the first SKU only. An empty list makes get(0) throw, and the
            // catch below prints the trace, so that tap starts no purchase.
            private void launchBilling(List<SkuDetails> list, View view) {
                try {
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(list.get(0))
                            .build();

                    // The immediate response code is read and discarded. The purchase outcome
                    // arrives later through onPurchasesUpdated.
                    billingClient.launchBillingFlow(EasyNailArtContent.this, flowParams).getResponseCode();

                } catch (Exception e) {
                    // Any exception from building the params or launching the flow is only
                    // printed. Nothing is shown to the user and the button keeps its listener for
                    // another try.
                    e.printStackTrace();
                }
            }

            // Asks for a single in-app product. The answer goes to setupRemoveAdsClick through the
            // method reference, with this bound to the anonymous BillingClientStateListener.
            public void queryProducts() {
                List<String> skuList = new ArrayList<>();
                // The queried id must match the product set up for the app. If it does not, the
                // details list comes back empty and each tap ends in launchBilling's catch block.
                skuList.add("stop.ads");
                SkuDetailsParams.Builder params =
                        SkuDetailsParams.newBuilder();

                // "inapp" selects one-time products rather than subscriptions. A bought item of
                // this kind is later consumed in handlePurchase.
                params.setSkusList(skuList).setType("inapp");

                // The results arrive asynchronously, so the remove-ads button only becomes able to
                // buy once this callback has run.
                billingClient.querySkuDetailsAsync(params.build(), this::setupRemoveAdsClick);

            }
        });
    }

    /**
     * Best-effort wipe of the app's cache directory. Because deleteRecursively removes the root
     * after its children, the cache directory itself is deleted too. The boolean result is ignored
     * and any exception is only printed.
     */
    public static void clearCache(Context context) {
        try {
            // getCacheDir returns the app-private internal cache path. This activity does not
            // write to it; it only empties it on exit.
            File dir = context.getCacheDir();
            deleteRecursively(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes each given view as wide as the screen minus 60dp and sets its height from the
     * drawable's intrinsic aspect ratio. Views with no drawable keep their existing layout params.
     */
    private void resizeImages(ImageView... imageViews) {
        // 30dp is converted to pixels, rounded by adding 0.5 before the int cast, then doubled.
        // For example, at density 2.75: 30 × 2.75 = 82.5, plus 0.5 gives 83, so totalPadding is
        // 166, and a 1080px-wide screen leaves 914px.
        int totalPadding = 2 * (int) (30 * getResources().getDisplayMetrics().density + 0.5f);

        // Screen width minus padding (30dp on each side)
        int screenWidth = getResources().getDisplayMetrics().widthPixels - totalPadding;

        // The varargs array holds whatever the caller passes. onCreate passes all ten preview
        // slots, including those the current case never filled.
        for (ImageView imageView : imageViews) {
            Drawable drawable = imageView.getDrawable();
            // Slots with no image are skipped, so their size comes only from the XML layout.
            if (drawable != null) {
                // The drawable's intrinsic size is used rather than the view's measured size, so
                // this works in onCreate before any layout pass has run.
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                // Float division keeps the fraction. For example, a 600×400 drawable gives 1.5,
                // whereas integer division would give 1 and distort the height.
                float aspectRatio = (float) width / height;

                // Square images get a height equal to the width directly. Otherwise the height is
                // width divided by aspect ratio: screenWidth 914 with aspect 1.5 gives
                // round(609.33) = 609.
                int newHeight = (width == height)
                        ? screenWidth
                        : Math.round(screenWidth / aspectRatio);

                // New LinearLayout params replace the view's previous ones, margins and weight
                // included. This assumes each preview is a direct child of a LinearLayout.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, newHeight);
                imageView.setLayoutParams(params);
            }
        }
    }


    /**
     * Depth-first delete: children are removed before their directory. The first child that fails
     * stops the walk and returns false, leaving the remaining entries in place. A null argument
     * yields false, and a plain file is deleted directly.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();

            // list() returns null when the directory cannot be read. The loop bound then becomes
            // 0, and the code goes straight to deleting the directory.
            for (int i = 0; i < (children != null ? children.length : 0); i++) {
                // Recursion follows subdirectories to any depth. Each level returns false as soon
                // as one of its own children fails.
                boolean success = deleteRecursively(new File(dir, children[i]));

                if (!success) {
                    return false;
                }
            }

            // Reached only when every child was deleted, so the directory is expected to be empty
            // for delete() to succeed.
            return dir.delete();
        }
        else {
            // isFile() is false for a path that no longer exists, so a missing entry counts as a
            // failure and stops its parent's deletion.
            return dir != null && dir.isFile() && dir.delete();
        }
    }

    /**
     * ConsumeResponseListener used by handlePurchase. The string argument is the consumed purchase
     * token and is not used. On OK it writes "check" false, the same value onPurchasesUpdated
     * already stored for a purchased item.
     */
    private void onAcknowledged(BillingResult result, String s) {
        Log.i(logTag, result.getDebugMessage());

        // Compared against the library's OK constant. Any other code, including a consume of an
        // already-consumed token, goes to the else branch.
        int responseCode = result.getResponseCode();

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Disable ads once the purchase is consumed
            SharedPreferences.Editor editor = paymentPrefs.edit();
            editor.putBoolean("check", false);
            editor.apply();
        }
        else {
            // A non-OK consume result is only logged. The ad flag keeps whatever
            // onPurchasesUpdated stored.
            Log.d("payment", "A");
        }
    }

    /**
     * Single exit path for the system back key and backButton. It can run twice: a first pass may
     * only open the rate dialog and return, and a later pass performs the actual exit.
     */
    @Override
    public void onBackPressed() {
        // The dialog appears only when the stored counter is exactly 3 and this is not the pass
        // right after showing it. For example, rateCount 3 with backPressState 0 shows the dialog
        // and returns. If the user then starts a review and stays, the next back press sees state
        // 2 and exits.
        if (rateCount == 3 && backPressState == 0) {
            // Show the rate dialog before leaving
            showRateDialog();
            // Set before returning so that, once the dialog closes without finishing the activity,
            // back leaves the screen instead of reopening the dialog.
            backPressState = 2;
            return;
        }

        // Reset state
        backPressState = 0;

        // showAds is a Boolean here and is unboxed for the test. With ads on, no next screen is
        // started on this pass: a loaded interstitial is shown, or showInterstitialOrExit finishes
        // directly.
        if (showAds) {
            showInterstitialOrExit();
        } else {
            // With ads off, the next screen depends on activityMode, which onStart refreshed from
            // preferences "s".
            if (activityMode == 9) {
                // activityMode 9 is the only value that leads to ProActivity.
                startActivity(new Intent(this, ProActivity.class));
            } else {
                // Every other activityMode, including the default 0, returns to EasyNailArt2.
                startActivity(new Intent(this, EasyNailArt2.class));
            }
        }

        // System.gc() is only a hint to the runtime. The cache wipe below walks and deletes files
        // on the main thread before the activity finishes.
        System.gc();
        try {
            // clearCache already catches its own exceptions, so this outer try is a second guard
            // around the same call.
            clearCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs on every pass that gets past the dialog check, whichever branch ran above,
        // including right after an interstitial was asked to show. The ad's dismiss callback later
        // calls finish() again.
        finish();
    }


    /**
     * Order matters here. Views must be found before the switch touches them. setupBilling must
     * run before any click can reach billingClient. ratingPrefs is assigned at the end so that
     * onResume has it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before any findViewById call below. Otherwise every lookup
        // returns null.
        setContentView(R.layout.easy_nail_art_content);
        // Preferences "s" key "a" feeds activityMode. onStart reads it again, so a value changed
        // while this activity was stopped is seen when it returns.
        SharedPreferences pref = getSharedPreferences("s", MODE_PRIVATE);
        activityMode= pref.getInt("a", 0);

        title= getString(R.string.easy_nail_arts);

        itemLayout12=findViewById(R.id.imageLa);
        // The launching intent must carry extras: if getExtras() returns null this line throws. A
        // missing "key" gives 0, which no case below matches.
        contentType=getIntent().getExtras().getInt("key");

        backButton = findViewById(R.id.backButton);

        // The on-screen back arrow goes through onBackPressed, so it gets the same rate-dialog and
        // ad handling as the system back key.
        backButton.setOnClickListener(view -> onBackButtonClick(view));
        adPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adFlag = adPrefs.getInt("flag", 0);

        // Mode 0 equals MODE_PRIVATE, so this opens the same "payment" file that the billing
        // callbacks write to.
        paymentPrefs = getSharedPreferences("payment", 0);
        // Defaults to true: ads run until a purchase or an already-owned response stores false.
        showAds = paymentPrefs.getBoolean("check", true);
        dayPrefs = getSharedPreferences("MyPref2", MODE_PRIVATE);
        dayCount = dayPrefs.getInt("daykey", 0);
        removeAdsButton = findViewById(R.id.removeAdsBtn);
        // Hidden until onStart sees adFlag 3. The remove-ads button only appears together with the
        // native ad.
        removeAdsButton.setVisibility(View.GONE);


        // itemLayout6 is looked up but no case hides it, so its visibility always comes from the
        // layout.
        itemLayout6 = findViewById(R.id.itemLayout6);
        itemLayout1 = findViewById(R.id.itemLayout1);
        itemLayout2 = findViewById(R.id.itemLayout2);
        itemLayout3 = findViewById(R.id.itemLayout3);
        itemLayout4 = findViewById(R.id.itemLayout4);
        itemLayout5 = findViewById(R.id.itemLayout5);
        itemLayout7 = findViewById(R.id.itemLayout7);
        itemLayout8 = findViewById(R.id.itemLayout8);
        itemLayout9 = findViewById(R.id.itemLayout9);
        itemLayout10 = findViewById(R.id.itemLayout10);
        itemLayout11 = findViewById(R.id.itemLayout11);
        titleText = findViewById(R.id.titleText);
        previewImage1 = findViewById(R.id.previewImage1);
        previewImage2 = findViewById(R.id.previewImage2);
        previewImage3 = findViewById(R.id.previewImage3);
        previewImage4 = findViewById(R.id.previewImage4);
        previewImage5 = findViewById(R.id.previewImage5);
        previewImage6 = findViewById(R.id.previewImage6);
        previewImage7 = findViewById(R.id.previewImage7);
        previewImage8 = findViewById(R.id.previewImage8);
        previewImage9 = findViewById(R.id.previewImage9);
        previewImage10 = findViewById(R.id.previewImage10);

        aboutButton = findViewById(R.id.aboutbtn);
        // Opens Aboutus on top of this activity without finishing it.
        aboutButton.setOnClickListener(view -> onAboutClick(view));

        // Starts the billing connection now. Its callbacks cannot run until onCreate returns, so
        // the remove-ads listener set further down is in place before setupRemoveAdsClick can
        // replace it.
        setupBilling();

        // Read early because the interstitial decision below needs it. The same key is read again
        // into the same field near the end of onCreate.
        rateCount = getSharedPreferences("mypref1", MODE_PRIVATE).getInt("rate1", rateCount);
        // An interstitial is loaded only when ads are on, when this exit will not show the rate
        // dialog (counter not 3), and while MainActivity2.lastAdTime is 0.
        if(showAds && rateCount!=3){
            if (com.example.deepak.easycraft.MainActivity2.lastAdTime == 0) {
                loadInterstitialAd();

            }
        }
        // Placeholder listener. If SKU details arrive successfully, setupRemoveAdsClick overwrites
        // it with one that launches the purchase flow.
        removeAdsButton.setOnClickListener(view -> onPurchaseClick(view));

        // Each case fills the first two to five preview slots, hides the trailing rows from a
        // per-case cutoff through itemLayout11, and sets a title. Titles repeat across cases (1
        // and 34 both use modern), so the title alone does not identify the case. Values outside
        // 1..65 set no image or title and hide nothing.
        switch (contentType)
        {

            // Hides rows from itemLayout3 onward. Cases 1, 2, 4, 17, 31, 48, 49, 50, 57, 59 and 65
            // are exactly the ones that hide itemLayout3, and exactly these are listed in
            // loadNativeAd as keeping the banner visible.
            case 1:
                previewImage1.setImageResource(R.drawable.t502free);
                previewImage2.setImageResource(R.drawable.t503free);

                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.modern);

                break;


            case 2:
                previewImage1.setImageResource(R.drawable.t630free);
                previewImage2.setImageResource(R.drawable.t631free);

                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.pastel);

                break;


            // Four-image shape: rows 5 and 7 through 11 are hidden, while rows 1, 2, 3, 4 and 6
            // stay as the layout defines them.
            case 3:
                previewImage1.setImageResource(R.drawable.t9135free);
                previewImage2.setImageResource(R.drawable.t9136free);
                previewImage3.setImageResource(R.drawable.t9137free);
                previewImage4.setImageResource(R.drawable.t9138free);

                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.pink_and_green);

                break;


            case 4:
                previewImage1.setImageResource(R.drawable.t9519free);
                previewImage2.setImageResource(R.drawable.t9520free);
                previewImage3.setImageResource(R.drawable.t9521free);

                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.green_mix);

                break;


            case 5:
                previewImage1.setImageResource(R.drawable.t9755free);
                previewImage2.setImageResource(R.drawable.t9756free);
                previewImage3.setImageResource(R.drawable.t9757free);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.simple_yellow);

                break;


            case 6:
                previewImage1.setImageResource(R.drawable.t9979free);
                previewImage2.setImageResource(R.drawable.t9980free);
                previewImage3.setImageResource(R.drawable.t9981free);
                previewImage4.setImageResource(R.drawable.t9982free);

                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.red_and_black_mix);

                break;


            case 7:
                previewImage1.setImageResource(R.drawable.t9983free);
                previewImage2.setImageResource(R.drawable.t9984free);
                previewImage3.setImageResource(R.drawable.t9985free);
                previewImage4.setImageResource(R.drawable.t9986free);

                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.generic);

                break;


            // The only case that fills five slots. It hides rows 7 through 11 and leaves row 5
            // visible.
            case 8:
                previewImage1.setImageResource(R.drawable.t10199fre);
                previewImage2.setImageResource(R.drawable.t10200fre);
                previewImage3.setImageResource(R.drawable.t10201fre);
                previewImage4.setImageResource(R.drawable.t10202fre);
                previewImage5.setImageResource(R.drawable.t10203fre);

                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);

                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.beautiful);

                break;


            // Three-image shape: rows 4, 5 and 7 through 11 are hidden. Most cases from here to 64
            // follow this or the four-image shape.
            case 9:
                previewImage1.setImageResource(R.drawable.a0a);
                previewImage2.setImageResource(R.drawable.a0b);
                previewImage3.setImageResource(R.drawable.a0c);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.life);

                break;


             case 10:
                previewImage1.setImageResource(R.drawable.a0d);
                previewImage2.setImageResource(R.drawable.a0e);
                previewImage3.setImageResource(R.drawable.a0f);

                 itemLayout4.setVisibility(View.GONE);
                 itemLayout5.setVisibility(View.GONE);
                 itemLayout7.setVisibility(View.GONE);

                 itemLayout8.setVisibility(View.GONE);
                 itemLayout9.setVisibility(View.GONE);
                 itemLayout10.setVisibility(View.GONE);

                 itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.wow);

                break;

            case 11:
                previewImage1.setImageResource(R.drawable.a0g);
                previewImage2.setImageResource(R.drawable.a0h);
                previewImage3.setImageResource(R.drawable.a0i);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.black);

                break;

            case 12:
                previewImage1.setImageResource(R.drawable.a0j);
                previewImage2.setImageResource(R.drawable.a0k);
                previewImage3.setImageResource(R.drawable.a0l);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.yellow);

                break;

            case 13:
                previewImage1.setImageResource(R.drawable.a0m);
                previewImage2.setImageResource(R.drawable.a0n);
                previewImage3.setImageResource(R.drawable.a0o);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.red_colourful);

                break;

            case 14:
                previewImage1.setImageResource(R.drawable.a0p);
                previewImage2.setImageResource(R.drawable.a0q);
                previewImage3.setImageResource(R.drawable.a0r);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.dark_blue);

                break;

            case 15:
                previewImage1.setImageResource(R.drawable.a0s);
                previewImage2.setImageResource(R.drawable.a0t);
                previewImage3.setImageResource(R.drawable.a0u);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.light_green);

                break;

            case 16:
                previewImage1.setImageResource(R.drawable.a0v);
                previewImage2.setImageResource(R.drawable.a0w);
                previewImage3.setImageResource(R.drawable.a0x);
                previewImage4.setImageResource(R.drawable.a0y);

                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.peachy_pink);

                break;

            case 17:
                previewImage1.setImageResource(R.drawable.a0z);
                previewImage2.setImageResource(R.drawable.a10a);

                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.sky);

                break;

            case 18:
                previewImage1.setImageResource(R.drawable.a10b);
                previewImage2.setImageResource(R.drawable.a10c);
                previewImage3.setImageResource(R.drawable.a10d);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.purple_pink);

                break;

            case 19:
                previewImage1.setImageResource(R.drawable.a10e);
                previewImage2.setImageResource(R.drawable.a10f);
                previewImage3.setImageResource(R.drawable.a10g);
                previewImage4.setImageResource(R.drawable.a10h);

                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.lol);

                break;

            case 20:
                previewImage1.setImageResource(R.drawable.a10i);
                previewImage2.setImageResource(R.drawable.a10j);
                previewImage3.setImageResource(R.drawable.a10k);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.shiny_white);

                break;

            case 21:
                previewImage1.setImageResource(R.drawable.a10l);
                previewImage2.setImageResource(R.drawable.a10m);
                previewImage3.setImageResource(R.drawable.a10n);
                previewImage4.setImageResource(R.drawable.a10o);

                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.flag);

                break;

            case 22:
                previewImage1.setImageResource(R.drawable.a10p);
                previewImage2.setImageResource(R.drawable.a10q);
                previewImage3.setImageResource(R.drawable.a10r);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.nature);

                break;


            case 23:
                previewImage1.setImageResource(R.drawable.a10s);
                previewImage2.setImageResource(R.drawable.a10t);
                previewImage3.setImageResource(R.drawable.a10u);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.was_it);

                break;


            case 24:
                previewImage1.setImageResource(R.drawable.a10v);
                previewImage2.setImageResource(R.drawable.a10w);
                previewImage3.setImageResource(R.drawable.a10x);
                previewImage4.setImageResource(R.drawable.a10y);

                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.yum);

                break;


            case 25:
                previewImage1.setImageResource(R.drawable.a10z);
                previewImage2.setImageResource(R.drawable.a110a);
                previewImage3.setImageResource(R.drawable.a110b);
                previewImage4.setImageResource(R.drawable.a110c);

                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.black_and_red);

                break;


            case 26:
                previewImage1.setImageResource(R.drawable.a110d);
                previewImage2.setImageResource(R.drawable.a110e);
                previewImage3.setImageResource(R.drawable.a110f);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.storm);

                break;


            case 27:
                previewImage1.setImageResource(R.drawable.a110g);
                previewImage2.setImageResource(R.drawable.a110h);
                previewImage3.setImageResource(R.drawable.a110i);
                previewImage4.setImageResource(R.drawable.a110j);

                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.orange);

                break;


            case 28:
                previewImage1.setImageResource(R.drawable.a110k);
                previewImage2.setImageResource(R.drawable.a110l);
                previewImage3.setImageResource(R.drawable.a110m);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.heavy);

                break;


            case 29:
                previewImage1.setImageResource(R.drawable.a110n);
                previewImage2.setImageResource(R.drawable.a110o);
                previewImage3.setImageResource(R.drawable.a110p);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.grey);

                break;


           case 30:
            previewImage1.setImageResource(R.drawable.a110q);
            previewImage2.setImageResource(R.drawable.a110r);
            previewImage3.setImageResource(R.drawable.a110s);
            previewImage4.setImageResource(R.drawable.a110t);

             itemLayout5.setVisibility(View.GONE);
             itemLayout7.setVisibility(View.GONE);

             itemLayout8.setVisibility(View.GONE);
             itemLayout9.setVisibility(View.GONE);
             itemLayout10.setVisibility(View.GONE);

             itemLayout11.setVisibility(View.GONE);
            titleText.setText(R.string.peach);

            break;


            case 31:
                previewImage1.setImageResource(R.drawable.a110u);
                previewImage2.setImageResource(R.drawable.a110v);

                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.green);

                break;


            case 32:
                previewImage1.setImageResource(R.drawable.a110w);
                previewImage2.setImageResource(R.drawable.a110x);
                previewImage3.setImageResource(R.drawable.a110y);
                previewImage4.setImageResource(R.drawable.a110z);

                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.tree);

                break;


            case 33:
                previewImage1.setImageResource(R.drawable.a1110);
                previewImage2.setImageResource(R.drawable.a1111);
                previewImage3.setImageResource(R.drawable.a1112);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.pizza);

                break;


            case 34:
                previewImage1.setImageResource(R.drawable.a1113);
                previewImage2.setImageResource(R.drawable.a1114);
                previewImage3.setImageResource(R.drawable.a1115);
                previewImage4.setImageResource(R.drawable.a1116);

                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.modern);

                break;


            case 35:
                previewImage1.setImageResource(R.drawable.a1117);
                previewImage2.setImageResource(R.drawable.a1118);
                previewImage3.setImageResource(R.drawable.a1119);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.pastel);

                break;


            case 36:
                previewImage1.setImageResource(R.drawable.a1120);
                previewImage2.setImageResource(R.drawable.a1121);
                previewImage3.setImageResource(R.drawable.a1122);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.pink_and_green);

                break;


            case 37:
                previewImage1.setImageResource(R.drawable.a1123);
                previewImage2.setImageResource(R.drawable.a1124);
                previewImage3.setImageResource(R.drawable.a1125);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.green_mix);

                break;


            case 38:
                previewImage1.setImageResource(R.drawable.a1126);
                previewImage2.setImageResource(R.drawable.a1127);
                previewImage3.setImageResource(R.drawable.a1128);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.simple_yellow);

                break;


            case 39:
                previewImage1.setImageResource(R.drawable.a1129);
                previewImage2.setImageResource(R.drawable.a1130);
                previewImage3.setImageResource(R.drawable.a1131);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.red_and_black_mix);

                break;


            case 40:
                previewImage1.setImageResource(R.drawable.a1132);
                previewImage2.setImageResource(R.drawable.a1133);
                previewImage3.setImageResource(R.drawable.a1134);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.generic);

                break;


            case 41:
                previewImage1.setImageResource(R.drawable.a1135);
                previewImage2.setImageResource(R.drawable.a1136);
                previewImage3.setImageResource(R.drawable.a1137);
                previewImage4.setImageResource(R.drawable.a1138);

                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.beautiful);

                break;


            case 42:
                previewImage1.setImageResource(R.drawable.a1139);
                previewImage2.setImageResource(R.drawable.a1140);
                previewImage3.setImageResource(R.drawable.a1141);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.life);

                break;


            case 43:
                previewImage1.setImageResource(R.drawable.a1142);
                previewImage2.setImageResource(R.drawable.a1143);
                previewImage3.setImageResource(R.drawable.a1144);
                previewImage4.setImageResource(R.drawable.a1145);

                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.wow);
                break;


            case 44:
                previewImage1.setImageResource(R.drawable.a1146);
                previewImage2.setImageResource(R.drawable.a1147);
                previewImage3.setImageResource(R.drawable.a1148);
                previewImage4.setImageResource(R.drawable.a1149);

                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.black);

                break;


            case 45:
                previewImage1.setImageResource(R.drawable.a1150);
                previewImage2.setImageResource(R.drawable.a1151);
                previewImage3.setImageResource(R.drawable.a1152);
                previewImage4.setImageResource(R.drawable.a1153);

                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.yellow);

                break;


            case 46:
                previewImage1.setImageResource(R.drawable.a1154);
                previewImage2.setImageResource(R.drawable.a1155);
                previewImage3.setImageResource(R.drawable.a1156);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.red_colourful);

                break;


            case 47:
                previewImage1.setImageResource(R.drawable.a1157);
                previewImage2.setImageResource(R.drawable.a1158);
                previewImage3.setImageResource(R.drawable.a1159);
                previewImage4.setImageResource(R.drawable.a1160);

                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.dark_blue);

                break;


            case 48:
                previewImage1.setImageResource(R.drawable.a1161);
                previewImage2.setImageResource(R.drawable.a1162);
                previewImage3.setImageResource(R.drawable.a1163);

                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.light_green);

                break;


            case 49:
                previewImage1.setImageResource(R.drawable.a1164);
                previewImage2.setImageResource(R.drawable.a1165);

                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.peachy_pink);

                break;


            case 50:
                previewImage1.setImageResource(R.drawable.a1166);
                previewImage2.setImageResource(R.drawable.a1167);

                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.sky);

                break;


            case 51:
                previewImage1.setImageResource(R.drawable.a1168);
                previewImage2.setImageResource(R.drawable.a1169);
                previewImage3.setImageResource(R.drawable.a1170);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.purple_pink);

                break;


            case 52:
                previewImage1.setImageResource(R.drawable.a1171);
                previewImage2.setImageResource(R.drawable.a1172);
                previewImage3.setImageResource(R.drawable.a1173);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.lol);

                break;


            case 53:
                previewImage1.setImageResource(R.drawable.a1174);
                previewImage2.setImageResource(R.drawable.a1175);
                previewImage3.setImageResource(R.drawable.a1176);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.shiny_white);

                break;


            case 54:
                previewImage1.setImageResource(R.drawable.a1177);
                previewImage2.setImageResource(R.drawable.a1178);
                previewImage3.setImageResource(R.drawable.a1179);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.flag);

                break;


            case 55:
                previewImage1.setImageResource(R.drawable.a1180);
                previewImage2.setImageResource(R.drawable.a1181);
                previewImage3.setImageResource(R.drawable.a1182);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.nature);

                break;


            case 56:
                previewImage1.setImageResource(R.drawable.a1183);
                previewImage2.setImageResource(R.drawable.a1184);
                previewImage3.setImageResource(R.drawable.a1185);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.was_it);

                break;


            case 57:
                previewImage1.setImageResource(R.drawable.a1186);
                previewImage2.setImageResource(R.drawable.a1187);

                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.yum);

                break;


            case 58:
                previewImage1.setImageResource(R.drawable.a1188);
                previewImage2.setImageResource(R.drawable.a1189);
                previewImage3.setImageResource(R.drawable.a1190);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.black_and_red);

                break;


            case 59:
                previewImage1.setImageResource(R.drawable.a1191);
                previewImage2.setImageResource(R.drawable.a1192);

                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.storm);

                break;


            case 60:
                previewImage1.setImageResource(R.drawable.a1193);
                previewImage2.setImageResource(R.drawable.a1194);
                previewImage3.setImageResource(R.drawable.a1195);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.orange);

                break;


            case 61:
                previewImage1.setImageResource(R.drawable.a1196);
                previewImage2.setImageResource(R.drawable.a1197);
                previewImage3.setImageResource(R.drawable.a1198);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.heavy);

                break;


            case 62:
                previewImage1.setImageResource(R.drawable.a1199);
                previewImage2.setImageResource(R.drawable.a1200);
                previewImage3.setImageResource(R.drawable.a1201);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.grey);

                break;


            case 63:
                previewImage1.setImageResource(R.drawable.a1202);
                previewImage2.setImageResource(R.drawable.a1203);
                previewImage3.setImageResource(R.drawable.a1204);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.peach);

                break;


            case 64:
                previewImage1.setImageResource(R.drawable.a1205);
                previewImage2.setImageResource(R.drawable.a1206);
                previewImage3.setImageResource(R.drawable.a1207);

                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.green);

                break;


            case 65:
                previewImage1.setImageResource(R.drawable.a1208);
                previewImage2.setImageResource(R.drawable.a1209);

                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);

                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);

                itemLayout11.setVisibility(View.GONE);
                titleText.setText(R.string.tree);

                break;

        }

       // Runs after the switch, because setImageResource loads the drawable immediately and its
       // intrinsic size is needed here. Slots the case left empty are skipped.
       resizeImages(previewImage1,previewImage2,previewImage3,previewImage4,previewImage5,previewImage6,previewImage7,previewImage8,previewImage9,previewImage10);

        // ratingPrefs must be assigned before onResume reads it. rateCount and reviewState are
        // read again in onStart, which runs between onCreate and onResume.
        ratingPrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateCount = ratingPrefs.getInt("rate1", rateCount);
        reviewState= ratingPrefs.getInt("key1", 0);
        // adLayout must be found before onStart can call loadNativeAd, which passes it on for
        // visibility changes and hides it on failure.
        adLayout = findViewById(R.id.adLayout);
        paymentPrefs = getSharedPreferences("payment", 0);
        // Read once more at the end of onCreate. onStart reads it again before loadNativeAd checks
        // it.
        showAds = paymentPrefs.getBoolean("check", true);
    }

    /**
     * Makes the back arrow take exactly the same path as the system back key, rate dialog
     * included.
     */
    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void onAboutClick(View view) {
        Intent intent = new Intent(EasyNailArtContent.this, Aboutus.class);
        startActivity(intent);
    }

    /**
     * Empty static handler. It stays on the button only until setupRemoveAdsClick replaces it, so
     * a tap before the SKU details arrive does nothing.
     */
    private static void onPurchaseClick(View view) {

    }

    /**
     * With an ad loaded it only shows the ad and leaves finishing to the dismiss callback. With
     * none it hints collection, empties ResourceBundle's cache and finishes. onBackPressed calls
     * finish() after this in both cases.
     */
    private void showInterstitialOrExit() {
        if (interstitialAd != null) {
            // show needs the current Activity. What happens next is decided by the
            // FullScreenContentCallback attached in onInterstitialLoaded.
            interstitialAd.show(this);
        } else {
            System.gc();
            Runtime.getRuntime().gc();
            // This empties java.util.ResourceBundle's own cache, which has nothing to do with the
            // file cache that clearCache(Context) deletes.
            ResourceBundle.clearCache();
            finish();
        }
    }

    /**
     * Builds a non-cancelable dialog from the dialogbox layout with four controls. Since back and
     * outside taps cannot close it, one of the four handlers is the only way out.
     */
    private void showRateDialog() {
        // A new dialog is created on every call and kept in rateDialog so that the four handlers
        // can dismiss it.
        rateDialog = new AlertDialog.Builder(this).create();
        rateDialog.show();
        // setContentView follows show(), so the dialog's window already exists when its content is
        // replaced. The lookups below rely on dialogbox defining all four ids.
        rateDialog.setContentView(R.layout.dialogbox);
        rateDialog.setCancelable(false);
        rateDialog.setTitle("");

        Button otherButton = rateDialog.findViewById(R.id.rate1);
        Button cancelButton = rateDialog.findViewById(R.id.rate2);
        Button dismissButton = rateDialog.findViewById(R.id.rate_dismiss);
        LinearLayout rateButton = rateDialog.findViewById(R.id.rate_now);

        // rate_now and rate1 behave the same. rate_dismiss stores counter 0 and closes. rate2
        // stores counter 4 and closes without opening anything.
        rateButton.setOnClickListener(v -> onRatePrimaryClick(v));
        otherButton.setOnClickListener(v -> onRateSecondaryClick(v));
        dismissButton.setOnClickListener(v -> onNoThanksClick(v));
        cancelButton.setOnClickListener(v -> onRateLaterClick(v));
    }

    /**
     * With no recorded review (reviewState 0) it starts the in-app review and keeps the activity
     * open. Otherwise it stores counter 4, finishes, and opens storeUrl in whatever app handles
     * ACTION_VIEW for it.
     */
    private void onRatePrimaryClick(View v) {
        if(reviewState == 0)
        {
            // The dialog is dismissed without waiting for the asynchronous review flow. The
            // activity is not finished, so the screen remains underneath it.
            requestReview();
            rateDialog.dismiss();
        }
        else{
            // 4 is persisted under "rate1" so that the stored counter no longer equals 3 and
            // onBackPressed stops offering the dialog based on it.
            rateCount = 4;
            // Calling finish() before startActivity still lets the store view open, because
            // finishing only takes effect after this click handler returns.
            finish();

            ratingPrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor editor = ratingPrefs.edit();
            editor.putInt("rate1", rateCount);
            editor.apply();

            // The same storeUrl field is used by both rate handlers, so changing it affects both
            // buttons.
            Uri uri = Uri.parse(storeUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            rateDialog.dismiss();
        }
    }

    /**
     * Same logic as onRatePrimaryClick, wired to the rate1 button. A change to one handler has to
     * be repeated in the other to keep both buttons consistent.
     */
    private void onRateSecondaryClick(View v) {
        if(reviewState == 0)
        {
            requestReview();
            rateDialog.dismiss();
        }
        else{
            rateCount = 4;
            finish();

            ratingPrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor editor = ratingPrefs.edit();
            editor.putInt("rate1", rateCount);
            editor.apply();

            Uri uri = Uri.parse(storeUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            rateDialog.dismiss();
        }
    }

    /**
     * Stores 0 under "rate1" and finishes. Unlike the rate buttons it neither starts a review nor
     * opens the store.
     */
    private void onNoThanksClick(View v) {
        rateDialog.dismiss();
        finish();

        // 0 is written after finish() is requested. That still works, because finish only takes
        // effect once this handler returns.
        rateCount = 0;
        ratingPrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = ratingPrefs.edit();
        editor.putInt("rate1", rateCount);
        editor.apply();
    }

    /**
     * Stores 4 like the store path but opens nothing. The activity finishes without the rest of
     * onBackPressed: no interstitial, no next screen and no cache wipe.
     */
    private void onRateLaterClick(View v) {
        rateCount = 4;
        finish();

        ratingPrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = ratingPrefs.edit();
        editor.putInt("rate1", rateCount);
        editor.apply();

        rateDialog.dismiss();
    }

    /**
     * Clears all ten preview drawables and hints collection before the superclass teardown. This
     * relies on the view fields found in onCreate being non-null.
     */
    @Override
    protected void onDestroy() {

        // Resource id 0 is never a valid resource, so passing it clears the ImageView's drawable.
        previewImage1.setImageResource(0);
        previewImage2.setImageResource(0);
        previewImage3.setImageResource(0);
        previewImage4.setImageResource(0);
        previewImage5.setImageResource(0);
        previewImage6.setImageResource(0);
        previewImage7.setImageResource(0);
        previewImage8.setImageResource(0);
        previewImage9.setImageResource(0);
        previewImage10.setImageResource(0);


        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Depends on ratingPrefs having been assigned in onCreate or onStart, which always run
        // first. This picks up a counter written while the activity was paused, before the next
        // back press.
        rateCount=ratingPrefs.getInt("rate1", rateCount);
        super.onResume();
    }

    /**
     * Rereads every preference the activity depends on each time it becomes visible, then acts on
     * adFlag. showAds is refreshed before loadNativeAd checks it.
     */
    @Override
    protected void onStart() {
        ratingPrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        // Picks up values written by the dialog handlers or onReviewFlowDone during an earlier
        // visit of this same instance.
        rateCount= ratingPrefs.getInt("rate1",rateCount);
        reviewState= ratingPrefs.getInt("key1", 0);
        super.onStart();
        SharedPreferences pref = getSharedPreferences("s", MODE_PRIVATE);
        activityMode= pref.getInt("a", 0);
        adPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adFlag = adPrefs.getInt("flag", 0);

        paymentPrefs = getSharedPreferences("payment", 0);
        // Refreshed here so that a purchase recorded while stopped stops loadNativeAd from loading
        // an ad.
        showAds = paymentPrefs.getBoolean("check", true);

        // Only flag value 3 loads the native ad and shows the remove-ads button. The button's
        // visibility does not depend on showAds.
        if(adFlag==3){
            loadNativeAd();
            removeAdsButton.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Starts an asynchronous load using the ad unit id in R.string.interstiatial_ad_id_live.
     * interstitialAd is set only on success, so onBackPressed finds null until then and exits
     * without an ad.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getString(R.string.interstiatial_ad_id_live),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // The failure message is logged under the tag "EasyNailArt2", and the
                        // field is cleared so that showInterstitialOrExit takes its finish branch.
                        Log.i("EasyNailArt2", adError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd loaded) {
                        // Delegates to the helper below so that the field is stored and the
                        // callbacks are attached together.
                        onInterstitialLoaded(loaded);
                    }

                    // Stores the ad and attaches its full-screen callbacks before it can be shown,
                    // so a dismissal always reaches the cleanup and finish below.
                    public void onInterstitialLoaded(InterstitialAd ad) {
                        interstitialAd = ad;

                        // Set fullscreen callback
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MainActivity2.onInterstitialDismissed();
                                // When ad is dismissed, clean up and finish
                                System.gc();
                                Runtime.getRuntime().gc();
                                ResourceBundle.clearCache();
                                finish();
                                // Dropping the reference after dismissal means a loaded ad is
                                // shown at most once.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            // No finish() here: on a show failure the activity relies on the
                            // finish() that onBackPressed calls after showInterstitialOrExit.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adShowError) {
                                // When ad fails to show, drop the reference
                                interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                }
        );
    }



    public void loadNativeAd() {
        // Because of this return, an onStart with adFlag 3 but ads off shows the remove-ads button
        // with no native ad.
        if (!showAds) return; // 🚫 Don't load ad if not needed

        // Hide the banner AdView except for the listed content types
        switch (contentType) {
            // These are exactly the content types whose onCreate case hides itemLayout3. A new
            // case that hides that row would have to be added here to keep its banner visible.
            case 1: case 2: case 4: case 17: case 31: case 49: case 50:
            case 57: case 59: case 65: case 48:
                break;
            default:
                // bannerAdView is only found on this branch, so the field stays null for the
                // listed types.
                bannerAdView = findViewById(R.id.adView);
                bannerAdView.setVisibility(View.GONE);
                break;
        }

        // The FrameLayout that receives the native ad view. adLayout is the surrounding row whose
        // visibility is toggled.
        nativeAdContainer = findViewById(R.id.frameLayout);

        // A cached native ad from NativeAdHelper is shown straight away. Otherwise a new one is
        // requested and shown when it arrives.
        if (com.example.deepak.easycraft.NativeAdHelper.cachedNativeAd != null) {
            com.example.deepak.easycraft.NativeAdHelper.showNativeAd(
                    getApplication(),
                    nativeAdContainer,
                    adLayout, // To toggle visibility
                    com.example.deepak.easycraft.NativeAdHelper.cachedNativeAd
            );
        } else {
            com.example.deepak.easycraft.NativeAdHelper.loadNativeAd(
                    getApplication(),
                    new com.example.deepak.easycraft.NativeAdHelper.NativeAdListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd ad) {
                            com.example.deepak.easycraft.NativeAdHelper.showNativeAd(
                                    getApplication(),
                                    nativeAdContainer,
                                    adLayout,
                                    ad
                            );
                        }

                        @Override
                        public void onNativeAdFailed() {
                            // On a failed load the whole ad row is hidden, so no empty ad space is
                            // left on the page.
                            adLayout.setVisibility(View.GONE);
                        }
                    }
            );
        }
    }

    /**
     * Two asynchronous steps. requestReviewFlow fetches a ReviewInfo, and only if that succeeds
     * does launchReviewFlow show it. onReviewFlowDone then stores the outcome. The calling handler
     * has already dismissed the rate dialog before either step completes.
     */
    public void requestReview () {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);

        reviewManager.requestReviewFlow()
                .addOnCompleteListener(request -> {
                    if (request.isSuccessful()) {
                        // launchReviewFlow needs this Activity and the ReviewInfo from the
                        // successful request. Its completion is handled in onReviewFlowDone.
                        reviewManager.launchReviewFlow(this, request.getResult())
                                .addOnCompleteListener(flow -> onReviewFlowDone(flow));
                    }
                    else {
                        // A failed request sets reviewState to 0 in memory only. Nothing is
                        // written, so the stored "key1" keeps its earlier value.
                        reviewState = 0;
                    }
                });
    }
    /**
     * Receives results of the flow started in launchBilling. Codes are matched as raw ints: 0 is
     * OK, 1 is user cancelled, 7 is item already owned. Any other code matches no case and does
     * nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int errorCode = result.getResponseCode();

        switch (errorCode) {
            case 0: // OK
                boolean purchased = false;
                // purchased becomes true if any entry is in the PURCHASED state. Pending entries
                // do not count, so a pending-only result still restarts the screen but leaves ads
                // on.
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            purchased = true;
                        }
                    }
                }

                // The persisted flag and the in-memory copy are both updated, so the change is
                // seen here and by anything reading "payment" later.
                if (purchased) {
                    SharedPreferences.Editor editor = paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                    showAds = false;
                }

                // The activity finishes and EasyNailArt2 starts whether or not anything was
                // purchased. The consume loop below still runs, because finish only takes effect
                // after this callback returns.
                finish();
                startActivity(new Intent(EasyNailArtContent.this, EasyNailArt2.class));

                // Consume purchases
                if (purchases != null) {
                    // Each purchase is passed to handlePurchase, which itself skips anything not
                    // in the PURCHASED state.
                    for (Purchase purchase : purchases) {
                        handlePurchase(purchase);
                    }
                }
                break;

            case 1: // User cancelled
                // A cancellation is only logged. The button keeps its purchase listener, so the
                // user can start the flow again.
                Log.d("payment", "A");
                break;

            // An already-owned result also turns ads off, but without any consume or screen
            // change.
            case 7: // Already owned
                SharedPreferences.Editor editor2 = paymentPrefs.edit();
                editor2.putBoolean("check", false);
                editor2.apply();
                showAds = false;
                break;
        }
    }

    /**
     * Consumes only PURCHASED items. Consuming makes the one-time product buyable again, while the
     * ad-free state itself is kept in the "check" preference.
     */
    void handlePurchase(Purchase purchase) {
        // Consume the purchase once it is completed
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // The purchase token identifies which purchase to consume. It is the same value
            // onAcknowledged later receives as its string argument.
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            ConsumeResponseListener listener = this::onAcknowledged;
            // Asynchronous: the activity may already be finishing when onAcknowledged runs, but
            // that callback only writes preferences and logs.
            billingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * Records 3 when the launched review flow completes successfully and 0 otherwise, and persists
     * the value under "key1". A successful task only means the flow finished, so 3 does not say
     * whether a review was actually left.
     */
    private void onReviewFlowDone(Task task) {
        if (task.isSuccessful()) {
            reviewState = 3;
        }
        else {
            reviewState = 0;
        }
        // ratingPrefs is fetched again here, so the write targets "mypref1" whichever value the
        // field held before.
        ratingPrefs = getSharedPreferences("mypref1", MODE_PRIVATE);

        SharedPreferences.Editor editor = ratingPrefs.edit();
        editor.putInt("key1", reviewState);
        editor.apply();
    }

}
