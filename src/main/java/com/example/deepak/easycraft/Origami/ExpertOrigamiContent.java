/*
 * Shows one expert origami tutorial, chosen by an integer in the launching Intent. It fills
 * between two and seven of its ten step images, hides the row layouts it does not need, sets a
 * title and scales each filled image to the screen width. Around that content it runs ads, an
 * in-app purchase that turns ads off, and a rate prompt backed by the Play in-app review flow.
 * State is shared through SharedPreferences: "payment"/"check" decides showAds, "mypref1" holds
 * the rate and review states, and other files hold access and ad flags. onCreate builds the screen
 * and starts billing, onStart reloads flags and may show the native ad, and onBackPressed chooses
 * between the rate dialog, the interstitial and the next screen.
 */
package com.example.deepak.easycraft.Origami;

import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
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
 * The activity is its own PurchasesUpdatedListener, so the results of purchase flows launched from
 * removeAdsButton arrive in onPurchasesUpdated below.
 */
public class ExpertOrigamiContent extends Activity implements PurchasesUpdatedListener
{
    /**
     * Ten step image views plus the back, info and remove-ads buttons. The names are shifted
     * against the layout ids: pieceImage2 holds piece3, and pieceImage10 holds piece2. Check the
     * lookups in onCreate before editing a case.
     */
    ImageView backButton,pieceImage1, pieceImage2, pieceImage3, pieceImage4, pieceImage5, pieceImage6, pieceImage7, pieceImage8, pieceImage9, pieceImage10,infoButton, removeAdsButton;
    /**
     * Row containers hidden by the switch in onCreate when a tutorial has fewer images. No case
     * hides itemLayout1, itemLayout2 or itemLayout6, and itemLayout11 is the view with id
     * title_layout1, not title_layout.
     */
    LinearLayout itemLayout1, itemLayout2, itemLayout3, itemLayout4, itemLayout5, itemLayout6, itemLayout7, itemLayout8, itemLayout9, itemLayout10, itemLayout11, itemLayout12;
    AlertDialog exitDialog;
    /**
     * Preference handles that several lifecycle methods fetch again. onResume reads ratePrefs
     * without fetching it, so it relies on onCreate or onStart having assigned it first.
     */
    SharedPreferences ratePrefs,adsPrefs,paymentPrefs,dayPrefs;
    /**
     * rateState comes from "mypref1"/"rate1": 3 makes the first back press open the rate dialog,
     * and the dialog handlers store 4 (later or store) or 0 (never). reviewState comes from "key1"
     * and is 3 after a finished in-app review flow, otherwise 0. backState becomes 2 once the
     * dialog has been shown, so the next back press exits. accessFlag 8 sends the ad-free back
     * path to ProActivity, adFlag 3 enables the native ad and the remove-ads button, and contentId
     * selects the tutorial.
     */
    int rateState,accessFlag,adFlag,contentId,dayCount,reviewState,backState;
    BillingClient billingClient;
    TextView titleView;
    /**
     * Boxed Boolean read from "payment"/"check" with a default of true. It is assigned in onCreate
     * before showNativeAd or onBackPressed unbox it. A completed or already-owned purchase sets it
     * to FALSE for the rest of this instance.
     */
    Boolean showAds;

    /**
     * Creates the billing client with this activity as the purchase listener and connects
     * asynchronously. Only after a successful setup does it query the product details. Only after
     * a successful query does it attach the purchase launcher to removeAdsButton. A View holds one
     * click listener, so whichever setOnClickListener call runs last decides what a tap does.
     */
    private void setupBilling() {
        // The builder needs enablePendingPurchases before build(). Pending purchases then reach
        // onPurchasesUpdated in PENDING state, and hasCompletedPurchase and consumePurchase both
        // skip them.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
                // Any response code other than OK ends the setup path here, leaving
                // removeAdsButton without the purchase action.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }

            // Asks for the details of the in-app product named in the list. The callback runs
            // later and passes the result to bindPurchaseClick.
            public void queryPurchases() {
                List<String> skuList = new ArrayList<>();
                // The list holds exactly one product ID, so launchPurchase's get(0) refers to that
                // product whenever the query returns it.
                skuList.add("stop.ads");

                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

                billingClient.querySkuDetailsAsync(params.build(),
                        (billingResult1, skuDetailsList) -> bindPurchaseClick(billingResult1, skuDetailsList));
            }

            // The raw List is kept so that launchPurchase can cast its first element. A null list
            // or a non-OK code leaves the button unbound. An empty but non-null list still binds
            // the click, and the tap then ends in launchPurchase's catch.
            private void bindPurchaseClick(com.android.billingclient.api.BillingResult billingResult, List skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (skuDetailsList != null) {
                        removeAdsButton.setOnClickListener(view -> launchPurchase(skuDetailsList, view));
                    }
                }
            }

            // Builds the purchase flow for the first product in the list and starts it over this
            // activity. The outcome arrives through onPurchasesUpdated, not here. With an empty
            // list, get(0) throws, the catch only prints the stack trace, and no flow starts.
            private void launchPurchase(List skuDetailsList, View view) {
                try {
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails((SkuDetails) skuDetailsList.get(0))
                            .build();
                    billingClient.launchBillingFlow(ExpertOrigamiContent.this, flowParams).getResponseCode();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

    }

    /**
     * Deletes the app's whole cache directory tree, including the directory itself, through
     * deleteDir. The boolean result is dropped and any exception is printed rather than thrown, so
     * onBackPressed can call it on the way out without further handling.
     */
    public static void clearAppCache(Context context) {
        try {
            deleteDir(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes each image view to the screen width minus 30dp on each side and derives the height
     * from the drawable's intrinsic aspect ratio, so it must run after the images are set.
     * Example: density 2.0 gives padding (int)(60.5) = 60, so a 1080px-wide screen yields 960px.
     * An 800x600 drawable has a ratio of 1.333 and gets round(960 / 1.333) = 720px of height.
     */
    private void scaleImages(ImageView... imageViews) {
        // Adding 0.5f before the int cast rounds the pixel count to the nearest whole pixel
        // instead of truncating it.
        int padding = (int) (30 * getResources().getDisplayMetrics().density + 0.5f); // 30dp margin in pixels
        int screenWidth = getResources().getDisplayMetrics().widthPixels - padding * 2;

        for (ImageView imageView : imageViews) {
            // Slots that no case filled have no drawable and keep the layout params from the XML.
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                float aspectRatio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();

                // Handle square images
                int imageHeight = (drawable.getIntrinsicWidth() == drawable.getIntrinsicHeight())
                        ? screenWidth  // Square images: match width to height
                        : Math.round(screenWidth / aspectRatio); // Maintain aspect ratio

                // The new LinearLayout params replace the view's existing ones, dropping any
                // margins or weight set in the layout. This requires each image's parent to be a
                // LinearLayout.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, imageHeight);
                imageView.setLayoutParams(params);
            }
        }
    }

    /**
     * Recursively deletes a file or directory tree, depth first. It returns true only if
     * everything, including dir itself, was removed. It stops at the first child that fails and
     * returns false, leaving the remaining entries in place. A null argument, or a path that is
     * neither a directory nor a file, returns false. A directory whose listing comes back null is
     * treated as empty, so dir.delete() alone decides the result.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            int length = children != null ? children.length : 0;
            // Children are removed before their directory because File.delete does not remove a
            // directory that still has entries.
            for (int i = 0; i < length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else {
            return dir != null && dir.isFile() && dir.delete();
        }
    }

    /**
     * Completion callback for consumeAsync. It logs the billing debug message under logTag, and on
     * OK it writes "check" = false again, the same ad-free value that onPurchasesUpdated stored.
     */
    private void onConsumeResult(com.android.billingclient.api.BillingResult billingResult, String purchaseToken) {
        Log.i(logTag, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            SharedPreferences.Editor editorKey = paymentPrefs.edit();
            editorKey.putBoolean("check", false);
            editorKey.apply();
        }
    }

    /**
     * Delegates to onBackPressed, so a tap on the on-screen back button follows the same
     * rate-dialog, interstitial and navigation logic as the system back key.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Opens the about screen on top of this one; this activity stays in the back stack.
     */
    private void openAbout(View view) {
        Intent intent1 = new Intent(ExpertOrigamiContent.this, Aboutus.class);
        startActivity(intent1);
    }

    private static void onRemoveAdsClick(View view) {
    }

    /**
     * Handler for the rate-now area of the exit dialog. With reviewState 0, meaning no finished
     * in-app review flow is recorded, it starts the review chain and only closes the dialog,
     * leaving this activity open. Otherwise it records rateState 4, so later back presses skip the
     * dialog, and opens the store page.
     */
    private void onRateNowClick(View view) {
        if (reviewState == 0) {
            requestReview();
            exitDialog.dismiss();
        } else {
            rateState = 4;
            // finish() only marks the activity to end once this handler returns. The preference
            // write, the store Intent and the dismiss below still run in this call.
            finish();
            ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = ratePrefs.edit();
            editor1.putInt("rate1", rateState);
            editor1.apply();
            // ACTION_VIEW on the store link lets the system pick a handler, such as the Play Store
            // app or a browser, to show the app's page.
            Uri uri = Uri.parse(storeUrl);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
            exitDialog.dismiss();
        }
    }

    /**
     * Runs the same two branches as onRateNowClick. It serves the keyRestoreTextView button, so
     * both dialog entries lead to the same review-or-store path.
     */
    private void onRateStoreClick(View view) {
        if (reviewState == 0) {
            requestReview();
            exitDialog.dismiss();
        } else {
            rateState = 4;
            finish();
            ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = ratePrefs.edit();
            editor1.putInt("rate1", rateState);
            editor1.apply();
            Uri uri = Uri.parse(storeUrl);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
            exitDialog.dismiss();
        }
    }

    /**
     * Closes the dialog and the activity and stores rateState 0. Like 4, this keeps the dialog
     * from appearing on later back presses, since only 3 triggers it.
     */
    private void onNeverRateClick(View view) {
        exitDialog.dismiss();
        finish();
        rateState = 0;
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = ratePrefs.edit();
        editor1.putInt("rate1", rateState);
        editor1.apply();
    }

    /**
     * Stores 4 exactly as the store path does but opens nothing, so the screen simply closes.
     */
    private void onRateLaterClick(View view) {
        rateState = 4;
        finish();
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = ratePrefs.edit();
        editor1.putInt("rate1", rateState);
        editor1.apply();
        exitDialog.dismiss();
    }

    /**
     * Last step of the review chain. A successful task stores reviewState 3 under "key1", so the
     * next rate tap opens the store page instead of asking for the in-app review again. A failed
     * task stores 0.
     */
    private void onReviewFlowDone(Task task) {
        if (task.isSuccessful()) {
            reviewState = 3;
        } else {
            reviewState = 0;
        }
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = ratePrefs.edit();
        editor1.putInt("key1", reviewState);
        editor1.apply();
    }

    /**
     * Second step of the review chain. When requestReviewFlow succeeded, its ReviewInfo result
     * goes to launchReviewFlow, and completion is handled by onReviewFlowDone. On failure,
     * reviewState is set to 0 in memory only; nothing is written to "mypref1".
     */
    private void onReviewRequested(ReviewManager reviewManager, Task task) {
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow(ExpertOrigamiContent.this, (ReviewInfo) task.getResult()).addOnCompleteListener(this::onReviewFlowDone);
        } else {
            reviewState = 0;
        }
    }

    /**
     * Builds the rate dialog from a custom layout with four controls: rate now, rate in store,
     * never and later. setContentView is called after show(), so the custom layout replaces the
     * AlertDialog's own content. The findViewById calls below then search that layout, and each id
     * must exist in it.
     */
    private void showExitDialog() {
        exitDialog = new AlertDialog.Builder(this).create();
        exitDialog.show();
        exitDialog.setContentView(R.layout.customdialog26);
        // Because the dialog cannot be cancelled with back or an outside tap, it closes only
        // through one of the four handlers bound below.
        exitDialog.setCancelable(false);
        exitDialog.setTitle("");
        Button keyRestore = exitDialog.findViewById(R.id.keyRestoreTextView);
        Button dialogButtonNeverRate = exitDialog.findViewById(R.id.never_rate_button1);
        Button dialogButtonRemindLater = exitDialog.findViewById(R.id.remind_later_button1);
        LinearLayout rateNowLinearLayout = exitDialog.findViewById(R.id.rate_now_layout1);
        rateNowLinearLayout.setOnClickListener(this::onRateNowClick);
        dialogButtonNeverRate.setOnClickListener(this::onNeverRateClick);
        keyRestore.setOnClickListener(this::onRateStoreClick);
        dialogButtonRemindLater.setOnClickListener(this::onRateLaterClick);
    }

    /**
     * Does nothing unless showAds is true. It may hide the banner, then shows a native ad in
     * fl_adplaceholder1. It reuses NativeAdHelper's cached ad when one exists, otherwise it loads
     * one and hides nativeAdLayout if loading fails. It reads nativeAdLayout, which is assigned at
     * the end of onCreate, so it must run after onCreate, as it does from onStart.
     */
    public void showNativeAd() {
        if (showAds) {
            // The thirteen IDs here are exactly the tutorials that the switch in onCreate gives
            // only two images. Those keep the banner, and every other tutorial hides it.
            if (contentId == 12 || contentId == 13 || contentId == 18 || contentId == 19 || contentId == 22 || contentId == 26 || contentId == 29 || contentId == 30 || contentId == 32 || contentId == 39 || contentId == 53 || contentId == 55 || contentId == 61) {
            } else {
                bannerAd = findViewById(R.id.adView);
                bannerAd.setVisibility(View.GONE);
            }
            // The frame is kept in a field so that the asynchronous load callback below can still
            // reach it after this method returns.
            adFrame = findViewById(R.id.fl_adplaceholder1);

            // Check if the ad is already preloaded and cached
            if (NativeAdHelper.cachedNativeAd != null) {
                // Ad is preloaded; show it immediately
                NativeAdHelper.showNativeAd(getApplication(), adFrame, nativeAdLayout, NativeAdHelper.cachedNativeAd);
            } else {
                // Load the ad if not preloaded
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // A freshly loaded ad is shown the same way as a cached one, into the same
                        // frame and container.
                        NativeAdHelper.showNativeAd(getApplication(), adFrame, nativeAdLayout, nativeAd);
                    }

                    @Override
                    public void onNativeAdFailed() {
                        // A failed load collapses the whole native ad container, so no empty ad
                        // area stays on screen.
                        nativeAdLayout.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * First step of the in-app review chain requestReview, onReviewRequested, onReviewFlowDone.
     * Each step runs in a Task completion listener, so this method returns before anything is
     * shown.
     */
    public void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        // The lambda captures reviewManager, so the launch step uses the same instance that
        // produced the ReviewInfo.
        reviewManager.requestReviewFlow().addOnCompleteListener((task) -> onReviewRequested(reviewManager, task));
    }

    /**
     * Receives the result of the purchase flow launched from removeAdsButton. On OK with at least
     * one PURCHASED item, it stores "check" = false, turns ads off, replaces this screen with
     * ExpertOrigami2 and consumes the purchases. A cancelled flow is only logged.
     * ITEM_ALREADY_OWNED turns ads off but keeps the screen open. Any other code changes nothing.
     */
    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Checks the whole list, so a list mixing pending and completed items still counts as
            // bought.
            if (hasCompletedPurchase(purchases)) {
                SharedPreferences.Editor editorKey = paymentPrefs.edit();
                editorKey.putBoolean("check", false);
                editorKey.apply();
                showAds = Boolean.FALSE;
                // finish() does not end this method; the Intent start and the consume calls below
                // still run, and they use billingClient after finish was requested.
                finish();
                Intent intent1 = new Intent(ExpertOrigamiContent.this, ExpertOrigami2.class);
                startActivity(intent1);
                // Every purchase is passed on, and consumePurchase itself skips those not in
                // PURCHASED state. Consuming lets the product be bought again, so the ad-free
                // state lasts only through the "check" preference.
                for (Purchase purchase : purchases) {
                    consumePurchase(purchase);
                }
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("payment", "cancel");

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Stores the same ad-free flag, so later screens and later visits read false. Here it
            // affects only this instance's showAds.
            SharedPreferences.Editor editorKey = paymentPrefs.edit();
            editorKey.putBoolean("check", false);
            editorKey.apply();
            showAds = Boolean.FALSE;
        }
    }

    /**
     * Returns true as soon as one purchase is PURCHASED. A null list, an empty list or only
     * pending purchases give false. Example: [PENDING, PURCHASED] returns true at the second item.
     */
    private boolean hasCompletedPurchase(List<Purchase> purchases) {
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
     * Consumes one purchase by its token, asynchronously, with the result going to
     * onConsumeResult. A purchase in any other state, such as pending, is left untouched.
     */
    void consumePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            ConsumeResponseListener listener = (billingResult, purchaseToken) -> onConsumeResult(billingResult, purchaseToken);
            billingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * Store page opened by the rate handlers once a finished in-app review flow has been recorded.
     */
    String storeUrl = "https://play.google.com/store/apps/details?id=com.example.craftapp";
    /**
     * Tag used only by the log line in onConsumeResult.
     */
    String logTag = "alex";
    String title;

    /**
     * With rateState 3 and backState 0, a press opens the rate dialog instead of leaving and sets
     * backState to 2. Any other press resets backState and leaves. With ads on it goes through
     * showInterstitialOrExit. Otherwise it starts ProActivity when accessFlag is 8, or
     * ExpertOrigami2 for any other value. It then requests garbage collection, clears the cache
     * and finishes.
     */
    @Override
    public void onBackPressed() {
        // backState, not rateState, prevents the dialog from opening twice in a row. Example: if
        // rate now with reviewState 0 closes the dialog but leaves the screen open, rateState is
        // still 3 and backState is 2, so the second press exits.
        if (rateState == 3 && backState == 0) {
            showExitDialog();
            backState=2;
        } else {
            backState=0;
            if (showAds) {
                // With ads on, no next screen is started here. The interstitial, if loaded, is
                // shown, and the finish() below runs right after show() returns.
                showInterstitialOrExit();
            } else {
                // The ad-free path starts the next screen directly; there is no ad to wait for.
                if (accessFlag == 8) {
                    Intent intent1 = new Intent(ExpertOrigamiContent.this, ProActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(ExpertOrigamiContent.this, ExpertOrigami2.class);
                    startActivity(intent1);
                }
            }
            System.gc();
            try {
                // clearAppCache removes the whole app cache directory, not only files created by
                // this screen.
                clearAppCache(ExpertOrigamiContent.this);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            finish();
        }
    }

    /**
     * Shows the loaded interstitial, whose dismiss callback later finishes the activity and clears
     * the field. If none is loaded, it requests garbage collection, clears the ResourceBundle
     * cache and finishes. That happens when preloading was skipped in onCreate, when the load
     * failed, or when an earlier ad was dismissed or failed to show.
     */
    private void showInterstitialOrExit() {
        if (interstitialAd != null) {
            interstitialAd.show(ExpertOrigamiContent.this);
        } else {
            System.gc();
            // Runtime.getRuntime().gc() makes the same request as System.gc(); both are hints that
            // the VM may ignore.
            Runtime.getRuntime().gc();
            ResourceBundle.clearCache();
            finish();
        }
    }

    /**
     * Set by the load callback and cleared on load failure, on show failure or on dismissal. A
     * non-null value means an ad was loaded and has not yet been dismissed or failed to show.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currentorigami);
        title = this.getString(R.string.expertorigami);
        dayPrefs = getSharedPreferences("MyPref2", Context.MODE_PRIVATE);
        dayCount = dayPrefs.getInt("daykey", 0);
        Intent intent = getIntent();
        // getExtras() returns null when the Intent carries no extras, so the launching screen must
        // supply a Bundle with an int under "key". If the key is missing, getInt returns 0, which
        // matches no case: every row stays visible with no images and the layout's default title.
        Bundle extras = intent.getExtras();
        contentId = extras.getInt("key");
        itemLayout12 = findViewById(R.id.content_layout);

        // The ids are shifted. The first tutorial image goes to piece1, the following ones to
        // piece3, piece4 and so on, and piece2 is held by pieceImage10. No case sets pieceImage10,
        // so piece2 never receives a step image.
        pieceImage1 = findViewById(R.id.piece1);
        pieceImage2 = findViewById(R.id.piece3);
        pieceImage3 = findViewById(R.id.piece4);
        pieceImage4 = findViewById(R.id.piece5);
        pieceImage5 = findViewById(R.id.piece6);
        pieceImage6 = findViewById(R.id.piece7);
        pieceImage7 = findViewById(R.id.piece8);
        pieceImage8 = findViewById(R.id.piece9);
        pieceImage9 = findViewById(R.id.piece10);
        pieceImage10 = findViewById(R.id.piece2);
        backButton = findViewById(R.id.back_button);
        // The on-screen back button is routed through onBackClick to onBackPressed.
        backButton.setOnClickListener(this::onBackClick);
        // Access flag from preference file "s", read again in onStart. Only the value 8 changes
        // behaviour, on the ad-free back path.
        SharedPreferences prefs = getSharedPreferences("s", MODE_PRIVATE);
        accessFlag = prefs.getInt("a", 0);
        // Ad flag from "Ads", read again in onStart. Only the value 3 is acted on, and only in
        // onStart.
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adFlag = adsPrefs.getInt("flag", 0);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // The default of true means ads show until a purchase writes false under "check".
        showAds = paymentPrefs.getBoolean("check", true);
        itemLayout6 = findViewById(R.id.title_layout6);
        itemLayout1 = findViewById(R.id.title_layout);
        itemLayout2 = findViewById(R.id.title_layout2);
        itemLayout3 = findViewById(R.id.title_layout3);
        itemLayout4 = findViewById(R.id.title_layout4);
        itemLayout5 = findViewById(R.id.title_layout5);
        itemLayout7 = findViewById(R.id.title_layout7);
        itemLayout8 = findViewById(R.id.title_layout8);
        itemLayout9 = findViewById(R.id.title_layout9);
        itemLayout10 = findViewById(R.id.title_layout10);
        // itemLayout11 is the view with id title_layout1, while itemLayout1 is title_layout. Every
        // case hides itemLayout11, itemLayout10 and itemLayout9.
        itemLayout11 = findViewById(R.id.title_layout1);
        titleView = findViewById(R.id.title);
        // The remove-ads button starts hidden and becomes visible only in onStart, when adFlag is
        // 3.
        removeAdsButton = findViewById(R.id.remove_ads_ImageView);
        removeAdsButton.setVisibility(View.GONE);
        infoButton = findViewById(R.id.infoAbout);
        infoButton.setOnClickListener(this::openAbout);
        // Billing connects asynchronously. After a successful product query, bindPurchaseClick
        // replaces the no-op click listener attached a few lines below. Until then, a tap on the
        // button does nothing.
        setupBilling();
        // rateState is still 0 at this point, so 0 is the value used when "rate1" has never been
        // stored.
        rateState = getSharedPreferences("mypref1", MODE_PRIVATE).getInt("rate1", rateState);
        // The interstitial is preloaded only when ads are on, rateState is not 3 and the shared
        // MainActivity2.lastAdTime is 0L. With rateState 3, the first back press opens the rate
        // dialog rather than an ad.
        if(showAds && rateState!=3 && MainActivity2.lastAdTime==0L){
            loadInterstitialAd();
        }
        removeAdsButton.setOnClickListener(ExpertOrigamiContent::onRemoveAdsClick);

        // Each case fills step images from pieceImage1 upward, hides the rows not needed and sets
        // the title. The rows hidden follow the image count. Two images hide itemLayout3–5 and
        // 7–11; three hide 4, 5 and 7–11; four hide 5 and 7–11; five hide 7–11; six hide 8–11;
        // seven (case 9 only) hide 9–11. The two-image cases are exactly the IDs listed in
        // showNativeAd. There is no default case.
        switch (contentId) {
            case 1:
                // Typical three-image tutorial: rows 4, 5 and 7 to 11 are hidden.
                pieceImage1.setImageResource(R.drawable.angel1);
                pieceImage2.setImageResource(R.drawable.angel2);
                pieceImage3.setImageResource(R.drawable.angel3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Angel");
                break;
            case 2:
                pieceImage1.setImageResource(R.drawable.basket1);
                pieceImage2.setImageResource(R.drawable.basket2);
                pieceImage3.setImageResource(R.drawable.basket3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Basket");
                break;
            case 3:
                // Typical four-image tutorial: rows 5 and 7 to 11 are hidden.
                pieceImage1.setImageResource(R.drawable.bear1);
                pieceImage2.setImageResource(R.drawable.bear2);
                pieceImage3.setImageResource(R.drawable.bear3);
                pieceImage4.setImageResource(R.drawable.bear4);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Bear");
                break;
            case 4:
                pieceImage1.setImageResource(R.drawable.breclet1);
                pieceImage2.setImageResource(R.drawable.breclet2);
                pieceImage3.setImageResource(R.drawable.breclet3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Bracelet");
                break;
            case 5:
                // Typical five-image tutorial: rows 7 to 11 are hidden, while row 6 stays, as in
                // every case.
                pieceImage1.setImageResource(R.drawable.camel1);
                pieceImage2.setImageResource(R.drawable.camel2);
                pieceImage3.setImageResource(R.drawable.camel3);
                pieceImage4.setImageResource(R.drawable.camel4);
                pieceImage5.setImageResource(R.drawable.camel5);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Camel");
                break;
            case 6:
                pieceImage1.setImageResource(R.drawable.crane1);
                pieceImage2.setImageResource(R.drawable.crane2);
                pieceImage3.setImageResource(R.drawable.crane3);
                pieceImage4.setImageResource(R.drawable.crane4);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Crane");
                break;
            case 7:
                pieceImage1.setImageResource(R.drawable.dauchshund1);
                pieceImage2.setImageResource(R.drawable.dauchshund2);
                pieceImage3.setImageResource(R.drawable.dauchshund3);
                pieceImage4.setImageResource(R.drawable.dauchshund4);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Dachshund");
                break;
            case 8:
               pieceImage1.setImageResource(R.drawable.doinoka1);
               pieceImage2.setImageResource(R.drawable.doinoka2);
               pieceImage3.setImageResource(R.drawable.doinoka3);
               pieceImage4.setImageResource(R.drawable.doinoka4);
               pieceImage5.setImageResource(R.drawable.doinoka5);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Deinonychus");
          break;
            case 9:
                // The only case that fills pieceImage7. It uses drawables dragon3 to dragon9,
                // while case 10 uses dragon1, dragon2 and dragon10.
                pieceImage1.setImageResource(R.drawable.dragon3);
                pieceImage2.setImageResource(R.drawable.dragon4);
                pieceImage3.setImageResource(R.drawable.dragon5);
                pieceImage4.setImageResource(R.drawable.dragon6);
                pieceImage5.setImageResource(R.drawable.dragon7);
                pieceImage6.setImageResource(R.drawable.dragon8);
                pieceImage7.setImageResource(R.drawable.dragon9);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Dragon 1");
                break;
            case 10:
                pieceImage1.setImageResource(R.drawable.dragon1);
                pieceImage2.setImageResource(R.drawable.dragon2);
                pieceImage3.setImageResource(R.drawable.dragon10);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Dragon 2");
                break;
            case 11:
                pieceImage1.setImageResource(R.drawable.email1);
                pieceImage2.setImageResource(R.drawable.email2);
                pieceImage3.setImageResource(R.drawable.email3);
                pieceImage4.setImageResource(R.drawable.email4);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Pink Bird");
                break;
            case 12:
                // First of the two-image tutorials. These IDs keep the banner ad because
                // showNativeAd lists them.
                pieceImage1.setImageResource(R.drawable.rose1_1);
                pieceImage2.setImageResource(R.drawable.rose1_2);
                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Rose 1");
                break;
            case 13:
                pieceImage1.setImageResource(R.drawable.rose2_1);
                pieceImage2.setImageResource(R.drawable.rose2_2);
                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Rose 2");
                break;
            case 14:
                pieceImage1.setImageResource(R.drawable.fortune131_1);
                pieceImage2.setImageResource(R.drawable.fortune131_2);
                pieceImage3.setImageResource(R.drawable.fortune131_3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Purple Rose");
                break;
            case 15:
                pieceImage1.setImageResource(R.drawable.fifteen1);
                pieceImage2.setImageResource(R.drawable.fifteen2);
                pieceImage3.setImageResource(R.drawable.fifteen3);
                pieceImage4.setImageResource(R.drawable.fifteen4);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Rubik Unit");
                break;
            case 16:
                pieceImage1.setImageResource(R.drawable.runt1);
                pieceImage2.setImageResource(R.drawable.runt2);
                pieceImage3.setImageResource(R.drawable.runt3);
                pieceImage4.setImageResource(R.drawable.runt4);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Runt Pony");
                break;
            case 17:
                pieceImage1.setImageResource(R.drawable.scorpion1);
                pieceImage2.setImageResource(R.drawable.scorpion2);
                pieceImage3.setImageResource(R.drawable.scorpion3);
                pieceImage4.setImageResource(R.drawable.scorpion4);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Scorpion");
                break;
            case 18:
                pieceImage1.setImageResource(R.drawable.flowerpay1_1);
                pieceImage2.setImageResource(R.drawable.flowerpay1_2);
                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Snow Flakes 1");
                break;
            case 19:
                pieceImage1.setImageResource(R.drawable.snowflake2_1);
                pieceImage2.setImageResource(R.drawable.snowflake2_2);
                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Snow Flakes 2");
                break;
            case 20:
                pieceImage1.setImageResource(R.drawable.sixteene1);
                pieceImage2.setImageResource(R.drawable.sixteene2);
                pieceImage3.setImageResource(R.drawable.sixteene3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Star Wars");
                break;
            case 21:
                pieceImage1.setImageResource(R.drawable.statue1);
                pieceImage2.setImageResource(R.drawable.statue3);
                pieceImage3.setImageResource(R.drawable.statue4);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Teddy Bear");
                break;
            case 22:
                pieceImage1.setImageResource(R.drawable.trimodule1);
                pieceImage2.setImageResource(R.drawable.trimodule2);
                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Trimodule");
                break;
            case 23:
                pieceImage1.setImageResource(R.drawable.trimodulestar1);
                pieceImage2.setImageResource(R.drawable.trimodulestar2);
                pieceImage3.setImageResource(R.drawable.trimodulestar3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Triple Layer Star");
                break;
            case 24:
                pieceImage1.setImageResource(R.drawable.turtle1);
                pieceImage2.setImageResource(R.drawable.turtle2);
                pieceImage3.setImageResource(R.drawable.turtle3);
                pieceImage4.setImageResource(R.drawable.turtle4);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Turtle");
                break;
            case 25:
                // Typical six-image tutorial: rows 8 to 11 are hidden.
                pieceImage1.setImageResource(R.drawable.vase1);
                pieceImage2.setImageResource(R.drawable.vase2);
                pieceImage3.setImageResource(R.drawable.vase3);
                pieceImage4.setImageResource(R.drawable.vase4);
                pieceImage5.setImageResource(R.drawable.vase5);
                pieceImage6.setImageResource(R.drawable.vase6);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Flower Vase");
                break;
            case 26:
                pieceImage1.setImageResource(R.drawable.wiener1);
                pieceImage2.setImageResource(R.drawable.wiener2);
                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Wiener Dog");
                break;
            case 27:
                pieceImage1.setImageResource(R.drawable.coneflower1);
                pieceImage2.setImageResource(R.drawable.coneflower2);
                pieceImage3.setImageResource(R.drawable.coneflower3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Cone Flower");
                break;
            case 28:
                pieceImage1.setImageResource(R.drawable.cuttingflower1);
                pieceImage2.setImageResource(R.drawable.cuttingflower2);
                pieceImage3.setImageResource(R.drawable.cuttingflower3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Cutting Flower");
                break;
            case 29:
                pieceImage1.setImageResource(R.drawable.decoball1);
                pieceImage2.setImageResource(R.drawable.decoball2);
                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Decorative Ball");
                break;
            case 30:
                pieceImage1.setImageResource(R.drawable.desistar1);
                pieceImage2.setImageResource(R.drawable.desistar2);
                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Designing Star");
                break;
            case 31:
                pieceImage1.setImageResource(R.drawable.frilledlizard1);
                pieceImage2.setImageResource(R.drawable.frilledlizard2);
                pieceImage3.setImageResource(R.drawable.frilledlizard3);
                pieceImage4.setImageResource(R.drawable.frilledlizard4);
                pieceImage5.setImageResource(R.drawable.frilledlizard5);
                pieceImage6.setImageResource(R.drawable.frilledlizard6);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Frilled Lizard");
                break;
            case 32:
                pieceImage1.setImageResource(R.drawable.heartflower1);
                pieceImage2.setImageResource(R.drawable.heartflower2);
                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Heart Flower");
                break;
            case 33:
                pieceImage1.setImageResource(R.drawable.hearthflower1);
                pieceImage2.setImageResource(R.drawable.hearthflower2);
                pieceImage3.setImageResource(R.drawable.hearthflower3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Heart Chain");
                break;
            case 34:
                pieceImage1.setImageResource(R.drawable.kusudama1);
                pieceImage2.setImageResource(R.drawable.kusudama2);
                pieceImage3.setImageResource(R.drawable.kusudama3);
                pieceImage4.setImageResource(R.drawable.kusudama4);
                pieceImage5.setImageResource(R.drawable.kusudama5);
                pieceImage6.setImageResource(R.drawable.kusudama6);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Kusudama Flower");
                break;
            case 35:
                pieceImage1.setImageResource(R.drawable.leafrose1);
                pieceImage2.setImageResource(R.drawable.leafrose2);
                pieceImage3.setImageResource(R.drawable.leafrose3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Leaf Rose");
                break;
            case 36:
                pieceImage1.setImageResource(R.drawable.marigoldflower1);
                pieceImage2.setImageResource(R.drawable.marigoldflower2);
                pieceImage3.setImageResource(R.drawable.marigoldflower3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Marigold");
                break;
            case 37:
                pieceImage1.setImageResource(R.drawable.peony1);
                pieceImage2.setImageResource(R.drawable.peony2);
                pieceImage3.setImageResource(R.drawable.peony3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Peony Flower");
                break;
            case 38:
                pieceImage1.setImageResource(R.drawable.flowerwreath1);
                pieceImage2.setImageResource(R.drawable.flowerwreath2);
                pieceImage3.setImageResource(R.drawable.flowerwreath3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Wreath Flower");
                break;
            case 39:
                pieceImage1.setImageResource(R.drawable.hanging1);
                pieceImage2.setImageResource(R.drawable.hanging2);
                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Hanging Ball");
                break;
            case 40:
                pieceImage1.setImageResource(R.drawable.deccorativeflower1);
                pieceImage2.setImageResource(R.drawable.deccorativeflower2);
                pieceImage3.setImageResource(R.drawable.deccorativeflower3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Decorative Flower");
                break;
            case 41:
                pieceImage1.setImageResource(R.drawable.candlestand1);
                pieceImage2.setImageResource(R.drawable.candlestand2);
                pieceImage3.setImageResource(R.drawable.candlestand3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Candle Stand");
                break;
            case 42:
                pieceImage1.setImageResource(R.drawable.reel1);
                pieceImage2.setImageResource(R.drawable.reel2);
                pieceImage3.setImageResource(R.drawable.reel3);
                pieceImage4.setImageResource(R.drawable.reel4);
                pieceImage5.setImageResource(R.drawable.reel5);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Reel");
                break;
            case 43:
                pieceImage1.setImageResource(R.drawable.redmarigoldflower1);
                pieceImage2.setImageResource(R.drawable.redmarigoldflower2);
                pieceImage3.setImageResource(R.drawable.redmarigoldflower3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Red Marigold");
                break;
            case 44:
                pieceImage1.setImageResource(R.drawable.prontoflower1);
                pieceImage2.setImageResource(R.drawable.prontoflower2);
                pieceImage3.setImageResource(R.drawable.prontoflower3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Pronto");
                break;
            case 45:
                pieceImage1.setImageResource(R.drawable.butterfly1);
                pieceImage2.setImageResource(R.drawable.butterfly2);
                pieceImage3.setImageResource(R.drawable.butterfly3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Butterfly");
                break;
            case 46:
                pieceImage1.setImageResource(R.drawable.kusudama1_1);
                pieceImage2.setImageResource(R.drawable.kusudama1_2);
                pieceImage3.setImageResource(R.drawable.kusudama1_3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Kusudama");
                break;
            case 47:
                pieceImage1.setImageResource(R.drawable.lily1);
                pieceImage2.setImageResource(R.drawable.lily2);
                pieceImage3.setImageResource(R.drawable.lily3);
                pieceImage4.setImageResource(R.drawable.lily4);
                pieceImage5.setImageResource(R.drawable.lily5);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Lily");
                break;
            case 48:
                pieceImage1.setImageResource(R.drawable.lion1);
                pieceImage2.setImageResource(R.drawable.lion2);
                pieceImage3.setImageResource(R.drawable.lion3);
                pieceImage4.setImageResource(R.drawable.lion4);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Lion");
                break;
            case 49:
                pieceImage1.setImageResource(R.drawable.mantice1);
                pieceImage2.setImageResource(R.drawable.mantice2);
                pieceImage3.setImageResource(R.drawable.mantice3);
                pieceImage4.setImageResource(R.drawable.mantice4);
                pieceImage5.setImageResource(R.drawable.mantice5);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Mantis");
                break;
            case 50:
                pieceImage1.setImageResource(R.drawable.owl1);
                pieceImage2.setImageResource(R.drawable.owl2);
                pieceImage3.setImageResource(R.drawable.owl3);
                pieceImage4.setImageResource(R.drawable.owl4);
                pieceImage5.setImageResource(R.drawable.owl5);
                pieceImage6.setImageResource(R.drawable.owl6);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Owl 1");
                break;
            case 51:
                pieceImage1.setImageResource(R.drawable.owl2_1);
                pieceImage2.setImageResource(R.drawable.owl2_2);
                pieceImage3.setImageResource(R.drawable.owl2_3);
                pieceImage4.setImageResource(R.drawable.owl2_4);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Owl 2");
                break;
            case 52:
                pieceImage1.setImageResource(R.drawable.puppydog1);
                pieceImage2.setImageResource(R.drawable.puppydog2);
                pieceImage3.setImageResource(R.drawable.puppydog3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Puppy Dog");
                break;
            case 53:
                pieceImage1.setImageResource(R.drawable.penstand1);
                pieceImage2.setImageResource(R.drawable.penstand2);
                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Pen Stand");
                break;
            case 54:
                pieceImage1.setImageResource(R.drawable.chrysanthemum_flower1);
                pieceImage2.setImageResource(R.drawable.chrysanthemum_flower2);
                pieceImage3.setImageResource(R.drawable.chrysanthemum_flower3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Chrysanthemum Flower");
                break;
            case 55:
                pieceImage1.setImageResource(R.drawable.swirlyflower1);
                pieceImage2.setImageResource(R.drawable.swirlyflower2);
                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Swirly Paper Flowers");
                break;
            case 56:
                pieceImage1.setImageResource(R.drawable.squirrel_toy1);
                pieceImage2.setImageResource(R.drawable.squirrel_toy2);
                pieceImage3.setImageResource(R.drawable.squirrel_toy3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Squirrel");
                break;
            case 57:
                pieceImage1.setImageResource(R.drawable.bowgift1);
                pieceImage2.setImageResource(R.drawable.bowgift2);
                pieceImage3.setImageResource(R.drawable.bowgift3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Gift Bow");
                break;
            case 58:
                pieceImage1.setImageResource(R.drawable.doorhanging1);
                pieceImage2.setImageResource(R.drawable.doorhanging2);
                pieceImage3.setImageResource(R.drawable.doorhanging3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Door Hanging");
                break;
            case 59:
                pieceImage1.setImageResource(R.drawable.rabbitbasket1);
                pieceImage2.setImageResource(R.drawable.rabbitbasket2);
                pieceImage3.setImageResource(R.drawable.rabbitbasket3);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Rabbit Basket");
                break;
            case 60:
                pieceImage1.setImageResource(R.drawable.flower1);
                pieceImage2.setImageResource(R.drawable.flower2);
                pieceImage3.setImageResource(R.drawable.flower3);
                pieceImage4.setImageResource(R.drawable.flower4);
                pieceImage5.setImageResource(R.drawable.flower5);
                pieceImage6.setImageResource(R.drawable.flower6);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Flower");
                break;
            case 61:
                pieceImage1.setImageResource(R.drawable.xmasstar2_1);
                pieceImage2.setImageResource(R.drawable.xmasstar2_2);
                itemLayout3.setVisibility(View.GONE);
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Christmas Star");
                break;
            case 62:
                pieceImage1.setImageResource(R.drawable.tray1);
                pieceImage2.setImageResource(R.drawable.tray2);
                pieceImage3.setImageResource(R.drawable.tray3);
                pieceImage4.setImageResource(R.drawable.tray4);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Tray");
                break;
            case 63:
                pieceImage1.setImageResource(R.drawable.reindeer1);
                pieceImage2.setImageResource(R.drawable.reindeer2);
                pieceImage3.setImageResource(R.drawable.reindeer3);
                pieceImage4.setImageResource(R.drawable.reindeer4);
                pieceImage5.setImageResource(R.drawable.reindeer5);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Reindeer");
                break;
            case 64:
                pieceImage1.setImageResource(R.drawable.star1);
                pieceImage2.setImageResource(R.drawable.star2);
                pieceImage3.setImageResource(R.drawable.star3);
                pieceImage4.setImageResource(R.drawable.star4);
                itemLayout5.setVisibility(View.GONE);
                itemLayout7.setVisibility(View.GONE);
                itemLayout8.setVisibility(View.GONE);
                itemLayout9.setVisibility(View.GONE);
                itemLayout10.setVisibility(View.GONE);
                itemLayout11.setVisibility(View.GONE);
                titleView.setText("Star");
                break;
        }
        // Must follow the switch, because scaleImages reads each view's current drawable. The
        // slots left empty by the chosen case are skipped.
        scaleImages(pieceImage1, pieceImage2, pieceImage3, pieceImage4, pieceImage5, pieceImage6, pieceImage7, pieceImage8, pieceImage9, pieceImage10);
        // These reads repeat earlier ones and run again in onStart. reviewState is first loaded
        // here, so the rate handlers see the stored review result.
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateState = ratePrefs.getInt("rate1", rateState);
        reviewState = ratePrefs.getInt("key1", 0);
        // nativeAdLayout is assigned only here, at the end of onCreate, before onStart can call
        // showNativeAd.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // showAds is read again from the stored flag; onStart reads it once more when the screen
        // becomes visible.
        showAds = paymentPrefs.getBoolean("check", true);
    }

    /**
     * Removes the drawables from all ten image views before destruction so the views no longer
     * hold the step bitmaps. It then requests garbage collection and clears the ResourceBundle
     * cache before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        // setImageResource(0) leaves the view with no drawable.
        pieceImage1.setImageResource(0);
        pieceImage2.setImageResource(0);
        pieceImage3.setImageResource(0);
        pieceImage4.setImageResource(0);
        pieceImage5.setImageResource(0);
        pieceImage6.setImageResource(0);
        pieceImage7.setImageResource(0);
        pieceImage8.setImageResource(0);
        pieceImage9.setImageResource(0);
        pieceImage10.setImageResource(0);
        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        super.onDestroy();
    }

    /**
     * Reloads rateState each time the screen resumes, so a value stored by a dialog handler or
     * another screen is seen. If the key is absent, the current in-memory value is kept as the
     * default.
     */
    @Override
    protected void onResume() {
        rateState = ratePrefs.getInt("rate1", rateState);
        super.onResume();
    }

    /**
     * Banner view, looked up only inside showNativeAd and only so that it can be hidden.
     */
    private AdView bannerAd;

    /**
     * Container of the native ad, collapsed when loading fails.
     */
    LinearLayout nativeAdLayout;

    /**
     * Runs each time the screen becomes visible. It reloads the rate, review, access, ad and
     * payment values from their preference files, so a purchase or setting stored elsewhere takes
     * effect. When adFlag is 3, it calls showNativeAd, which itself checks showAds, and reveals
     * the remove-ads button. The button is revealed even when showAds is false.
     */
    @Override
    protected void onStart() {
        SharedPreferences sp_craft = getSharedPreferences("s", Context.MODE_PRIVATE);

        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateState = ratePrefs.getInt("rate1", rateState);
        reviewState = ratePrefs.getInt("key1", 0);
        super.onStart();

        accessFlag = sp_craft.getInt("a", 0);
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adFlag = adsPrefs.getInt("flag", 0);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        showAds = paymentPrefs.getBoolean("check", true);
        // Any adFlag other than 3 leaves both the native ad and the remove-ads button untouched.
        if (adFlag == 3) {
            showNativeAd();
            removeAdsButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Frame into which NativeAdHelper places the native ad. It is kept as a field so the load
     * callback can use it.
     */
    FrameLayout adFrame;

    /**
     * Loads an interstitial with the ad unit from R.string.adMobInterstitial. On success,
     * setInterstitial stores it and installs the full-screen callbacks. Dismissal notifies
     * MainActivity2, requests garbage collection, finishes this activity and clears the field. A
     * failure to show only clears the field. A load failure logs the message and leaves the field
     * null, so showInterstitialOrExit falls back to finishing.
     */
    public void loadInterstitialAd() {
        AdRequest loadAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.adMobInterstitial), loadAdRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ExpertOrigami2", loadAdError.getMessage());
                        // With the field null, the back path finishes without an ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        setInterstitial(ad);
                    }

                    // The parameter shadows the field, hence the explicit
                    // ExpertOrigamiContent.this prefix when storing it.
                    public void setInterstitial(InterstitialAd interstitialAd) {
                        ExpertOrigamiContent.this.interstitialAd = interstitialAd;
                        // The callback is attached at load time, so it is already in place when
                        // showInterstitialOrExit calls show().
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
                        {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when dismissed
                                MainActivity2.onInterstitialDismissed();
                                System.gc();
                                Runtime.getRuntime().gc();
                                ResourceBundle.clearCache();
                                ExpertOrigamiContent.this.finish();
                                // Clearing the field after dismissal means any later
                                // showInterstitialOrExit call finds no ad and finishes directly.
                                ExpertOrigamiContent.this.interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adShowError) {
                                // Called when fullscreen content failed to show
                                ExpertOrigamiContent.this.interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when the ad is showing
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                });
    }
}
