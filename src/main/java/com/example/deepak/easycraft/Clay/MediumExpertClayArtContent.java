/*
 * Shows the step images for one clay model, picked by the integer extra "key". It hides the layout
 * rows that model does not use and scales each image to the padded screen width. Around that
 * content it runs an interstitial ad on exit, a native ad when the stored ads flag is 3, a Play
 * Billing purchase of the "stop.ads" product, and a rate dialog backed by the Play in-app review
 * flow. These parts share state through SharedPreferences: "payment"/"check" enables both ad kinds
 * and purchases set it false, while "mypref1" holds the rating state "rate1" and the review state
 * "key1". onCreate must set settingsPrefs and adLayout before onStart re-reads the flags, and back
 * navigation then chooses between the rate dialog, an ad, or another screen before finishing.
 */
package com.example.deepak.easycraft.Clay;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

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

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Implements PurchasesUpdatedListener so the billing client built in setupBilling delivers
 * purchase results straight to onPurchasesUpdated on this activity.
 */
public class MediumExpertClayArtContent extends Activity implements PurchasesUpdatedListener {

    /**
     * Controls the rate dialog within one round of back presses. At 0, onBackPressed may show the
     * dialog; it then sets 2 so the next back press goes on to leave, and that path resets the
     * value to 0.
     */
    int dialogShownCount;
    /**
     * Target of the VIEW intent opened by the rate dialog buttons once a review has already been
     * recorded in "key1".
     */
    String rateUrl = "https://play.google.com/store/apps/details?id=com.example.craftapp";

    /**
     * Loaded from "payment"/"check" with a default of true. True keeps the interstitial and native
     * ads enabled; the purchase handlers write false to both the field and the stored key.
     */
    Boolean checkPayment;
    ImageView backButton;
    /**
     * Points at the "mypref1" file from the end of onCreate onward. onStart and onResume read
     * "rate1" through it before doing anything else, so it has to be assigned before the first
     * onStart.
     */
    SharedPreferences settingsPrefs;
    /**
     * Stored rating state "rate1". The value 3 makes onBackPressed show the rate dialog and also
     * blocks the interstitial load in onCreate; the dialog buttons overwrite it with 4 or 0.
     */
    int rateState;
    SharedPreferences dayPrefs;
    int dayCount = 0;
    /**
     * Holds a loaded interstitial until it is dismissed or fails to show. While it is null,
     * showInterstitialOrExit finishes the activity directly.
     */
    InterstitialAd interstitialAd;
    String TAG = "devuser";
    /**
     * Model number read from the "key" extra; it selects one case of the switch in onCreate, which
     * covers 1 through 48.
     */
    int clayType;
    /**
     * Eight step-image slots filled in order by the switch. A model with n images uses slots 1 to
     * n, and resizeImages skips any slot that has no drawable.
     */
    ImageView pieceImage1, pieceImage2, pieceImage3, pieceImage4, pieceImage5, pieceImage6, pieceImage7, pieceImage8;
    TextView titleText, label2, label3, label4, label5, label6, label7, label8, label9;
    /**
     * Judging by which rows each switch case hides, rows 1–5 hold image slots 1–5 and rows 7–9
     * hold slots 6–8. Row 6 is never hidden here, and row 10 is only looked up.
     */
    LinearLayout layoutRow1, layoutRow2, layoutRow3, layoutRow4, layoutRow5, layoutRow6, layoutRow7, layoutRow8, layoutRow9,layoutRow10;

    /**
     * proFlag comes from "s"/"a"; the value 4 sends non-ad back navigation to ProActivity. adsFlag
     * comes from "Ads"/"flag"; 3 turns on the native ad. reviewState comes from "mypref1"/"key1";
     * 0 means the in-app review is tried next.
     */
    int proFlag, reviewState, adsFlag;
    SharedPreferences adsPrefs, paymentPrefs;
    ImageView aboutButton, removeAdsButton;
    AlertDialog ratingDialog;

    /**
     * Created and connected in setupBilling. acknowledgePurchase also uses it to consume
     * purchases, so purchase handling depends on setupBilling having run in onCreate.
     */
    BillingClient billingClient;

    FrameLayout adContainer;
    LinearLayout adLayout;

    String screenTitle;
    /**
     * Builds the billing client with this activity as purchase listener and starts the connection.
     * Once setup succeeds it queries the single in-app product "stop.ads", and only after that
     * query succeeds does the remove-ads button start a purchase. A disconnect is ignored, so a
     * lost connection is not retried from here.
     */
    private void setupBilling() {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any other setup result leaves the remove-ads button on the ignoreClick listener
                // that onCreate installs.
                if (billingResult.getResponseCode() == 0) {
                    queryProducts();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {}

            // Queries one SKU of type "inapp"; the details arrive asynchronously and are passed to
            // onQueryResult.
            public void queryProducts() {
                List<String> products = new ArrayList<>();
                products.add("stop.ads");

                SkuDetailsParams.Builder queryProductDetailsParams = SkuDetailsParams.newBuilder()
                        .setSkusList(products)
                        .setType("inapp");

                billingClient.querySkuDetailsAsync(queryProductDetailsParams.build(), (billingResult, productDetailsList) -> onQueryResult(billingResult, productDetailsList));
            }

            // Replaces the button's ignoreClick listener with one that launches the purchase. This
            // happens after onCreate's own assignment, because setupBilling only starts the
            // connection and these results come back later on the main thread.
            private void onQueryResult(BillingResult billingResult, List productDetailsList) {
                if (billingResult.getResponseCode() == 0 && productDetailsList != null) {
                    // The captured list is reused for every later tap, so the query runs once per
                    // billing setup, not once per tap.
                    removeAdsButton.setOnClickListener(view -> launchPurchaseFlow(productDetailsList, view));
                }
            }

            // Buys the first SKU in the list; since only "stop.ads" was requested, that is the
            // ad-removal product. Any exception, such as get(0) on an empty list, is printed and
            // swallowed. The returned response code is discarded, and the outcome is delivered to
            // onPurchasesUpdated.
            private void launchPurchaseFlow(List productDetailsList, View view) {
                try {
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails((SkuDetails) productDetailsList.get(0))
                            .build();
                    billingClient.launchBillingFlow(MediumExpertClayArtContent.this, billingFlowParams).getResponseCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * With a loaded interstitial it shows the ad, and the ad's dismissal callback finishes the
     * activity. Without one it requests garbage collection, clears the ResourceBundle cache and
     * finishes immediately.
     */
    private void showInterstitialOrExit() {
        if (interstitialAd != null) {
            interstitialAd.show(MediumExpertClayArtContent.this);

        } else {
            System.gc();
            Runtime.getRuntime().gc();
            ResourceBundle.clearCache();
            finish();
        }
    }


    /**
     * Clears image slots 1 to 7 in onPreExecute, which runs synchronously on the calling thread
     * inside execute(). Because onCreate calls execute() before its switch, the model drawables
     * set afterwards are not wiped. The background step does no loading.
     */
    public class PreloadImagesTask extends AsyncTask<ImageView, Void, ImageView> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pieceImage1.setImageResource(0);
            pieceImage2.setImageResource(0);
            pieceImage3.setImageResource(0);
            pieceImage4.setImageResource(0);
            pieceImage5.setImageResource(0);
            pieceImage6.setImageResource(0);
            pieceImage7.setImageResource(0);
        }

        @Override
        protected ImageView doInBackground(ImageView... params) {
            // Returns the first slot unchanged so onPostExecute has a view to log.
            return pieceImage1;
        }

        @Override
        protected void onPostExecute(ImageView result) {
            // Runs on the main thread and only logs the view's toString under the tag "data".
            logImage(result);
        }

        protected void logImage(ImageView imageView) {
            Log.d("data", imageView.toString());
        }
    }
    /**
     * Deletes the app's cache directory tree, directory included, through deleteDirectory. The
     * boolean result is ignored, and any exception is printed and not rethrown.
     */
    public static void clearAppCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDirectory(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets each ImageView that has a drawable to the screen width minus 30dp on each side, with a
     * height that keeps the drawable's aspect ratio. Example: a 1080px-wide screen at density 3
     * gives padding (int)(90 + 0.5) = 90 and a width of 1080 - 180 = 900. A 600x400 drawable has
     * ratio 1.5 and becomes 900x600; a square one becomes 900x900.
     */
    private void resizeImages(ImageView... imageViews) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        // Adding 0.5f before the int cast rounds to the nearest pixel instead of truncating; at
        // density 2.625 this gives (int)(78.75 + 0.5) = 79.
        int horizontalPadding = (int) (30 * metrics.density + 0.5f); // 30dp → px
        int maxImageWidth = screenWidth - (2 * horizontalPadding); // left + right

        for (ImageView imageView : imageViews) {
            Drawable drawable = imageView.getDrawable();
            // Slots cleared with setImageResource(0) or never filled have no drawable and keep
            // whatever size the layout gave them.
            if (drawable != null) {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();

                int newWidth;
                int newHeight;

                if (intrinsicWidth == intrinsicHeight) {
                    // Square image: full padded width
                    newWidth = maxImageWidth;
                    // Square images take the padded width on both sides, which matches what the
                    // ratio branch would produce for a ratio of 1.
                    newHeight = maxImageWidth;
                } else {
                    // Maintain aspect ratio
                    float aspectRatio = (float) intrinsicWidth / intrinsicHeight;
                    newWidth = maxImageWidth;
                    // Height is the width divided by the ratio, rounded. A tall 400x800 drawable
                    // (ratio 0.5) at width 900 therefore becomes 1800 pixels high.
                    newHeight = Math.round(newWidth / aspectRatio);
                }

                // Replaces the view's layout params with fresh LinearLayout ones, so any margins
                // or weight from the layout file are dropped.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(newWidth, newHeight));
            }
        }
    }

    /**
     * Removes a plain file, or a directory after recursively removing its children. It returns
     * true only if the top entry itself was deleted. At the first child that fails it returns
     * false, leaving later children and the directory in place. A null path, or one that is
     * neither file nor directory, returns false. Example: for dir/{a, sub/b} it deletes a, then b,
     * then sub, then dir.
     */
    public static boolean deleteDirectory(File file) {
        if (file != null && file.isDirectory()) {
            String[] files = file.list();
            // A null listing, for instance from an unreadable directory, counts as zero children,
            // so the method goes straight to deleting the directory itself.
            for (int i = 0; i < (files != null ? files.length : 0); i++) {
                boolean success = deleteDirectory(new File(file, files[i]));
                if (!success) {
                    return false;
                }
            }
            // Succeeds only if the directory is empty by now, which the loop above ensures when
            // every child deletion succeeded.
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * With rateState 3 and the dialog not yet shown in this round, a back press only opens the
     * rate dialog. Otherwise it leaves: through showInterstitialOrExit when ads are enabled, or by
     * starting ProActivity (proFlag 4) or MediumClayArt2 when they are not. It then clears the
     * cache and finishes.
     */
    @Override
    public void onBackPressed() {
        if (rateState==3 && dialogShownCount == 0) {
            showRateDialog();
            // Marks the dialog as shown so the next back press takes the leaving path, which
            // resets the counter to 0.
            dialogShownCount = 2;
        } else {
            dialogShownCount = 0;
            // When ads are enabled no other screen is started here; the ad, or its absence,
            // decides how the activity closes.
            if (checkPayment) {
                showInterstitialOrExit();
            } else {
                if (proFlag == 4) {
                    Intent i = new Intent(MediumExpertClayArtContent.this, ProActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(MediumExpertClayArtContent.this, MediumClayArt2.class);
                    startActivity(i);
                }
            }
            // These cleanup steps and the finish below run on every path that does not show the
            // rate dialog.
            System.gc();
            try {
                // Removes the whole cache directory on each exit from this screen, not only files
                // this screen created.
                clearAppCache(MediumExpertClayArtContent.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    /**
     * Consumes the purchase when its state is PURCHASED, which lets the one-time product be bought
     * again. Other states are skipped, and the consume result goes to handleAcknowledge.
     */
    void acknowledgePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams params2 = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
                handleAcknowledge(billingResult, purchaseToken);
            };

            billingClient.consumeAsync(params2, listener);
        }
    }

    /**
     * Logs the billing debug message under TAG. On an OK result it writes "check" false to
     * "payment" again; it does not touch the in-memory checkPayment, which onPurchasesUpdated has
     * already set.
     */
    private void handleAcknowledge(BillingResult billingResult, String purchaseToken) {
        Log.i(TAG, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            SharedPreferences.Editor editor = paymentPrefs.edit();
            editor.putBoolean("check", false);
            editor.apply();
        }
    }

    /**
     * Starts the Play in-app review in two asynchronous steps: first it requests a ReviewInfo,
     * then onReviewRequested launches the flow with it.
     */
    public void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> onReviewRequested(reviewManager, task));
    }

    /**
     * On a failed request it only resets reviewState in memory. Nothing is written, so the stored
     * "key1" keeps its previous value.
     */
    private void onReviewRequested(ReviewManager reviewManager, Task task) {
        if (task.isSuccessful()) {
            // The task result is cast to ReviewInfo, the type requestReviewFlow produces. The
            // flow's outcome is handled in onReviewFlowDone.
            reviewManager.launchReviewFlow(this, (ReviewInfo) task.getResult()).addOnCompleteListener(MediumExpertClayArtContent.this::onReviewFlowDone);
        } else {
            reviewState = 0;
        }
    }

    /**
     * Stores the flow's outcome as "key1": 3 on success, 0 otherwise. A non-zero stored value
     * makes the rate dialog's buttons open the store page instead of requesting another in-app
     * review.
     */
    private void onReviewFlowDone(Task task) {
        if (task.isSuccessful()) {
            reviewState = 3;
        } else {
            reviewState = 0;
        }
        SharedPreferences settingsPref = getSharedPreferences("mypref1", MODE_PRIVATE);
        // Also points settingsPrefs at "mypref1", the same file onCreate assigns, so later reads
        // of "rate1" are unaffected.
        settingsPrefs = settingsPref;
        SharedPreferences.Editor editorSettings = settingsPref.edit();
        editorSettings.putInt("key1", reviewState);
        editorSettings.apply();
    }

    /**
     * Handles results of purchases started from this screen. On OK with at least one PURCHASED
     * entry, it records the ad-free state, finishes, opens MediumClayArt2 and consumes the
     * purchases. A user cancellation is only logged. ITEM_ALREADY_OWNED records the ad-free state
     * without leaving. Any other code changes nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            boolean purchased = false;
            // A null list leaves purchased false, so the consume loop below only runs over a
            // non-null list.
            if (purchases != null) {
                for (Object purchaseObj : purchases) {
                    Purchase purchase = (Purchase) purchaseObj;
                    // A single PURCHASED entry is enough; pending entries alone do not switch ads
                    // off.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchased = true;
                    }
                }
            }
            if (purchased) {
                // Persists the ad-free state so onStart and later screens read checkPayment as
                // false.
                SharedPreferences.Editor editor = paymentPrefs.edit();
                editor.putBoolean("check", false);
                editor.apply();
                checkPayment = false;
                finish();
                Intent i = new Intent(MediumExpertClayArtContent.this,
                        MediumClayArt2.class);

                startActivity(i);
                // Runs after startActivity. acknowledgePurchase skips entries that are not
                // PURCHASED, so pending ones in the same list are not consumed.
                for (Object purchaseObj : purchases) {
                    Purchase purchase = (Purchase) purchaseObj;
                    acknowledgePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("payment", "A");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned product is treated as bought, so ads are turned off without
            // starting a new purchase.
            SharedPreferences.Editor editor = paymentPrefs.edit();
            editor.putBoolean("check", false);
            editor.apply();
            checkPayment = false;
        }
    }

    /**
     * Reads the stored flags, binds the views, starts billing and possibly an interstitial load,
     * then fills and sizes the images for clayType. Order matters here: the cleanup task must run
     * before the switch sets drawables, resizeImages must follow the switch, and settingsPrefs and
     * adLayout must be set here because onStart uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medium_expert_clay_art_content);
        screenTitle = getString(R.string.heading_name_medium_expert_clay_art);
        SharedPreferences dayPref = getSharedPreferences("MyPref2", MODE_PRIVATE);
        dayPrefs = dayPref;
        // dayCount is read here, and nothing else in this class uses it.
        dayCount = dayPref.getInt("daykey", 0);
        // Reads the model number from the "key" extra; if the key is absent the Bundle returns 0,
        // which matches no case.
        clayType = getIntent().getExtras().getInt("key");
        layoutRow10=findViewById(R.id.cardView10);
        backButton = findViewById(R.id.back);
        // The on-screen back button goes through onBackPressed, so it gets the same rate dialog
        // and ad handling as the system back key.
        backButton.setOnClickListener(view -> onBackClicked(view));
        SharedPreferences proPrefs = getSharedPreferences("s", MODE_PRIVATE);
        // Read again in onStart, so a change made on another screen is picked up when the user
        // returns.
        proFlag = proPrefs.getInt("a", 0);
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag", 0);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults to true, so ads stay enabled until a purchase result writes false.
        checkPayment = paymentPrefs.getBoolean("check", true);
        removeAdsButton = findViewById(R.id.remove);
        // Stays hidden unless onStart finds adsFlag 3.
        removeAdsButton.setVisibility(View.GONE);
        layoutRow6 = findViewById(R.id.cardView6);
        layoutRow1 = findViewById(R.id.cardView1);
        layoutRow2 = findViewById(R.id.cardView2);
        layoutRow3 = findViewById(R.id.cardView3);
        layoutRow4 = findViewById(R.id.cardView4);
        layoutRow5 = findViewById(R.id.cardView5);
        layoutRow7 = findViewById(R.id.cardView7);
        layoutRow8 = findViewById(R.id.cardView8);
        layoutRow9 = findViewById(R.id.cardView9);
        titleText = findViewById(R.id.expert_m_clay_art_heading_text1);
        label2 = findViewById(R.id.expert_m_clay_art_heading_text2);
        label3 = findViewById(R.id.expert_m_clay_art_heading_text3);
        label4 = findViewById(R.id.expert_m_clay_art_heading_text4);
        label5 = findViewById(R.id.expert_m_clay_art_heading_text5);
        label6 = findViewById(R.id.expert_m_clay_art_heading_text6);
        label7 = findViewById(R.id.expert_m_clay_art_heading_text7);
        label8 = findViewById(R.id.expert_m_clay_art_heading_text8);
        label9 = findViewById(R.id.expert_m_clay_art_heading_text9);
        pieceImage1 = findViewById(R.id.expert_m_clay_art_image1);
        pieceImage2 = findViewById(R.id.expert_m_clay_art_image2);
        pieceImage3 = findViewById(R.id.expert_m_clay_art_image3);
        pieceImage4 = findViewById(R.id.expert_m_clay_art_image4);
        pieceImage5 = findViewById(R.id.expert_m_clay_art_image5);
        pieceImage6 = findViewById(R.id.expert_m_clay_art_image6);
        pieceImage7 = findViewById(R.id.expert_m_clay_art_image7);
        pieceImage8 = findViewById(R.id.expert_m_clay_art_image8);

        // execute() runs onPreExecute on this thread right away, clearing slots 1 to 7 before the
        // switch below fills them.
        new PreloadImagesTask().execute();


        // Falls back to the field's current value, which is 0 on a new instance, when "rate1" was
        // never stored.
        rateState = getSharedPreferences("mypref1", MODE_PRIVATE).getInt("rate1", rateState);
        // The interstitial loads only when three conditions hold: ads are enabled, rateState is
        // not 3 (the rate-dialog state), and MainActivity2.lastAdTime is 0.
        if (checkPayment && rateState != 3 && MainActivity2.lastAdTime == 0) {
            loadInterstitialAd();

        }



        aboutButton = findViewById(R.id.about);
        aboutButton.setOnClickListener(view -> openAbout(view));
        // Only starts the billing connection. The purchase listener it installs arrives later and
        // replaces the ignoreClick listener set on the next line.
        setupBilling();
        removeAdsButton.setOnClickListener(view -> ignoreClick(view));

        // Every case from 1 to 48 sets the title and fills slots in order, then hides the rows for
        // its unused slots. Any other clayType matches nothing, leaving the layout's own title and
        // all rows visible.
        switch (clayType) {

            case 1:

                titleText.setText("Sheep");
                pieceImage1.setImageResource(R.drawable.sheep1);
                pieceImage2.setImageResource(R.drawable.sheep2);
                pieceImage3.setImageResource(R.drawable.sheep3);
                pieceImage4.setImageResource(R.drawable.sheep4);
                pieceImage5.setImageResource(R.drawable.sheep5);
                // Five images: rows 7 to 9 are hidden, while row 6 stays visible.
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);

                break;

            case 2:

                titleText.setText("Zebra");
                pieceImage1.setImageResource(R.drawable.zebra1);
                pieceImage2.setImageResource(R.drawable.zebra2);
                pieceImage3.setImageResource(R.drawable.zebra3);
                pieceImage4.setImageResource(R.drawable.zebra4);
                pieceImage5.setImageResource(R.drawable.zebra5);
                pieceImage6.setImageResource(R.drawable.zebra6);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 3:

                titleText.setText("Snail");
                pieceImage1.setImageResource(R.drawable.snail1);
                pieceImage2.setImageResource(R.drawable.snail2);
                pieceImage3.setImageResource(R.drawable.snail3);
                pieceImage4.setImageResource(R.drawable.snail4);
                pieceImage5.setImageResource(R.drawable.snail5);
                pieceImage6.setImageResource(R.drawable.snail6);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 4:

                titleText.setText("Flower 1");
                pieceImage1.setImageResource(R.drawable.five_petals_flower1);
                pieceImage2.setImageResource(R.drawable.five_petals_flower2);
                pieceImage3.setImageResource(R.drawable.five_petals_flower3);
                // Three images: rows 4 and 5 and rows 7 to 9 are hidden.
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 5:

                titleText.setText("Flower 2");
                pieceImage1.setImageResource(R.drawable.six_petals_flower1);
                pieceImage2.setImageResource(R.drawable.six_petals_flower2);
                pieceImage3.setImageResource(R.drawable.six_petals_flower3);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 6:

                titleText.setText("Flower 3");
                pieceImage1.setImageResource(R.drawable.lilli_flower_1);
                pieceImage2.setImageResource(R.drawable.lilli_flower_2);
                pieceImage3.setImageResource(R.drawable.lilli_flower_3);
                pieceImage4.setImageResource(R.drawable.lilli_flower_4);
                pieceImage5.setImageResource(R.drawable.lilli_flower_5);
                pieceImage6.setImageResource(R.drawable.lilli_flower_6);
                pieceImage7.setImageResource(R.drawable.lilli_flower_7);
                pieceImage8.setImageResource(R.drawable.lilli_flower_8);
                // Eight images fill every slot, so no row is hidden.
                break;


            case 7:

                titleText.setText("Fish");
                pieceImage1.setImageResource(R.drawable.fish1);
                pieceImage2.setImageResource(R.drawable.fish2);
                pieceImage3.setImageResource(R.drawable.fish3);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 8:

                titleText.setText("Orange Cane");
                pieceImage1.setImageResource(R.drawable.candy_cane_1);
                pieceImage2.setImageResource(R.drawable.candy_cane_2);
                pieceImage3.setImageResource(R.drawable.candy_cane_3);
                pieceImage4.setImageResource(R.drawable.candy_cane_4);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 9:

                titleText.setText("Monkey Face");
                pieceImage1.setImageResource(R.drawable.monkey_face_1);
                pieceImage2.setImageResource(R.drawable.monkey_face_2);
                pieceImage3.setImageResource(R.drawable.monkey_face_3);
                pieceImage4.setImageResource(R.drawable.monkey_face_4);
                pieceImage5.setImageResource(R.drawable.monkey_face_5);
                pieceImage6.setImageResource(R.drawable.monkey_face_6);
                pieceImage7.setImageResource(R.drawable.monkey_face_7);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 10:

                titleText.setText("Mini Castle");
                pieceImage1.setImageResource(R.drawable.mini_castle_1);
                pieceImage2.setImageResource(R.drawable.mini_castle_2);
                pieceImage3.setImageResource(R.drawable.mini_castle_3);
                pieceImage4.setImageResource(R.drawable.mini_castle_4);
                pieceImage5.setImageResource(R.drawable.mini_castle_5);
                pieceImage6.setImageResource(R.drawable.mini_castle_6);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 11:

                titleText.setText("Typewriter");
                pieceImage1.setImageResource(R.drawable.typewriter_1);
                pieceImage2.setImageResource(R.drawable.typewriter_2);
                pieceImage3.setImageResource(R.drawable.typewriter_3);
                pieceImage4.setImageResource(R.drawable.typewriter_4);
                pieceImage5.setImageResource(R.drawable.typewriter_5);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 12:

                titleText.setText("Teddy Bear 1");
                pieceImage1.setImageResource(R.drawable.teddy_bear_part1);
                pieceImage2.setImageResource(R.drawable.teddy_bear_part2);
                pieceImage3.setImageResource(R.drawable.teddy_bear_part3);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 13:

                pieceImage1.setImageResource(R.drawable.teddy_bear_part_1);
                pieceImage2.setImageResource(R.drawable.teddy_bear_part_2);
                pieceImage3.setImageResource(R.drawable.teddy_bear_part_3);
                pieceImage4.setImageResource(R.drawable.teddy_bear_part_4);
                pieceImage5.setImageResource(R.drawable.teddy_bear_part_5);
                pieceImage6.setImageResource(R.drawable.teddy_bear_part_6);
                pieceImage7.setImageResource(R.drawable.teddy_bear_part_7);
                pieceImage8.setImageResource(R.drawable.teddy_bear_part_8);
                // Setting the title after the images makes no difference, since the switch only
                // assigns independent views.
                titleText.setText("Teddy Bear 2");
                break;


            case 14:

                titleText.setText("Doll");
                pieceImage1.setImageResource(R.drawable.doll_part_1);
                pieceImage2.setImageResource(R.drawable.doll_part_2);
                pieceImage3.setImageResource(R.drawable.doll_part_3);
                pieceImage4.setImageResource(R.drawable.doll_part_4);
                pieceImage5.setImageResource(R.drawable.doll_part_5);
                pieceImage6.setImageResource(R.drawable.doll_part_6);
                pieceImage7.setImageResource(R.drawable.doll_part_7);
                pieceImage8.setImageResource(R.drawable.doll_part_8);
                break;

            case 15:

                titleText.setText("Minion Clay");
                pieceImage1.setImageResource(R.drawable.minion_part_1);
                pieceImage2.setImageResource(R.drawable.minion_part_2);
                pieceImage3.setImageResource(R.drawable.minion_part_3);
                pieceImage4.setImageResource(R.drawable.minion_part_4);
                pieceImage5.setImageResource(R.drawable.minion_part_5);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 16:

                titleText.setText("Super Mario");
                pieceImage1.setImageResource(R.drawable.super_mario_image_1);
                pieceImage2.setImageResource(R.drawable.super_mario_image_2);
                pieceImage3.setImageResource(R.drawable.super_mario_image_3);
                pieceImage4.setImageResource(R.drawable.super_mario_image_4);
                pieceImage5.setImageResource(R.drawable.super_mario_image_5);
                pieceImage6.setImageResource(R.drawable.super_mario_image_6);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 17:

                titleText.setText("Turtle");
                pieceImage1.setImageResource(R.drawable.turtle_image_1);
                pieceImage2.setImageResource(R.drawable.turtle_image_2);
                pieceImage3.setImageResource(R.drawable.turtle_image_3);
                pieceImage4.setImageResource(R.drawable.turtle_image_4);
                pieceImage5.setImageResource(R.drawable.turtle_image_5);
                pieceImage6.setImageResource(R.drawable.turtle_image_6);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 18:

                titleText.setText("Baby Rudolph");
                pieceImage1.setImageResource(R.drawable.baby_rudolph_image_1);
                pieceImage2.setImageResource(R.drawable.baby_rudolph_image_2);
                pieceImage3.setImageResource(R.drawable.baby_rudolph_image_3);
                pieceImage4.setImageResource(R.drawable.baby_rudolph_image_4);
                pieceImage5.setImageResource(R.drawable.baby_rudolph_image_5);
                pieceImage6.setImageResource(R.drawable.baby_rudolph_image_6);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 19:

                titleText.setText("Teddy with Mom");
                pieceImage1.setImageResource(R.drawable.teddy_bear_image_1);
                pieceImage2.setImageResource(R.drawable.teddy_bear_image_2);
                pieceImage3.setImageResource(R.drawable.teddy_bear_image_3);
                pieceImage4.setImageResource(R.drawable.teddy_bear_image_4);
                pieceImage5.setImageResource(R.drawable.teddy_bear_image_5);
                pieceImage6.setImageResource(R.drawable.teddy_bear_image_6);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 20:

                pieceImage1.setImageResource(R.drawable.squirrel_image_1);
                pieceImage2.setImageResource(R.drawable.squirrel_image_2);
                pieceImage3.setImageResource(R.drawable.squirrel_image_3);
                pieceImage4.setImageResource(R.drawable.squirrel_image_4);
                pieceImage5.setImageResource(R.drawable.squirrel_image_5);
                pieceImage6.setImageResource(R.drawable.squirrel_image_6);
                pieceImage7.setImageResource(R.drawable.squirrel_image_7);
                pieceImage8.setImageResource(R.drawable.squirrel_image_8);
                titleText.setText("Squirrel");
                break;


            case 21:

                titleText.setText("Little Bird");
                pieceImage1.setImageResource(R.drawable.little_bird_image_1);
                pieceImage2.setImageResource(R.drawable.little_bird_image_2);
                pieceImage3.setImageResource(R.drawable.little_bird_image_3);
                pieceImage4.setImageResource(R.drawable.little_bird_image_4);
                pieceImage5.setImageResource(R.drawable.little_bird_image_5);
                pieceImage6.setImageResource(R.drawable.little_bird_image_6);
                pieceImage7.setImageResource(R.drawable.little_bird_image_7);
                layoutRow9.setVisibility(View.GONE);
                break;


            case 22:

                titleText.setText("Mushroom");
                pieceImage1.setImageResource(R.drawable.expert_mushroom_image_1);
                pieceImage2.setImageResource(R.drawable.expert_mushroom_image_2);
                pieceImage3.setImageResource(R.drawable.expert_mushroom_image_3);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 23:

                titleText.setText("SpongeBob");
                pieceImage1.setImageResource(R.drawable.sponge_bob_image_1);
                pieceImage2.setImageResource(R.drawable.sponge_bob_image_2);
                pieceImage3.setImageResource(R.drawable.sponge_bob_image_3);
                pieceImage4.setImageResource(R.drawable.sponge_bob_image_4);
                pieceImage5.setImageResource(R.drawable.sponge_bob_image_5);
                pieceImage6.setImageResource(R.drawable.sponge_bob_image_6);
                pieceImage7.setImageResource(R.drawable.sponge_bob_image_7);
                pieceImage8.setImageResource(R.drawable.sponge_bob_image_8);
                break;

            case 24:

                titleText.setText("Octopus");
                pieceImage1.setImageResource(R.drawable.expert_otopus_image_1);
                pieceImage2.setImageResource(R.drawable.expert_otopus_image_2);
                pieceImage3.setImageResource(R.drawable.expert_otopus_image_3);
                pieceImage4.setImageResource(R.drawable.expert_otopus_image_4);
                pieceImage5.setImageResource(R.drawable.expert_otopus_image_5);
                pieceImage6.setImageResource(R.drawable.expert_otopus_image_6);
                pieceImage7.setImageResource(R.drawable.expert_otopus_image_7);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 25:

                titleText.setText("Fondant Horse");
                pieceImage1.setImageResource(R.drawable.fondant_horse_image_1);
                pieceImage2.setImageResource(R.drawable.fondant_horse_image_2);
                pieceImage3.setImageResource(R.drawable.fondant_horse_image_3);
                pieceImage4.setImageResource(R.drawable.fondant_horse_image_4);
                pieceImage5.setImageResource(R.drawable.fondant_horse_image_5);
                pieceImage6.setImageResource(R.drawable.fondant_horse_image_6);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 26:
                titleText.setText("Bird");
                pieceImage1.setImageResource(R.drawable.polymer_clay_bird_part_1);
                pieceImage2.setImageResource(R.drawable.polymer_clay_bird_part_2);
                pieceImage3.setImageResource(R.drawable.polymer_clay_bird_part_3);

                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 27:

                titleText.setText("Queen Frog");
                pieceImage1.setImageResource(R.drawable.queen_frog_image_1);
                pieceImage2.setImageResource(R.drawable.queen_frog_image_2);
                pieceImage3.setImageResource(R.drawable.queen_frog_image_3);
                pieceImage4.setImageResource(R.drawable.queen_frog_image_4);
                pieceImage5.setImageResource(R.drawable.queen_frog_image_5);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 28:

                titleText.setText("Watermelon");
                pieceImage1.setImageResource(R.drawable.watermelon1);
                pieceImage2.setImageResource(R.drawable.watermelon2);
                pieceImage3.setImageResource(R.drawable.watermelon3);
                pieceImage4.setImageResource(R.drawable.watermelon4);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 29:

                titleText.setText("Snowman");
                pieceImage1.setImageResource(R.drawable.snow_man_1);
                pieceImage2.setImageResource(R.drawable.snow_man_2);
                pieceImage3.setImageResource(R.drawable.snow_man_3);
                pieceImage4.setImageResource(R.drawable.snow_man_4);
                pieceImage5.setImageResource(R.drawable.snow_man_5);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 30:

                titleText.setText("Santa Claus");
                pieceImage1.setImageResource(R.drawable.santa_claus_part1);
                pieceImage2.setImageResource(R.drawable.santa_claus_part2);
                pieceImage3.setImageResource(R.drawable.santa_claus_part3);
                pieceImage4.setImageResource(R.drawable.santa_claus_part4);
                pieceImage5.setImageResource(R.drawable.santa_claus_part5);
                pieceImage6.setImageResource(R.drawable.santa_claus_part6);
                pieceImage7.setImageResource(R.drawable.santa_claus_part7);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 31:

                titleText.setText("Mario Man");
                pieceImage1.setImageResource(R.drawable.mario_man_part1);
                pieceImage2.setImageResource(R.drawable.mario_man_part2);
                pieceImage3.setImageResource(R.drawable.mario_man_part3);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 32:

                titleText.setText("Rabbit Toy");
                pieceImage1.setImageResource(R.drawable.rabbit_toy_1);
                pieceImage2.setImageResource(R.drawable.rabbit_toy_2);
                pieceImage3.setImageResource(R.drawable.rabbit_toy_3);
                pieceImage4.setImageResource(R.drawable.rabbit_toy_4);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 33:

                titleText.setText("Santa Face");
                pieceImage1.setImageResource(R.drawable.santa_face_1);
                pieceImage2.setImageResource(R.drawable.santa_face_2);
                pieceImage3.setImageResource(R.drawable.santa_face_3);
                pieceImage4.setImageResource(R.drawable.santa_face_4);
                pieceImage5.setImageResource(R.drawable.santa_face_5);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 34:

                titleText.setText("Pig");
                pieceImage1.setImageResource(R.drawable.pig_1);
                pieceImage2.setImageResource(R.drawable.pig_2);
                pieceImage3.setImageResource(R.drawable.pig_3);
                pieceImage4.setImageResource(R.drawable.pig_4);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 35:

                titleText.setText("Banana");
                pieceImage1.setImageResource(R.drawable.banana_part1);
                pieceImage2.setImageResource(R.drawable.banana_part2);
                // Two images: everything from row 3 up is hidden, except row 6.
                layoutRow3.setVisibility(View.GONE);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 36:

                titleText.setText("Frog");
                pieceImage1.setImageResource(R.drawable.frog_part1);
                pieceImage2.setImageResource(R.drawable.frog_part2);
                pieceImage3.setImageResource(R.drawable.frog_part3);
                pieceImage4.setImageResource(R.drawable.frog_part4);
                pieceImage5.setImageResource(R.drawable.frog_part5);
                pieceImage6.setImageResource(R.drawable.frog_part6);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;


            case 37:

                titleText.setText("Bheem");
                pieceImage1.setImageResource(R.drawable.bhim1);
                pieceImage2.setImageResource(R.drawable.bhim2);
                pieceImage3.setImageResource(R.drawable.bhim3);
                pieceImage4.setImageResource(R.drawable.bhim4);
                pieceImage5.setImageResource(R.drawable.bhim5);
                pieceImage6.setImageResource(R.drawable.bhim6);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;


            case 38:

                titleText.setText("Umbrella");
                pieceImage1.setImageResource(R.drawable.umbrella1);
                pieceImage2.setImageResource(R.drawable.umbrella2);
                pieceImage3.setImageResource(R.drawable.umbrella3);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 39:

                titleText.setText("Penguine");
                pieceImage1.setImageResource(R.drawable.penguin1);
                pieceImage2.setImageResource(R.drawable.penguin2);
                pieceImage3.setImageResource(R.drawable.penguin3);
                pieceImage4.setImageResource(R.drawable.penguin4);
                pieceImage5.setImageResource(R.drawable.penguin5);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;


            case 40:

                titleText.setText("Cow");
                pieceImage1.setImageResource(R.drawable.cow1);
                pieceImage2.setImageResource(R.drawable.cow2);
                pieceImage3.setImageResource(R.drawable.cow3);
                pieceImage4.setImageResource(R.drawable.cow4);
                pieceImage5.setImageResource(R.drawable.cow5);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 41:

                titleText.setText("Baby with Piggy Dress");
                pieceImage1.setImageResource(R.drawable.baby1);
                pieceImage2.setImageResource(R.drawable.baby2);
                pieceImage3.setImageResource(R.drawable.baby3);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;


            case 42:

                titleText.setText("Bear");
                pieceImage1.setImageResource(R.drawable.bear1);
                pieceImage2.setImageResource(R.drawable.bear2);
                layoutRow3.setVisibility(View.GONE);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;


            case 43:

                titleText.setText("Swan");
                pieceImage1.setImageResource(R.drawable.swan1);
                pieceImage2.setImageResource(R.drawable.swan2);
                pieceImage3.setImageResource(R.drawable.swan3);
                layoutRow4.setVisibility(View.GONE);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 44:

                titleText.setText("Puppy 1");
                pieceImage1.setImageResource(R.drawable.dog1);
                pieceImage2.setImageResource(R.drawable.dog2);
                pieceImage3.setImageResource(R.drawable.dog3);
                pieceImage4.setImageResource(R.drawable.dog4);
                pieceImage5.setImageResource(R.drawable.dog5);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 45:

                titleText.setText("Puppy 2");
                pieceImage1.setImageResource(R.drawable.dog6);
                pieceImage2.setImageResource(R.drawable.dog7);
                pieceImage3.setImageResource(R.drawable.dog8);
                pieceImage4.setImageResource(R.drawable.dog9);
                pieceImage5.setImageResource(R.drawable.dog10);
                pieceImage6.setImageResource(R.drawable.dog11);
                pieceImage7.setImageResource(R.drawable.dog12);
                layoutRow9.setVisibility(View.GONE);
                break;


            case 46:

                titleText.setText("Aeroplane");
                pieceImage1.setImageResource(R.drawable.air1);
                pieceImage2.setImageResource(R.drawable.air2);
                pieceImage3.setImageResource(R.drawable.air3);
                pieceImage4.setImageResource(R.drawable.air4);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;

            case 47:

                titleText.setText("Leaf");
                pieceImage1.setImageResource(R.drawable.leaf1);
                pieceImage2.setImageResource(R.drawable.leaf2);
                pieceImage3.setImageResource(R.drawable.leaf3);
                pieceImage4.setImageResource(R.drawable.leaf4);
                layoutRow5.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;


            case 48:

                titleText.setText("White & Black Cat");
                pieceImage1.setImageResource(R.drawable.cat1);
                pieceImage2.setImageResource(R.drawable.cat2);
                pieceImage3.setImageResource(R.drawable.cat3);
                pieceImage4.setImageResource(R.drawable.cat4);
                pieceImage5.setImageResource(R.drawable.cat5);
                pieceImage6.setImageResource(R.drawable.cat6);
                layoutRow8.setVisibility(View.GONE);
                layoutRow9.setVisibility(View.GONE);
                break;
        }

        // Runs after the switch so each slot is sized from its final drawable; slots without one
        // are skipped.
        resizeImages(pieceImage1, pieceImage2, pieceImage3, pieceImage4, pieceImage5, pieceImage6, pieceImage7, pieceImage8);

        SharedPreferences rateSharedata1 = getSharedPreferences("mypref1", MODE_PRIVATE);
        // Sets settingsPrefs, which onStart and onResume read before they reassign it, and reloads
        // the rating and review states.
        settingsPrefs = rateSharedata1;
        rateState = rateSharedata1.getInt("rate1", rateState);
        reviewState = rateSharedata1.getInt("key1", 0);

        // adLayout must be bound here, before onStart, because loadNativeAd passes it to
        // NativeAdHelper or hides it on failure.
        adLayout=findViewById(R.id.ad_layout_expert_clay_art_content_medium);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Re-reads "check" so the value in memory matches the stored one when onStart runs.
        checkPayment = paymentPrefs.getBoolean("check", true);
    }

    /**
     * Builds the custom rate dialog. show() comes before setContentView so the custom layout
     * replaces the content AlertDialog installs when it is first shown. The dialog is not
     * cancelable, so the user leaves it only through its four controls.
     */
    private void showRateDialog() {

        ratingDialog = new AlertDialog.Builder(MediumExpertClayArtContent.this).create();
        ratingDialog.show();
        ratingDialog.setContentView(R.layout.rateus_dialog);
        ratingDialog.setCancelable(false);
        ratingDialog.setTitle("");

        Button confirmButton = ratingDialog.findViewById(R.id.confirm);

        Button cancelButton = ratingDialog.findViewById(R.id.cancel);

        Button declineButton = ratingDialog.findViewById(R.id.decline);
        LinearLayout removeAds = ratingDialog.findViewById(R.id.remove_ads);

        // The remove-ads row inside the dialog does exactly what the confirm button does.
        removeAds.setOnClickListener(view -> onRateDialogTap(view));

        confirmButton.setOnClickListener(view -> onRateDialogConfirm(view));

        declineButton.setOnClickListener(view -> onRateDialogDecline(view));

        cancelButton.setOnClickListener(view -> onRateDialogCancel(view));
    }

    /**
     * Placeholder listener: tapping remove-ads does nothing until the billing product query
     * succeeds and replaces it.
     */
    private static void ignoreClick(View view) {
        //ignore remove
    }

    private void openAbout(View view) {
        Intent i = new Intent(MediumExpertClayArtContent.this, Aboutus.class);
        startActivity(i);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * With no recorded review (reviewState 0) it starts the in-app review and only closes the
     * dialog. Otherwise it stores "rate1" as 4, finishes, and opens rateUrl through a VIEW intent.
     */
    private void onRateDialogTap(View view) {
        if (reviewState == 0) {
            requestReview();
            ratingDialog.dismiss();
        } else {
            // Writing 4 replaces the state 3 that makes onBackPressed show the dialog.
            rateState = 4;
            finish();
            SharedPreferences rateSharedata = getSharedPreferences("mypref1", MODE_PRIVATE);
            settingsPrefs = rateSharedata;
            SharedPreferences.Editor editor = settingsPrefs.edit();
            editor.putInt("rate1", rateState);
            editor.apply();
            // Builds an ACTION_VIEW intent for the store page, which the system hands to whatever
            // app handles that link.
            Uri uri = Uri.parse(rateUrl);
            Intent viewIntent =
                    new Intent("android.intent.action.VIEW",
                            uri);
            startActivity(viewIntent);
            ratingDialog.dismiss();
        }

    }

    /**
     * Behaves the same as onRateDialogTap: it tries the in-app review first, or goes to the store
     * page once a review has been recorded.
     */
    private void onRateDialogConfirm(View view) {
        if (reviewState == 0) {
            requestReview();
            ratingDialog.dismiss();
        } else {
            rateState = 4;
            finish();
            SharedPreferences rateSharedata = getSharedPreferences("mypref1", MODE_PRIVATE);
            settingsPrefs = rateSharedata;
            SharedPreferences.Editor editor = settingsPrefs.edit();
            editor.putInt("rate1", rateState);
            editor.apply();

            Uri uri = Uri.parse(rateUrl);
            Intent viewIntent =
                    new Intent("android.intent.action.VIEW",
                            uri);
            startActivity(viewIntent);
            ratingDialog.dismiss();
        }

    }

    /**
     * Closes the dialog, finishes, and stores "rate1" as 0, which also moves the state off 3 so
     * the next back press does not show the dialog.
     */
    private void onRateDialogDecline(View view) {
        ratingDialog.dismiss();
        finish();

        rateState = 0;
        SharedPreferences rateSharedata = getSharedPreferences("mypref1", MODE_PRIVATE);
        settingsPrefs = rateSharedata;
        SharedPreferences.Editor editor = settingsPrefs.edit();
        editor.putInt("rate1", rateState);
        editor.apply();
    }

    /**
     * Stores "rate1" as 4 and finishes without opening a review or the store page.
     */
    private void onRateDialogCancel(View view) {
        rateState = 4;
        finish();
        SharedPreferences rateSharedata = getSharedPreferences("mypref1", MODE_PRIVATE);
        settingsPrefs = rateSharedata;
        SharedPreferences.Editor editor = settingsPrefs.edit();
        editor.putInt("rate1", rateState);
        editor.apply();
        ratingDialog.dismiss();
    }

    /**
     * Clears all eight image slots before calling through, requesting garbage collection and
     * clearing the ResourceBundle cache.
     */
    @Override
    protected void onDestroy() {

        pieceImage1.setImageResource(0);
        pieceImage2.setImageResource(0);
        pieceImage3.setImageResource(0);
        pieceImage4.setImageResource(0);
        pieceImage5.setImageResource(0);
        pieceImage6.setImageResource(0);
        pieceImage7.setImageResource(0);
        pieceImage8.setImageResource(0);

        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Reads "rate1" through settingsPrefs, which is non-null only because onCreate assigned it
        // at its end.
        rateState = settingsPrefs.getInt("rate1", rateState);
        super.onResume();
    }

    /**
     * Re-reads every stored flag each time the screen becomes visible, so a purchase or flag
     * change made elsewhere takes effect on return. When adsFlag is 3 it loads or shows the native
     * ad and reveals the remove-ads button.
     */
    @Override
    protected void onStart() {
        rateState = settingsPrefs.getInt("rate1", rateState);
        super.onStart();
        SharedPreferences proPrefs = getSharedPreferences("s", MODE_PRIVATE);
        proFlag = proPrefs.getInt("a", 0);
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag", 0);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);
        SharedPreferences rateSharedata12 = getSharedPreferences("mypref1", MODE_PRIVATE);
        settingsPrefs = rateSharedata12;
        rateState = rateSharedata12.getInt("rate1", rateState);
        reviewState = rateSharedata12.getInt("key1", 0);
        // The remove-ads button is shown whenever adsFlag is 3, even when loadNativeAd skips the
        // ad because payment already disabled ads.
        if (adsFlag == 3) {
            loadNativeAd();
            removeAdsButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Does nothing once ads are disabled. It reuses NativeAdHelper's static cached ad when there
     * is one. Otherwise it loads a new ad, shows it in adContainer on success, and hides adLayout
     * on failure.
     */
    public void loadNativeAd() {
        if (checkPayment) {
            adContainer = findViewById(R.id.fl_ad_container_expert_clay_art);
            Application application = getApplication();

            // The cached ad is shared across screens through the static field, so this screen can
            // show an ad loaded elsewhere without a new request.
            if (NativeAdHelper.cachedNativeAd != null) {
                NativeAdHelper.showNativeAd(application, adContainer, adLayout, NativeAdHelper.cachedNativeAd);
            } else {
                NativeAdHelper.loadNativeAd(application, new NativeAdHelper.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeAdHelper.showNativeAd(application, adContainer, adLayout, nativeAd);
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
     * Loads an interstitial using the ad unit id from resources. On success the ad is stored and
     * given full-screen callbacks: dismissal notifies MainActivity2, requests garbage collection,
     * finishes and clears the field. A show failure only clears the field.
     */
    public void loadInterstitialAd() {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(MediumExpertClayArtContent.this, getString(R.string.interstitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i("MediumClayArt2", loadAdError.getMessage());
                    // A null field sends showInterstitialOrExit down its direct-finish path.
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitial) {
                    showLoadedAd(interstitial);
                }

                public void showLoadedAd(InterstitialAd ad) {
                    interstitialAd = ad;
                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Lets MainActivity2 update its shared ad timing, which onCreate
                            // checks through lastAdTime before loading another interstitial.
                            MainActivity2.onInterstitialDismissed();
                            System.gc();
                            Runtime.getRuntime().gc();
                            ResourceBundle.clearCache();
                            // After an ad, the activity finishes only once the user dismisses it.
                            finish();
                            interstitialAd = null;
                            Log.d("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Only the field is cleared here; the activity is not finished by this
                            // callback.
                            interstitialAd = null;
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
