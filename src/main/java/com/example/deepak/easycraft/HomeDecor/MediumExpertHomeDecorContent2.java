/*
 * Shows one paper-decor craft, picked by the integer extra "key", as a title plus up to six step
 * images, and hides the option rows that the craft does not use. SharedPreferences carry state
 * across screens: the "payment" flag decides whether ads load, and the "mypref1" rating values
 * decide whether a rate prompt appears on back. Play Billing is connected in onCreate so the
 * remove-ads button can start a purchase. A completed purchase clears the payment flag and reopens
 * the list screen. Leaving by back either shows a loaded interstitial, opens another screen, or
 * simply finishes, and clears the cache directory on the way out.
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
 * Acts as its own PurchasesUpdatedListener, so the billing client built in setupBilling reports
 * purchase results to onPurchasesUpdated below.
 */
public class MediumExpertHomeDecorContent2 extends Activity implements PurchasesUpdatedListener {
    /**
     * There are no decorImage7 views; the switch in onCreate sets images only on decorImage1 to
     * decorImage6, so decorImage8 and decorImage9 keep whatever the layout gives them.
     */
    ImageView backButton,decorImage1,decorImage2,decorImage3,decorImage4,decorImage5,decorImage6,decorImage8,decorImage9,removeAdsButton;
    ImageView aboutButton;
    /**
     * decorType selects the switch case in onCreate and also which crafts keep the banner in
     * loadNativeAd; reviewState mirrors "key1" in "mypref1", where 3 means the in-app review flow
     * completed and 0 means it has not.
     */
    int decorType,reviewState;
    /**
     * proCategory is read from key "a" of the "s" preferences; the value 6 sends the back button
     * to ProActivity instead of the list screen.
     */
    int dayCount=0,proCategory;
    TextView titleText,label2,label3,label4,label5,label6,label7,label8,label9;
    LinearLayout optionLayout1,optionLayout2,optionLayout3,optionLayout4,optionLayout5,optionLayout6,optionLayout7,optionLayout8,optionLayout9,headerLayout;
    String titleString;
    private AdView bannerAd;
    /**
     * rateState mirrors "rate1" in "mypref1": 3 makes the next back press show the rate dialog,
     * and the dialog writes 4 or 0. rateDialogFlag is 0 until the dialog has been shown once
     * during the current back handling, then 2. adsFlag set to 3 turns on the native ad in
     * onStart.
     */
    int rateState,rateDialogFlag,adsFlag;
    AlertDialog rateDialog;
    /**
     * These handles are re-fetched in several lifecycle methods, so each read sees the value
     * another screen may have written since onCreate.
     */
    SharedPreferences ratePrefs,paymentPrefs,adsPrefs,dayPrefs;
    /**
     * Opened with ACTION_VIEW from the rate dialog once reviewState is no longer 0.
     */
    String storeUrl ="https://play.google.com/store/apps/details?id=com.example.papercraft";
    /**
     * Read from "check" in the "payment" preferences with a default of true; while it is true, ads
     * are loaded, and a successful or already-owned purchase writes false.
     */
    Boolean paid;
    /**
     * Set only once a load succeeds and reset to null after dismissal or a failed show, so
     * showInterstitialOrExit can treat null as nothing to show.
     */
    InterstitialAd interstitialAd;
    /**
     * The card that hosts the native ad; it is hidden when the native ad fails to load.
     */
    LinearLayout nativeAdLayout;
    FrameLayout adContainer;
    /**
     * Created in setupBilling and used again later by acknowledgePurchase, so setupBilling must
     * have run first; onCreate calls it before any purchase can start.
     */
    BillingClient billingClient;

    /**
     * Connects to Play Billing and, once setup reports code 0, looks up the single in-app product
     * "stop.ads" and binds the remove-ads button to start its purchase flow.
     */
    private void setupBilling() {
        // Pending purchases must be enabled before build, and the listener makes this activity
        // receive every purchase update.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A disconnect or any non-zero setup code leaves the button with whatever listener
                // it already has.
                if (billingResult.getResponseCode() == 0) {
                    queryProducts();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
            // Builds a one-entry SKU list, so the details list returned for it holds at most that
            // one product.
            public void queryProducts() {
                List<String> skuList = new ArrayList<>();
                skuList.add("stop.ads");
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

                params.setSkusList(skuList).setType("inapp");
                // The callback arrives asynchronously; when it does, its listener replaces the
                // no-op listener that onCreate put on the remove-ads button.
                billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
                    if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
                        // Only a successful query with a non-null list wires the button; on
                        // failure the click stays ignored.
                        removeAdsButton.setOnClickListener(view -> {
                            try {
                                // An empty details list makes get(0) throw, and the catch below
                                // only prints the stack trace, so the click then does nothing
                                // visible.
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                                billingClient.launchBillingFlow(MediumExpertHomeDecorContent2.this, flowParams).getResponseCode();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Used on back when paid is true: with a loaded ad it shows it and relies on the ad's dismiss
     * callback to finish; without one it asks for garbage collection, clears the ResourceBundle
     * cache and finishes at once.
     */
    private void showInterstitialOrExit() {
        if (interstitialAd != null) {
            // onBackPressed still calls finish() right after this returns, even while the ad is on
            // screen.
            interstitialAd.show(this);
        } else {
            System.gc();
            Runtime.getRuntime().gc();
            ResourceBundle.clearCache();
            finish();
        }
    }

    /**
     * Removes the app's cache directory together with its contents by handing it to
     * deleteRecursive; any exception is caught and printed, and the boolean result is not checked.
     */
    public static void clearAppCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteRecursive(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Scales each given image to the screen width minus 30 dp of padding on each side, keeping its
     * aspect ratio. For example, a 1080 px wide screen at density 3 gives padding 90 and target
     * width 900; an 800 by 600 drawable then gets height round(900 / 1.333) = 675.
     */
    private void resizeImages(ImageView... images) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Converts 30 dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating.
        int horizontalPadding = (int) (30 * getResources().getDisplayMetrics().density + 0.5f);
        // Both sides are padded, which is why the padding is subtracted twice.
        int targetWidth = screenWidth - (2 * horizontalPadding);

        for (ImageView image : images) {
            Drawable drawable = image.getDrawable();
            // Views without a drawable, such as option rows this craft does not use, keep their
            // layout parameters unchanged.
            if (drawable != null) {
                int originalWidth = drawable.getIntrinsicWidth();
                int originalHeight = drawable.getIntrinsicHeight();
                int newHeight;
                // Square drawables skip the division and simply take the target width as their
                // height.
                if (originalWidth == originalHeight) {
                    newHeight = targetWidth;
                } else {
                    // Float division keeps the fraction; integer division would turn 800 / 600
                    // into 1 and make the image square.
                    float aspectRatio = (float) originalWidth / (float) originalHeight;
                    newHeight = Math.round(targetWidth / aspectRatio);
                }
                // Replaces the view's layout parameters with fresh LinearLayout ones, so any
                // margins or weights from the XML are dropped.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(targetWidth, newHeight);
                image.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Deletes a file, or a directory depth first, and returns true only if everything under it and
     * the path itself were removed; null or a path that is neither a file nor a directory returns
     * false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            // list() can return null on an I/O error; treating that as zero children makes the
            // method go straight to deleting the directory itself.
            int size = children != null ? children.length : 0;
            for (int i = 0; i < size; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                // Stops at the first child that cannot be deleted, leaving later siblings and the
                // parent in place.
                if (!success) {
                    return false;
                }
            }
            // A directory can only be removed once it is empty, so this runs after every child has
            // been deleted.
            return fileOrDirectory.delete();
        }
        // Reached for anything that is not a directory; a missing path fails isFile() and returns
        // false without an attempt to delete.
        return fileOrDirectory != null && fileOrDirectory.isFile() && fileOrDirectory.delete();
    }


    /**
     * Receives the consume result from acknowledgePurchase's listener; it logs the debug message
     * and, on code 0, writes false to "check" again so ads stay off after restart.
     */
    private void onAcknowledgeResult(BillingResult billingResult, String s) {
        Log.i(logTag, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0) {
            SharedPreferences.Editor editor = paymentPrefs.edit();
            editor.putBoolean("check", false);
            editor.apply();

        }

    }
    /**
     * Tag for the debug message logged in onAcknowledgeResult.
     */
    String logTag = "tarlo";
    private void onBackClicked(View view) {
        onBackPressed();
    }
    private void openAboutUs(View view) {
        startActivity(new Intent(this, Aboutus.class));
    }
    /**
     * Bound to the remove-ads button in onCreate so clicks do nothing until the billing query
     * succeeds and installs its own listener.
     */
    private static void ignoreClick(View view) {
        // Ignore click
    }
    /**
     * Same behaviour as onRateButtonClicked: before a completed review it requests the in-app
     * review; afterwards it records rateState 4 and opens the store page.
     */
    private void onRateLayoutClicked(View view) {
        // reviewState is loaded from "key1" in onCreate and onStart, and onReviewFlowDone sets it
        // to 3 once a review flow completes.
        if (reviewState == 0) {
            requestReview();
            rateDialog.dismiss();
        } else {
            // Writing 4 rather than 3 means onBackPressed will no longer show the dialog on later
            // visits.
            rateState = 4;
            finish();
            // The preference write and the store intent still go through after finish(), because
            // finish only schedules the activity to close.
            ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor edit = ratePrefs.edit();
            edit.putInt("rate1", rateState);
            edit.apply();
            // Opens the store listing in whatever app handles the URL.
            Uri uri = Uri.parse(storeUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            rateDialog.dismiss();
        }
    }
    /**
     * Bound to the dialog's rate button; mirrors onRateLayoutClicked so that a tap on either the
     * button or the surrounding layout behaves the same way.
     */
    private void onRateButtonClicked(View view) {
        if (reviewState == 0) {
            requestReview();
            rateDialog.dismiss();
        } else {
            rateState = 4;
            finish();
            ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor edit = ratePrefs.edit();
            edit.putInt("rate1", rateState);
            edit.apply();
            Uri uri = Uri.parse(storeUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            rateDialog.dismiss();
        }
    }
    /**
     * Chooses later: closes the dialog, stores rateState 0 and leaves the screen without the
     * navigation that onBackPressed performs.
     */
    private void onRateLaterClicked(View view) {
        rateDialog.dismiss();
        // 0 is not 3, so the prompt will not show again until some other code writes 3 to "rate1".
        rateState = 0;
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor edit = ratePrefs.edit();
        edit.putInt("rate1", rateState);
        edit.apply();
        // Only finishes; unlike the back path it neither opens another screen nor clears the
        // cache.
        finish();

    }
    /**
     * Marks rating as done by storing 4, so onBackPressed will not show the prompt again.
     */
    private void onRateDoneClicked(View view) {
        rateState = 4;
        finish();
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor edit = ratePrefs.edit();
        edit.putInt("rate1", rateState);
        edit.apply();
        rateDialog.dismiss();
    }
    /**
     * Persists the outcome of the in-app review flow under "key1": 3 when the task succeeded, 0
     * otherwise, which switches the rate buttons to opening the store page after a success.
     */
    private void onReviewFlowDone(Task task) {
        if (task.isSuccessful()) {
            reviewState = 3;
        } else {
            reviewState = 0;
        }
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor edit = ratePrefs.edit();
        edit.putInt("key1", reviewState);
        edit.apply();
    }
    /**
     * Second step of requestReview: with valid ReviewInfo it launches the review flow and forwards
     * completion to onReviewFlowDone.
     */
    private void onReviewRequested(ReviewManager reviewManager, Task request) {
        if (request.isSuccessful()) {
            // The cast is needed because the task parameter is a raw Task, so getResult() returns
            // Object.
            reviewManager.launchReviewFlow(this, (ReviewInfo)request.getResult()).addOnCompleteListener(flow -> {
                onReviewFlowDone(flow);
            });
        } else {
            // Unlike onReviewFlowDone, this failure path changes only the field and does not write
            // it to preferences.
            reviewState = 0;
        }
    }
    /**
     * Builds and shows the non-cancelable rate dialog from a layout resource and wires its four
     * tappable views to the handlers above; the dialog is stored in rateDialog so those handlers
     * can dismiss it.
     */
    private void showRateDialog() {
        rateDialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because AlertDialog installs its own content when it
        // is first shown, which would replace a layout set earlier.
        rateDialog.show();
        rateDialog.setContentView(2131427487);
        // With cancel disabled, back and outside taps do not close the dialog, so only the four
        // handlers below end it.
        rateDialog.setCancelable(false);
        rateDialog.setTitle("");
        // The views are looked up on the dialog, not the activity, because they belong to the
        // dialog's content layout.
        Button rateButton = rateDialog.findViewById(2131230933);
        Button doneButton = rateDialog.findViewById(2131230944);
        Button laterButton = rateDialog.findViewById(2131230937);
        LinearLayout rateLayout = rateDialog.findViewById(2131230818);

        rateLayout.setOnClickListener(view -> onRateLayoutClicked(view));
        rateButton.setOnClickListener(v -> onRateButtonClicked(v));
        laterButton.setOnClickListener(v -> onRateLaterClicked(v));
        doneButton.setOnClickListener(v -> onRateDoneClicked(v));
    }
    /**
     * Back from this screen runs in two presses when rateState is 3: the first shows the rate
     * dialog, the second leaves. Otherwise it leaves at once by one of three routes, then clears
     * the cache and finishes.
     */
    @Override
    public void onBackPressed() {

        // The flag stops the dialog from being shown again on the press that follows it in this
        // session.
        if (rateState == 3 && rateDialogFlag == 0) {
            showRateDialog();
            // Any value other than 0 lets the next press skip the dialog; 2 is the one used here.
            rateDialogFlag = 2;
            return;
        }
        // Resetting to 0 means a later back press shows the dialog again if rateState is still 3.
        rateDialogFlag = 0;
        // Ad-supported users go through showInterstitialOrExit, while paid-off users are routed by
        // proCategory.
        if (paid) {
            showInterstitialOrExit();
        } else if (proCategory == 6) {
            startActivity(new Intent(this, ProActivity.class));
        } else {
            startActivity(new Intent(this, MediumHomeDecor2.class));
        }

        // Garbage collection is only a request to the runtime and may not run right away.
        System.gc();
        try {
            // The cache directory is deleted on every back exit, including right after an
            // interstitial was shown.
            clearAppCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Finishes in every branch, so no path returns to this screen through the back stack.
        finish();
    }

    /**
     * Order matters: the views are found before setupBilling, because the billing callback later
     * needs removeAdsButton, and the images are set before resizeImages, which reads their
     * drawables.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427390);
        titleString = getString(2131755361);
        headerLayout = findViewById(R.id.layout_header);
        // getExtras() returns null if the activity is started without extras; the key "key"
        // defaults to 0, which matches no switch case and leaves every option row visible.
        decorType = getIntent().getExtras().getInt("key");
        // Read early so onBackPressed routes correctly even before onStart has refreshed it.
        proCategory = getSharedPreferences("s", MODE_PRIVATE).getInt("a", 0);
        //Back Button click
        backButton=findViewById(R.id.img_back);
        backButton.setOnClickListener(view -> {
            onBackClicked(view);
        });
        // days count
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        // Uses the field's current value, 0 on a new instance, as the default when "rate1" was
        // never written.
        rateState = ratePrefs.getInt("rate1", rateState);
        dayPrefs = getSharedPreferences("MyPref2", MODE_PRIVATE);
        dayCount = dayPrefs.getInt("daykey", 0);
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag", 0);
        paymentPrefs = getSharedPreferences("payment", 0);
        // Missing "check" counts as true, so ads are on until a purchase writes false.
        paid = paymentPrefs.getBoolean("check", true);
        //Remove ads button
        removeAdsButton=findViewById(R.id.remove_Ads);
        // Hidden until onStart finds adsFlag 3.
        removeAdsButton.setVisibility(View.GONE);
        //OptionLayout
        optionLayout6 =findViewById(R.id.option6);
        optionLayout1 =findViewById(R.id.option1);
        optionLayout2 =findViewById(R.id.option2);
        optionLayout3 =findViewById(R.id.option3);
        optionLayout4 =findViewById(R.id.option4);
        optionLayout5 =findViewById(R.id.option5);
        optionLayout7 =findViewById(R.id.option7);
        optionLayout8 =findViewById(R.id.option8);
        optionLayout9 =findViewById(R.id.option9);
        // Row 9 is hidden for every craft, so at most rows 1 to 8 appear.
        optionLayout9.setVisibility(View.GONE);
        //ImageLabel
        titleText=findViewById(R.id.img_label1);
        label2=findViewById(R.id.img_label2);
        label3=findViewById(R.id.img_label3);
        label4=findViewById(R.id.img_label4);
        label5=findViewById(R.id.img_label5);
        label6=findViewById(R.id.img_label6);
        label7=findViewById(R.id.img_label7);
        label8=findViewById(R.id.img_label8);
        label9=findViewById(R.id.img_label9);
        //ImageView
        decorImage1=findViewById(R.id.img_decor1);
        decorImage2=findViewById(R.id.img_decor2);
        decorImage3=findViewById(R.id.img_decor3);
        decorImage4=findViewById(R.id.img_decor4);
        decorImage5=findViewById(R.id.img_decor5);
        decorImage6=findViewById(R.id.img_decor6);
        decorImage8=findViewById(R.id.img_decor8);
        decorImage9=findViewById(R.id.img_decor9);
        // AboutUs
        aboutButton=findViewById(R.id.img_toolbar);
        aboutButton.setOnClickListener(view -> {
            openAboutUs(view);
        });
        // Starts the asynchronous billing connection; the remove-ads click handler is only
        // replaced after connection and product query both succeed.
        setupBilling();
        // An interstitial is requested only for ad-supported users, when rateState is not 3 (the
        // back press will show the rate dialog first), and when MainActivity2.lastAdTime is 0.
        if (paid) {
            if (rateState != 3) {
                if (MainActivity2.lastAdTime == 0) {
                    loadInterstitialAd();
                }
            }
        }
        //removeButton
        removeAdsButton.setOnClickListener(view -> {
            // This listener is set after setupBilling has started, but the billing callback runs
            // asynchronously and normally replaces it later.
            ignoreClick(view);
        });
        //ImageHeading
        switch (decorType) {
            // Each case sets the title and step images for one craft and hides the option rows it
            // does not use. Crafts with two images hide rows 3, 4, 5, 7 and 8; crafts with three
            // hide 4, 5, 7 and 8. Row 6 is never hidden here.
            case 1:
                titleText.setText("Cutting Flower");
                decorImage1.setImageResource(R.drawable.paper_flower_cutting_4);
                decorImage2.setImageResource(R.drawable.paper_flower_cutting_5);
                decorImage3.setImageResource(R.drawable.paper_flower_cutting_6);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            // Two-image crafts such as this one are the same decorType values that loadNativeAd
            // lists as keeping the banner visible.
            case 2:
                titleText.setText("Heart Chain");
                decorImage1.setImageResource(R.drawable.heart_chain_1);
                decorImage2.setImageResource(R.drawable.heart_chain_2);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 3:
                titleText.setText("Butterfly");
                decorImage1.setImageResource(R.drawable.butterfly_1);
                decorImage2.setImageResource(R.drawable.butterfly_2);
                decorImage3.setImageResource(R.drawable.butterfly_3);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 4:
                titleText.setText("Designing Star");
                decorImage1.setImageResource(R.drawable.designing_star_1);
                decorImage2.setImageResource(R.drawable.designing_star_2);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 5:
                titleText.setText("Candle Stand");
                decorImage1.setImageResource(R.drawable.candle_stand_1);
                decorImage2.setImageResource(R.drawable.candle_stand_2);
                decorImage3.setImageResource(R.drawable.candle_stand_3);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 6:
                titleText.setText("Cone Flower");
                decorImage1.setImageResource(R.drawable.cone_flower_1);
                decorImage2.setImageResource(R.drawable.cone_flower_2);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 7:
                titleText.setText("Christmas Star");
                decorImage1.setImageResource(R.drawable.xmax_star_1);
                decorImage2.setImageResource(R.drawable.xmax_star_2);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 8:
                titleText.setText("Decorative Ball");
                decorImage1.setImageResource(R.drawable.decorative_ball_1);
                decorImage2.setImageResource(R.drawable.decorative_ball_2);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 9:
                titleText.setText("MariGold");
                decorImage1.setImageResource(R.drawable.marigold_1);
                decorImage2.setImageResource(R.drawable.marigold_2);
                decorImage3.setImageResource(R.drawable.marigold_3);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 10:
                titleText.setText("Rossets");
                decorImage1.setImageResource(R.drawable.robbies_1);
                decorImage2.setImageResource(R.drawable.robbies_2);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 11:
                titleText.setText("Leah Rose");
                decorImage1.setImageResource(R.drawable.leaf_rose_1);
                decorImage2.setImageResource(R.drawable.leaf_rose_2);
                decorImage3.setImageResource(R.drawable.leaf_rose_3);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 12:
                titleText.setText("Pen Stand");
                decorImage1.setImageResource(R.drawable.pen_stand_1);
                decorImage2.setImageResource(R.drawable.pen_stand_2);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 13:
                titleText.setText("Flower Wreath");
                decorImage1.setImageResource(R.drawable.flower_wreath_1);
                decorImage2.setImageResource(R.drawable.flower_wreath_2);
                decorImage3.setImageResource(R.drawable.flower_wreath_3);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 14:
                titleText.setText("Hanging Ball");
                decorImage1.setImageResource(R.drawable.hanging_ball_1);
                decorImage2.setImageResource(R.drawable.hanging_ball_2);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;

            case 15:
                titleText.setText("Decorative Flower");
                decorImage1.setImageResource(R.drawable.decorative_flowers_4);
                decorImage2.setImageResource(R.drawable.decorative_flowers_6);
                decorImage3.setImageResource(R.drawable.decorative_flowers_7);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 16:
                titleText.setText("Reel");
                decorImage1.setImageResource(R.drawable.reel_1);
                decorImage2.setImageResource(R.drawable.reel_2);
                decorImage3.setImageResource(R.drawable.reel_3);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 17:
                titleText.setText("Rose");
                decorImage1.setImageResource(R.drawable.rose_1);
                decorImage2.setImageResource(R.drawable.rose_2);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 18:
                titleText.setText("Ring Star");
                decorImage1.setImageResource(R.drawable.ring_star_1);
                decorImage2.setImageResource(R.drawable.ring_star_2);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 19:
                titleText.setText("Door Hanging");
                decorImage1.setImageResource(R.drawable.wall_hanging_1);
                decorImage2.setImageResource(R.drawable.wall_hanging_2);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 20:
                titleText.setText("SnowFlake");
                decorImage1.setImageResource(R.drawable.snowflake_1);
                decorImage2.setImageResource(R.drawable.snowflake_2);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 21:
                titleText.setText("Cutting Flower");
                decorImage1.setImageResource(R.drawable.cutting_flower_1);
                decorImage2.setImageResource(R.drawable.cutting_flower_2);
                decorImage3.setImageResource(R.drawable.cutting_flower_3);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 22:
                titleText.setText("Star");
                decorImage1.setImageResource(R.drawable.star_1);
                decorImage2.setImageResource(R.drawable.star_2);
                decorImage3.setImageResource(R.drawable.star_3);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 23:
                titleText.setText("Chrysanthemum Flower");
                decorImage1.setImageResource(R.drawable.chrysanthemum_flower_1);
                decorImage2.setImageResource(R.drawable.chrysanthemum_flower_2);
                decorImage3.setImageResource(R.drawable.chrysanthemum_flower_3);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 24:
                titleText.setText("Teddy Bear");
                decorImage1.setImageResource(R.drawable.teddy_bear_1);
                decorImage2.setImageResource(R.drawable.teddy_bear_2);
                decorImage3.setImageResource(R.drawable.teddy_bear_3);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            // Four images, so only rows 5, 7 and 8 are hidden.
            case 25:
                titleText.setText("Fan");
                decorImage1.setImageResource(R.drawable.fan_1);
                decorImage2.setImageResource(R.drawable.fan_2);
                decorImage3.setImageResource(R.drawable.fan_3);
                decorImage4.setImageResource(R.drawable.fan_4);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            // Six images fill rows 1 to 6 and row 7 stays visible; only row 8 is hidden.
            case 26:
                titleText.setText("Flower Vase");
                decorImage1.setImageResource(R.drawable.flower_vase_1);
                decorImage2.setImageResource(R.drawable.flower_vase_2);
                decorImage3.setImageResource(R.drawable.flower_vase_3);
                decorImage4.setImageResource(R.drawable.flower_vase_4);
                decorImage5.setImageResource(R.drawable.flower_vase_5);
                decorImage6.setImageResource(R.drawable.flower_vase_6);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 27:
                titleText.setText("Kusudama Flower");
                decorImage1.setImageResource(R.drawable.kusudama_flower_2);
                decorImage2.setImageResource(R.drawable.kusudama_flower_3);
                decorImage3.setImageResource(R.drawable.kusudama_flower_4);
                decorImage4.setImageResource(R.drawable.kusudama_flower_6);
                decorImage5.setImageResource(R.drawable.kusudama_flower_7);
                decorImage6.setImageResource(R.drawable.kusudama_flower_8);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 28:
                titleText.setText("Gift Bow");
                decorImage1.setImageResource(R.drawable.gift_bow_1);
                decorImage2.setImageResource(R.drawable.gift_bow_2);
                decorImage3.setImageResource(R.drawable.gift_bow_3);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 29:
                titleText.setText("Swirly Paper Flowers");
                decorImage1.setImageResource(R.drawable.swirly_paper_flowers_1);
                decorImage2.setImageResource(R.drawable.swirly_paper_flowers_2);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
            case 30:
                titleText.setText("Basket");
                decorImage1.setImageResource(R.drawable.basket_1);
                decorImage2.setImageResource(R.drawable.basket_2);
                decorImage3.setImageResource(R.drawable.basket_3);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                break;
        }
        // Runs after the switch because it sizes each image from the drawable just assigned; views
        // left without a drawable are skipped.
        resizeImages(decorImage1, decorImage2, decorImage3, decorImage4, decorImage5, decorImage6, decorImage8, decorImage9);
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateState = ratePrefs.getInt("rate1", rateState);
        // Defaults to 0, so the rate buttons start with the in-app review until a completed review
        // writes 3.
        reviewState = ratePrefs.getInt("key1", 0);
        // Must be found here because loadNativeAd, called from onStart, passes this view to the
        // native ad helper.
        nativeAdLayout = findViewById(R.id.card_banner);
        paymentPrefs = getSharedPreferences("payment", 0);
        // Refreshes paid from "check" with the same true default used earlier in this method.
        paid = paymentPrefs.getBoolean("check", true);
    }

    /**
     * Drops the image resources and requests garbage collection before the normal teardown.
     */
    @Override
    protected void onDestroy() {
        // Resource id 0 tells ImageView to clear its drawable.
        decorImage1.setImageResource(0);
        decorImage2.setImageResource(0);
        decorImage3.setImageResource(0);
        decorImage4.setImageResource(0);
        decorImage5.setImageResource(0);
        decorImage6.setImageResource(0);
        decorImage8.setImageResource(0);
        decorImage9.setImageResource(0);
        // Like the other gc calls in this class, these are only requests to the runtime.
        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        super.onDestroy();
    }


    /**
     * Re-reads rateState so that a value written elsewhere while this screen was paused is used on
     * the next back press; ratePrefs is already set by onCreate and onStart.
     */
    @Override
    protected void onResume() {
        rateState = ratePrefs.getInt("rate1", rateState);

        super.onResume();
    }


    /**
     * Refreshes every preference-driven field each time the screen becomes visible, then turns on
     * the native ad and the remove-ads button when adsFlag is 3.
     */
    @Override
    protected void onStart() {
        // Re-fetching the preferences here picks up a rate state that another activity wrote
        // before this one started again.
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateState = ratePrefs.getInt("rate1", rateState);
        reviewState = ratePrefs.getInt("key1", 0);
        super.onStart();
        // proCategory is refreshed here, after super.onStart(), while the rating fields are read
        // before it.
        proCategory=getSharedPreferences("s",MODE_PRIVATE).getInt("a",0);
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag", 0);
        paymentPrefs = getSharedPreferences("payment", 0);
        paid = paymentPrefs.getBoolean("check", true);
        // With any flag other than 3, the native ad is not loaded and the remove-ads button stays
        // hidden.
        if(adsFlag==3){
            loadNativeAd();
            removeAdsButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * For ad-supported users it hides the banner on crafts with three or more images, then fills
     * the native ad area, reusing NativeAdHelper's cached ad when one exists.
     */
    public void loadNativeAd() {
        // When paid is false, neither the banner visibility nor the native card is touched.
        if (paid) {
            // The listed decorType values are exactly the two-image crafts in onCreate's switch;
            // every other value, including unknown ones, hides the banner.
            if (decorType != 2 && decorType != 4 && decorType != 6 && decorType != 7 && decorType != 10 && decorType != 12 && decorType != 14 && decorType != 17 && decorType != 18 && decorType != 19 && decorType != 20 && decorType != 8 && decorType != 29) {
                bannerAd = findViewById(R.id.banner_ad_view);
                bannerAd.setVisibility(View.GONE);
            }

            // Looked up here, not in onCreate, because it is only needed once an ad is going to be
            // shown.
            adContainer = findViewById(R.id.nativearea);
            // A cached ad is shown immediately without starting a new load.
            if (NativeAdHelper.cachedNativeAd != null) {
                NativeAdHelper.showNativeAd(getApplication(), adContainer, nativeAdLayout, NativeAdHelper.cachedNativeAd);
            } else {
                // The listener methods use the fields adContainer and nativeAdLayout, which were
                // set before this load starts.
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        NativeAdHelper.showNativeAd(getApplication(), adContainer, nativeAdLayout, unifiedNativeAd);

                    }

                    @Override
                    public void onNativeAdFailed() {
                        // On failure the whole native card is hidden, so no empty ad space is left
                        // on screen.
                        nativeAdLayout.setVisibility(View.GONE);

                    }
                });
            }
        }

    }

    /**
     * First step of the in-app review: asks the review manager for ReviewInfo, and
     * onReviewRequested launches the flow with it.
     */
    public void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        // The listener receives the task whether it succeeded or failed; onReviewRequested checks
        // which.
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            onReviewRequested(reviewManager, task);
        });
    }




    /**
     * Handles results from the purchase flow started by the remove-ads button, branching on the
     * billing response code.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // Code 0 means the purchase went through: ads are switched off in preferences and in
        // memory, the user is sent to the list screen, and each returned purchase is consumed.
        if (billingResult.getResponseCode() == 0) {

            SharedPreferences.Editor editor = paymentPrefs.edit();
            editor.putBoolean("check", false);
            editor.apply();
            // Updating the field as well as the preference keeps the rest of this callback
            // consistent with the new state before the activity closes.
            paid = false;
            // The screen is finished before the list screen is started, and the purchases list is
            // still processed afterwards because finish only schedules closing.
            finish();
            startActivity(new Intent(MediumExpertHomeDecorContent2.this, MediumHomeDecor2.class));
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    // Passes each purchase to acknowledgePurchase, which consumes it only if its
                    // state is 1.
                    acknowledgePurchase(purchase);
                }
            }

        } else if (billingResult.getResponseCode() == 1) {
            // Code 1 only logs a marker; payment state is unchanged and the user stays on this
            // screen.
            Log.d("payment", "A");

        } else if (billingResult.getResponseCode() == 7) {
            // Code 7 is the library's already-owned code; ads are switched off without leaving the
            // screen or consuming anything.
            SharedPreferences.Editor editor = paymentPrefs.edit();
            editor.putBoolean("check", false);
            editor.apply();
            paid = false;

        }

    }
    /**
     * Consumes the purchase token once the purchase state is 1 and hands the result to
     * onAcknowledgeResult; it uses billingClient, so setupBilling must have run.
     */
    void acknowledgePurchase(Purchase purchase) {

        // Purchases in any other state, such as pending, are skipped and will only be handled if
        // the billing client reports them again.
        if (purchase.getPurchaseState() == 1) {
            // The purchase token identifies which purchase is consumed.
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            ConsumeResponseListener listener = (billingResult, s) -> onAcknowledgeResult(billingResult, s);
            // Completes asynchronously; onAcknowledgeResult then writes false to "check" on
            // success.
            billingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * Requests one interstitial for the ad unit in string resources; on success it is kept in
     * interstitialAd with a callback that finishes this screen when the ad is closed.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous; until it completes, interstitialAd stays null and a back press
        // exits without an ad.
        InterstitialAd.load(
                this,
                getString(R.string.interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Update the interstitialAd variable and set up callbacks
                        onInterstitialLoaded(ad);
                    }

                    // Stores the ad first so showInterstitialOrExit can find it, then attaches the
                    // full-screen callbacks that decide what happens after it is shown.
                    public void onInterstitialLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // The callback must be set before show() for the dismiss and failure
                        // events to reach it.
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Tells MainActivity2 that an interstitial was closed,
                                        // before this screen finishes.
                                        MainActivity2.onInterstitialDismissed();

                                        System.gc();
                                        Runtime.getRuntime().gc();
                                        ResourceBundle.clearCache();
                                        // Closing the ad is what ends this screen when it was
                                        // shown from showInterstitialOrExit.
                                        finish();
                                        // Clearing the reference stops the same ad object from
                                        // being shown a second time.
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                    }
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when ad is shown.
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when ad fails to show.
                                        interstitialAd = null;
                                        // After a failed show the reference is already cleared,
                                        // but this callback does not finish the activity; the
                                        // finish() in onBackPressed still does.
                                        Log.d("TAG", "The ad failed to show.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Logs the load error message under a fixed tag.
                        Log.i("MediumHomeDecor2", loadAdError.getMessage());
                        // A failed load leaves the field null, so the next back press takes the
                        // direct exit path in showInterstitialOrExit.
                        interstitialAd = null;
                    }
                });
    }





}
