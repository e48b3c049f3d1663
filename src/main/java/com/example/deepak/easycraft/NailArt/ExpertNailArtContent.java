/*
 * Shows one nail-art design chosen by the integer "key" extra. onCreate fills up to six image
 * views and a caption for that key, hides unused layout rows and scales each image to the screen
 * width. The stored boolean "check" in the "payment" preferences gates every ad: while it is true,
 * an interstitial may be preloaded on create, a native ad is placed in onStart when the "Ads" flag
 * equals 3, and leaving via back tries to show the interstitial first. A Play Billing client
 * queries the "stop.ads" in-app product and binds its purchase flow to the remove-ad button; a
 * completed or already-owned purchase writes "check" as false. Back presses also drive a rating
 * dialog counted through the "mypref1" preferences, whose buttons start the in-app review flow,
 * open the store page or just close the screen.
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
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
 * Activity that is also the billing client's PurchasesUpdatedListener, so results of the flow
 * launched from the remove-ad button arrive in onPurchasesUpdated on this same instance. Most
 * state fields come from shared preferences and are read in onCreate and again in onStart, so
 * stored values are refreshed each time the activity becomes visible.
 */
public class ExpertNailArtContent extends Activity implements PurchasesUpdatedListener {
    /**
     * Built and connected in initBilling; acknowledgePurchase reuses the same client for
     * consumeAsync, so the connection made there also serves consumption.
     */
    BillingClient billingClient;

    /**
     * Shown or hidden per key in onCreate. Across all cases layoutRow1, layoutRow2 and layoutRow6
     * are never hidden, while layoutRow3 to layoutRow5 and layoutRow7 to layoutRow11 are hidden
     * depending on how many images a case fills.
     */
    LinearLayout layoutRow1;
    LinearLayout layoutRow2;
    LinearLayout layoutRow3;
    LinearLayout layoutRow4;
    LinearLayout layoutRow5;
    LinearLayout layoutRow6;
    LinearLayout layoutRow7;
    LinearLayout layoutRow8;
    LinearLayout layoutRow9;
    LinearLayout layoutRow10;
    LinearLayout layoutRow11;
    LinearLayout layoutRow12;

    String title;
    private AdView banner;
    ImageView backButton;
    /**
     * Store page opened by both rate buttons once reviewState is no longer 0.
     */
    String url = "https://play.google.com/store/apps/details?id=com.example.easycraft";
    SharedPreferences prefs;
    /**
     * Value of "flag" in the "Ads" preferences; only 3 makes onStart load a native ad and reveal
     * the remove-ad button.
     */
    int adsFlag;
    /**
     * Counter stored as "rate1" in "mypref1". The rating dialog opens only when it equals 3; the
     * rate and later paths store 4 and the no-thanks path stores 0, so none of them reopens the
     * dialog directly.
     */
    int rateCount;
    /**
     * Assigned in openDialogue; the four click handlers dismiss it, so they rely on openDialogue
     * having run first.
     */
    AlertDialog dialog1;
    /**
     * Hidden in onCreate, made visible in onStart only when adsFlag is 3, and bound to the billing
     * flow once the "stop.ads" details arrive.
     */
    ImageView removeAd;
    /**
     * Stored under "key1". With 0 the rate buttons start the in-app review flow; any other value
     * sends them to the store page. onReviewFlowDone writes 3 after a successful flow.
     */
    int reviewState;
    /**
     * Lets one back press open the rating dialog and the following back press leave: set to 2 when
     * the dialog opens and reset to 0 on the leaving path.
     */
    int backPressState;
    SharedPreferences adsPrefs;
    /**
     * True while ads are enabled. It defaults to true when "payment" has no "check" entry and
     * becomes false after a purchase or an already-owned result. Being a Boolean, it is unboxed in
     * each if-test, so it has to be assigned before onBackPressed or loadNativeAd run.
     */
    Boolean check;
    SharedPreferences Pref;
    TextView txt;
    ImageView img1;
    ImageView img2;
    ImageView img3;
    ImageView img4;
    ImageView img5;
    ImageView img6;
    ImageView img7;
    ImageView img;
    ImageView img9;
    ImageView img10;
    /**
     * Value of "a" in preferences "s"; when it is 9 and ads are off, back opens ProActivity
     * instead of ExpertNailArt2.
     */
    int proCategory;
    ImageView about1;
    FrameLayout nativeAdContainer;
    String TAG = "devuser";
    int dayCount = 0;
    SharedPreferences dayPrefs;
    LinearLayout linearLayout;

    /**
     * Set only by the load callback in loadAd and cleared after the ad is dismissed or fails to
     * show. It is therefore non-null only between a successful load and the end of that ad's
     * single showing.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Design number from the launching intent. It picks the switch case in onCreate and, in
     * loadNativeAd, decides whether the banner view is hidden.
     */
    int key;

    /**
     * Connects billing and, on a successful setup, queries the single "stop.ads" in-app product;
     * the remove-ad button can start a purchase only after that query returns details.
     * queryProducts, setupPurchaseButton and launchBilling are members of the anonymous state
     * listener, so only its own callbacks reach them.
     */
    private void initBilling() {
        // Because this activity is set as the listener, the outcome of every flow started with
        // this client, pending purchases included, is delivered to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
                // 0 is BillingResponseCode.OK. Any other setup result skips the query, leaving the
                // remove-ad button on its empty click listener.
                if (billingResult.getResponseCode() == 0) {
                    queryProducts();
                }
            }

            // Nothing reconnects here. After a disconnect, whatever listener the remove-ad button
            // already has stays in place, and later billing calls in this activity use the same
            // client.
            @Override
            public void onBillingServiceDisconnected() {

            }

            // Builds a one-item query for in-app products only, so the details list handed on
            // holds at most this one product.
            public void queryProducts() {


                List<String> skuList = new ArrayList<>();
                // The only id in the list, which is why launchBilling can take index 0 of the
                // result.
                skuList.add("stop.ads");
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

                params.setSkusList(skuList).setType("inapp");
                // Runs asynchronously; setupPurchaseButton receives both the result code and the
                // list, which may be null.
                billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
                    setupPurchaseButton(billingResult, skuDetailsList);

                });
            }

            private void setupPurchaseButton(com.android.billingclient.api.BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // A failed query or a null list leaves the button unchanged. An empty but non-null
                // list still gets a listener, and launchBilling then fails inside its try block on
                // get(0).
                if (billingResult.getResponseCode() != 0 || skuDetailsList == null) {
                    return;
                }
                // Each click launches a new billing flow with the same captured details list.
                removeAd.setOnClickListener(view -> launchBilling(skuDetailsList, view));
            }

            private void launchBilling(List<SkuDetails> skuDetailsList,View view) {
                try {
                    // For an empty list get(0) throws IndexOutOfBoundsException; the catch below
                    // prints it, and that click starts no purchase.
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList.get(0)).build();

                    // The returned response code is read and discarded; the purchase outcome
                    // reaches onPurchasesUpdated instead.
                    billingClient.launchBillingFlow(ExpertNailArtContent.this, flowParams).getResponseCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Builds the rating dialog and binds its four controls. The button_1 layout and the rate
     * button run identical handlers, rate2 postpones and nothanks declines. A new dialog is
     * created on each call and replaces the reference in dialog1.
     */
    private void openDialogue() {
        dialog1 = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown, which would replace a layout set earlier.
        dialog1.show();
        dialog1.setContentView(R.layout.dailogbox_new);
        // Non-cancelable, so neither the back key nor a tap outside closes it; one of its buttons
        // has to, and every handler dismisses it.
        dialog1.setCancelable(false);
        dialog1.setTitle("");
        Button rate = dialog1.findViewById(R.id.Rate);
        Button rate2 = dialog1.findViewById(R.id.Rate2);
        Button nothanks = dialog1.findViewById(R.id.Nothank);
        LinearLayout button1 = dialog1.findViewById(R.id.button_1);
        // button_1 is a LinearLayout used as a button; it gets the same behaviour as the rate
        // button.
        button1.setOnClickListener(this::rateUsClicked);
        rate.setOnClickListener(this::rateUsAltClicked);
        nothanks.setOnClickListener(this::onNoThanksClicked);
        rate2.setOnClickListener(this::onRateLaterClicked);
    }

    /**
     * With an interstitial loaded, it is shown and the activity also finishes from the ad's
     * dismissal callback in loadAd. Without one, the activity finishes right away after the
     * collection hints and cache clearing.
     */
    private void displayAdAndFinish() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            // System.gc and Runtime.gc only request a collection; ResourceBundle.clearCache drops
            // bundles cached for the caller's class loader.
            System.gc();
            Runtime.getRuntime().gc();
            ResourceBundle.clearCache();
            finish();
        }
    }

    /**
     * Deletes the app's internal cache directory and everything in it. Errors are printed rather
     * than thrown, so a caller never sees a failure.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {e.printStackTrace();}

    }
    /**
     * Recursive, children-first delete that stops at the first entry it cannot remove and leaves
     * the remaining entries in place. Example: a cache holding a/b.txt deletes b.txt, then a, then
     * the cache directory, and returns true only if all three deletes succeed.
     */
    public static boolean deleteDir(File dir) {
        // A null argument returns false. On the next line, a path that is neither a directory nor
        // a file, such as one already gone, also returns false.
        if (dir == null) return false;
        // Plain files are deleted directly so the recursion can empty a directory
        if (!dir.isDirectory()) return dir.isFile() && dir.delete();

        String[] children = dir.list();
        // list() returns null on an I/O error; that case is treated as empty, so only the
        // directory itself is then deleted.
        int length = children != null ? children.length : 0;

        for (int i = 0; i < length; i++) {
            boolean success = deleteDir(new File(dir, children[i]));
            if (!success) return false;
        }

        // delete() fails on a non-empty directory, so this returns true only when every child
        // above was removed.
        return dir.delete();
    }


    /**
     * Gives each image that has a drawable a width equal to the screen width minus 30dp on each
     * side, and a height that keeps the drawable's intrinsic aspect ratio. Views with no drawable
     * keep their current layout params.
     */
    private void resizeToMatchParent(ImageView... images) {
        // Converts 30dp to pixels rounded to the nearest whole pixel. At density 2.0 this is
        // (int)(60 + 0.5) = 60 px; at 2.625 it is (int)(78.75 + 0.5) = 79 px.
        int padding = (int) (30 * getResources().getDisplayMetrics().density + 0.5f);
        // Uses the full screen width, not the parent's measured width. A screen 1080 px wide at
        // density 2.0 gives 1080 - 120 = 960.
        int parentWidth = getResources().getDisplayMetrics().widthPixels - (padding * 2);

        for (ImageView imageView : images) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                int newHeight;
                // Equal sides skip the division and use the width as the height, so a square image
                // 960 px wide is 960 px tall.
                if (intrinsicWidth == intrinsicHeight) {
                    newHeight = parentWidth;
                } else {
                    // Float division keeps the fraction; integer division would turn 400/300 into
                    // 1.
                    float aspectRatio = (float) intrinsicWidth / intrinsicHeight;
                    // Example: a 400x300 drawable has ratio 1.333..., so at 960 wide the height is
                    // round(960 / 1.333...) = 720. A 300x600 drawable has ratio 0.5 and gets a
                    // height of 1920.
                    newHeight = Math.round(parentWidth / aspectRatio);
                }
                // A new LinearLayout.LayoutParams replaces the view's existing params, so any
                // margins, weight or gravity the layout gave the view are not carried over.
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(parentWidth, newHeight);
                imageView.setLayoutParams(layoutParams);
            }
        }
    }


    /**
     * Receives the result of each billing flow started by launchBilling. On OK, a purchased entry
     * clears "check" both in storage and in memory; then the screen is swapped for ExpertNailArt2
     * and each returned purchase is consumed. User cancellation is only logged, and an
     * already-owned result clears "check" without leaving the screen.
     */
    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List purchases) {
        // 0, 1 and 7 are BillingResponseCode OK, USER_CANCELED and ITEM_ALREADY_OWNED; any other
        // code falls through with no effect.
        if (billingResult.getResponseCode() == 0) {
            // Only a purchase in the purchased state counts. An OK result holding just a pending
            // purchase leaves "check" true, but the screen is still left below.
            if (hasCompletedPurchase(purchases)) {
                SharedPreferences.Editor editor2 = Pref.edit();
                editor2.putBoolean("check", false);
                editor2.apply();
                check = false;
            }

            // finish() only marks the activity for closing, so the startActivity and consume calls
            // that follow still run in this call.
            finish();
            startActivity(new Intent(this, ExpertNailArt2.class));
            // A null list with an OK code skips consuming, but the screen has already been
            // replaced above.
            if (purchases != null) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    // Every entry is passed on; acknowledgePurchase itself skips those not yet
                    // purchased.
                    acknowledgePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            Log.d("payment", "A");
        } else if (billingResult.getResponseCode() == 7) {
            // For "stop.ads" this code means the item is still owned and unconsumed, so the
            // ad-free state is restored here. Nothing is consumed on this path.
            SharedPreferences.Editor editor2 = Pref.edit();
            editor2.putBoolean("check", false);
            editor2.apply();
            check = false;
        }
    }

    /**
     * Returns true when at least one non-null entry has purchase state 1 (PURCHASED). A null list,
     * an empty list or only pending entries give false. The raw List matches the raw override
     * above and is cast without a check.
     */
    private static boolean hasCompletedPurchase(List purchases) {
        if (purchases == null) return false;
        for (Purchase purchase : (List<Purchase>) purchases) {
            if (purchase != null && purchase.getPurchaseState() == 1) return true;
        }
        return false;
    }

    /**
     * Consumes the purchase with consumeAsync, which also acknowledges it. A consumed in-app item
     * is no longer reported as owned and can be bought again, so afterwards only the stored
     * "check" flag records the purchase.
     */
    void acknowledgePurchase(Purchase purchase) {
        // Purchases not yet in the purchased state are skipped and left unconsumed.
        if (purchase.getPurchaseState() == 1) {
            ConsumeParams params =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            // The lambda forwards to onConsumeResponse, which can run after onPurchasesUpdated has
            // already finished this activity.
            ConsumeResponseListener auxConsumeListener = (auxBillingResult, auxPurchaseToken) -> onConsumeResponse(auxBillingResult, auxPurchaseToken);
            billingClient.consumeAsync(params, auxConsumeListener);
        }
    }

    /**
     * Logs the debug message under TAG and, on OK, writes "check" as false again. The in-memory
     * field is left as it is here.
     */
    private void onConsumeResponse(com.android.billingclient.api.BillingResult billingResult, String purchaseToken) {
        Log.i(TAG, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0) {
            SharedPreferences.Editor editor2 = Pref.edit();
            editor2.putBoolean("check", false);
            editor2.apply();
        }
    }

    /**
     * Back handling has three outcomes. When rateCount is 3 and the dialog was not just opened, it
     * opens the rating dialog and stays. Otherwise, with ads on, it shows the interstitial or just
     * finishes; with ads off, it opens ProActivity or ExpertNailArt2. Every leaving path also
     * empties the cache directory and finishes.
     */
    @Override
    public void onBackPressed() {
        // Trace: with rateCount 3 and backPressState 0, the first back opens the dialog and sets
        // 2. If rate then starts the in-app review, the dialog closes without finishing. The next
        // back sees 2, takes the else branch, resets to 0 and leaves.
        if (rateCount == 3 && backPressState == 0) {
            openDialogue();
            backPressState = 2;
        } else {
            backPressState = 0;
            // With ads on, no other activity is started here; the user returns to whatever lies
            // below in the back stack.
            if (check) {
                // Even when the interstitial is shown, execution continues to the cache deletion
                // and finish() below.
                displayAdAndFinish();
            } else {
                // proCategory was refreshed in onStart, so the value stored when the screen last
                // became visible picks the target.
                if (proCategory == 9) {
                    startActivity(new Intent(this, ProActivity.class));
                } else {
                    // The same target a successful purchase opens from onPurchasesUpdated.
                    startActivity(new Intent(this, ExpertNailArt2.class));
                }
            }

            System.gc();
            try {
                // deleteCache already catches its own exceptions; a failure here is printed and
                // never stops the finish below.
                deleteCache(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs on every leaving path, so the activity closes even when a shown ad later fails
            // to display.
            finish();
        }
    }


    /**
     * Reads the stored flags, binds every view, starts billing, may preload an interstitial, fills
     * the design chosen by key and then sizes the images. resizeToMatchParent has to follow the
     * switch because it measures the drawables the switch sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newlayout_basic);
        title = getString(R.string.app_name);
        dayPrefs = getSharedPreferences("MyPref2", MODE_PRIVATE);
        dayCount = dayPrefs.getInt("daykey", 0);
        SharedPreferences categoryPrefs = getSharedPreferences("s", MODE_PRIVATE);
        proCategory = categoryPrefs.getInt("a", 0);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent has to carry extras, since getExtras() returns null otherwise. A
        // missing "key" reads as 0, which matches no case and leaves the layout untouched by the
        // switch.
        key = bundle.getInt("key");
        backButton = findViewById(R.id.backbtn1);
        backButton.setOnClickListener(this::onBackButtonClicked);
        layoutRow12 = findViewById(R.id.banner_layout);
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag", 0);
        Pref = getSharedPreferences("payment", MODE_PRIVATE);
        // With nothing stored yet the default is true, so ads start out enabled.
        check = Pref.getBoolean("check", true);
        removeAd = (ImageView) findViewById(R.id.rad);
        // Stays hidden unless onStart finds adsFlag equal to 3.
        removeAd.setVisibility(View.GONE);
        // No case below hides layoutRow6.
        layoutRow6 = findViewById(R.id.layoutRow6_3);
        layoutRow1 = findViewById(R.id.layoutRow1_1);
        layoutRow2 = findViewById(R.id.layoutRow2_2);
        layoutRow3 = findViewById(R.id.layoutRow3_3);
        layoutRow4 = findViewById(R.id.layoutRow4_4);
        layoutRow5 = findViewById(R.id.layoutRow5_5);
        layoutRow7 = findViewById(R.id.layoutRow7_7);
        layoutRow8 = findViewById(R.id.layoutRow8_8);
        layoutRow9 = findViewById(R.id.layoutRow9_9);
        layoutRow10 = findViewById(R.id.layoutRow10_10);
        layoutRow11 = findViewById(R.id.layoutRow11_1);
        txt = findViewById(R.id.text_1);
        // Only img through img5 receive images from the switch, but all ten views are resized
        // below and cleared in onDestroy.
        img = findViewById(R.id.image_1);
        img1 = findViewById(R.id.imageRow2_1);
        img2 = findViewById(R.id.imageRow3_1);
        img3 = findViewById(R.id.imageRow4_1);
        img4 = findViewById(R.id.imageRow5_1);
        img5 = findViewById(R.id.imageRow6_1);
        img6 = findViewById(R.id.imageRow7_1);
        img7 = findViewById(R.id.imageRow9_1);
        img9 = findViewById(R.id.imageRow10_1);
        img10 = findViewById(R.id.imageRow1_1);
        about1 = findViewById(R.id.about_1);
        about1.setOnClickListener(this::openAboutUs);
        // Connection and the product query finish later, after the empty listener below has been
        // set, so a successful query replaces that listener.
        initBilling();
        // The field is still 0 at this point, so 0 is the fallback when "rate1" is missing.
        rateCount = getSharedPreferences("mypref1", MODE_PRIVATE).getInt("rate1", rateCount);
        // An interstitial is preloaded only with ads on, when rateCount is not 3 (at 3 the first
        // back opens the rating dialog instead), and when MainActivity2.lastAdTime is 0.
        if (check && rateCount != 3) {
            if (MainActivity2.lastAdTime == 0) {
                loadAd();
            }
        }
        // Overwritten by setupPurchaseButton when the "stop.ads" details arrive.
        removeAd.setOnClickListener(ExpertNailArtContent::onEmptyClick);
        // Each case fills img, then img1, img2 and so on, and hides rows by image count. Two
        // images hide layoutRow3 to layoutRow5, three hide layoutRow4 and layoutRow5, four hide
        // layoutRow5, and five or six hide none of those. Every case with fewer than six images
        // also hides layoutRow7, and every case hides layoutRow8 to layoutRow11. Values outside 1
        // to 75 match no case and change nothing.
        switch (key) {
            case 1:
                // Each case passes fixed numbers straight to setImageResource and setText(int), so
                // a case's images and caption have to be edited together.
                img.setImageResource(2131167493);
                img1.setImageResource(2131167494);
                img2.setImageResource(2131167495);
                img3.setImageResource(2131167496);
                img4.setImageResource(2131167497);
                img5.setImageResource(2131167498);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                // setText with an int looks up a string resource; cases 66 to 75 pass literal
                // captions instead.
                txt.setText(2131755161);
                break;
            case 2:
                img.setImageResource(2131167531);
                img1.setImageResource(2131167532);
                img2.setImageResource(2131167533);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755172);
                break;
            case 3:
                img.setImageResource(2131167570);
                img1.setImageResource(2131167571);
                img2.setImageResource(2131167572);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755183);
                break;
            case 4:
                img.setImageResource(2131167606);
                img1.setImageResource(2131167607);
                img2.setImageResource(2131167608);
                img3.setImageResource(2131167609);
                img4.setImageResource(2131167610);
                img5.setImageResource(2131167611);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755194);
                break;
            case 5:
                img.setImageResource(2131167634);
                img1.setImageResource(2131167635);
                img2.setImageResource(2131167636);
                img3.setImageResource(2131167637);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755205);
                break;
            case 6:
                img.setImageResource(2131167667);
                img1.setImageResource(2131167668);
                img2.setImageResource(2131167669);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755216);
                break;
            case 7:
                img.setImageResource(2131167697);
                img1.setImageResource(2131167698);
                img2.setImageResource(2131167699);
                img3.setImageResource(2131167700);
                img4.setImageResource(2131167701);
                img5.setImageResource(2131167702);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755227);
                break;
            case 8:
                img.setImageResource(2131167706);
                img1.setImageResource(2131167707);
                img2.setImageResource(2131167708);
                img3.setImageResource(2131167709);
                img4.setImageResource(2131167710);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755238);
                break;
            case 9:
                img.setImageResource(2131167711);
                img1.setImageResource(2131167712);
                img2.setImageResource(2131167713);
                img3.setImageResource(2131167714);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755240);
                break;
            case 10:
                img.setImageResource(2131167461);
                img1.setImageResource(2131167462);
                img2.setImageResource(2131167463);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755162);
                break;
            case 11:
                img.setImageResource(2131167464);
                img1.setImageResource(2131167465);
                img2.setImageResource(2131167466);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755163);
                break;
            case 12:
                img.setImageResource(2131167467);
                img1.setImageResource(2131167468);
                img2.setImageResource(2131167469);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755164);
                break;
            case 13:
                img.setImageResource(2131167470);
                img1.setImageResource(2131167471);
                img2.setImageResource(2131167472);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755165);
                break;
            case 14:
                img.setImageResource(2131167473);
                img1.setImageResource(2131167474);
                img2.setImageResource(2131167475);
                img3.setImageResource(2131167476);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755166);
                break;
            case 15:
                img.setImageResource(2131167477);
                img1.setImageResource(2131167478);
                img2.setImageResource(2131167479);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755167);
                break;
            case 16:
                img.setImageResource(2131167480);
                img1.setImageResource(2131167481);
                img2.setImageResource(2131167482);
                img3.setImageResource(2131167483);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755168);
                break;
            case 17:
                img.setImageResource(2131167484);
                img1.setImageResource(2131167485);
                img2.setImageResource(2131167486);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755169);
                break;
            case 18:
                img.setImageResource(2131167487);
                img1.setImageResource(2131167488);
                img2.setImageResource(2131167489);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755170);
                break;
            case 19:
                img.setImageResource(2131167490);
                img1.setImageResource(2131167491);
                img2.setImageResource(2131167492);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755171);
                break;
            case 20:
                img.setImageResource(2131167499);
                img1.setImageResource(2131167500);
                img2.setImageResource(2131167501);
                img3.setImageResource(2131167502);
                img4.setImageResource(2131167503);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755173);
                break;
            case 21:
                img.setImageResource(2131167504);
                img1.setImageResource(2131167505);
                img2.setImageResource(2131167506);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755174);
                break;
            case 22:
                img.setImageResource(2131167507);
                img1.setImageResource(2131167508);
                img2.setImageResource(2131167509);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755175);
                break;
            // One of the five two-image cases (23, 57, 65, 66 and 69). Only img and img1 are set
            // and layoutRow3 is also hidden; exactly these keys keep the banner visible in
            // loadNativeAd.
            case 23:
                img.setImageResource(2131167510);
                img1.setImageResource(2131167511);
                layoutRow3.setVisibility(View.GONE);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755176);
                break;
            case 24:
                img.setImageResource(2131167512);
                img1.setImageResource(2131167513);
                img2.setImageResource(2131167514);
                img3.setImageResource(2131167515);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755177);
                break;
            case 25:
                img.setImageResource(2131167516);
                img1.setImageResource(2131167517);
                img2.setImageResource(2131167518);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755178);
                break;
            case 26:
                img.setImageResource(2131167519);
                img1.setImageResource(2131167520);
                img2.setImageResource(2131167521);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755179);
                break;
            case 27:
                img.setImageResource(2131167522);
                img1.setImageResource(2131167523);
                img2.setImageResource(2131167524);
                img3.setImageResource(2131167525);
                img4.setImageResource(2131167526);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755180);
                break;
            case 28:
                img.setImageResource(2131167527);
                img1.setImageResource(2131167528);
                img2.setImageResource(2131167529);
                img3.setImageResource(2131167530);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755181);
                break;
            case 29:
                img.setImageResource(2131167534);
                img1.setImageResource(2131167535);
                img2.setImageResource(2131167536);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755182);
                break;
            case 30:
                img.setImageResource(2131167537);
                img1.setImageResource(2131167538);
                img2.setImageResource(2131167539);
                img3.setImageResource(2131167540);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755184);
                break;
            case 31:
                img.setImageResource(2131167541);
                img1.setImageResource(2131167542);
                img2.setImageResource(2131167543);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755185);
                break;
            case 32:
                img.setImageResource(2131167544);
                img1.setImageResource(2131167545);
                img2.setImageResource(2131167546);
                img3.setImageResource(2131167547);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755186);
                break;
            case 33:
                img.setImageResource(2131167548);
                img1.setImageResource(2131167549);
                img2.setImageResource(2131167550);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755187);
                break;
            case 34:
                img.setImageResource(2131167551);
                img1.setImageResource(2131167552);
                img2.setImageResource(2131167553);
                img3.setImageResource(2131167554);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755188);
                break;
            case 35:
                img.setImageResource(2131167555);
                img1.setImageResource(2131167556);
                img2.setImageResource(2131167557);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755189);
                break;
            case 36:
                img.setImageResource(2131167558);
                img1.setImageResource(2131167559);
                img2.setImageResource(2131167560);
                img3.setImageResource(2131167561);
                img4.setImageResource(2131167562);
                img5.setImageResource(2131167563);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755190);
                break;
            case 37:
                img.setImageResource(2131167564);
                img1.setImageResource(2131167565);
                img2.setImageResource(2131167566);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755191);
                break;
            case 38:
                img.setImageResource(2131167567);
                img1.setImageResource(2131167568);
                img2.setImageResource(2131167569);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755209);
                break;
            case 39:
                img.setImageResource(2131167573);
                img1.setImageResource(2131167574);
                img2.setImageResource(2131167575);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755210);
                break;
            case 40:
                img.setImageResource(2131167576);
                img1.setImageResource(2131167577);
                img2.setImageResource(2131167578);
                img3.setImageResource(2131167579);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755211);
                break;
            case 41:
                img.setImageResource(2131167580);
                img1.setImageResource(2131167581);
                img2.setImageResource(2131167582);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755212);
                break;
            case 42:
                img.setImageResource(2131167583);
                img1.setImageResource(2131167584);
                img2.setImageResource(2131167585);
                img3.setImageResource(2131167586);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755213);
                break;
            case 43:
                img.setImageResource(2131167587);
                img1.setImageResource(2131167588);
                img2.setImageResource(2131167589);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755214);
                break;
            case 44:
                img.setImageResource(2131167590);
                img1.setImageResource(2131167591);
                img2.setImageResource(2131167592);
                img3.setImageResource(2131167593);
                img4.setImageResource(2131167594);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755215);
                break;
            case 45:
                img.setImageResource(2131167595);
                img1.setImageResource(2131167596);
                img2.setImageResource(2131167597);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755217);
                break;
            case 46:
                img.setImageResource(2131167598);
                img1.setImageResource(2131167599);
                img2.setImageResource(2131167600);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755218);
                break;
            case 47:
                img.setImageResource(2131167601);
                img1.setImageResource(2131167602);
                img2.setImageResource(2131167603);
                img3.setImageResource(2131167604);
                img4.setImageResource(2131167605);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755219);
                break;
            case 48:
                img.setImageResource(2131167612);
                img1.setImageResource(2131167613);
                img2.setImageResource(2131167614);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755220);
                break;
            case 49:
                img.setImageResource(2131167615);
                img1.setImageResource(2131167616);
                img2.setImageResource(2131167617);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755221);
                break;
            case 50:
                img.setImageResource(2131167618);
                img1.setImageResource(2131167619);
                img2.setImageResource(2131167620);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755222);
                break;
            case 51:
                img.setImageResource(2131167621);
                img1.setImageResource(2131167622);
                img2.setImageResource(2131167623);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755223);
                break;
            case 52:
                img.setImageResource(2131167624);
                img1.setImageResource(2131167625);
                img2.setImageResource(2131167626);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755224);
                break;
            case 53:
                img.setImageResource(2131167627);
                img1.setImageResource(2131167628);
                img2.setImageResource(2131167629);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755225);
                break;
            case 54:
                img.setImageResource(2131167630);
                img1.setImageResource(2131167631);
                img2.setImageResource(2131167632);
                img3.setImageResource(2131167633);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755226);
                break;
            case 55:
                img.setImageResource(2131167638);
                img1.setImageResource(2131167639);
                img2.setImageResource(2131167640);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755228);
                break;
            case 56:
                img.setImageResource(2131167641);
                img1.setImageResource(2131167642);
                img2.setImageResource(2131167643);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755229);
                break;
            // Two-image case; it appears in loadNativeAd's banner exception list.
            case 57:
                img.setImageResource(2131167644);
                img1.setImageResource(2131167645);
                layoutRow3.setVisibility(View.GONE);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755230);
                break;
            case 58:
                img.setImageResource(2131167646);
                img1.setImageResource(2131167647);
                img2.setImageResource(2131167648);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755231);
                break;
            case 59:
                img.setImageResource(2131167649);
                img1.setImageResource(2131167650);
                img2.setImageResource(2131167651);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755232);
                break;
            case 60:
                img.setImageResource(2131167652);
                img1.setImageResource(2131167653);
                img2.setImageResource(2131167654);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755233);
                break;
            case 61:
                img.setImageResource(2131167655);
                img1.setImageResource(2131167656);
                img2.setImageResource(2131167657);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755234);
                break;
            case 62:
                img.setImageResource(2131167658);
                img1.setImageResource(2131167659);
                img2.setImageResource(2131167660);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755235);
                break;
            case 63:
                img.setImageResource(2131167661);
                img1.setImageResource(2131167662);
                img2.setImageResource(2131167663);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755236);
                break;
            case 64:
                img.setImageResource(2131167664);
                img1.setImageResource(2131167665);
                img2.setImageResource(2131167666);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755237);
                break;
            // Two-image case, also in the banner exception list.
            case 65:
                img.setImageResource(2131167670);
                img1.setImageResource(2131167671);
                layoutRow3.setVisibility(View.GONE);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText(2131755239);
                break;
            // Two-image case, and the first to use a literal caption.
            case 66:
                img.setImageResource(2131167672);
                img1.setImageResource(2131167673);
                layoutRow3.setVisibility(View.GONE);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                // A literal string here and in every case up to 75, so these captions come from
                // code rather than string resources.
                txt.setText("Nail Art Design 81");
                break;
            case 67:
                img.setImageResource(2131167674);
                img1.setImageResource(2131167675);
                img2.setImageResource(2131167676);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText("Nail Art Design 82");
                break;
            case 68:
                img.setImageResource(2131167677);
                img1.setImageResource(2131167678);
                img2.setImageResource(2131167679);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText("Nail Art Design 83");
                break;
            // Last of the two-image cases in the banner exception list.
            case 69:
                img.setImageResource(2131167680);
                img1.setImageResource(2131167681);
                layoutRow3.setVisibility(View.GONE);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText("Nail Art Design 84");
                break;
            case 70:
                img.setImageResource(2131167682);
                img1.setImageResource(2131167683);
                img2.setImageResource(2131167684);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText("Nail Art Design 85");
                break;
            case 71:
                img.setImageResource(2131167685);
                img1.setImageResource(2131167686);
                img2.setImageResource(2131167687);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText("Nail Art Design 86");
                break;
            case 72:
                img.setImageResource(2131167688);
                img1.setImageResource(2131167689);
                img2.setImageResource(2131167690);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText("Nail Art Design 87");
                break;
            case 73:
                img.setImageResource(2131167691);
                img1.setImageResource(2131167692);
                img2.setImageResource(2131167693);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText("Nail Art Design 88");
                break;
            case 74:
                img.setImageResource(2131167694);
                img1.setImageResource(2131167695);
                img2.setImageResource(2131167696);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText("Nail Art Design 89");
                break;
            case 75:
                img.setImageResource(2131167703);
                img1.setImageResource(2131167704);
                img2.setImageResource(2131167705);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                layoutRow10.setVisibility(View.GONE);
                layoutRow11.setVisibility(View.GONE);
                txt.setText("Nail Art Design 90");
                break;
        }
        // All ten views are passed, including those the switch never fills; views without a
        // drawable are skipped inside.
        resizeToMatchParent(img, img1, img2, img3, img4, img5, img6, img7, img9, img10);
        // The rating state is read again after the content is built; onStart repeats these reads
        // before the screen is shown.
        prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateCount = prefs.getInt("rate1", rateCount);
        reviewState = prefs.getInt("key1", 0);
        // Container that loadNativeAd fills or hides. It is assigned here, and onCreate always
        // precedes onStart, where loadNativeAd is called.
        linearLayout = findViewById(R.id.adContainer);
        // A second read of "payment"; it gives the same values as the first unless something wrote
        // them in between.
        Pref = getSharedPreferences("payment", MODE_PRIVATE);
        check = Pref.getBoolean("check", true);
    }

    // The remove-ad button swallows clicks until billing sets its real listener
    private static void onEmptyClick(View view) {
    }
    /**
     * Opens Aboutus on top; this activity stays underneath in the back stack.
     */
    private void openAboutUs(View view) {
        startActivity(new Intent(this, Aboutus.class));
    }

    /**
     * The on-screen back button goes through the same rating, ad and navigation logic as the
     * system back key.
     */
    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * Later path: stores 4, so the check for 3 in onBackPressed no longer fires, then closes the
     * activity and dismisses the dialog. The write still runs after finish() because finish only
     * schedules the close.
     */
    private void onRateLaterClicked(View view) {
        rateCount = 4;
        finish();
        prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("rate1", rateCount);
        editor.apply();
        dialog1.dismiss();
    }

    /**
     * No-thanks path: dismisses, closes the activity and stores 0. The dialog then stays away
     * until the stored count is 3 again.
     */
    private void onNoThanksClicked(View view) {
        dialog1.dismiss();
        finish();
        rateCount = 0;
        prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("rate1", rateCount);
        editor.apply();
    }

    /**
     * Bound to the rate button. With reviewState 0 it requests the in-app review and keeps the
     * activity open. Otherwise it stores 4, finishes and opens the store page with an ACTION_VIEW
     * intent.
     */
    private void rateUsAltClicked(View view) {
        if (reviewState == 0) {
            requestReview();
            dialog1.dismiss();
        } else {
            // Any non-zero reviewState, such as 3 after a completed review flow, takes this store
            // path.
            rateCount = 4;
            finish();
            prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("rate1", rateCount);
            editor.apply();
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            dialog1.dismiss();
        }
    }

    /**
     * Bound to the button_1 row and identical to rateUsAltClicked, so a change to one path has to
     * be repeated in the other.
     */
    private void rateUsClicked(View view) {
        if (reviewState == 0) {
            // Dismissed without finishing. The next back press, now with backPressState 2, leaves
            // the screen.
            requestReview();
            dialog1.dismiss();
        } else {
            rateCount = 4;
            finish();
            prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("rate1", rateCount);
            editor.apply();
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            dialog1.dismiss();
        }
    }

    /**
     * Same key as the literal "key1" reads in onCreate and onStart; renaming one means renaming
     * all of them.
     */
    private static final String REVIEW_STATE_KEY = "key1";

    /**
     * Completion handler for the review flow. Success stores 3, so later rate clicks open the
     * store page; failure stores 0, so the in-app flow is offered again. A successful task means
     * the flow ended, not that a review was written.
     */
    private void onReviewFlowDone(Task task) {
        if (task.isSuccessful()) {
            reviewState = 3;
        } else {
            reviewState = 0;
        }
        prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putInt(REVIEW_STATE_KEY, reviewState);
        editor1.apply();
    }

    /**
     * Runs when requestReviewFlow completes. On success the returned ReviewInfo launches the flow
     * over this activity. On failure reviewState drops to 0 in memory only, and nothing is written
     * to preferences.
     */
    private void onReviewRequested(ReviewManager reviewManager, Task request) {
        if (request.isSuccessful()) {
            // The raw Task result is cast to ReviewInfo, the result type of requestReviewFlow.
            reviewManager.launchReviewFlow(this, (ReviewInfo) request.getResult()).addOnCompleteListener(flow -> onReviewFlowDone(flow));
        } else {
            reviewState = 0;
        }
    }

    /**
     * Places a native ad when ads are on. The cached NativeAdHelper ad is reused if present;
     * otherwise a new one is loaded and shown when it arrives, and a failed load hides the ad
     * container. onStart calls it whenever adsFlag is 3, so it can run each time the activity
     * starts.
     */
    public void loadNativeAd() {
        if (check) {
            // The excluded keys are exactly the two-image designs in the switch; for every other
            // key the AdView banner is hidden. The banner field is assigned only inside this
            // branch.
            if (!(key == 23 || key == 57 || key == 65 || key == 66 || key == 69)) {
                banner = findViewById(R.id.adView);
                banner.setVisibility(View.GONE);
            }

            nativeAdContainer = findViewById(R.id.native_ad_container);

            // Static cache shared through NativeAdHelper; this activity reuses it without clearing
            // it.
            if (NativeAdHelper.cachedNativeAd != null) {
                NativeAdHelper.showNativeAd(getApplication(), nativeAdContainer, linearLayout, NativeAdHelper.cachedNativeAd);
            } else {
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeAdHelper.showNativeAd(getApplication(), nativeAdContainer, linearLayout, nativeAd);
                    }

                    @Override
                    public void onNativeAdFailed() {
                        // Only the container is hidden; the banner visibility set above stays as
                        // it is.
                        linearLayout.setVisibility(View.GONE);
                    }
                });
            }
        }
    }
    /**
     * Asks Play for a ReviewInfo, and onReviewRequested starts the flow when that succeeds. No
     * review UI can appear until both asynchronous steps finish.
     */
    public void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> onReviewRequested(reviewManager, task));
    }

    /**
     * Releases the drawables by setting resource 0 on every image view, then requests a collection
     * before super.onDestroy. Each of the ten views is dereferenced, so each has to exist in the
     * layout.
     */
    @Override
    protected void onDestroy() {
        img.setImageResource(0);
        img1.setImageResource(0);
        img2.setImageResource(0);
        img3.setImageResource(0);
        img4.setImageResource(0);
        img5.setImageResource(0);
        img6.setImageResource(0);
        img7.setImageResource(0);
        img9.setImageResource(0);
        img10.setImageResource(0);
        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        super.onDestroy();
    }

    /**
     * prefs is assigned in onStart, which runs before onResume, so it is set here. The current
     * field value is the fallback when "rate1" is missing.
     */
    @Override
    protected void onResume() {
        rateCount = prefs.getInt("rate1", rateCount);
        super.onResume();
    }

    /**
     * Reloads every stored flag each time the activity becomes visible. Only when adsFlag is 3
     * does it place a native ad and reveal the remove-ad button; otherwise the button stays hidden
     * from onCreate.
     */
    @Override
    protected void onStart() {
        prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateCount = prefs.getInt("rate1", rateCount);
        reviewState = prefs.getInt("key1", 0);
        super.onStart();
        SharedPreferences categoryPrefs = getSharedPreferences("s", MODE_PRIVATE);
        proCategory = categoryPrefs.getInt("a", 0);
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag", 0);
        Pref = getSharedPreferences("payment", MODE_PRIVATE);
        check = Pref.getBoolean("check", true);
        // The remove-ad button is shown whenever the flag is 3, even when check is already false;
        // loadNativeAd then does nothing.
        if (adsFlag == 3) {
            loadNativeAd();
            removeAd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads one interstitial for the ad unit in the ExpertNailArtInterstitialCode string and keeps
     * it in mInterstitialAd for displayAdAndFinish. A failed load leaves the field null, so back
     * simply finishes.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.ExpertNailArtInterstitialCode), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Logged under the tag "ExpertNailArt2", not this class's TAG field.
                        Log.i("ExpertNailArt2", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }

                    public void onLoaded(Object o) {
                        onAdLoaded((InterstitialAd) o);

                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The content callback is attached right away. The ad can only be shown
                        // from displayAdAndFinish, which runs only on back, so the callback is
                        // always in place before a show.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                // MainActivity2 is notified through its static
                                // onInterstitialDismissed before this activity finishes.
                                MainActivity2.onInterstitialDismissed();
                                System.gc();
                                Runtime.getRuntime().gc();
                                ResourceBundle.clearCache();
                                // onBackPressed has already marked the activity finishing, so this
                                // call repeats that.
                                finish();
                                // Cleared so the same ad object is never shown twice.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Nothing finishes here; the finish() at the end of
                                // onBackPressed's leaving path closes the activity.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }


                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                });
    }


}
