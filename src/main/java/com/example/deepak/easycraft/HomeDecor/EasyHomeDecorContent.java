/*
 * Shows one home-decor craft item, chosen by the integer intent extra "key": a title and up to
 * five step images, with unused item panels hidden and images resized to the screen width less 30
 * dp on each side. Around that it runs ad, purchase and rating logic, driven by SharedPreferences
 * shared with other screens. "payment"/"check" (true until a purchase succeeds) selects the ad
 * paths, "Ads"/"flag" enables the native ad and purchase button, and "mypref1" keys "rate1" and
 * "key1" control the rate dialog and the Play in-app review. Billing starts in onCreate through
 * BillingSetupListener and PurchaseClickListener, and purchase results return to
 * onPurchasesUpdated. Back press is the exit path: it may open the rate dialog first, then shows a
 * loaded interstitial in ad mode or opens ProActivity or EasyHomeDecor2, and finishes after
 * clearing the cache directory.
 */
package com.example.deepak.easycraft.HomeDecor;

import static android.view.View.GONE;

import com.android.billingclient.api.ConsumeParams;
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
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.example.deepak.easycraft.Aboutus;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.NativeAdHelper;
import com.example.deepak.easycraft.ProActivity;
import com.example.deepak.easycraft.R;
import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewInfo;

import java.io.File;
import java.util.List;
import java.util.ResourceBundle;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Implements PurchasesUpdatedListener so the activity itself can be passed to
 * BillingClient.setListener and receive purchase outcomes.
 */
public class EasyHomeDecorContent extends Activity implements PurchasesUpdatedListener {
    private com.google.android.gms.ads.AdView bannerAd;
    /**
     * Rate state stored as "rate1" in "mypref1". onBackPressed opens the rate dialog only when it
     * equals 3. The dialog's buttons store 0 or 4, except when they start the in-app review, and
     * after that the dialog stops appearing until 3 is stored again.
     */
    int rateStatus;
    /**
     * Stored as "key1". 0 makes the rate buttons try the in-app review flow; any other value, such
     * as 3 after a completed flow, sends them to the store page instead.
     */
    int reviewState;
    AlertDialog dialog;
    SharedPreferences mainPrefs;
    android.widget.ImageView backButton;
    SharedPreferences paymentPrefs;
    /**
     * Read from int "a" of preferences "s" in onCreate and onStart. When back navigation takes the
     * non-ad path, 6 opens ProActivity and any other value opens EasyHomeDecor2.
     */
    int proStatus;
    SharedPreferences adsPrefs;
    /**
     * From "Ads"/"flag"; only the value 3 makes onStart load the native ad and reveal adButton.
     */
    int adFlag;
    LinearLayout nativeAdLayout;
    FrameLayout adContainer;
    /**
     * Hidden in onCreate and shown only when adFlag is 3. Its click listener starts as a no-op,
     * and BillingSetupListener replaces it with a PurchaseClickListener once product details load.
     */
    ImageView adButton;
    /**
     * Log tag for the consume-result messages.
     */
    String logTag2 = "robin";
    int dayCount2 = 0;
    SharedPreferences dayPrefs;
    /**
     * The "key" extra; it picks the item in the onCreate switch and, in loadNativeAd, whether the
     * banner stays visible.
     */
    int itemId;
    /**
     * Gates the rate dialog: 0 allows it on the next back press. It is set to 2 after the dialog
     * opens, so the following back press takes the exit path and resets it to 0.
     */
    int backPressState;
    String itemTitle;
    /**
     * decorImage1 to decorImage8 are the step image slots; the switch fills at most five of them,
     * and onDestroy clears all eight.
     */
    android.widget.ImageView decorImage1;
    android.widget.ImageView decorImage2;
    android.widget.ImageView decorImage3;
    android.widget.ImageView decorImage4;
    android.widget.ImageView decorImage5;
    android.widget.ImageView decorImage6;
    android.widget.ImageView decorImage7;
    android.widget.ImageView decorImage8;
    /**
     * Boxed copy of "payment"/"check", defaulting to true; true selects the ad paths, and a
     * successful or already-owned purchase sets it to false. onCreate assigns it before any reader
     * runs, which matters because unboxing a null would throw.
     */
    Boolean needsPurchaseCheck;
    ImageView aboutButton;
    /**
     * Package-visible so BillingSetupListener and PurchaseClickListener can query products and
     * launch the purchase flow on it.
     */
    BillingClient billingClient;
    String storeUrl = "https://play.google.com/store/apps/details?id=com.example.sampleapp";
    /**
     * Null until an interstitial loads, and reset to null after it is dismissed or fails to show;
     * showAdThenExit treats null as "no ad, finish now".
     */
    InterstitialAd interstitialAd;
    TextView titleText;
    TextView labelText1;
    TextView labelText2;
    TextView labelText3;
    TextView labelText4;
    TextView labelText5;
    TextView labelText6;
    TextView labelText7;
    TextView labelText8;
    /**
     * itemPanel1, itemPanel2 and itemPanel6 are never hidden by the switch; the others are hidden
     * to match how many images an item has.
     */
    LinearLayout headerPanel;
    LinearLayout itemPanel1;
    LinearLayout itemPanel2;
    LinearLayout itemPanel3;
    LinearLayout itemPanel4;
    LinearLayout itemPanel5;
    LinearLayout itemPanel6;
    LinearLayout itemPanel7;
    LinearLayout itemPanel8;
    LinearLayout itemPanel9;


    /**
     * Builds the client with pending purchases enabled and this activity as the purchase listener,
     * then connects. Setup, the product query and the button wiring continue asynchronously in
     * BillingSetupListener, which reads billingClient back through this activity.
     */
    private void setupBillingClient() {
        this.billingClient = BillingClient.newBuilder((Context) this).enablePendingPurchases().setListener((PurchasesUpdatedListener) this).build();
        this.billingClient.startConnection(new BillingSetupListener(this));
    }



    /**
     * With an interstitial loaded, it only shows the ad and returns; this method does not finish,
     * and the ad's dismiss callback does. Without an ad it requests garbage collection, clears the
     * ResourceBundle cache and finishes at once.
     */
    private void showAdThenExit() {
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
            return;
        }
        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        finish();
    }

    /**
     * Deletes the app's cache directory tree. The boolean from deleteRecursive is ignored, and
     * exceptions are printed rather than thrown.
     */
    public static void clearAppCache(Context context) {
        try {
            deleteRecursive(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resizes each view to the screen width minus 30 dp on both sides and keeps the drawable's
     * aspect ratio. Example: a 1080 px screen at density 3.0 gives padding (int)(30*3.0+0.5) = 90
     * px and a width of 1080-180 = 900. A 1200x800 drawable has ratio 1.5, so its height is
     * round(900/1.5) = 600.
     */
    private void scaleImagesToWidth(android.widget.ImageView... imageViews) {

        int horizontalPaddingDp = 30;

        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;

        // The +0.5f rounds the dp-to-pixel conversion to the nearest pixel before the int cast
        // truncates.
        int paddingPixels = (int) (horizontalPaddingDp * this.getResources().getDisplayMetrics().density + 0.5f);
        int maxImageWidth = screenWidth - (paddingPixels * 2);

        // Apply resizing to each ImageView
        for (android.widget.ImageView imageView : imageViews) {
            android.graphics.drawable.Drawable drawable = imageView.getDrawable();
            // Views without a drawable keep their current layout params.
            if (drawable == null) continue;

            int originalWidth = drawable.getIntrinsicWidth();
            int originalHeight = drawable.getIntrinsicHeight();

            int newHeight;
            // Equal sides take the full width as height, which also covers a drawable that reports
            // -1 for both sides because it has no intrinsic size.
            if (originalWidth == originalHeight) {

                newHeight = maxImageWidth;
            } else {

                // Float division avoids integer truncation; a zero height with a non-zero width
                // gives an infinite ratio and a height of 0.
                float aspectRatio = (float) originalWidth / originalHeight;
                newHeight = Math.round(maxImageWidth / aspectRatio);
            }

            // New params replace the view's previous ones, so any margins or weight set in the
            // layout are dropped.
            android.widget.LinearLayout.LayoutParams params =
                    new android.widget.LinearLayout.LayoutParams(maxImageWidth, newHeight);

            imageView.setLayoutParams(params);
        }
    }

    /**
     * Deletes a file or directory tree depth-first, children before their directory, because
     * File.delete fails on a non-empty directory. Returns false for null input or at the first
     * child that cannot be deleted, leaving the remaining entries in place. Otherwise returns the
     * result of deleting the top entry.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {

        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            // list() returns null on an I/O error; the directory delete is still tried and fails
            // if the directory has entries.
            if (children != null) {
                for (String child : children) {
                    File f = new File(fileOrDirectory, child);

                    if (!deleteRecursive(f))
                        return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }

    }

    /**
     * Consume callback: it logs the library's debug message and, on code 0 (OK), stores "check" =
     * false, so later visits read needsPurchaseCheck as false and skip the ad paths. The token
     * argument is not used.
     */
    private void onAcknowledgeResult(BillingResult billingResult, String purchaseToken) {
        Log.i(logTag2, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0) {

            android.content.SharedPreferences.Editor editor1 = this.paymentPrefs.edit();
            editor1.putBoolean("check", false);
            editor1.apply();
        }

    }


    private void onBackClick(View v) {
        this.onBackPressed();
    }


    private void onAboutClick(View v) {
        this.startActivity(new Intent(this, Aboutus.class));
    }


    /**
     * No-op listener for adButton; it stays in effect until BillingSetupListener installs the
     * purchase listener.
     */
    private static void onAdButtonClick(View v) {
        // empty
    }


    /**
     * reviewState 0 starts the in-app review and closes the dialog without leaving the screen.
     * Otherwise it stores rate1 = 4, finishes, and opens the store page through ACTION_VIEW.
     * finish() only schedules teardown, so the later startActivity and dismiss still run.
     */
    private void onRateNowClick(View v) {
        if (this.reviewState == 0) {
            requestReview();
            this.dialog.dismiss();
        } else {
            this.rateStatus = 4;
            this.finish();
            this.mainPrefs = this.getSharedPreferences("mypref1", MODE_PRIVATE);
            android.content.SharedPreferences.Editor editor0 = this.mainPrefs.edit();
            editor0.putInt("rate1", this.rateStatus);
            editor0.apply();
            Uri address0 = Uri.parse(this.storeUrl);
            this.startActivity(new Intent("android.intent.action.VIEW", address0));
            this.dialog.dismiss();
        }
    }


    /**
     * Behaves exactly like onRateNowClick; it is bound to btnYes instead of the rateNow layout.
     */
    private void onRateConfirmClick(View v) {
        if (this.reviewState == 0) {
            requestReview();
            this.dialog.dismiss();
        } else {
            this.rateStatus = 4;
            this.finish();
            this.mainPrefs = this.getSharedPreferences("mypref1", MODE_PRIVATE);
            android.content.SharedPreferences.Editor editor0 = this.mainPrefs.edit();
            editor0.putInt("rate1", this.rateStatus);
            editor0.apply();
            Uri address0 = Uri.parse(this.storeUrl);
            this.startActivity(new Intent("android.intent.action.VIEW", address0));
            this.dialog.dismiss();
        }
    }


    /**
     * Dismisses, finishes and stores rate1 = 0, which moves rateStatus off 3 so the dialog is not
     * offered again on back press.
     */
    private void onRateDismissClick(View v) {
        this.dialog.dismiss();
        this.finish();
        this.rateStatus = 0;
        this.mainPrefs = this.getSharedPreferences("mypref1", MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor0 = this.mainPrefs.edit();
        editor0.putInt("rate1", this.rateStatus);
        editor0.apply();
    }


    /**
     * Stores rate1 = 4 and finishes without opening the store page.
     */
    private void onRateLaterClick(View v) {
        this.rateStatus = 4;
        this.finish();
        this.mainPrefs = this.getSharedPreferences("mypref1", MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor0 = this.mainPrefs.edit();
        editor0.putInt("rate1", this.rateStatus);
        editor0.apply();
        this.dialog.dismiss();
    }


    /**
     * Persists the outcome under "key1": 3 after a completed flow, and 0 otherwise, so the next
     * rate tap retries the in-app review. Success only means the flow ran to completion, so 3 is
     * stored whether or not a review was left.
     */
    private void onReviewFlowDone(Task task) {
        if (task.isSuccessful()) {
            this.reviewState = 3;
        } else {
            this.reviewState = 0;
        }
        this.mainPrefs = this.getSharedPreferences("mypref1", MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor0 = this.mainPrefs.edit();
        editor0.putInt("key1", this.reviewState);
        editor0.apply();
    }


    /**
     * Launches the review flow with the returned ReviewInfo only when the request succeeded. On
     * failure it sets reviewState to 0 in memory only, without writing "key1".
     */
    private void onReviewRequested(ReviewManager reviewManager, Task request) {
        if (request.isSuccessful()) {
            reviewManager.launchReviewFlow(
                            this, (ReviewInfo) request.getResult())
                    .addOnCompleteListener(flow -> this.onReviewFlowDone(flow));
        } else {
            this.reviewState = 0;
        }
    }


    /**
     * show() comes before setContentView because AlertDialog installs its own layout when first
     * shown, which would replace an earlier content view. The dialog is not cancelable, so the
     * user must pick one of the four controls, and each of them dismisses it.
     */
    private void showRateDialog() {
        this.dialog = new AlertDialog.Builder(this).create();
        this.dialog.show();
        this.dialog.setContentView(2131427487);
        this.dialog.setCancelable(false);
        this.dialog.setTitle("");
        android.widget.Button btnYes = this.dialog.findViewById(2131230933);
        android.widget.Button btnNo = this.dialog.findViewById(2131230944);
        android.widget.Button btnCancel = this.dialog.findViewById(2131230937);
        LinearLayout rateNow = this.dialog.findViewById(2131230818);

        rateNow.setOnClickListener(v -> this.onRateNowClick(v));
        btnYes.setOnClickListener(v -> this.onRateConfirmClick(v));
        btnCancel.setOnClickListener(v -> this.onRateDismissClick(v));
        btnNo.setOnClickListener(v -> this.onRateLaterClick(v));

    }


    /**
     * Does anything only in ad mode (needsPurchaseCheck true). It reuses
     * NativeAdHelper.cachedNativeAd when one exists; otherwise it loads an ad and shows it on
     * arrival, and a failed load hides nativeAdLayout. It needs nativeAdLayout, which the end of
     * onCreate binds; onStart calls it after onCreate.
     */
    public void loadNativeAd() {
        if (this.needsPurchaseCheck) {
            int id = this.itemId;
            // These seven ids are exactly the items the switch gives two images; they keep the
            // banner, and every other item hides it. Example: itemId 6 keeps the banner, itemId 7
            // hides it.
            boolean keepsBanner = (id == 6
                    || id == 10
                    || id == 13
                    || id == 14
                    || id == 21
                    || id == 23
                    || id == 29);
            if (!keepsBanner) {
                this.bannerAd = this.findViewById(2131230895);
                this.bannerAd.setVisibility(View.GONE);
            }
            this.adContainer = this.findViewById(2131231065);

            if (NativeAdHelper.cachedNativeAd != null) {
                NativeAdHelper.showNativeAd(
                        this.getApplication(),
                        this.adContainer,
                        this.nativeAdLayout,
                        NativeAdHelper.cachedNativeAd
                );
            } else {
                NativeAdHelper.loadNativeAd(
                        this.getApplication(),
                        new NativeAdHelper.NativeAdListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                NativeAdHelper.showNativeAd(
                                        EasyHomeDecorContent.this.getApplication(),
                                        EasyHomeDecorContent.this.adContainer,
                                        EasyHomeDecorContent.this.nativeAdLayout,
                                        nativeAd
                                );
                            }

                            @Override
                            public void onNativeAdFailed() {
                                // Only nativeAdLayout is hidden here; a banner hidden above stays
                                // hidden.
                                EasyHomeDecorContent.this.nativeAdLayout.setVisibility(View.GONE);
                            }
                        }
                );
            }
        }
    }


    /**
     * Starts the Play in-app review. requestReviewFlow runs first, then onReviewRequested launches
     * the flow with the returned ReviewInfo, and onReviewFlowDone stores the result.
     */
    public void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow()
                .addOnCompleteListener(task -> this.onReviewRequested(reviewManager, task));
    }

    /**
     * Receives outcomes of the flow that PurchaseClickListener starts. Code 0 (OK) stores "check"
     * = false, switches to EasyHomeDecor2 and consumes each returned purchase. Code 1 (user
     * cancelled) is only logged. Code 7 (item already owned) stores the same flag but stays on
     * this screen. Other codes change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == 0) {

            SharedPreferences.Editor editor = paymentPrefs.edit();
            editor.putBoolean("check", false);
            editor.apply();
            needsPurchaseCheck = false;
            // finish() only schedules teardown, so the startActivity and consume calls below still
            // run on this instance.
            finish();
            Intent i = new Intent(EasyHomeDecorContent.this, EasyHomeDecor2.class);
            startActivity(i);

            // A null list with code 0 is skipped rather than iterated.
            if(purchases != null){
                for (Purchase purchase : purchases) {

                    acknowledgePurchase(purchase);
                }
            }

        } else if (billingResult.getResponseCode() == 1) {
            Log.d("payment", "A");
        } else if (billingResult.getResponseCode() == 7) {

            SharedPreferences.Editor editor1 = paymentPrefs.edit();
            editor1.putBoolean("check", false);
            editor1.apply();
            needsPurchaseCheck = false;
        }
    }

    /**
     * Only purchases in state 1 (PURCHASED) are consumed; pending ones are left untouched. The
     * consume call uses the purchase token, and its result goes to onAcknowledgeResult, which
     * writes the flag again.
     */
    void acknowledgePurchase(Purchase purchase) {

        if (purchase.getPurchaseState() == 1) {

            ConsumeParams cp = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.consumeAsync(cp, (billingResult, purchaseToken) -> {
                onAcknowledgeResult(billingResult, purchaseToken);
            });
        }
    }


    /**
     * A back press with rateStatus 3 and backPressState 0 only opens the rate dialog and sets
     * backPressState to 2. Otherwise it resets backPressState and leaves. In ad mode it goes
     * through showAdThenExit; else it opens ProActivity when proStatus is 6, or EasyHomeDecor2.
     * That branch then clears the cache directory and finishes.
     */
    @Override
    public void onBackPressed() {

        int reviewCount = this.rateStatus;
        if (reviewCount == 3
                && this.backPressState == 0) {
            showRateDialog();
            this.backPressState = 2;
        } else {
            this.backPressState = 0;
            if (this.needsPurchaseCheck) {
                showAdThenExit();
            } else {
                int nProAppStatus = this.proStatus;
                if (nProAppStatus == 6) {
                    Intent intent = new Intent(this, ProActivity.class);
                    this.startActivity(intent);
                } else {
                    Intent intent = new Intent(this, EasyHomeDecor2.class);
                    startActivity(intent);
                }
            }
            System.gc();
            try {
                this.clearAppCache(this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.finish();
        }
    }


    /**
     * Binds views, reads the shared preference flags, starts billing, may preload an interstitial,
     * then fills in the chosen item and scales its images. Images must be set before
     * scaleImagesToWidth, because it sizes each view from its drawable.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131427390);
        this.itemTitle = this.getString(2131755361);
        // The launching intent must carry extras, since getExtras() is dereferenced directly. A
        // missing "key" yields 0, which matches no case.
        this.itemId = this.getIntent().getExtras().getInt("key");

        this.headerPanel = this.findViewById(2131231332);
        this.backButton = this.findViewById(2131231232);
        this.backButton.setOnClickListener(v -> this.onBackClick(v));

        // The same reads repeat in onStart, so values changed while the screen was away apply on
        // return.
        SharedPreferences sharedPreferences0 = this.getSharedPreferences("s", MODE_PRIVATE);
        this.proStatus = sharedPreferences0.getInt("a", 0);

        SharedPreferences sharedPreferences1 = this.getSharedPreferences("Ads", MODE_PRIVATE);
        this.adsPrefs = sharedPreferences1;
        this.adFlag = sharedPreferences1.getInt("flag", 0);

        SharedPreferences sharedPreferences2 = this.getSharedPreferences("payment", 0);
        this.paymentPrefs = sharedPreferences2;
        // Defaults to true, so the ad paths stay on until a purchase stores false.
        this.needsPurchaseCheck = this.paymentPrefs.getBoolean("check", true);

        SharedPreferences sharedPreferences3 = this.getSharedPreferences("MyPref2", MODE_PRIVATE);
        this.dayPrefs = sharedPreferences3;
        this.dayCount2 = this.dayPrefs.getInt("daykey", 0);

        this.adButton = this.findViewById(2131231670);
        // Stays hidden until onStart sees adFlag 3.
        this.adButton.setVisibility(View.GONE);

        this.itemPanel6 = this.findViewById(2131231609);
        this.itemPanel1 = this.findViewById(2131231352);
        this.itemPanel2 = this.findViewById(2131231389);
        this.itemPanel3 = this.findViewById(2131231400);
        this.itemPanel4 = this.findViewById(2131231411);
        this.itemPanel5 = this.findViewById(2131231422);
        this.itemPanel7 = this.findViewById(2131231433);
        this.itemPanel8 = this.findViewById(2131231444);
        this.itemPanel9 = this.findViewById(2131231455);

        this.titleText = this.findViewById(2131231694);
        this.labelText1 = this.findViewById(2131231695);
        this.labelText2 = this.findViewById(2131231696);
        this.labelText3 = this.findViewById(2131231697);
        this.labelText4 = this.findViewById(2131231698);
        this.labelText5 = this.findViewById(2131231699);
        this.labelText6 = this.findViewById(2131231700);
        this.labelText7 = this.findViewById(2131231701);
        this.labelText8 = this.findViewById(2131231702);

        this.decorImage1 = this.findViewById(2131231096);
        this.decorImage2 = this.findViewById(2131231098);
        this.decorImage3 = this.findViewById(2131231099);
        this.decorImage4 = this.findViewById(2131231100);
        this.decorImage5 = this.findViewById(2131231101);
        this.decorImage6 = this.findViewById(2131231102);
        this.decorImage7 = this.findViewById(2131231103);
        this.decorImage8 = this.findViewById(2131231104);

        this.aboutButton = this.findViewById(2131231231);
        this.aboutButton.setOnClickListener(v -> this.onAboutClick(v));

        this.setupBillingClient();
        this.rateStatus = this.getSharedPreferences("mypref1", MODE_PRIVATE).getInt("rate1", this.rateStatus);
        // The interstitial is preloaded only in ad mode, when rateStatus is not 3 (the case where
        // back opens the rate dialog first), and when MainActivity2.lastAdTime is 0.
        if (this.needsPurchaseCheck && this.rateStatus != 3 && MainActivity2.lastAdTime == 0L) {
            this.loadInterstitialAd();
        }

        // BillingSetupListener replaces this listener once product details arrive.
        this.adButton.setOnClickListener(v -> onAdButtonClick(v));

        // Each case sets the title and fills decorImage1 to decorImage n, where n is between two
        // and five. It hides itemPanel(n+1) through itemPanel5, plus itemPanel7 to itemPanel9.
        // Example: case 4 has four images and hides panels 5, 7, 8 and 9; a five-image case hides
        // only 7, 8 and 9.
        switch (itemId) {
            case 1:
            {
                titleText.setText("Spring Wreath");
                decorImage1.setImageResource(R.drawable.ehdr1i1);
                decorImage2.setImageResource(R.drawable.ehdr1i2);
                decorImage3.setImageResource(R.drawable.ehdr1i3);
                itemPanel4.setVisibility(GONE);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 2:
            {
                titleText.setText("Paper Cup Flower Basket");
                decorImage1.setImageResource(R.drawable.ehdr2i1);
                decorImage2.setImageResource(R.drawable.ehdr2i2);
                decorImage3.setImageResource(R.drawable.ehdr2i3);
                decorImage4.setImageResource(R.drawable.ehdr2i4);
                decorImage5.setImageResource(R.drawable.ehdr2i5);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 3:
            {
                titleText.setText("Paper Flower");
                decorImage1.setImageResource(R.drawable.ehdr3i1);
                decorImage2.setImageResource(R.drawable.ehdr3i2);
                decorImage3.setImageResource(R.drawable.ehdr3i3);
                itemPanel4.setVisibility(GONE);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 4:
            {
                titleText.setText("Fountain Lamp");
                decorImage1.setImageResource(R.drawable.ehdr4i1);
                decorImage2.setImageResource(R.drawable.ehdr4i2);
                decorImage3.setImageResource(R.drawable.ehdr4i3);
                decorImage4.setImageResource(R.drawable.ehdr4i4);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 5:
            {
                titleText.setText("Color Candle");
                decorImage1.setImageResource(R.drawable.ehdr5i1);
                decorImage2.setImageResource(R.drawable.ehdr5i2);
                decorImage3.setImageResource(R.drawable.ehdr5i3);
                decorImage4.setImageResource(R.drawable.ehdr5i4);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 6:
            {
                titleText.setText("Candle Pot");
                decorImage1.setImageResource(R.drawable.ehdr6i1);
                decorImage2.setImageResource(R.drawable.ehdr6i2);
                itemPanel3.setVisibility(GONE);
                itemPanel4.setVisibility(GONE);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 7:
            {
                titleText.setText("Glass jar Mushroom House");
                decorImage1.setImageResource(R.drawable.ehdr7i1);
                decorImage2.setImageResource(R.drawable.ehdr7i2);
                decorImage3.setImageResource(R.drawable.ehdr7i3);
                decorImage4.setImageResource(R.drawable.ehdr7i4);
                decorImage5.setImageResource(R.drawable.ehdr7i5);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 8:
            {
                titleText.setText("Macrame Frame");
                decorImage1.setImageResource(R.drawable.ehdr8i1);
                decorImage2.setImageResource(R.drawable.ehdr8i2);
                decorImage3.setImageResource(R.drawable.ehdr8i3);
                itemPanel4.setVisibility(GONE);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 9:
            {
                titleText.setText("Paper Flower");
                decorImage1.setImageResource(R.drawable.ehdr9i1);
                decorImage2.setImageResource(R.drawable.ehdr9i2);
                decorImage3.setImageResource(R.drawable.ehdr9i3);
                decorImage4.setImageResource(R.drawable.ehdr9i4);
                decorImage5.setImageResource(R.drawable.ehdr9i5);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 10:
            {
                titleText.setText("Filling Wire Heart");
                decorImage1.setImageResource(R.drawable.ehdr10i1);
                decorImage2.setImageResource(R.drawable.ehdr10i2);
                itemPanel3.setVisibility(GONE);
                itemPanel4.setVisibility(GONE);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 11:
            {
                titleText.setText("Wool Flowers");
                decorImage1.setImageResource(R.drawable.ehdr11i1);
                decorImage2.setImageResource(R.drawable.ehdr11i2);
                decorImage3.setImageResource(R.drawable.ehdr11i3);
                decorImage4.setImageResource(R.drawable.ehdr11i4);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 12:
            {
                titleText.setText("Pencil Holder Craft Kit");
                decorImage1.setImageResource(R.drawable.ehdr12i1);
                decorImage2.setImageResource(R.drawable.ehdr12i2);
                decorImage3.setImageResource(R.drawable.ehdr12i3);
                decorImage4.setImageResource(R.drawable.ehdr12i4);
                decorImage5.setImageResource(R.drawable.ehdr12i5);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 13:
            {
                decorImage1.setImageResource(R.drawable.ehdr13i1);
                decorImage2.setImageResource(R.drawable.ehdr13i2);
                itemPanel3.setVisibility(GONE);
                itemPanel4.setVisibility(GONE);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                titleText.setText("Lamps using Glass Cups");
                break;
            }
            case 14:
            {
                titleText.setText("Butterflies Wall Art");
                decorImage1.setImageResource(R.drawable.ehdr14i1);
                decorImage2.setImageResource(R.drawable.ehdr14i2);
                itemPanel3.setVisibility(GONE);
                itemPanel4.setVisibility(GONE);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 15:
            {
                titleText.setText("Fabric Daisy Flowers");
                decorImage1.setImageResource(R.drawable.ehdr15i1);
                decorImage2.setImageResource(R.drawable.ehdr15i2);
                decorImage3.setImageResource(R.drawable.ehdr15i3);
                decorImage4.setImageResource(R.drawable.ehdr15i4);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 16:
            {
                titleText.setText("Bulb Flower Vase");
                decorImage1.setImageResource(R.drawable.ehdr16i1);
                decorImage2.setImageResource(R.drawable.ehdr16i2);
                decorImage3.setImageResource(R.drawable.ehdr16i3);
                itemPanel4.setVisibility(GONE);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 17:
            {
                titleText.setText("Bottle Lamp");
                decorImage1.setImageResource(R.drawable.ehdr17i1);
                decorImage2.setImageResource(R.drawable.ehdr17i2);
                decorImage3.setImageResource(R.drawable.ehdr17i3);
                itemPanel4.setVisibility(GONE);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 18:
            {
                titleText.setText("Can Cork Vases");
                decorImage1.setImageResource(R.drawable.ehdr18i1);
                decorImage2.setImageResource(R.drawable.ehdr18i2);
                decorImage3.setImageResource(R.drawable.ehdr18i3);
                decorImage4.setImageResource(R.drawable.ehdr18i4);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 19:
            {
                titleText.setText("Gift Paper Flowers");
                decorImage1.setImageResource(R.drawable.ehdr19i1);
                decorImage2.setImageResource(R.drawable.ehdr19i2);
                decorImage3.setImageResource(R.drawable.ehdr19i3);
                decorImage4.setImageResource(R.drawable.ehdr19i4);
                decorImage5.setImageResource(R.drawable.ehdr19i5);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 20:
            {
                decorImage1.setImageResource(R.drawable.ehdr20i1);
                decorImage2.setImageResource(R.drawable.ehdr20i2);
                decorImage3.setImageResource(R.drawable.ehdr20i3);
                decorImage4.setImageResource(R.drawable.ehdr20i4);
                decorImage5.setImageResource(R.drawable.ehdr20i5);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                titleText.setText("Hanging Vase");
                break;
            }
            case 21:
            {
                titleText.setText("Flower Pot Plastic Bottle");
                decorImage1.setImageResource(R.drawable.ehdr21i1);
                decorImage2.setImageResource(R.drawable.ehdr21i2);
                itemPanel3.setVisibility(GONE);
                itemPanel4.setVisibility(GONE);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 22:
            {
                titleText.setText("Paper Rose");
                decorImage1.setImageResource(R.drawable.ehdr22i1);
                decorImage2.setImageResource(R.drawable.ehdr22i2);
                decorImage3.setImageResource(R.drawable.ehdr22i3);
                decorImage4.setImageResource(R.drawable.ehdr22i4);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 23:
            {
                titleText.setText("Heart Shaped String Wreath");
                decorImage1.setImageResource(R.drawable.ehdr23i1);
                decorImage2.setImageResource(R.drawable.ehdr23i2);
                itemPanel3.setVisibility(GONE);
                itemPanel4.setVisibility(GONE);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 24:
            {
                titleText.setText("Butterfly Chandelier");
                decorImage1.setImageResource(R.drawable.ehdr24i1);
                decorImage2.setImageResource(R.drawable.ehdr24i2);
                decorImage3.setImageResource(R.drawable.ehdr24i3);
                decorImage4.setImageResource(R.drawable.ehdr24i4);
                decorImage5.setImageResource(R.drawable.ehdr24i5);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 25:
            {
                titleText.setText("Easter Egg Stand");
                decorImage1.setImageResource(R.drawable.ehdr25i1);
                decorImage2.setImageResource(R.drawable.ehdr25i2);
                decorImage3.setImageResource(R.drawable.ehdr25i3);
                decorImage4.setImageResource(R.drawable.ehdr25i4);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 26:
            {
                titleText.setText("Baby Clothes Flower Bouquet");
                decorImage1.setImageResource(R.drawable.ehdr26i1);
                decorImage2.setImageResource(R.drawable.ehdr26i2);
                decorImage3.setImageResource(R.drawable.ehdr26i3);
                decorImage4.setImageResource(R.drawable.ehdr26i4);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 27:
            {
                titleText.setText("Paper Dahlia Wreath");
                decorImage1.setImageResource(R.drawable.ehdr27i1);
                decorImage2.setImageResource(R.drawable.ehdr27i2);
                decorImage3.setImageResource(R.drawable.ehdr27i3);
                decorImage4.setImageResource(R.drawable.ehdr27i4);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 28:
            {
                titleText.setText("Lotus Candle Holder");
                decorImage1.setImageResource(R.drawable.ehdr28i1);
                decorImage2.setImageResource(R.drawable.ehdr28i2);
                decorImage3.setImageResource(R.drawable.ehdr28i3);
                itemPanel4.setVisibility(GONE);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 29:
            {
                titleText.setText("Candle Holder");
                decorImage1.setImageResource(R.drawable.ehdr29i1);
                decorImage2.setImageResource(R.drawable.ehdr29i2);
                itemPanel3.setVisibility(GONE);
                itemPanel4.setVisibility(GONE);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 30:
            {
                titleText.setText("Beads Bell Flower");
                decorImage1.setImageResource(R.drawable.ehdr30i1);
                decorImage2.setImageResource(R.drawable.ehdr30i2);
                decorImage3.setImageResource(R.drawable.ehdr30i3);
                itemPanel4.setVisibility(GONE);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 31:
            {
                titleText.setText("Pomander Ball");
                decorImage1.setImageResource(R.drawable.ehdr31i2);
                decorImage2.setImageResource(R.drawable.ehdr31i1);
                decorImage3.setImageResource(R.drawable.ehdr31i3);
                itemPanel4.setVisibility(GONE);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 32:
            {
                titleText.setText("Bunch Of Grapes");
                decorImage1.setImageResource(R.drawable.ehdr32i1);
                decorImage2.setImageResource(R.drawable.ehdr32i2);
                decorImage3.setImageResource(R.drawable.ehdr32i3);
                decorImage4.setImageResource(R.drawable.ehdr32i4);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 33:
            {
                titleText.setText("Stone Carpet");
                decorImage1.setImageResource(R.drawable.ehdr33i1);
                decorImage2.setImageResource(R.drawable.ehdr33i2);
                decorImage3.setImageResource(R.drawable.ehdr33i3);
                itemPanel4.setVisibility(GONE);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 34:
            {
                titleText.setText("Crepe Paper Flowers");
                decorImage1.setImageResource(R.drawable.ehdr34i1);
                decorImage2.setImageResource(R.drawable.ehdr34i2);
                decorImage3.setImageResource(R.drawable.ehdr34i3);
                decorImage4.setImageResource(R.drawable.ehdr34i4);
                decorImage5.setImageResource(R.drawable.ehdr34i5);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 35:
            {
                titleText.setText("Homemade Broonch");
                decorImage1.setImageResource(R.drawable.ehdr35i1);
                decorImage2.setImageResource(R.drawable.ehdr35i2);
                decorImage3.setImageResource(R.drawable.ehdr35i3);
                itemPanel4.setVisibility(GONE);
                itemPanel5.setVisibility(GONE);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            case 36:
            {
                titleText.setText("Glass Pot Painting");
                decorImage1.setImageResource(R.drawable.ehdr36i1);
                decorImage2.setImageResource(R.drawable.ehdr36i2);
                decorImage3.setImageResource(R.drawable.ehdr36i3);
                decorImage4.setImageResource(R.drawable.ehdr36i4);
                decorImage5.setImageResource(R.drawable.ehdr36i5);
                itemPanel7.setVisibility(GONE);
                itemPanel8.setVisibility(GONE);
                itemPanel9.setVisibility(GONE);
                break;
            }
            // Unknown ids, including 0 from a missing extra, leave the layout's own title, images
            // and panels.
            default:
                break;
        }
        // Runs after the switch so the new drawables are measured. Slots never given an image are
        // resized only if the layout itself supplied a drawable.
        scaleImagesToWidth(
                decorImage1,
                decorImage2,
                decorImage3,
                decorImage4,
                decorImage5,
                decorImage6,
                decorImage7,
                decorImage8
        );

        // Reloads rate and review state after the switch; onStart reads them again before the
        // screen shows.
        this.mainPrefs = this.getSharedPreferences("mypref1", MODE_PRIVATE);
        this.rateStatus = this.mainPrefs.getInt("rate1", this.rateStatus);
        this.reviewState = this.mainPrefs.getInt("key1", 0);
        // Must be bound here, because loadNativeAd, called from onStart, uses it.
        this.nativeAdLayout = this.findViewById(2131231334);
        this.paymentPrefs = this.getSharedPreferences("payment", 0);
        this.needsPurchaseCheck = this.paymentPrefs.getBoolean("check", true);

    }


    /**
     * Clears all eight image slots and requests garbage collection before the activity is torn
     * down.
     */
    @Override
    protected void onDestroy() {
        decorImage1.setImageResource(0);
        decorImage2.setImageResource(0);
        decorImage3.setImageResource(0);
        decorImage4.setImageResource(0);
        decorImage5.setImageResource(0);
        decorImage6.setImageResource(0);
        decorImage7.setImageResource(0);
        decorImage8.setImageResource(0);
        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        super.onDestroy();
    }


    /**
     * Refreshes rateStatus from mainPrefs, which onCreate and onStart have already assigned when
     * onResume runs.
     */
    @Override
    protected void onResume() {
        this.rateStatus = this.mainPrefs.getInt("rate1", this.rateStatus);
        super.onResume();
    }


    /**
     * Re-reads every shared flag each time the screen becomes visible, so a purchase or setting
     * change made elsewhere applies on return. With adFlag 3 it calls loadNativeAd, which does
     * nothing outside ad mode, and reveals adButton.
     */
    @Override
    protected void onStart() {
        this.mainPrefs = this.getSharedPreferences("mypref1", MODE_PRIVATE);
        this.rateStatus = this.mainPrefs.getInt("rate1", this.rateStatus);
        this.reviewState = this.mainPrefs.getInt("key1", 0);
        super.onStart();

        SharedPreferences sharedPreferences0 = this.getSharedPreferences("s", MODE_PRIVATE);
        this.proStatus = sharedPreferences0.getInt("a", 0);

        SharedPreferences sharedPreferences1 = this.getSharedPreferences("Ads", MODE_PRIVATE);
        this.adsPrefs = sharedPreferences1;
        this.adFlag = sharedPreferences1.getInt("flag", 0);

        SharedPreferences sharedPreferences2 = this.getSharedPreferences("payment", 0);
        this.paymentPrefs = sharedPreferences2;
        this.needsPurchaseCheck = this.paymentPrefs.getBoolean("check", true);

        // adButton is revealed whatever needsPurchaseCheck says; only the native ad depends on it.
        if (this.adFlag == 3) {
            this.loadNativeAd();
            this.adButton.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Loads an interstitial using the unit id from a string resource. A loaded ad is stored and
     * given a full-screen callback: dismissal notifies MainActivity2, requests garbage collection,
     * finishes this activity and drops the reference, while a failed show only drops it. A failed
     * load leaves interstitialAd null, so back press exits without an ad.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, this.getString(2131755255), adRequest, new InterstitialAdLoadCallback() {


            @Override
            public void onAdFailedToLoad(LoadAdError ade) {
                Log.i("EasyHomeDecor2", ade.getMessage());
                EasyHomeDecorContent.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd object) {
                // Here this is the anonymous load callback, whose helper stores the ad on the
                // outer activity.
                this.onInterstitialLoaded(object);
            }

            public void onInterstitialLoaded(InterstitialAd loadedAd) {
                EasyHomeDecorContent.this.interstitialAd = loadedAd;
                loadedAd.setFullScreenContentCallback(new FullScreenContentCallback(){

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        MainActivity2.onInterstitialDismissed();
                        System.gc();
                        Runtime.getRuntime().gc();
                        ResourceBundle.clearCache();
                        EasyHomeDecorContent.this.finish();
                        EasyHomeDecorContent.this.interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError ade) {
                        EasyHomeDecorContent.this.interstitialAd = null;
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
