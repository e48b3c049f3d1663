/*
 * Shows one home-decor craft page, chosen by the integer intent extra "key", and runs the ad,
 * purchase and rating logic around it. onCreate reads SharedPreferences ("payment", "mypref1",
 * "Ads", "s") into fields, picks the title and images for the chosen craft, and hides the rows
 * that have no images. While "check" in "payment" is true, an interstitial may be preloaded and a
 * native ad is shown. The billing client queries the "stop.ads" in-app product, and a completed
 * purchase sets "check" to false and consumes the purchase. onBackPressed either shows a rating
 * dialog, which drives the Play in-app review flow or opens the store page, or routes to another
 * activity and finishes this one.
 */
package com.example.deepak.easycraft.HomeDecor;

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
 * onPurchasesUpdated receives purchase results because initBilling registers this activity with
 * setListener(this).
 */
public class MediumExpertHomeDecorContent extends Activity implements PurchasesUpdatedListener
{
    /**
     * Views found in onCreate; decorImage1 to decorImage8 get drawables chosen by contentType, and
     * onDestroy clears them.
     */
    TextView labelText2, labelText3, labelText4, labelText5, labelText6, labelText7, labelText8, labelText9, titleText;
    ImageView aboutButton, backButton, decorImage1, decorImage2, decorImage3, decorImage4, decorImage5, decorImage6, decorImage7, decorImage8, promoImage;
    /**
     * rateState mirrors "rate1" in "mypref1"; 3 makes back show the rate dialog, and the dialog
     * buttons write 0 or 4. reviewState mirrors "key1": 0 means start an in-app review, and any
     * other value opens storeUrl instead. exitState is set to 2 after the dialog is shown, so the
     * next back press skips it. adsFlag comes from "flag" in "Ads", and 3 enables the native ad
     * and promo image. contentType is the "key" extra. proCategory comes from "a" in "s", and 6
     * sends back navigation to ProActivity.
     */
    int rateState, reviewState, exitState, adsFlag, contentType, proCategory = 0;
    /**
     * Created only by showRateDialog; the four dialog handlers call dismiss() on it, so they can
     * only run after that method has built it.
     */
    AlertDialog rateDialog;
    /**
     * nativeAdContainer is assigned at the end of onCreate and used by loadNativeAd from onStart,
     * which runs later. The option rows are hidden per craft in onCreate.
     */
    LinearLayout nativeAdContainer, optionRow1, optionRow2, optionRow3, optionRow4, optionRow5, optionRow6, optionRow7, optionRow8, optionRow9,optionRow10;
    String pageTitle;
    /**
     * Each field caches one preference file; several methods fetch the same file again before
     * reading or writing it.
     */
    SharedPreferences adsPrefs, paymentPrefs, ratePrefs, dayPrefs;
    BillingClient billingClient;
    /**
     * Boxed Boolean read from "check" with default true, so a fresh install counts as needing
     * payment. It must be loaded before any if (needsPayment) unboxes it; onCreate loads it before
     * its first such test.
     */
    Boolean needsPayment;
    /**
     * Null until a load succeeds; set back to null when loading or showing fails and after
     * dismissal, so exitApp shows each loaded ad at most once.
     */
    InterstitialAd interstitialAd;
    /**
     * Opened with ACTION_VIEW by the rate handlers when reviewState is not 0.
     */
    String storeUrl = "https://play.google.com/store/apps/details?id=com.example.handiwork";
    String logTag = "tomas";
    int dayCount = 0;
    /**
     * Looked up in loadNativeAd and passed to NativeAdHelper along with nativeAdContainer.
     */
    FrameLayout adContainer;

    /**
     * Builds the client with pending purchases enabled and this activity as listener, then
     * connects. On a successful setup it queries the product, and once details arrive it makes the
     * promo image start the purchase flow. The product query is asynchronous, so the billing
     * listener replaces the no-op promo listener only when valid details come back.
     */
    private void initBilling()
    {
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult)
            {
                // Any result other than OK does nothing further, and promoImage keeps its no-op
                // click listener.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    querySkuDetails();
                }
            }

            @Override
            public void onBillingServiceDisconnected()
            {
            }

            // Asks for details of the single product id "stop.ads" as an in-app (one-time) item
            // rather than a subscription.
            public void querySkuDetails()
            {
                List<String> skuList = new ArrayList<>();
                skuList.add("stop.ads");
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType("inapp");
                billingClient.querySkuDetailsAsync(params.build(),
                        (billingResult, skuDetailsList) -> onSkuDetailsResult(billingResult, skuDetailsList));
            }

            // Handles the product query result from querySkuDetails.
            private void onSkuDetailsResult(BillingResult billingResult, List<SkuDetails> skuDetailsList)
            {
                // A null list is rejected here, but an empty list still passes. In that case
                // get(0) in purchaseItemClick throws, and its catch block prints the exception.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null)
                {
                    // The lambda captures this result list, so every later tap buys the same
                    // product details.
                    promoImage.setOnClickListener(view -> purchaseItemClick(skuDetailsList, view));
                }
            }

            // Starts the purchase flow when the promo image is tapped.
            private void purchaseItemClick(List<SkuDetails> skuDetailsList, View view)
            {
                try
                {
                    // Only the first SkuDetails entry is used, which is the single "stop.ads"
                    // product when the query succeeded. The response code of launchBillingFlow is
                    // read and dropped; the outcome arrives later in onPurchasesUpdated.
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                    billingClient.launchBillingFlow(MediumExpertHomeDecorContent.this, flowParams).getResponseCode();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    //Shows the interstitial ad if one is loaded, otherwise finishes the activity
    private void exitApp()
    {
        // When an ad is shown, the ad's dismissal callback finishes the activity. onBackPressed
        // also calls finish() right after this method returns, in both branches.
        if (interstitialAd != null)
        {
            interstitialAd.show(this);
        } else
        {
            // Both calls only hint the runtime to collect garbage; neither guarantees that memory
            // is freed.
            System.gc();
            Runtime.getRuntime().gc();
            ResourceBundle.clearCache();
            finish();
        }
    }

    //Method to delete app cache
    public static void clearAppCache(Context context)
    {
        try
        {
            // Removes the cache directory itself together with its contents. A false result from a
            // partial delete is ignored; only thrown exceptions reach the catch.
            deleteRecursively(context.getCacheDir());
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //Scales each image to the screen width minus 20dp margins, keeping its aspect ratio
    private void fitImagesToWidth(ImageView... imageViews)
    {
        // Example: a 1080 px wide screen at density 3.0 gives margins = (int)(60 + 0.5) = 60, so
        // widthPx = 1080 - 120 = 960.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int margins = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
        int widthPx = screenWidth - (margins * 2);
        for (ImageView iv : imageViews)
        {
            Drawable drawable = iv.getDrawable();
            // Images that received no drawable for this craft are skipped and keep their layout
            // params.
            if (drawable == null) continue;
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // Height keeps the drawable's aspect ratio: an 800x600 drawable gives round(960 /
            // 1.333) = 720, and a square one gets 960 directly. Drawables with no intrinsic size
            // report -1 for both sides and so take the square branch.
            int heightPx = intrinsicWidth == intrinsicHeight ? widthPx : Math.round(widthPx / ((float) intrinsicWidth / intrinsicHeight));
            // New params replace the view's old ones, dropping any margins or weight set in the
            // layout.
            android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(widthPx, heightPx);
            iv.setLayoutParams(lp);
        }
    }

    //Method to delete a file or a directory with its contents
    public static boolean deleteRecursively(File dir)
    {
        // Works depth first, deleting all children before the directory itself, because
        // File.delete() removes only empty directories. Example: dir/a.txt and dir/sub/b.txt are
        // deleted as a.txt, b.txt, sub, then dir.
        if (dir != null && dir.isDirectory())
        {
            String[] children = dir.list();
            // dir.list() returns null on an I/O error, and this bound treats that like an empty
            // directory.
            for (int i = 0; i < (children != null ? children.length : 0); i++)
            {
                boolean success = deleteRecursively(new File(dir, children[i]));
                // The first failing child stops the walk, and the false result propagates up;
                // earlier deletions are not undone.
                if (!success)
                {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile())
        {
            return dir.delete();
        } else
        {
            // Reached for null or for a path that is neither file nor directory, such as one that
            // does not exist.
            return false;
        }
    }

    /**
     * Receives the result of consumeAsync from acknowledgePurchase. On OK it clears "check" again,
     * so later reads of needsPayment in onCreate and onStart see false.
     */
    private void onAcknowledgeResult(BillingResult billingResult, String purchaseToken)
    {
        Log.i(logTag, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
        {
            SharedPreferences.Editor paymentEditor = paymentPrefs.edit();
            paymentEditor.putBoolean("check", false);
            paymentEditor.apply();
        }
    }

    /**
     * Routes the on-screen back arrow through onBackPressed, so it gets the same rate-dialog and
     * navigation handling as the system back key.
     */
    private void onBackClick(View view)
    {
        onBackPressed();
    }

    private void onAboutClick(View view)
    {
        startActivity(new Intent(this, Aboutus.class));
    }

    /**
     * Placeholder listener set in onCreate; the billing code replaces it once product details
     * load.
     */
    private static void onPromoClick(View view)
    {
    }

    /**
     * reviewState 0 starts the in-app review flow. Otherwise the handler stores rate1 = 4, so back
     * no longer shows the dialog (only 3 does), and opens the store page. finish() only schedules
     * the close, so the store intent below still starts.
     */
    private void onRateLayoutClick(View view)
    {
        if (reviewState == 0)
        {
            requestReview();
            rateDialog.dismiss();
        } else
        {
            rateState = 4;
            finish();
            ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor rateEditor = ratePrefs.edit();
            rateEditor.putInt("rate1", rateState);
            rateEditor.apply();
            Uri uri = Uri.parse(storeUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            rateDialog.dismiss();
        }
    }

    /**
     * Behaves the same as onRateLayoutClick: in-app review when reviewState is 0, otherwise rate1
     * = 4 and the store page.
     */
    private void onRateButtonClick(View view)
    {
        if (reviewState == 0)
        {
            requestReview();
            rateDialog.dismiss();
        } else
        {
            rateState = 4;
            finish();
            ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor rateEditor = ratePrefs.edit();
            rateEditor.putInt("rate1", rateState);
            rateEditor.apply();
            Uri uri = Uri.parse(storeUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            rateDialog.dismiss();
        }
    }

    /**
     * Stores rate1 = 0, which also stops the dialog from reappearing (only 3 triggers it), and
     * closes the activity.
     */
    private void onDismissRateClick(View view)
    {
        rateDialog.dismiss();
        rateState = 0;
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor rateEditor = ratePrefs.edit();
        rateEditor.putInt("rate1", rateState);
        rateEditor.apply();
        finish();
    }

    /**
     * Stores rate1 = 4 and closes the activity without starting any review.
     */
    private void onRateLaterClick(View view)
    {
        rateState = 4;
        finish();
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor rateEditor = ratePrefs.edit();
        rateEditor.putInt("rate1", rateState);
        rateEditor.apply();
        rateDialog.dismiss();
    }

    /**
     * The review API completes its flow without saying whether a review was actually left. Success
     * stores key1 = 3, so later rate taps open the store page; failure stores 0, so the next tap
     * tries the in-app flow again.
     */
    private void onReviewFlowDone(Task task)
    {
        if (task.isSuccessful())
        {
            reviewState = 3;
        } else
        {
            reviewState = 0;
        }
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor rateEditor = ratePrefs.edit();
        rateEditor.putInt("key1", reviewState);
        rateEditor.apply();
    }

    /**
     * A failed request sets reviewState to 0 in memory only; nothing is written to "mypref1" on
     * this path.
     */
    private void onReviewRequested(ReviewManager reviewManager, Task request)
    {
        if (request.isSuccessful())
        {
            // The ReviewInfo obtained by the request is passed straight to launchReviewFlow; its
            // completion is persisted by onReviewFlowDone.
            reviewManager.launchReviewFlow(this, (ReviewInfo) request.getResult()).addOnCompleteListener(flow -> {
                onReviewFlowDone(flow);
            });
        } else
        {
            reviewState = 0;
        }
    }

    /**
     * show() comes before setContentView, so the custom layout replaces the dialog's installed
     * content, and the findViewById lookups must come after it. setCancelable(false) means only
     * the three buttons and the rate layout can close the dialog.
     */
    private void showRateDialog()
    {
        rateDialog = new AlertDialog.Builder(this).create();
        rateDialog.show();
        rateDialog.setContentView(R.layout.dailog_rate);
        rateDialog.setCancelable(false);
        rateDialog.setTitle("");
        Button rateButton = rateDialog.findViewById(R.id.btnRate);
        Button rateLaterButton = rateDialog.findViewById(R.id.btnRateLater);
        Button dismissRateButton = rateDialog.findViewById(R.id.btnClose);
        LinearLayout rateLayout = rateDialog.findViewById(R.id.ratlayout);
        rateLayout.setOnClickListener(view -> onRateLayoutClick(view));
        rateButton.setOnClickListener(view -> onRateButtonClick(view));
        dismissRateButton.setOnClickListener(view -> onDismissRateClick(view));
        rateLaterButton.setOnClickListener(view -> onRateLaterClick(view));
    }

    /**
     * Does nothing once payment is no longer needed. A native ad already cached in NativeAdHelper
     * is reused without a new request; otherwise one is loaded, and a failed load hides the
     * container.
     */
    public void loadNativeAd()
    {
        if (needsPayment)
        {
            if(contentType!=4) {}
            // adContainer (nativead_container) and nativeAdContainer (nativead_container2) are
            // both handed to NativeAdHelper.showNativeAd.
            adContainer = findViewById(R.id.nativead_container);
            if (NativeAdHelper.cachedNativeAd != null)
            {
                NativeAdHelper.showNativeAd(getApplication(), adContainer, nativeAdContainer, NativeAdHelper.cachedNativeAd);
            } else
            {
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener()
                {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd)
                    {
                        NativeAdHelper.showNativeAd(getApplication(), adContainer, nativeAdContainer, nativeAd);
                    }

                    @Override
                    public void onNativeAdFailed()
                    {
                        nativeAdContainer.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * First requests a ReviewInfo; onReviewRequested then launches the flow if the request
     * succeeded.
     */
    public void requestReview()
    {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            onReviewRequested(reviewManager, task);
        });
    }

    /**
     * On OK, any PURCHASED entry clears the payment flag, closes this page and opens
     * ExpertHomeDecor2. Every returned purchase is then passed to acknowledgePurchase, which
     * ignores non-PURCHASED ones. USER_CANCELED is only logged. ITEM_ALREADY_OWNED clears the flag
     * without navigating. Other response codes change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                  List<Purchase> purchases)
    {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
        {
            if (hasCompletedPurchase(purchases))
            {
                SharedPreferences.Editor paymentEditor = paymentPrefs.edit();
                paymentEditor.putBoolean("check", false);
                paymentEditor.apply();
                needsPayment = false;
                finish();
                // finish() is called before startActivity, but it only schedules the close, so the
                // new activity still launches.
                startActivity(new Intent(this, ExpertHomeDecor2.class));
            }
            if (purchases != null)
            {
                for (Purchase purchase : purchases)
                {
                    acknowledgePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED)
        {
            Log.d("payment", "A");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
        {
            SharedPreferences.Editor paymentEditor = paymentPrefs.edit();
            paymentEditor.putBoolean("check", false);
            paymentEditor.apply();
            needsPayment = false;
        }
    }

    /**
     * Example: [PENDING, PURCHASED] gives true, while [PENDING] or null gives false. Null entries
     * are skipped.
     */
    private static boolean hasCompletedPurchase(List<Purchase> purchases)
    {
        if (purchases == null)
        {
            return false;
        }
        for (Purchase purchase : purchases)
        {
            if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Despite its name, this consumes the purchase through consumeAsync, and only for PURCHASED
     * state; pending purchases are left untouched. The ad-free state itself lives only in the
     * "check" preference.
     */
    void acknowledgePurchase(Purchase purchase)
    {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
        {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            ConsumeResponseListener listener = (billingResult, outToken) -> onAcknowledgeResult(billingResult, outToken);
            billingClient.consumeAsync(consumeParams,
                    listener);
        }
    }

    @Override
    public void onBackPressed()
    {
        // The first back press with rateState 3 shows the dialog and sets exitState to 2, so a
        // later back press skips this branch and leaves.
        if (rateState == 3 && exitState == 0)
        {
            showRateDialog();
            exitState = 2;
        } else
        {
            // Resetting exitState means a rateState that is still 3 will show the dialog again on
            // the following press.
            exitState = 0;
            // Users who still need payment leave through exitApp and its interstitial; others are
            // sent to ProActivity when proCategory is 6, or to ExpertHomeDecor2 otherwise.
            if (needsPayment)
            {
                exitApp();
            } else if (proCategory == 6)
            {
                startActivity(new Intent(this, ProActivity.class));
            } else
            {
                startActivity(new Intent(this, ExpertHomeDecor2.class));
            }
            System.gc();
            try
            {
                clearAppCache(this);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // Used instead of super.onBackPressed(), so the default back handling never runs.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The launching intent must carry an extras Bundle, because getExtras() is used without a
        // null check. A missing "key" reads as 0, which matches no case in the switch below.
        setContentView(R.layout.template_decor2_content);
        pageTitle = getString(R.string.medium);
        optionRow10 = findViewById(R.id.homedecor_row10);
        Bundle extras = getIntent().getExtras();
        contentType = extras.getInt("key");
        backButton = findViewById(R.id.backKey);
        backButton.setOnClickListener(view -> onBackClick(view));
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        // The default is the field's current value, which is 0 on a fresh activity.
        rateState = ratePrefs.getInt("rate1", rateState);
        SharedPreferences proPrefs = getSharedPreferences("s", MODE_PRIVATE);
        proCategory = proPrefs.getInt("a", 0);
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag", 0);
        dayPrefs = getSharedPreferences("MyPref2", MODE_PRIVATE);
        dayCount = dayPrefs.getInt("daykey", 0);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Must be read before the if (needsPayment) below, which unboxes the Boolean.
        needsPayment = paymentPrefs.getBoolean("check", true);
        promoImage = findViewById(R.id.redrm_promo_banner);
        // Hidden until onStart finds adsFlag equal to 3.
        promoImage.setVisibility(View.GONE);
        optionRow6 = findViewById(R.id.homedecor_row6);
        optionRow1 = findViewById(R.id.homedecor_row1);
        optionRow2 = findViewById(R.id.homedecor_row2);
        optionRow3 = findViewById(R.id.homedecor_row3);
        optionRow4 = findViewById(R.id.homedecor_row4);
        optionRow5 = findViewById(R.id.homedecor_row5);
        optionRow7 = findViewById(R.id.homedecor_row7);
        optionRow8 = findViewById(R.id.homedecor_row8);
        optionRow9 = findViewById(R.id.homedecor_row9);
        // Row 9 is hidden for every craft.
        optionRow9.setVisibility(View.GONE);
        titleText = findViewById(R.id.redrm_promo_sub_title);
        labelText2 = findViewById(R.id.labelText2);
        labelText3 = findViewById(R.id.labelText3);
        labelText4 = findViewById(R.id.labelText4);
        labelText5 = findViewById(R.id.labelText5);
        labelText6 = findViewById(R.id.labelText6);
        labelText7 = findViewById(R.id.labelText7);
        labelText8 = findViewById(R.id.labelText8);
        labelText9 = findViewById(R.id.labelText9);
        decorImage1 = findViewById(R.id.homedecor_img1);
        decorImage2 = findViewById(R.id.homedecor_img2);
        decorImage3 = findViewById(R.id.homedecor_img3);
        decorImage4 = findViewById(R.id.homedecor_img4);
        decorImage5 = findViewById(R.id.homedecor_img5);
        decorImage6 = findViewById(R.id.homedecor_img6);
        decorImage7 = findViewById(R.id.homedecor_img7);
        decorImage8 = findViewById(R.id.homedecor_img8);
        aboutButton = findViewById(R.id.aboutApp);
        aboutButton.setOnClickListener(view -> onAboutClick(view));
        // Billing starts before the no-op promo listener is set, but the purchase listener is only
        // installed later, when the asynchronous product query returns.
        initBilling();
        // The interstitial is preloaded only when payment is still needed, rateState is not 3 (the
        // rate dialog would come first on back), and MainActivity2.lastAdTime is 0.
        if (needsPayment)
        {
            if (rateState != 3)
            {
                if (MainActivity2.lastAdTime == 0)
                {
                    loadInterstitialAd();
                }
            }
        }
        promoImage.setOnClickListener(view -> onPromoClick(view));
        // Each case sets the title and the drawables for its images, then hides the rows that have
        // no image. Example: case 3 has three images and hides rows 4, 5, 7 and 8. Cases 1 and 26
        // hide only row 8, every other case hides rows 7 and 8 at least, and row 6 is never hidden
        // here. A contentType outside 1 to 26 leaves the layout as inflated.
        switch (contentType)
        {
            case 1:
                titleText.setText("String Basket");
                decorImage1.setImageResource(R.drawable.stringbasket1);
                decorImage2.setImageResource(R.drawable.stringbasket2);
                decorImage3.setImageResource(R.drawable.stringbasket3);
                decorImage4.setImageResource(R.drawable.stringbasket4);
                decorImage5.setImageResource(R.drawable.stringbasket5);
                decorImage6.setImageResource(R.drawable.stringbasket6);
                optionRow8.setVisibility(View.GONE);
                break;

            case 2:
                titleText.setText("Homemade Frame");
                decorImage1.setImageResource(R.drawable.frame_of_favorite_mixed_media_art1);
                decorImage2.setImageResource(R.drawable.frame_of_favorite_mixed_media_art3);
                decorImage3.setImageResource(R.drawable.frame_of_favorite_mixed_media_art5);
                decorImage4.setImageResource(R.drawable.frame_of_favorite_mixed_media_art6);
                optionRow5.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);

                break;

            case 3:
                titleText.setText("Plastic Spoon Lamp");
                decorImage1.setImageResource(R.drawable.spoonlamp1);
                decorImage2.setImageResource(R.drawable.spoonlamp2);
                decorImage3.setImageResource(R.drawable.spoonlamp3);
                optionRow4.setVisibility(View.GONE);
                optionRow5.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);

                break;

            case 4:
                titleText.setText("Plastic Cup Light");
                decorImage1.setImageResource(R.drawable.cup_light1);
                decorImage2.setImageResource(R.drawable.cup_light2);
                optionRow3.setVisibility(View.GONE);
                optionRow4.setVisibility(View.GONE);
                optionRow5.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);

                break;

            case 5:
                titleText.setText("Table Lamp");
                decorImage1.setImageResource(R.drawable.table_lamp1);
                decorImage2.setImageResource(R.drawable.table_lamp2);
                optionRow3.setVisibility(View.GONE);
                optionRow4.setVisibility(View.GONE);
                optionRow5.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);

                break;

            case 6:
                titleText.setText("Plastic Cup Basket");
                decorImage1.setImageResource(R.drawable.circle_cup1);
                decorImage2.setImageResource(R.drawable.circle_cup2);
                optionRow3.setVisibility(View.GONE);
                optionRow4.setVisibility(View.GONE);
                optionRow5.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);

                break;

            case 7:
                titleText.setText("Paper Cup Lamp");
                decorImage1.setImageResource(R.drawable.cup_lamp1);
                decorImage2.setImageResource(R.drawable.cup_lamp2);
                decorImage3.setImageResource(R.drawable.cup_lamp3);
                decorImage4.setImageResource(R.drawable.cup_lamp4);
                decorImage5.setImageResource(R.drawable.cup_lamp5);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);

                break;

            case 8:
                titleText.setText("CD Door Hanging");
                decorImage1.setImageResource(R.drawable.cdrom1);
                decorImage2.setImageResource(R.drawable.cdrom2);
                optionRow3.setVisibility(View.GONE);
                optionRow4.setVisibility(View.GONE);
                optionRow5.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);

                break;

            case 9:
                titleText.setText("Pots Decoration");
                decorImage1.setImageResource(R.drawable.potdecor1);
                decorImage2.setImageResource(R.drawable.potdecor2);
                optionRow3.setVisibility(View.GONE);
                optionRow4.setVisibility(View.GONE);
                optionRow5.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);

                break;

            case 10:
                titleText.setText("Disco Ball");
                decorImage1.setImageResource(R.drawable.disco_ball1);
                decorImage2.setImageResource(R.drawable.disco_ball2);
                decorImage3.setImageResource(R.drawable.disco_ball3);
                optionRow4.setVisibility(View.GONE);
                optionRow5.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);

                break;

            case 11:
                titleText.setText("Flower Pilow");
                decorImage1.setImageResource(R.drawable.flowerpillow1);
                decorImage2.setImageResource(R.drawable.flowerpillow2);
                decorImage3.setImageResource(R.drawable.flowerpillow3);
                decorImage4.setImageResource(R.drawable.flowerpillow4);
                optionRow5.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;

            case 12:

                titleText.setText("Tin Can Lamp");
                decorImage1.setImageResource(R.drawable.tin_can_lamp1);
                decorImage2.setImageResource(R.drawable.tin_can_lamp2);
                decorImage3.setImageResource(R.drawable.tin_can_lamp3);
                optionRow4.setVisibility(View.GONE);
                optionRow5.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);

                break;

            case 13:
                titleText.setText("Cube Lamp");
                decorImage1.setImageResource(R.drawable.cube1);
                decorImage2.setImageResource(R.drawable.cube2);
                decorImage3.setImageResource(R.drawable.cube3);
                decorImage4.setImageResource(R.drawable.cube4);
                decorImage5.setImageResource(R.drawable.cube5);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;

            case 14:
                titleText.setText("Soda Cap Flowers");
                decorImage1.setImageResource(R.drawable.soda_cap1);
                decorImage2.setImageResource(R.drawable.soda_cap2);
                decorImage3.setImageResource(R.drawable.soda_cap3);
                decorImage4.setImageResource(R.drawable.soda_cap4);
                decorImage5.setImageResource(R.drawable.soda_cap5);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;

            case 15:
                titleText.setText("Lucky Penny Vase");
                decorImage1.setImageResource(R.drawable.lucky_penny_vase1);
                decorImage2.setImageResource(R.drawable.lucky_penny_vase2);
                decorImage3.setImageResource(R.drawable.lucky_penny_vase3);
                decorImage4.setImageResource(R.drawable.lucky_penny_vase4);
                optionRow5.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;

            case 16:
                titleText.setText("Tire Ottoman");
                decorImage1.setImageResource(R.drawable.tire_ottoman1);
                decorImage2.setImageResource(R.drawable.tire_ottoman2);
                decorImage3.setImageResource(R.drawable.tire_ottoman3);
                decorImage4.setImageResource(R.drawable.tire_ottoman4);
                decorImage5.setImageResource(R.drawable.tire_ottoman5);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;

            case 17:
                titleText.setText("Tube Chair");
                decorImage1.setImageResource(R.drawable.tube_chair1);
                decorImage2.setImageResource(R.drawable.tube_chair2);
                decorImage3.setImageResource(R.drawable.tube_chair3);
                decorImage4.setImageResource(R.drawable.tube_chair4);
                decorImage5.setImageResource(R.drawable.tube_chair5);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;

            case 18:
                titleText.setText("Bottles Holders");
                decorImage1.setImageResource(R.drawable.bottleholder1);
                decorImage2.setImageResource(R.drawable.bottleholder2);
                optionRow3.setVisibility(View.GONE);
                optionRow4.setVisibility(View.GONE);
                optionRow5.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;

            case 19:

                titleText.setText("Egg Basket");
                decorImage1.setImageResource(R.drawable.handmade_nylon_yarn_egg_basket1);
                decorImage2.setImageResource(R.drawable.handmade_nylon_yarn_egg_basket2);
                decorImage3.setImageResource(R.drawable.handmade_nylon_yarn_egg_basket3);
                decorImage4.setImageResource(R.drawable.handmade_nylon_yarn_egg_basket4);
                optionRow5.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;

            case 20:
                titleText.setText("Newspaper Lantern");
                decorImage1.setImageResource(R.drawable.newspaper_lantern1);
                decorImage2.setImageResource(R.drawable.newspaper_lantern2);
                decorImage3.setImageResource(R.drawable.newspaper_lantern3);
                optionRow4.setVisibility(View.GONE);
                optionRow5.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;

            case 21:
                titleText.setText("Pearl Tree");
                decorImage1.setImageResource(R.drawable.pearl_tree1);
                decorImage2.setImageResource(R.drawable.pearl_tree2);
                decorImage3.setImageResource(R.drawable.pearl_tree3);
                optionRow4.setVisibility(View.GONE);
                optionRow5.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;

            case 22:
                titleText.setText("Candle Holder");
                decorImage1.setImageResource(R.drawable.candle_hold1);
                decorImage2.setImageResource(R.drawable.candle_hold2);
                decorImage3.setImageResource(R.drawable.candle_hold3);
                optionRow4.setVisibility(View.GONE);
                optionRow5.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;

            case 23:
                titleText.setText("Beaded Lily");
                decorImage1.setImageResource(R.drawable.flower_beaded_lily1);
                decorImage2.setImageResource(R.drawable.flower_beaded_lily2);
                decorImage3.setImageResource(R.drawable.flower_beaded_lily3);
                decorImage4.setImageResource(R.drawable.flower_beaded_lily4);
                decorImage5.setImageResource(R.drawable.flower_beaded_lily5);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;

            case 24:
                titleText.setText("Paper Lamp");
                decorImage1.setImageResource(R.drawable.paperlamp1);
                decorImage2.setImageResource(R.drawable.paperlamp2);
                decorImage3.setImageResource(R.drawable.paperlamp3);
                decorImage4.setImageResource(R.drawable.paperlamp4);
                decorImage5.setImageResource(R.drawable.paper_lamp);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;

            case 25:
                titleText.setText("Paper Tree");
                decorImage1.setImageResource(R.drawable.tree_paper_craft1);
                decorImage2.setImageResource(R.drawable.tree_paper_craft2);
                decorImage3.setImageResource(R.drawable.tree_paper_craft3);
                decorImage4.setImageResource(R.drawable.tree_paper_craft4);
                decorImage5.setImageResource(R.drawable.tree_paper_craft5);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;

            case 26:
                titleText.setText("Plant Pot");
                decorImage1.setImageResource(R.drawable.teabag_plant_pot1);
                decorImage2.setImageResource(R.drawable.teabag_plant_pot2);
                decorImage3.setImageResource(R.drawable.teabag_plant_pot3);
                decorImage4.setImageResource(R.drawable.teabag_plant_pot4);
                decorImage5.setImageResource(R.drawable.teabag_plant_pot5);
                decorImage6.setImageResource(R.drawable.teabag_plant_pot6);
                optionRow8.setVisibility(View.GONE);
                break;
        }
        // Runs after the switch so each drawable's intrinsic size is known; images left without a
        // drawable are skipped.
        fitImagesToWidth(decorImage1, decorImage2, decorImage3, decorImage4, decorImage5, decorImage6, decorImage7, decorImage8);
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateState = ratePrefs.getInt("rate1", rateState);
        // reviewState is first loaded here; its 0 default sends the first rate tap to the in-app
        // review flow.
        reviewState = ratePrefs.getInt("key1", 0);
        // Must be assigned before onStart, which may call loadNativeAd and use this container.
        nativeAdContainer = findViewById(R.id.nativead_container2);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        needsPayment = paymentPrefs.getBoolean("check", true);
    }

    @Override
    protected void onDestroy()
    {
        // setImageResource(0) clears each drawable before the activity is destroyed, dropping the
        // image views' references to them.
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

    @Override
    protected void onResume()
    {
        // Reread so a rate1 value written while this activity was paused is used on the next back
        // press.
        rateState = ratePrefs.getInt("rate1", rateState);
        super.onResume();
    }

    @Override
    protected void onStart()
    {
        // Refreshes every preference-backed field on each start, so changes made while stopped,
        // such as a purchase clearing "check", take effect.
        SharedPreferences proPrefs = getSharedPreferences("s", MODE_PRIVATE);
        proCategory = proPrefs.getInt("a", 0);
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateState = ratePrefs.getInt("rate1", rateState);
        reviewState = ratePrefs.getInt("key1", 0);
        super.onStart();
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag", 0);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        needsPayment = paymentPrefs.getBoolean("check", true);
        // adsFlag 3 shows the promo image whatever the payment state, while loadNativeAd itself
        // also requires needsPayment to be true.
        if (adsFlag == 3)
        {
            loadNativeAd();
            promoImage.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Loads the interstitial for the configured unit id and stores it for exitApp. On dismissal it
     * notifies MainActivity2, finishes the activity and clears the field. A show failure only
     * clears the field; the activity is then finished by onBackPressed's own finish().
     */
    public void loadInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id2), adRequest, new InterstitialAdLoadCallback()
        {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
                Log.i("ExpertHomeDecor2", loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad)
            {
                interstitialAd = ad;
                // The callback is attached as soon as the ad loads, so it is in place before
                // exitApp can call show().
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
                {
                    @Override
                    public void onAdDismissedFullScreenContent()
                    {
                        MainActivity2.onInterstitialDismissed();
                        System.gc();
                        Runtime.getRuntime().gc();
                        ResourceBundle.clearCache();
                        finish();
                        // Cleared after dismissal so the same ad is never shown a second time.
                        interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError)
                    {
                        interstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent()
                    {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }
        });
    }
}
