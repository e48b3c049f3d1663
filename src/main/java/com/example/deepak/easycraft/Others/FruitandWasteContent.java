/*
 * Shows one craft's step-by-step instructions, chosen by the integer "key" extra, by revealing a
 * set of row layouts, filling up to ten ImageViews and sizing each image to the screen width.
 * Around that content it runs a Play Billing purchase for a single in-app product, AdMob banner,
 * native and interstitial ads, and an exit dialog that asks for an in-app review or opens the
 * store page. Its state lives in SharedPreferences files ("payment"/check, "mypref1"/rate1 and
 * key1, "Ads"/flag, "s"/a), which onCreate, onStart and onResume read again. Back presses go
 * through onBackPressed, which shows the dialog, shows an interstitial, or restarts ProActivity or
 * Main_one and then finishes.
 */
package com.example.deepak.easycraft.Others;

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
import com.example.deepak.easycraft.Aboutus;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.Main_one;
import com.example.deepak.easycraft.ProActivity;
import com.example.deepak.easycraft.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * The activity is its own PurchasesUpdatedListener, so setupBilling passes this to the client and
 * every purchase result comes back to onPurchasesUpdated.
 */
public class FruitandWasteContent extends Activity implements PurchasesUpdatedListener {
    ImageView backButton, cellImage1, cellImage2, cellImage3, cellImage4, cellImage5, cellImage6, cellImage7, cellImage8, cellImage9, cellImage10,aboutButton,removeAdsButton;
    /**
     * contentType picks the switch case in onCreate. reviewState mirrors "key1" (3 after a
     * finished review flow, 0 otherwise). backCounter lets the exit dialog show only on a back
     * press while it is 0. adFlag mirrors "Ads"/flag, and only 3 enables banner and native ads.
     * userFlag mirrors "s"/a, and 1 sends back navigation to ProActivity.
     */
    int contentType, reviewState, backCounter, dayCount, adFlag, userFlag;
    /**
     * storeUrl is opened when the dialog's rate actions run and a review flow has already
     * finished. logTag is the log tag used for consume results.
     */
    String titleString, storeUrl = "https://play.google.com/store/apps/details?id=com.example.handmade", logTag = "mira";
    /**
     * prefs is the "mypref1" file. onResume reads it without reassigning it, so onCreate or
     * onStart must have set it first.
     */
    SharedPreferences prefs2, prefs, adsPrefs, paymentPrefs;
    /**
     * onCreate never hides or shows rowLayout6 and rowLayout12, so they keep the visibility given
     * in the layout.
     */
    LinearLayout rowLayout1, rowLayout2, rowLayout3, rowLayout4, rowLayout5, rowLayout6, rowLayout7, rowLayout8, rowLayout9, rowLayout10, rowLayout11, rowLayout12;
    TextView titleText;
    /**
     * A new dialog is built on each showExitDialog call. Every button handler dismisses the
     * current instance.
     */
    AlertDialog exitDialog;
    /**
     * rateCount mirrors "mypref1"/rate1. A value of 3 makes the first back press show the exit
     * dialog. The dialog handlers store 4 or 0, and neither of those shows the dialog again.
     */
    int rateCount;
    BillingClient billingClient;
    /**
     * Both banners are checked for null before each use, so lifecycle methods work even when no
     * banner was ever found.
     */
    private AdView bannerAd1,bannerAd2;
    /**
     * interstitialAd stays null until a load succeeds, and goes back to null after a failed load,
     * a failed show or a dismissal. exitOrShowAd branches on it.
     */
    InterstitialAd interstitialAd;
    /**
     * isPaid mirrors "payment"/check, which defaults to true and is set to false once a purchase
     * completes or the item is already owned. While it is true, interstitial and native ads are
     * used.
     */
    Boolean isPaid;
    FrameLayout nativeAdContainer;
    LinearLayout nativeAdLayout;

    /**
     * Builds the client with pending purchases enabled and this activity as listener, then
     * connects. The product query runs only after a successful setup, and only its result binds
     * removeAdsButton to the purchase flow. onCreate calls this method before it sets the no-op
     * listener, but the query answers asynchronously, so the purchase listener replaces the no-op
     * one once the product details arrive.
     */
    private void setupBilling() {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        // Start the connection to Google Play
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // 0 is BillingResponseCode.OK. Any other setup result leaves removeAdsButton with
                // no purchase listener.
                if (billingResult.getResponseCode() == 0) {
                    queryProductDetails();
                }
            }

            // Nothing is retried here. queryProductDetails runs only from a successful setup, so a
            // dropped connection stays dropped until a new setupBilling call.
            @Override
            public void onBillingServiceDisconnected() {

            }

            // Asks for details of the single product id "stop.ads" as a one-time (INAPP) product.
            private void queryProductDetails() {

                // Build a list of products you want to sell
                List < String > productIds = new ArrayList();
                productIds.add("stop.ads");

                // Create a query for product details
                SkuDetailsParams.Builder queryProductDetailsParamsBuilder = SkuDetailsParams.newBuilder();
                queryProductDetailsParamsBuilder
                        .setSkusList(productIds)
                        .setType(BillingClient.SkuType.INAPP);

                // Query the product details
                billingClient.querySkuDetailsAsync(queryProductDetailsParamsBuilder.build(), (BillingResult billingResult, List < SkuDetails > list) -> {
                    // A non-null list can still be empty. In that case list.get(0) in
                    // launchBillingFlow throws, and its catch block swallows the error.
                    if (billingResult.getResponseCode() == 0 && list != null) {
                        // Add a click listener to the button to initiate the purchase
                        removeAdsButton.setOnClickListener(view -> launchBillingFlow(list, view));
                    }
                });
            }

            // Starts the purchase for the first SkuDetails entry. The result code is read but
            // dropped, and the outcome arrives later in onPurchasesUpdated.
            private void launchBillingFlow(List < SkuDetails > list, View view) {
                // Any exception here, including an empty details list or a client that is not
                // ready, is only printed, and the tap then does nothing visible.
                try {
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(list.get(0))
                            .build();

                    // Launch the billing flow
                    billingClient.launchBillingFlow(FruitandWasteContent.this, flowParams).getResponseCode();
                } catch (Exception e) {
                    // Errors go to the stack trace only, with no message to the user.
                    e.printStackTrace();
                }
            }
        });
    }
    // Code to exit on back pressed or Show AdMob Interstitial Ad
    private void exitOrShowAd() {
        // With a loaded interstitial, the activity is not finished here. The dismissal callback
        // set in loadInterstitialAd runs the cache clearing and finish instead.
        if (interstitialAd != null)
            interstitialAd.show(this);// Show the interstitial ad
        else {
            // Else, directly finish the activity
            System.gc();
            // These collection hints and the cache clearing repeat the steps in onExitDialogYes
            // and onDestroy before finishing.
            java.lang.Runtime.getRuntime().gc();
            // Drops every cached ResourceBundle of the process, not just this screen's.
            ResourceBundle.clearCache();
            // Empties the app's cache directory on every exit path that goes through here.
            clearAppCache(this);
            finish();  // Normal exit behavior
        }
    }

    /**
     * Deletes the whole cache directory tree, the directory itself included, through
     * deleteRecursive. Any exception is printed and ignored, and the boolean result is dropped, so
     * a partial delete goes unnoticed.
     */
    public static void  clearAppCache(Context context) {
        try {File cacheDir = context.getCacheDir();deleteRecursive(cacheDir);} catch (Exception e) {e.printStackTrace();}}

    /**
     * Gives every image the same width, the screen width minus 30dp on each side, and a height
     * that keeps the drawable's aspect ratio. Example: density 2.0 and widthPixels 1080 give
     * paddingPx 60 and imageWidth 960; a 400x300 drawable then gets 960/(400/300) = 720 px, and a
     * square one gets 960.
     */
    private void resizeImages(ImageView... images) {
        // Get the device screen density scale factor
        float scale = getResources().getDisplayMetrics().density;
        // widthPixels is the display width in pixels, so the result follows the current
        // orientation when the activity is created.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Set ImageView width as the screen width minus 30dp padding on each side
        int paddingDp = 30; // Padding in dp
        // The +0.5f rounds to the nearest pixel before the int cast truncates. At density 2.625,
        // 78.75 + 0.5 = 79.25 becomes 79.
        int paddingPx = (int) (paddingDp * scale + 0.5f); // Convert 30dp to pixels

        // The same width is used for every image, so all steps line up in one column.
        int imageWidth = screenWidth - (2 * paddingPx); // Screen width minus padding on both sides

        // Loop through each image view and adjust its height
        for (ImageView image : images) {
            // Get the drawable dimensions
            Drawable drawable = image.getDrawable();
            // Images that the chosen switch case left without a resource have no drawable and keep
            // their layout parameters.
            if (drawable != null) {
                // Intrinsic sizes are the drawable's own pixel sizes after density scaling.
                // Drawables with no intrinsic size report -1 for both, which counts as square and
                // gives a height equal to imageWidth.
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();

                // Calculate the adjusted height based on the aspect ratio
                int adjustedHeight = width == height
                        ? imageWidth
                        : Math.round((float) imageWidth / ((float) width / (float) height));

                // Set ImageView layout parameters
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, adjustedHeight);
                // Replaces the whole LayoutParams object, so any margins or weight the layout gave
                // the ImageView are dropped.
                image.setLayoutParams(params);
            }
        }
    }

    /**
     * Depth-first delete that removes each child before its parent directory. The first failure
     * returns false at once, leaving the remaining siblings and every parent in place. A null
     * argument, or a path that is neither a directory nor a file (for example one that does not
     * exist), returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            // list() returns null when the directory cannot be read. That case counts as having no
            // children, so only the directory delete itself is tried, and it fails if the
            // directory is not empty.
            int childrenLength = children != null ? children.length : 0;
            for (int i = 0; i < childrenLength; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    // Stops at the first child that cannot be deleted. Children later in the
                    // listing are not attempted.
                    return false;
                }
            }
            // A directory is deleted only after all of its children are gone, because File.delete
            // fails on a non-empty directory.
            return fileOrDirectory.delete();
        } else {
            // Plain files are deleted directly. The isFile check makes a missing path return false
            // instead of trying a delete.
            return fileOrDirectory != null && fileOrDirectory.isFile() && fileOrDirectory.delete();
        }
    }

    /**
     * Logs the consume result's debug message under logTag. On response code 0 (OK) it stores
     * "payment"/check = false, the same value onPurchasesUpdated writes, so later screens read the
     * purchase as complete. The isPaid field is not touched here.
     */
    private void onConsumeResult(BillingResult result, String purchaseToken) {Log.i(logTag, result.getDebugMessage());if (result.getResponseCode() == 0){SharedPreferences.Editor editor1 = paymentPrefs.edit();editor1.putBoolean("check", false);editor1.apply();}}

    /**
     * Sends the header back button through onBackPressed, so it gets the same dialog, ad and
     * navigation handling as the system back key.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }
    /**
     * Opens the Aboutus screen on top of this one. This activity is not finished, so back returns
     * here.
     */
    private void openAboutUs(View view) {
        startActivity(new Intent(this, Aboutus.class));
    }
    /**
     * Installed on removeAdsButton in onCreate so a tap does nothing until setupBilling's product
     * query replaces the listener.
     */
    private static void onNoOpClick(View view) {
    }
    /**
     * A reviewState of 0 means no review flow has completed yet. Any other stored value
     * sends the user to the store page instead.
     */
    private void onRateDialogYes(View view) {
        if (reviewState == 0) {
            // The review request is asynchronous. The dialog is dismissed at once while
            // onReviewRequested and onReviewFlowDone finish in the background, and the activity
            // stays open.
            requestReview();
            exitDialog.dismiss();
        } else {
            // Storing 4 under "rate1" means a later onBackPressed no longer sees 3, so the dialog
            // is not offered again.
            rateCount = 4;
            // finish only schedules the activity to close, so the preference write and the store
            // Intent that follow still run from this context.
            finish();
            prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor editor7 = prefs.edit();
            editor7.putInt("rate1", rateCount);
            editor7.apply();
            // The store page opens in whatever app handles ACTION_VIEW for that URL.
            Uri uri1 = Uri.parse(storeUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri1));
            exitDialog.dismiss();
        }
    }

    /**
     * Same steps as onRateDialogYes: review flow when reviewState is 0, otherwise store rate1 = 4
     * and open the store page. This one is bound to the explicit rate button, the other to the
     * prompt area.
     */
    private void onRateNowClicked(View view) {
        // reviewState comes from "key1" and is only set to 3 by a finished review flow, so the
        // in-app review is tried until one flow completes.
        if (reviewState == 0) {
            requestReview();
            exitDialog.dismiss();
        } else {
            rateCount = 4;
            finish();
            prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor editor8 = prefs.edit();
            editor8.putInt("rate1", rateCount);
            editor8.apply();
            Uri uri1 = Uri.parse(storeUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri1));
            exitDialog.dismiss();
        }
    }

    /**
     * The confirm-exit choice closes the dialog and the activity and stores rate1 = 0. Only
     * rateCount == 3 opens the dialog, and nothing in this class stores 3, so the dialog is not
     * offered again from here.
     */
    private void onExitDialogYes(View view) {
        exitDialog.dismiss();
        finish();
        // rateCount is set before the write so the field and the stored "rate1" agree.
        rateCount = 0;
        prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor9 = prefs.edit();
        editor9.putInt("rate1", rateCount);
        editor9.apply();
        // Same collection hints and cache clearing as the other exit paths. They run after finish,
        // which has only been scheduled at this point.
        System.gc();
        clearAppCache(this);
        java.lang.Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
    }

    /**
     * The later choice closes the screen and stores rate1 = 4. Like the rate actions, this stops
     * the dialog from appearing on later back presses, but it opens no review or store page.
     */
    private void onExitDialogLater(View view) {
        rateCount = 4;
        finish();
        prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor10 = prefs.edit();
        editor10.putInt("rate1", rateCount);
        editor10.apply();
        // The dialog is dismissed after finish and the preference write. It is not cancelable, so
        // this is the only way it closes on this path.
        exitDialog.dismiss();
    }

    /**
     * Persists the outcome under "key1": 3 when the flow task succeeds, 0 otherwise. A successful
     * task only means the flow finished, not that a review was submitted, so 3 marks an attempt.
     * The dialog's rate actions then send the user to the store page instead.
     */
    private void onReviewFlowDone(Task<Void> task) {
        // Any failure resets to 0, so the next rate tap tries the in-app review again.
        if (task.isSuccessful()) {reviewState = 3;} else {reviewState = 0;}
        prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();editor.putInt("key1", reviewState);editor.apply();
    }

    /**
     * Second step of the review chain. A successful request hands its ReviewInfo to
     * launchReviewFlow, whose completion goes to onReviewFlowDone.
     */
    private void onReviewRequested(ReviewManager reviewManager, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {reviewManager.launchReviewFlow(FruitandWasteContent.this, task.getResult()).addOnCompleteListener(this::onReviewFlowDone) ;} else {
            // A failed request only clears the field. "key1" is not written, so the stored value
            // comes back on the next onStart.
            reviewState = 0;
        }
    }

    /**
     * Builds a non-cancelable dialog from R.layout.dialog_layout and binds four actions to it: the
     * prompt area, rate now, yes and later. show() runs before setContentView, and the
     * findViewById calls come after setContentView, because the views exist only once that layout
     * is installed; looked up earlier, they would be null.
     */
    private void showExitDialog() {
        exitDialog = new AlertDialog.Builder(this).create();
        exitDialog.show();
        exitDialog.setContentView(R.layout.dialog_layout);
        // Not cancelable, so back and outside taps do not close it. One of the bound actions must
        // be chosen.
        exitDialog.setCancelable(false);
        exitDialog.setTitle("");

        Button rateNowButton = exitDialog.findViewById(R.id.buttonOpen2);
        Button laterButton = exitDialog.findViewById(R.id.buttonLater);
        Button yesButton = exitDialog.findViewById(R.id.buttonYes);

        LinearLayout promptLayout = exitDialog.findViewById(R.id.lllayout);
        // A tap anywhere in the prompt area runs the same review-or-store action as the rate
        // button.
        promptLayout.setOnClickListener((View v) -> onRateDialogYes(v));

        rateNowButton.setOnClickListener((View v) -> onRateNowClicked(v));
        yesButton.setOnClickListener((View v) -> onExitDialogYes(v));
        laterButton.setOnClickListener((View v) -> onExitDialogLater(v));
    }


    /**
     * Runs from onStart only when adFlag is 3. When isPaid is true, it hides adView1 and fills
     * ad_view_container2 with a native ad, reusing NativeAdHelper's cached ad when there is one
     * and otherwise loading a new one. When isPaid is false, it does nothing, and adView1 keeps
     * its layout visibility. nativeAdLayout must already be set, which onCreate does before
     * onStart runs.
     */
    public void loadBannerAndNativeAds() {
        // isPaid is a Boolean, so this comparison unboxes it. It is always set from the preference
        // before onStart calls this method.
        if (isPaid == true) {
            // hide the banner ad view
            bannerAd1 = findViewById(R.id.adView1);
            // bannerAd1 is assigned only here. It is hidden, not loaded, and the lifecycle methods
            // later pause, resume or destroy it through this reference.
            bannerAd1.setVisibility(View.GONE);
            // add native ad container and layout here
            nativeAdContainer = findViewById(R.id.ad_view_container2);
            // A cached native ad is shown directly with no network request. This screen never
            // clears NativeAdHelper.cachedNativeAd, so the same cached ad is shown on every start
            // while it stays set.
            if (com.example.deepak.easycraft.NativeAdHelper.cachedNativeAd != null) {
                // Use cached ad
                com.example.deepak.easycraft.NativeAdHelper.showNativeAd(getApplication(), nativeAdContainer, nativeAdLayout, com.example.deepak.easycraft.NativeAdHelper.cachedNativeAd);
            } else {
                // Fallback: Load a new ad if none is cached
                com.example.deepak.easycraft.NativeAdHelper.loadNativeAd(getApplication(), new com.example.deepak.easycraft.NativeAdHelper.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        com.example.deepak.easycraft.NativeAdHelper.showNativeAd(getApplication(), nativeAdContainer, nativeAdLayout, nativeAd);
                    }

                    @Override
                    public void onNativeAdFailed() {
                        // On a failed load the whole native ad area is removed from the layout, so
                        // no empty slot is left.
                        nativeAdLayout.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Requests an in-app review. The outcome is stored as reviewState under "key1".
     */
    public void requestReview() {
        // First step of a two-step async chain. requestReviewFlow completes into
        // onReviewRequested, which launches the flow, and its completion reaches onReviewFlowDone,
        // which stores the result. Nothing waits for the chain, so callers such as the dialog
        // handlers continue at once.
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow()
                .addOnCompleteListener(task -> onReviewRequested(reviewManager, task));
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List < Purchase > list) {
        // Only OK, USER_CANCELED and ITEM_ALREADY_OWNED are handled. Other response codes, such as
        // network or service errors, change nothing.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // At least one entry in the PURCHASED state is needed. A purchase that is still
            // pending does not flip the flag or navigate.
            if (hasCompletedPurchase(list)) {
                // Payment successful, update SharedPreferences and UI
                SharedPreferences.Editor editor1 = paymentPrefs.edit();
                // check = false is the stored form of "purchase done". isPaid follows it, so ads
                // stop on the next read of the preference.
                editor1.putBoolean("check", false);
                editor1.apply();
                isPaid = false;

                // finish and the Main_one start do not end this method. The consume loop below
                // still runs for the same list.
                finish();
                Intent intent1 = new Intent(FruitandWasteContent.this, com.example.deepak.easycraft.Main_one.class);
                startActivity(intent1);
            }

            // Every entry is passed on whether or not a completed purchase was found.
            // acknowledgePurchase itself skips entries that are not PURCHASED.
            if (list != null) {
                for (Purchase purchase: list) {
                    acknowledgePurchase(purchase);
                }
            }
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancelled purchase leaves check and isPaid unchanged and only logs.
            Log.d("payment", "cancel"); // Payment canceled
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Item already purchased, update SharedPreferences
            SharedPreferences.Editor editor1 = paymentPrefs.edit();
            // Already owning the product is treated like a completed purchase for the flag, but
            // the user stays on this screen.
            editor1.putBoolean("check", false);
            editor1.apply();
            isPaid = false;
        }
    }

    /**
     * Returns true as soon as one non-null entry is PURCHASED. A null list, an empty list, null
     * entries and pending-only lists all give false.
     */
    private static boolean hasCompletedPurchase(List < Purchase > list) {
        if (list == null) {
            return false;
        }
        for (Purchase purchase: list) {
            if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    // Consume a purchased item
    void acknowledgePurchase(Purchase purchase) {
        // Pending or other states are skipped, so only paid purchases are consumed here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Build consume params with the token from the purchase
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            // Passes the consume result and token on to onConsumeResult, which stores check =
            // false only on OK.
            ConsumeResponseListener consumeListener = (BillingResult result, String purchaseTokenResult) -> {
                onConsumeResult(result, purchaseTokenResult);
            };

            // Consume the purchase
            billingClient.consumeAsync(consumeParams, consumeListener);
        }
    }
    // override on back press button

    @Override
    public void onBackPressed() {
        // The banners are destroyed and their listeners cleared on every back press, including the
        // one that only opens the exit dialog. The activity stays open in that case with its
        // banners already torn down.
        if(bannerAd1 != null) {bannerAd1.destroy();}
        if(bannerAd2 != null) {bannerAd2.destroy();}
          if(bannerAd1 != null) {bannerAd1.setAdListener(null);}
          if(bannerAd2 != null) {bannerAd2.setAdListener(null);}
        // The dialog appears only when the stored rate1 is 3 and backCounter is 0. Setting
        // backCounter to 2 makes the next back press take the exit branch, which resets it to 0.
        // Example: rate1 = 3, first back shows the dialog, second back exits.
        if (rateCount == 3 && backCounter == 0) {
            showExitDialog();
            backCounter = 2;
        } else {
            backCounter = 0;
            // With ads enabled, the interstitial is shown or the activity is finished right away.
            // In both cases the code below still runs, so finish at the end also follows an
            // interstitial show directly.
            if (isPaid) {
                exitOrShowAd(); // Exit the app or show an ad
            } else if (userFlag == 1) {
                  // Start ProActivity for 1 userFlag
                  Intent intent = new Intent(FruitandWasteContent.this, ProActivity.class);
                  // NEW_TASK with CLEAR_TASK empties the current task, so ProActivity becomes its
                  // only activity and back from there does not return here.
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  startActivity(intent);
              } else {

                  // Otherwise, go back
                  Intent intent1 = new Intent(FruitandWasteContent.this, Main_one.class);
                  // Same task reset as the ProActivity branch, with Main_one as the new root.
                  intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  startActivity(intent1);
              }
              // Collection hint and cache clearing on every exit path of this branch, including
              // the one that showed an interstitial.
              System.gc();
              try {
                  // clearAppCache already catches its own exceptions, so this catch only covers
                  // errors thrown outside it.
                  clearAppCache(this);
              } catch (Exception e) {
                  e.printStackTrace();
              }
          // Finishes on every path of the exit branch. On the ad path this runs right after
          // show(), before the dismissal callback's own finish.
          finish();
        }
    }
    // onCreate method
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: setContentView has to come before every findViewById, and the preference
        // values are read before the switch and the ad decision use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_layout_new);
        SharedPreferences categoryPrefs = getSharedPreferences("s", MODE_PRIVATE);
        // "s"/a picks where back navigation goes. 1 means ProActivity, anything else means
        // Main_one.
        userFlag = categoryPrefs.getInt("a", 0);
        prefs2 = FruitandWasteContent.this.getSharedPreferences("MyPref2", FruitandWasteContent.MODE_PRIVATE);
        dayCount = prefs2.getInt("daykey", 0);
        titleString = getString(R.string.app_name);
        // Get the intent and extract its extras
        Intent intent = getIntent();
        // This screen expects extras. Without them, bundle is null and the getInt call on it
        // throws. A missing "key" reads as 0, which falls to the default case.
        Bundle bundle = intent.getExtras();
        // Extract the "key" value from the bundle to identify the type of content
        contentType = bundle.getInt("key");
        backButton = findViewById(R.id.back_shape_one);
        backButton.setOnClickListener((View view) -> onBackClicked(view));
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adFlag = adsPrefs.getInt("flag", 0);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // check defaults to true when no purchase was ever stored, so fresh installs start with
        // ads enabled.
        isPaid = paymentPrefs.getBoolean("check", true);
        removeAdsButton = findViewById(R.id.remove_ads_one);
        // Hidden until onStart finds adFlag == 3 and shows it.
        removeAdsButton.setVisibility(View.GONE);
        rowLayout12 = findViewById(R.id.row_layout_12);
        rowLayout6 = findViewById(R.id.row_layout_6);
        rowLayout1 = findViewById(R.id.row_layout_1);
        rowLayout2 = findViewById(R.id.row_layout_2);
        rowLayout3 = findViewById(R.id.row_layout_3);
        rowLayout4 = findViewById(R.id.row_layout_4);
        rowLayout5 = findViewById(R.id.row_layout_5);
        rowLayout7 = findViewById(R.id.row_layout_7);
        rowLayout8 = findViewById(R.id.row_layout_8);
        rowLayout9 = findViewById(R.id.row_layout_9);
        rowLayout10 = findViewById(R.id.row_layout_10);
        rowLayout11 = findViewById(R.id.row_layout_11);
        titleText = findViewById(R.id.cell_text_view);
        cellImage1 = findViewById(R.id.cell_image_view1);
        cellImage2 = findViewById(R.id.cell_image_view2);
        cellImage3 = findViewById(R.id.cell_image_view3);
        cellImage4 = findViewById(R.id.cell_image_view4);
        cellImage5 = findViewById(R.id.cell_image_view5);
        cellImage6 = findViewById(R.id.cell_image_view6);
        cellImage7 = findViewById(R.id.cell_image_view7);
        cellImage8 = findViewById(R.id.cell_image_view8);
        cellImage9 = findViewById(R.id.cell_image_view9);
        cellImage10 = findViewById(R.id.cell_image_view10);
        // Rows 1-5 and 7-11 start hidden. Each case then reveals the first N of them in that order
        // for its N images, skipping row 6. Example: case 21 reveals all ten rows for ten images,
        // and case 6 reveals rows 1-4 for four images.
        rowLayout1.setVisibility(View.GONE);
        rowLayout2.setVisibility(View.GONE);
        rowLayout3.setVisibility(View.GONE);
        rowLayout4.setVisibility(View.GONE);
        rowLayout5.setVisibility(View.GONE);
        rowLayout7.setVisibility(View.GONE);
        rowLayout8.setVisibility(View.GONE);
        rowLayout9.setVisibility(View.GONE);
        rowLayout10.setVisibility(View.GONE);
        rowLayout11.setVisibility(View.GONE);

        aboutButton = findViewById(R.id.about_one);
        aboutButton.setOnClickListener((View view) -> openAboutUs(view));
        // Set up the billing client for in-app purchases
        setupBilling();
        // The current field value (0 on a fresh activity) is the default when "rate1" was never
        // stored.
        rateCount = getSharedPreferences("mypref1", MODE_PRIVATE).getInt("rate1", rateCount);
        // The interstitial is loaded only while ads are shown and MainActivity2.lastAdTime is 0.
        if (isPaid == true && rateCount != 3 && MainActivity2.lastAdTime == 0) {
            // Load the interstitial ad when ads are enabled and the rate count is not 3
            loadInterstitialAd();
        }

        // Keeps taps on the remove-ads button inert until the product query succeeds.
        removeAdsButton.setOnClickListener((View view) -> onNoOpClick(view));
        // Display a specific layout in each case:
        switch (contentType) {case 1: titleText.setText("Container");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.container_str1);cellImage2.setImageResource(R.drawable.container_str2);cellImage3.setImageResource(R.drawable.container_str3);cellImage4.setImageResource(R.drawable.container_str4);cellImage5.setImageResource(R.drawable.container_str5);cellImage6.setImageResource(R.drawable.container_str6);break;
            case 2: titleText.setText("Heart Shape Box");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.heart_box_1);cellImage2.setImageResource(R.drawable.heart_box_2);cellImage3.setImageResource(R.drawable.heart_box_3);break;
            case 3: titleText.setText("Decorative Ball 1");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);rowLayout8.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.ball_1_str1);cellImage2.setImageResource(R.drawable.ball_1_str2);cellImage3.setImageResource(R.drawable.ball_1_str3);cellImage4.setImageResource(R.drawable.ball_1_str4);cellImage5.setImageResource(R.drawable.ball_1_str5);cellImage6.setImageResource(R.drawable.ball_1_str6);cellImage7.setImageResource(R.drawable.ball_1_str7);break;
            case 4: titleText.setText("Sequins Ball");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.ball_2_str1);cellImage2.setImageResource(R.drawable.ball_2_str2);cellImage3.setImageResource(R.drawable.ball_2_str3);cellImage4.setImageResource(R.drawable.ball_2_str4);cellImage5.setImageResource(R.drawable.ball_2_str5);cellImage6.setImageResource(R.drawable.ball_2_str6);break;
            case 5: titleText.setText("Cat House");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);rowLayout8.setVisibility(View.VISIBLE);rowLayout9.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.cat_house_str1);cellImage2.setImageResource(R.drawable.cat_house_str2);cellImage3.setImageResource(R.drawable.cat_house_str3);cellImage4.setImageResource(R.drawable.cat_house_str4);cellImage5.setImageResource(R.drawable.cat_house_str5);cellImage6.setImageResource(R.drawable.cat_house_str6);cellImage7.setImageResource(R.drawable.cat_house_str7);cellImage8.setImageResource(R.drawable.cat_house_str8);break;
            case 6: titleText.setText("Hanging Bulb");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.bulb_str1);cellImage2.setImageResource(R.drawable.bulb_str2);cellImage3.setImageResource(R.drawable.bulb_str3);cellImage4.setImageResource(R.drawable.bulb_str4);break;
            case 7: titleText.setText("Sketch Colour Box");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.box_str1);cellImage2.setImageResource(R.drawable.box_str2);cellImage3.setImageResource(R.drawable.box_str3);cellImage4.setImageResource(R.drawable.box_str4);cellImage5.setImageResource(R.drawable.box_str5);cellImage6.setImageResource(R.drawable.box_str6);break;
            case 8: titleText.setText("Decorative Candle");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.candle_str1);cellImage2.setImageResource(R.drawable.candle_str2);cellImage3.setImageResource(R.drawable.candle_str3);cellImage4.setImageResource(R.drawable.candle_str4);break;
            case 9: titleText.setText("Heart 1");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.heart_str1);cellImage2.setImageResource(R.drawable.heart_str2);cellImage3.setImageResource(R.drawable.heart_str3);cellImage4.setImageResource(R.drawable.heart_str4);cellImage5.setImageResource(R.drawable.heart_str5);break;
            case 10: titleText.setText("Basket 1");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);rowLayout8.setVisibility(View.VISIBLE);rowLayout9.setVisibility(View.VISIBLE);rowLayout10.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.basket_one_stru1);cellImage2.setImageResource(R.drawable.basket_one_stru2);cellImage3.setImageResource(R.drawable.basket_one_stru3);cellImage4.setImageResource(R.drawable.basket_one_stru4);cellImage5.setImageResource(R.drawable.basket_one_stru5);cellImage6.setImageResource(R.drawable.basket_one_stru6);cellImage7.setImageResource(R.drawable.basket_one_stru7);cellImage8.setImageResource(R.drawable.basket_one_stru8);cellImage9.setImageResource(R.drawable.basket_one_stru9);break;
            case 11: titleText.setText("Basket 2");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.basket_two_stru1);cellImage2.setImageResource(R.drawable.basket_two_stru2);cellImage3.setImageResource(R.drawable.basket_two_stru3);cellImage4.setImageResource(R.drawable.basket_two_stru4);cellImage5.setImageResource(R.drawable.basket_two_stru5);cellImage6.setImageResource(R.drawable.basket_two_stru6);break;
            case 12: titleText.setText("Decorative Jar");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);rowLayout8.setVisibility(View.VISIBLE);rowLayout9.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.jar_str1);cellImage2.setImageResource(R.drawable.jar_str2);cellImage3.setImageResource(R.drawable.jar_str3);cellImage4.setImageResource(R.drawable.jar_str4);cellImage5.setImageResource(R.drawable.jar_str5);cellImage6.setImageResource(R.drawable.jar_str6);cellImage7.setImageResource(R.drawable.jar_str7);cellImage8.setImageResource(R.drawable.jar_str8);break;
            case 13: titleText.setText("Flower Shape Pillow");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);rowLayout8.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.pillow_str1);cellImage2.setImageResource(R.drawable.pillow_str2);cellImage3.setImageResource(R.drawable.pillow_str3);cellImage4.setImageResource(R.drawable.pillow_str4);cellImage5.setImageResource(R.drawable.pillow_str5);cellImage6.setImageResource(R.drawable.pillow_str6);cellImage7.setImageResource(R.drawable.pillow_str7);break;
            case 14: titleText.setText("Flower");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);rowLayout8.setVisibility(View.VISIBLE);rowLayout9.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.flower_str1);cellImage2.setImageResource(R.drawable.flower_str2);cellImage3.setImageResource(R.drawable.flower_str3);cellImage4.setImageResource(R.drawable.flower_str4);cellImage5.setImageResource(R.drawable.flower_str5);cellImage6.setImageResource(R.drawable.flower_str6);cellImage7.setImageResource(R.drawable.flower_str7);cellImage8.setImageResource(R.drawable.flower_str8);break;
            case 15: titleText.setText("LED");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.led_str1);cellImage2.setImageResource(R.drawable.led_str2);cellImage3.setImageResource(R.drawable.led_str3);break;
            case 16: titleText.setText("Flower Pot 1");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.flow_pot_one_stru1);cellImage2.setImageResource(R.drawable.flow_pot_one_stru2);cellImage3.setImageResource(R.drawable.flow_pot_one_stru3);cellImage4.setImageResource(R.drawable.flow_pot_one_stru4);cellImage5.setImageResource(R.drawable.flow_pot_one_stru5);cellImage6.setImageResource(R.drawable.flow_pot_one_stru6);break;
            case 17: titleText.setText("Flower Pot 2");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.flow_pot_two_stru1);cellImage2.setImageResource(R.drawable.flow_pot_two_stru2);cellImage3.setImageResource(R.drawable.flow_pot_two_stru3);cellImage4.setImageResource(R.drawable.flow_pot_two_stru4);break;
            case 18: titleText.setText("Fish");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.fish_str1);cellImage2.setImageResource(R.drawable.fish_str2);cellImage3.setImageResource(R.drawable.fish_str3);cellImage4.setImageResource(R.drawable.fish_str4);cellImage5.setImageResource(R.drawable.fish_str5);break;
            case 19: titleText.setText("Pen Stand");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.pen_stand_str1);cellImage2.setImageResource(R.drawable.pen_stand_str2);cellImage3.setImageResource(R.drawable.pen_stand_str3);cellImage4.setImageResource(R.drawable.pen_stand_str4);cellImage5.setImageResource(R.drawable.pen_stand_str5);cellImage6.setImageResource(R.drawable.pen_stand_str6);break;
            case 20: titleText.setText("Funny Face");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.funny_face_str1);cellImage2.setImageResource(R.drawable.funny_face_str2);cellImage3.setImageResource(R.drawable.funny_face_str3);cellImage4.setImageResource(R.drawable.funny_face_str4);break;
            case 21: titleText.setText("Keyring");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);rowLayout8.setVisibility(View.VISIBLE);rowLayout9.setVisibility(View.VISIBLE);rowLayout10.setVisibility(View.VISIBLE);rowLayout11.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.keyring_str1);cellImage2.setImageResource(R.drawable.keyring_str2);cellImage3.setImageResource(R.drawable.keyring_str3);cellImage4.setImageResource(R.drawable.keyring_str4);cellImage5.setImageResource(R.drawable.keyring_str5);cellImage6.setImageResource(R.drawable.keyring_str6);cellImage7.setImageResource(R.drawable.keyring_str7);cellImage8.setImageResource(R.drawable.keyring_str8);cellImage9.setImageResource(R.drawable.keyring_str9);cellImage10.setImageResource(R.drawable.keyring_str10);break;
            case 22: titleText.setText("Wall Hanging");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.wall_hanging_str1);cellImage2.setImageResource(R.drawable.wall_hanging_str2);cellImage3.setImageResource(R.drawable.wall_hanging_str3);cellImage4.setImageResource(R.drawable.wall_hanging_str4);break;
            case 23: titleText.setText("Rocket");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.rocket_str1);cellImage2.setImageResource(R.drawable.rocket_str2);cellImage3.setImageResource(R.drawable.rocket_str3);cellImage4.setImageResource(R.drawable.rocket_str4);cellImage5.setImageResource(R.drawable.rocket_str5);cellImage6.setImageResource(R.drawable.rocket_str6);break;
            case 24: titleText.setText("Decorative Item 1");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);rowLayout8.setVisibility(View.VISIBLE);rowLayout9.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.decorative_one_stru1);cellImage2.setImageResource(R.drawable.decorative_one_stru2);cellImage3.setImageResource(R.drawable.decorative_one_stru3);cellImage4.setImageResource(R.drawable.decorative_one_stru4);cellImage5.setImageResource(R.drawable.decorative_one_stru5);cellImage6.setImageResource(R.drawable.decorative_one_stru6);cellImage7.setImageResource(R.drawable.decorative_one_stru7);cellImage8.setImageResource(R.drawable.decorative_one_stru8);break;
            case 25: titleText.setText("Decorative Item 2");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.decorative_two_stru1);cellImage2.setImageResource(R.drawable.decorative_two_stru2);cellImage3.setImageResource(R.drawable.decorative_two_stru3);cellImage4.setImageResource(R.drawable.decorative_two_stru4);break;
            case 26: titleText.setText("Lamp");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);rowLayout8.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.lamp_str1);cellImage2.setImageResource(R.drawable.lamp_str2);cellImage3.setImageResource(R.drawable.lamp_str3);cellImage4.setImageResource(R.drawable.lamp_str4);cellImage5.setImageResource(R.drawable.lamp_str5);cellImage6.setImageResource(R.drawable.lamp_str6);cellImage7.setImageResource(R.drawable.lamp_str7);break;
            case 27: titleText.setText("Peacock");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.peacock_str1);cellImage2.setImageResource(R.drawable.peacock_str2);cellImage3.setImageResource(R.drawable.peacock_str3);cellImage4.setImageResource(R.drawable.peacock_str4);break;
            case 28: titleText.setText("Paper Art Work");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.pap_art_str1);cellImage2.setImageResource(R.drawable.pap_art_str2);cellImage3.setImageResource(R.drawable.pap_art_str3);cellImage4.setImageResource(R.drawable.pap_art_str4);cellImage5.setImageResource(R.drawable.pap_art_str5);break;
            case 29: titleText.setText("Vinted");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.vinted_str1);cellImage2.setImageResource(R.drawable.vinted_str2);cellImage3.setImageResource(R.drawable.vinted_str3);break;
            case 30: titleText.setText("Rope");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.rope_str1);cellImage2.setImageResource(R.drawable.rope_str2);cellImage3.setImageResource(R.drawable.rope_str3);cellImage4.setImageResource(R.drawable.rope_str4);break;
            case 31: titleText.setText("Toy");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);rowLayout8.setVisibility(View.VISIBLE);rowLayout9.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.toy_str1);cellImage2.setImageResource(R.drawable.toy_str2);cellImage3.setImageResource(R.drawable.toy_str3);cellImage4.setImageResource(R.drawable.toy_str4);cellImage5.setImageResource(R.drawable.toy_str5);cellImage6.setImageResource(R.drawable.toy_str6);cellImage7.setImageResource(R.drawable.toy_str7);cellImage8.setImageResource(R.drawable.toy_str8);break;
            case 32: titleText.setText("X-Mas Tree");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);rowLayout8.setVisibility(View.VISIBLE);rowLayout9.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.xmas_str1);cellImage2.setImageResource(R.drawable.xmas_str2);cellImage3.setImageResource(R.drawable.xmas_str3);cellImage4.setImageResource(R.drawable.xmas_str4);cellImage5.setImageResource(R.drawable.xmas_str5);cellImage6.setImageResource(R.drawable.xmas_str6);cellImage7.setImageResource(R.drawable.xmas_str7);cellImage8.setImageResource(R.drawable.xmas_str8);break;
            case 33: titleText.setText("Snowman");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);rowLayout8.setVisibility(View.VISIBLE);rowLayout9.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.snowman_str1);cellImage2.setImageResource(R.drawable.snowman_str2);cellImage3.setImageResource(R.drawable.snowman_str3);cellImage4.setImageResource(R.drawable.snowman_str4);cellImage5.setImageResource(R.drawable.snowman_str5);cellImage6.setImageResource(R.drawable.snowman_str6);cellImage7.setImageResource(R.drawable.snowman_str7);cellImage8.setImageResource(R.drawable.snowman_str8);break;
            case 34: titleText.setText("Box 1");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);rowLayout8.setVisibility(View.VISIBLE);rowLayout9.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.box_one_stru1);cellImage2.setImageResource(R.drawable.box_one_stru2);cellImage3.setImageResource(R.drawable.box_one_stru3);cellImage4.setImageResource(R.drawable.box_one_stru4);cellImage5.setImageResource(R.drawable.box_one_stru5);cellImage6.setImageResource(R.drawable.box_one_stru6);cellImage7.setImageResource(R.drawable.box_one_stru7);cellImage8.setImageResource(R.drawable.box_one_stru8);break;
            case 35: titleText.setText("Box 2");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);rowLayout8.setVisibility(View.VISIBLE);rowLayout9.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.box_two_stru1);cellImage2.setImageResource(R.drawable.box_two_stru2);cellImage3.setImageResource(R.drawable.box_two_stru3);cellImage4.setImageResource(R.drawable.box_two_stru4);cellImage5.setImageResource(R.drawable.box_two_stru5);cellImage6.setImageResource(R.drawable.box_two_stru6);cellImage7.setImageResource(R.drawable.box_two_stru7);cellImage8.setImageResource(R.drawable.box_two_stru8);break;
            case 36: titleText.setText("Bird Box");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.bird_box_str1);cellImage2.setImageResource(R.drawable.bird_box_str2);cellImage3.setImageResource(R.drawable.bird_box_str3);cellImage4.setImageResource(R.drawable.bird_box_str4);break;
            case 37: titleText.setText("Plant Containers");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.plant_cont_str1);cellImage2.setImageResource(R.drawable.plant_cont_str2);cellImage3.setImageResource(R.drawable.plant_cont_str3);cellImage4.setImageResource(R.drawable.plant_cont_str4);cellImage5.setImageResource(R.drawable.plant_cont_str5);break;
            case 38: titleText.setText("Partitioned Box");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.part_box_str1);cellImage2.setImageResource(R.drawable.part_box_str2);cellImage3.setImageResource(R.drawable.part_box_str3);cellImage4.setImageResource(R.drawable.part_box_str4);cellImage5.setImageResource(R.drawable.part_box_str5);break;
            case 39: titleText.setText("Sun");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);rowLayout8.setVisibility(View.VISIBLE);rowLayout9.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.sun_str1);cellImage2.setImageResource(R.drawable.sun_str2);cellImage3.setImageResource(R.drawable.sun_str3);cellImage4.setImageResource(R.drawable.sun_str4);cellImage5.setImageResource(R.drawable.sun_str5);cellImage6.setImageResource(R.drawable.sun_str6);cellImage7.setImageResource(R.drawable.sun_str7);cellImage8.setImageResource(R.drawable.sun_str8);break;
            case 40: titleText.setText("Roller");
                rowLayout1.setVisibility(View.VISIBLE);rowLayout2.setVisibility(View.VISIBLE);rowLayout3.setVisibility(View.VISIBLE);rowLayout4.setVisibility(View.VISIBLE);rowLayout5.setVisibility(View.VISIBLE);rowLayout7.setVisibility(View.VISIBLE);rowLayout8.setVisibility(View.VISIBLE);rowLayout9.setVisibility(View.VISIBLE);
                cellImage1.setImageResource(R.drawable.roller_str1);cellImage2.setImageResource(R.drawable.roller_str2);cellImage3.setImageResource(R.drawable.roller_str3);cellImage4.setImageResource(R.drawable.roller_str4);cellImage5.setImageResource(R.drawable.roller_str5);cellImage6.setImageResource(R.drawable.roller_str6);cellImage7.setImageResource(R.drawable.roller_str7);cellImage8.setImageResource(R.drawable.roller_str8);break;
            default: break;}
        // Runs after the switch because resizeImages reads each drawable's size. Images the case
        // left empty are skipped there.
        resizeImages(cellImage1,cellImage2,cellImage3,cellImage4,cellImage5,cellImage6,cellImage7,cellImage8,cellImage9,cellImage10);
        // prefs is assigned here so onResume, which reads prefs without reassigning it, has a
        // non-null file to read.
        prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateCount = prefs.getInt("rate1", rateCount);
        // reviewState defaults to 0, meaning the first rate action tries the in-app review.
        reviewState = prefs.getInt("key1", 0);
        // Assigned here, after the ad code, because loadBannerAndNativeAds first runs from
        // onStart, after onCreate returns.
        nativeAdLayout = findViewById(R.id.native_ad_layout2);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Read again so isPaid matches the stored flag at the end of creation, after the earlier
        // read used for the interstitial decision.
        isPaid = paymentPrefs.getBoolean("check", true);
    }

    @Override
    protected void onDestroy() {
        // Resource id 0 clears each ImageView's drawable so the step images are not kept by the
        // views of a destroyed activity.
        cellImage1.setImageResource(0);
        cellImage2.setImageResource(0);
        cellImage3.setImageResource(0);
        cellImage4.setImageResource(0);
        cellImage5.setImageResource(0);
        cellImage6.setImageResource(0);
        cellImage7.setImageResource(0);
        cellImage8.setImageResource(0);
        cellImage9.setImageResource(0);
        cellImage10.setImageResource(0);
        // Each banner is only touched when non-null. This matches onBackPressed, which may already
        // have destroyed them.
        if(bannerAd1 != null) {bannerAd1.destroy();}
          if(bannerAd1 != null) {bannerAd1.setAdListener(null);}
          if(bannerAd2 != null) {bannerAd2.setAdListener(null);}
          if(bannerAd2 != null) {bannerAd2.destroy();}
        // Same collection hints and cache clearing as the exit paths. They run before
        // super.onDestroy.
        System.gc();
        clearAppCache(this);
        java.lang.Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        super.onDestroy();
    }


    // Pause and resume the banner ads together with the activity
    @Override
 protected void onPause() {
        // Pauses banner ad work while the activity is not in the foreground. resume in onResume
        // undoes it.
        if(bannerAd1 != null) {bannerAd1.pause();}
          if(bannerAd2 != null) {bannerAd2.pause();}
        super.onPause();
    }

    @Override
    protected void onResume() {
        // prefs is set in onCreate and onStart, which both run before onResume, so this refresh of
        // rateCount reads the latest "rate1".
        rateCount = prefs.getInt("rate1", rateCount);
        if (bannerAd2 != null) {bannerAd2.resume();}
        // Restarts the banners paused in onPause.
        if (bannerAd1 != null) {bannerAd1.resume();}
        super.onResume();
    }


    @Override
    protected void onStart() {
        // Every start reloads the preferences another screen may have changed meanwhile, such as
        // the rating counters, the navigation flag, the ad flag and the payment flag.
        prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateCount = prefs.getInt("rate1", rateCount);
        reviewState = prefs.getInt("key1", 0);
        super.onStart();
        // Retrieve userFlag from SharedPreferences
        SharedPreferences categoryPrefs = getSharedPreferences("s", MODE_PRIVATE);
        // Reloaded so that back navigation follows the latest value of "s"/a.
        userFlag = categoryPrefs.getInt("a", 0);
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adFlag = adsPrefs.getInt("flag", 0);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        isPaid = paymentPrefs.getBoolean("check", true);
        // 3 is the only adFlag value that loads banner and native ads and shows removeAdsButton.
        // With any other value, the button stays hidden.
        if (adFlag == 3) {
            loadBannerAndNativeAds();
            removeAdsButton.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Loads the interstitial asynchronously with the unit id from the string resource. It only
     * fills interstitialAd, and showing it is up to exitOrShowAd. The dismissal callback clears
     * cache and finishes, so showing this ad ends the screen.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstialAd),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The failure message is logged under "Main_one", not under logTag.
                        Log.i("Main_one", loadAdError.getMessage());
                        // A failed load leaves the field null, so exitOrShowAd finishes directly
                        // instead.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd1) {
                        // Stored before the callback is set. The callback is on the same object,
                        // so a show that follows still gets it.
                        interstitialAd = interstitialAd1;
                        // When the ad is loaded, set a callback for when the ad is dismissed
                        interstitialAd1.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Runs before finish, so MainActivity2 hears of the dismissal
                                // while this activity is still open.
                                MainActivity2.onInterstitialDismissed();
                                System.gc();
                                java.lang.Runtime.getRuntime().gc();
                                ResourceBundle.clearCache();

                                // After ad is dismissed, clear cache and finish the activity
                                clearAppCache(FruitandWasteContent.this);
                                // This finish closes the screen after an ad that exitOrShowAd
                                // showed.
                                finish(); // Ensure that the activity is finished
                                // Cleared so a dismissed ad is not shown again.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }


                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Handle the error if the ad fails to show
                                interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when the ad is showing the full screen content
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                });
    }
}
