/*
 * Shows one craft tutorial screen chosen by the integer "key" extra. onCreate sets a title and up
 * to eight step images from a switch, hides the unused step layouts and scales each image to the
 * screen width. Ad and purchase state come from SharedPreferences: the "payment" flag "check"
 * stays true until a Play Billing purchase of the single in-app product is recorded, and while it
 * is true interstitial and native ads are loaded. The back path either opens a rate dialog once,
 * or leaves through an interstitial, ProActivity or FashionAccessories2, and deletes the cache
 * directory on the way out. Rating choices and in-app review results are written back to "mypref1"
 * so later screens can read them.
 */
package com.example.deepak.easycraft.Others;

import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.ReviewManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.example.deepak.easycraft.NativeAdHelper;
import com.example.deepak.easycraft.R;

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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Also acts as the PurchasesUpdatedListener of its own BillingClient, so purchase results started
 * from the buy button come back to onPurchasesUpdated on this activity.
 */
public class FashionContent extends Activity implements PurchasesUpdatedListener {

    /**
     * Native ad container. It is found near the end of onCreate, before onStart can call
     * loadNativeAd, and is hidden if the native ad fails to load.
     */
    LinearLayout adContainer;
    private AdView adView;
    /**
     * Holds the loaded interstitial, or null. The load callback sets it, and it is cleared after
     * the ad is dismissed or fails to show, so showInterstitialOrFinish can choose its branch by
     * testing for null.
     */
    InterstitialAd interstitialAd;

    /**
     * Eight step image slots. The switch in onCreate fills them in order from slot 1, scaleImages
     * sizes them, and onDestroy clears them.
     */
    ImageView imageView1,imageView2,imageView3,imageView4,imageView5,imageView6,imageView7,imageView8;
    String appName;

    SharedPreferences ratePrefs;
    AlertDialog dialog;
    /**
     * Rating progress read from "mypref1" key "rate1". A value of 3 makes the next back press open
     * the rate dialog, 4 is stored after rating or declining, and 0 after choosing later.
     */
    int rateState;
    int dayCount = 0;

    TextView titleText;
    ImageView buyButton;
    /**
     * In-app review result kept in "mypref1" key "key1". While it is 0 the rate buttons start the
     * in-app review; any other value (3 after a successful flow) makes them open the store page
     * instead.
     */
    int reviewState;
    /**
     * Store page opened by the rate buttons once reviewState is non-zero.
     */
    String storeUrl = "https://play.google.com/store/apps/details?id=com.example.handmadeguide";
    ImageView backButton,aboutButton;
    SharedPreferences.Editor editor;
    FrameLayout adFrame;
    /**
     * Step containers. In the switch, optionLayout3, 4, 5, 7, 8 and 9 are hidden for tutorials
     * that have fewer images.
     */
    LinearLayout optionLayout1,optionLayout2,optionLayout3,optionLayout4,optionLayout5,optionLayout6,optionLayout7,optionLayout8,optionLayout9,optionLayout11;
    /**
     * proFlag comes from prefs "s" key "a", and 5 routes back to ProActivity. keyExtra is the
     * tutorial number from the intent. adsFlag comes from "Ads" key "flag", and 3 enables the
     * native ad and the buy button in onStart.
     */
    int proFlag,keyExtra,adsFlag;
    SharedPreferences paymentPrefs,adsPrefs,dayPrefs;
    /**
     * Boxed copy of "payment" key "check". True, which is also the default when nothing is stored,
     * means ads are still shown. onCreate assigns it from getBoolean before any other use, so the
     * unboxing in onBackPressed does not meet null.
     */
    Boolean paymentCheck;

    TextView text2,text3,text4,text5,text6,text7,text8,text9;
    /**
     * Built in setupBilling. It is shared by the purchase launcher and consumePurchase.
     */
    BillingClient billingClient;
    /**
     * Log tag for the consume results in onAcknowledged.
     */
    String logTag = "devtag";

    /**
     * Connects to Play Billing. Once connected with response 0 (OK), it queries details for the
     * single in-app product, and the buy button is wired only after those details arrive. The
     * connection is asynchronous, so the no-op listener that onCreate sets on buyButton after this
     * call is in place until the details callback replaces it.
     */
    private void setupBilling() {
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // 0 is BillingResponseCode.OK. Any other setup result leaves the buy button with
                // its no-op listener.
                if (billingResult.getResponseCode() == 0) {
                    queryPurchases();
                }
            }



            @Override
            public void onBillingServiceDisconnected() {

            }

            // Asks for details of one product id of type "inapp". The result is passed to
            // attachClick from the billing callback.
            public void queryPurchases() {
                List skuList = new ArrayList<>();
                skuList.add("stop.ads");
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType("inapp");
                billingClient.querySkuDetailsAsync(params.build(), (billingResult, list) -> attachClick(billingResult, list));
            }

            private void attachClick(BillingResult billingResult, List list) {

                // Binds the purchase launcher only on an OK result with a non-null list. Otherwise
                // taps stay no-ops.
                if (billingResult.getResponseCode() == 0 && list != null) {

                    // The list captured here is reused on every later tap and is never fetched
                    // again.
                    buyButton.setOnClickListener(view -> launchPurchase(list,view));
                }

            }

            // Opens the purchase sheet for the first SkuDetails in the list. An empty list makes
            // get(0) throw; the catch prints it, so that tap does nothing.
            private void launchPurchase(List list,View view) {
                try {
                    BillingFlowParams billingFlowParams = BillingFlowParams
                            .newBuilder().setSkuDetails((SkuDetails) list.get(0)).build();


                        // The returned code is read and discarded. The outcome of a started
                        // purchase arrives in onPurchasesUpdated.
                        billingClient.launchBillingFlow(FashionContent.this, billingFlowParams).getResponseCode();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * While 0, the next back press may show the rate dialog. It is set to 2 after the dialog is
     * shown, so the following press leaves instead, and it is reset to 0 on leaving.
     */
    int backCount;
    /**
     * Two-stage back. With rateState 3 and backCount 0, the first press only opens the rate
     * dialog. Otherwise, while ads are on, it shows the interstitial or finishes. With ads off, it
     * opens ProActivity when proFlag is 5 and FashionAccessories2 otherwise. Every leaving path
     * then deletes the cache directory and finishes.
     */
    @Override
    public void onBackPressed() {
        if (rateState==3 && backCount==0){
            showRateDialog();
            backCount=2;
        }
        else {
            backCount=0;
            // paymentCheck true means no purchase is recorded. This branch starts no new activity;
            // it only runs the interstitial path.
            if (paymentCheck) {
                showInterstitialOrFinish();

            }
            else if (proFlag == 5) {

                startActivity(new Intent(this, ProActivity.class));
            }
            else {
                startActivity(new Intent(this, FashionAccessories2.class));
            }
            // The code from here on runs after every branch, including right after the
            // interstitial is shown; the interstitial's dismiss callback also calls finish.
            System.gc();
            try {
                // Deletes the whole cache directory, including the directory itself. Failures are
                // printed and do not stop the finish below.
                clearAppCache(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }

    }

    /**
     * With a loaded ad, it shows the ad and the ad's dismiss callback finishes the activity. With
     * none, it requests garbage collection, clears the ResourceBundle cache and finishes directly.
     */
    private void showInterstitialOrFinish() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {


            System.gc();
            Runtime.getRuntime().gc();
            ResourceBundle.clearCache();
            finish();
        }
    }

    /**
     * Static, so it needs only a Context. Any exception from deleting is printed and swallowed, so
     * callers never see a failure.
     */
    public static void clearAppCache(Context context){
        try {
            deleteRecursive(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Gives each image that has a drawable the full screen width minus 30dp on each side, with a
     * height that keeps the drawable's intrinsic aspect ratio. Example: a 1080px screen at density
     * 3 gives padding (int)(90 + 0.5) = 90 and maxWidth 1080 - 180 = 900. A 600x400 drawable has
     * ratio 1.5, so its height is round(900 / 1.5) = 600, and a square drawable becomes 900x900.
     */
    private void scaleImages(ImageView... imageViews) {
        // Get screen width and calculate max image width with padding
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Adding 0.5f rounds the dp-to-px product to the nearest pixel before the int cast
        // truncates it.
        int padding = (int) (30 * getResources().getDisplayMetrics().density + 0.5f); // 30dp padding in px
        int maxWidth = screenWidth - (2 * padding);

        for (ImageView imageView : imageViews) {
            Drawable drawable = imageView.getDrawable();

            // Views with no drawable keep their existing layout params.
            if (drawable != null) {
                // Get image dimensions
                int originalWidth = drawable.getIntrinsicWidth();
                int originalHeight = drawable.getIntrinsicHeight();

                // Width is always maxWidth, so small drawables are enlarged as well as large ones
                // reduced.
                int newWidth = maxWidth;
                // If image is square, keep height equal to width
                int newHeight;
                // Square images skip the float division and get exactly newWidth, with no
                // rounding.
                if (originalWidth == originalHeight) {
                    newHeight = newWidth;
                } else {
                    // For non-square images, maintain aspect ratio
                    float aspectRatio = (float) originalWidth / originalHeight;
                    newHeight = Math.round(newWidth / aspectRatio);
                }

                // Create new LayoutParams with calculated dimensions
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(newWidth, newHeight);

                imageView.setLayoutParams(layoutParams);
            }
        }
    }
    /**
     * Deletes depth-first: children first, then the directory itself. It returns false at the
     * first child that cannot be deleted and leaves the remaining children in place. Null, or a
     * path that is neither a file nor a directory, returns false. A null result from list() is
     * treated as having no children.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            int childCount = children != null ? children.length : 0;
            for (int i = 0; i < childCount; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
            // Runs only after every child has been removed, because delete() fails on a non-empty
            // directory.
            return fileOrDirectory.delete();
        } else {
            return fileOrDirectory != null && fileOrDirectory.isFile() && fileOrDirectory.delete();
        }
    }

    /**
     * Reads the preference flags, wires the buttons, starts billing, may preload an interstitial,
     * and then fills the page for keyExtra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fashionsingle);
        appName = getString(R.string.app_name);
        dayPrefs = getSharedPreferences("MyPref2",Context.MODE_PRIVATE);
        dayCount = dayPrefs.getInt("daykey",0);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The intent must carry extras, because a null result from getExtras() throws here. A
        // missing "key" reads as 0, which matches no case, so the page keeps what the layout
        // itself shows.
        keyExtra = extras.getInt("key");

       optionLayout11=findViewById(R.id.rateLayout4);

       backButton=findViewById(R.id.backbutton);
       backButton.setOnClickListener(this::onBackClicked);
        // onStart reads proFlag, adsFlag and paymentCheck again with the same keys, so the values
        // read here are refreshed on every start.
        proFlag = getSharedPreferences("s", MODE_PRIVATE).getInt("a",0);
        adsPrefs = this.getSharedPreferences("Ads", MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag",0);
        paymentPrefs=getSharedPreferences("payment",Context.MODE_PRIVATE);
        // Defaults to true: with nothing stored, the user is treated as not having paid, so ads
        // stay on.
        paymentCheck = paymentPrefs.getBoolean("check", true);
        buyButton=findViewById(R.id.buyButton);
        // Hidden until onStart finds adsFlag 3.
        buyButton.setVisibility(View.GONE);



        optionLayout6=findViewById(R.id.rateLayout10);
        optionLayout1=findViewById(R.id.rateLayout);
        optionLayout2=findViewById(R.id.rateLayout2);
        optionLayout3=findViewById(R.id.rateLayout3);
        optionLayout4=findViewById(R.id.llayout1);
        optionLayout5=findViewById(R.id.llayout2);
        optionLayout7=findViewById(R.id.llayout4);
        optionLayout8=findViewById(R.id.llayout5);
        optionLayout9=findViewById(R.id.llayout6);
        titleText=findViewById(R.id.fashiontext);
        text2=findViewById(R.id.fashiontext2);
        text3=findViewById(R.id.fashiontext3);
        text4=findViewById(R.id.fashiontext4);
        text5=findViewById(R.id.fashiontext5);
        text6=findViewById(R.id.fashiontext6);
        text7=findViewById(R.id.fashiontext7);
        text8=findViewById(R.id.fashiontext8);
        text9=findViewById(R.id.fashiontext9);
        imageView1=findViewById(R.id.fashionimage1);
        imageView2=findViewById(R.id.fashionimage2);
        imageView3=findViewById(R.id.fashionimage3);
        imageView4=findViewById(R.id.fashionimage4);
        imageView5=findViewById(R.id.fashionimage5);
        imageView6=findViewById(R.id.fashionimage6);
        imageView7=findViewById(R.id.fashionimage7);
        imageView8=findViewById(R.id.fashionimage8);
        aboutButton=findViewById(R.id.about);
        aboutButton.setOnClickListener(this::onAboutClicked);
        // Started before the no-op listener below is set. The details callback arrives later and
        // replaces that listener.
        setupBilling();
        // Uses the current field as the default, which is 0 on a fresh instance.
        rateState = getSharedPreferences("mypref1", MODE_PRIVATE).getInt("rate1", rateState);
        // Preloads the interstitial only while ads are on, only when the rate dialog is not due
        // (with rateState 3 the back press opens the dialog instead), and only while
        // MainActivity2.lastAdTime is 0.
        if (paymentCheck && rateState!=3 && MainActivity2.lastAdTime==0)

        {
            loadInterstitial();

        }
        // No-op placeholder, so taps do nothing until product details arrive.
        buyButton.setOnClickListener(FashionContent::onEmptyClick);
        // Each case sets the title, fills images in order from slot 1, and then hides the later
        // step layouts. The hidden set follows the image count: optionLayout3, 4, 5, 7, 8 and 9
        // correspond to slots 3 to 8. For example, case 1 fills three images and hides
        // optionLayout4 onward, while case 9 fills all eight and hides none.
        switch (keyExtra){
            case 1:
                titleText.setText("Beaded Bracelet 1");
                imageView1.setImageResource(R.drawable.beadcloset1);
                imageView2.setImageResource(R.drawable.beadcloset2);
                imageView3.setImageResource(R.drawable.beadcloset3);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 2:
                titleText.setText("Beaded Bracelet 2");
                imageView1.setImageResource(R.drawable.beadbr1);
                imageView2.setImageResource(R.drawable.beadbr2);
                imageView3.setImageResource(R.drawable.beadbr3);
                imageView4.setImageResource(R.drawable.beadbr4);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 3:
                titleText.setText("Beaded Bracelet 3");
                imageView1.setImageResource(R.drawable.ari1);
                imageView2.setImageResource(R.drawable.ari2);
                imageView3.setImageResource(R.drawable.ari3);
                imageView4.setImageResource(R.drawable.ari4);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 4:
                titleText.setText("Beaded Bracelet 4");
                imageView1.setImageResource(R.drawable.aris1);
                imageView2.setImageResource(R.drawable.aris2);
                imageView3.setImageResource(R.drawable.aris3);
                imageView4.setImageResource(R.drawable.aris4);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 5:
                titleText.setText("Bead Bracelet");
                imageView1.setImageResource(R.drawable.arist1);
                imageView2.setImageResource(R.drawable.arist2);
                imageView3.setImageResource(R.drawable.arist3);
                imageView4.setImageResource(R.drawable.arist4);
                imageView5.setImageResource(R.drawable.arist5);
                imageView6.setImageResource(R.drawable.arist6);
                imageView7.setImageResource(R.drawable.arist7);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 6:
                titleText.setText("Bracelet");
                imageView1.setImageResource(R.drawable.bracelet);
                imageView2.setImageResource(R.drawable.bracelet1);
                imageView3.setImageResource(R.drawable.bracelet2);
                imageView4.setImageResource(R.drawable.bracelet3);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 7:
                titleText.setText("Thread Bracelet 1");
                imageView1.setImageResource(R.drawable.thread1);
                imageView2.setImageResource(R.drawable.thread2);
                imageView3.setImageResource(R.drawable.thread3);
                imageView4.setImageResource(R.drawable.thread4);
                imageView5.setImageResource(R.drawable.thread5);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 8:
                titleText.setText("Thread Bracelet 2");
                imageView1.setImageResource(R.drawable.thread6);
                imageView2.setImageResource(R.drawable.thread7);
                imageView3.setImageResource(R.drawable.thread8);
                imageView4.setImageResource(R.drawable.thread9);
                imageView5.setImageResource(R.drawable.thread10);
                imageView6.setImageResource(R.drawable.thread11);
                imageView7.setImageResource(R.drawable.thread12);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 9:
                titleText.setText("Clay Bracelet");
                imageView1.setImageResource(R.drawable.clay);
                imageView2.setImageResource(R.drawable.clay1);
                imageView3.setImageResource(R.drawable.clay2);
                imageView4.setImageResource(R.drawable.clay3);
                imageView5.setImageResource(R.drawable.clay4);
                imageView6.setImageResource(R.drawable.clay5);
                imageView7.setImageResource(R.drawable.clay6);
                imageView8.setImageResource(R.drawable.clay7);
                break;
            case 10:
                titleText.setText("Braided Bracelet");
                imageView1.setImageResource(R.drawable.bracpet1);
                imageView2.setImageResource(R.drawable.bracpet2);
                imageView3.setImageResource(R.drawable.bracpet3);
                imageView4.setImageResource(R.drawable.bracpet4);
                imageView5.setImageResource(R.drawable.bracpet5);
                imageView6.setImageResource(R.drawable.bracpet6);
                imageView7.setImageResource(R.drawable.bracpet7);
                imageView8.setImageResource(R.drawable.bracpet8);
                break;
            case 11:
                titleText.setText("Pin Bracelet");
                // This and case 16 are the two-image pages. loadNativeAd leaves IlluAdView3 alone
                // only for these two keys.
                imageView1.setImageResource(R.drawable.pin1img);
                imageView2.setImageResource(R.drawable.pin2);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 12:
                titleText.setText("Lacy Macrame Bracelet");
                imageView1.setImageResource(2131167959);
                imageView2.setImageResource(R.drawable.lacymacre2);
                imageView3.setImageResource(R.drawable.lacymacre3);
                imageView4.setImageResource(R.drawable.lacymacre4);
                imageView5.setImageResource(R.drawable.lacymacre5);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 13:
                titleText.setText("Elastic Bracelet");
                imageView1.setImageResource(R.drawable.elasticbracelet);
                imageView2.setImageResource(R.drawable.elastic2);
                imageView3.setImageResource(R.drawable.elastic3);
                imageView4.setImageResource(R.drawable.elastic4);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 14:
                titleText.setText("Bottle Bracelet");
                imageView1.setImageResource(R.drawable.bottlebracelt1);
                imageView2.setImageResource(R.drawable.bottlebracelt2);
                imageView3.setImageResource(R.drawable.bottlebracelt3);
                imageView4.setImageResource(R.drawable.bottlebracelt4);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 15:
                titleText.setText("String Bracelet");
                imageView1.setImageResource(R.drawable.stringbr1);
                imageView2.setImageResource(R.drawable.stringbr2);
                imageView3.setImageResource(R.drawable.stringbr3);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 16:
                titleText.setText("Paper Clip Bracelet");
                imageView1.setImageResource(R.drawable.paperbr);
                imageView2.setImageResource(R.drawable.paperbr2);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 17:
                titleText.setText("Ghost Bracelet");
                imageView1.setImageResource(R.drawable.ghost1);
                imageView2.setImageResource(R.drawable.ghost2);
                imageView3.setImageResource(R.drawable.ghost3);
                imageView4.setImageResource(R.drawable.ghost4);
                imageView5.setImageResource(R.drawable.ghost5);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 18:
                titleText.setText("Pearl Necklace 1");
                imageView1.setImageResource(R.drawable.neclace1);
                imageView2.setImageResource(R.drawable.neclace2);
                imageView3.setImageResource(R.drawable.neclace3);
                imageView4.setImageResource(R.drawable.neclace4);
                imageView5.setImageResource(R.drawable.neclace5);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 19:
                titleText.setText("Pearl Necklace 2");
                imageView1.setImageResource(R.drawable.neclace6);
                imageView2.setImageResource(R.drawable.neclace7);
                imageView3.setImageResource(R.drawable.neclace8);
                imageView4.setImageResource(R.drawable.neclace9);
                imageView5.setImageResource(R.drawable.neclace10);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 20:
                titleText.setText("Thread Necklace");
                imageView1.setImageResource(R.drawable.necthread);
                imageView2.setImageResource(R.drawable.nec2);
                imageView3.setImageResource(R.drawable.nec3);
                imageView4.setImageResource(R.drawable.nec4);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 21:
                titleText.setText("Beaded Braid Necklace");
                imageView1.setImageResource(R.drawable.necbead1);
                imageView2.setImageResource(R.drawable.necbead2);
                imageView3.setImageResource(R.drawable.necbead3);
                imageView4.setImageResource(R.drawable.necbead4);
                imageView5.setImageResource(R.drawable.necbead5);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 22:
                titleText.setText("Ribbon Necklace 1");
                imageView1.setImageResource(R.drawable.necrib1);
                imageView2.setImageResource(R.drawable.nech2);
                imageView3.setImageResource(R.drawable.nec5);
                imageView4.setImageResource(R.drawable.nec6);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 23:
                titleText.setText("Ribbon Necklace 2");
                imageView1.setImageResource(R.drawable.ribneck);
                imageView2.setImageResource(R.drawable.ribneck2);
                imageView3.setImageResource(R.drawable.ribneck3);
                imageView4.setImageResource(R.drawable.ribneck4);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 24:
                titleText.setText("Tassel Necklace");
                imageView1.setImageResource(R.drawable.tasneck1);
                imageView2.setImageResource(R.drawable.tasneck2);
                imageView3.setImageResource(R.drawable.tasneck3);
                imageView4.setImageResource(R.drawable.tasneck4);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 25:
                titleText.setText("Hair Bow 1");
                imageView1.setImageResource(R.drawable.hairbow1);
                imageView2.setImageResource(R.drawable.hairbow2);
                imageView3.setImageResource(R.drawable.hairbow3);
                imageView4.setImageResource(R.drawable.hairbow4);
                imageView5.setImageResource(R.drawable.hairbow5);
                imageView6.setImageResource(R.drawable.hairbow6);
                imageView7.setImageResource(R.drawable.hairbow7);
                imageView8.setImageResource(R.drawable.hairbow8);
                break;
            case 26:
                titleText.setText("Hair Bow 2");
                imageView1.setImageResource(R.drawable.hairbw2);
                imageView2.setImageResource(R.drawable.hairbw3);
                imageView3.setImageResource(R.drawable.hairbw4);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 27:
                titleText.setText("Velvet Bow Tie");
                imageView1.setImageResource(R.drawable.velvetbow1);
                imageView2.setImageResource(R.drawable.velvetbow2);
                imageView3.setImageResource(R.drawable.velvetbow3);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 28:
                titleText.setText("Lady Bag");
                imageView1.setImageResource(R.drawable.leddy1);
                imageView2.setImageResource(R.drawable.leddy2);
                imageView3.setImageResource(R.drawable.leddy3);
                imageView4.setImageResource(R.drawable.leddy4);
                imageView5.setImageResource(R.drawable.leddy5);
                imageView6.setImageResource(R.drawable.leddy6);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 29:
                titleText.setText("Hand Bag");
                imageView1.setImageResource(R.drawable.ladybag1);
                imageView2.setImageResource(R.drawable.ladybag2);
                imageView3.setImageResource(R.drawable.ladybag3);
                imageView4.setImageResource(R.drawable.ladybag4);
                imageView5.setImageResource(R.drawable.ladybag5);
                imageView6.setImageResource(R.drawable.ladybag6);
                imageView7.setImageResource(R.drawable.ladybag7);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 30:
                titleText.setText("Pearl Earring");
                imageView1.setImageResource(R.drawable.ear1);
                imageView2.setImageResource(R.drawable.ear2);
                imageView3.setImageResource(R.drawable.ear3);
                imageView4.setImageResource(R.drawable.ear4);
                imageView5.setImageResource(R.drawable.ear5);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 31:
                titleText.setText("Kalung Pita");
                imageView1.setImageResource(R.drawable.kalung1);
                imageView2.setImageResource(R.drawable.kalung2);
                imageView3.setImageResource(R.drawable.kalung3);
                optionLayout4.setVisibility(View.GONE);
                optionLayout5.setVisibility(View.GONE);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 32:
                titleText.setText("Flower Clip");
                imageView1.setImageResource(R.drawable.flowerclip1);
                imageView2.setImageResource(R.drawable.flowerclip2);
                imageView3.setImageResource(R.drawable.flowerclip3);
                imageView4.setImageResource(R.drawable.flowerclip4);
                imageView5.setImageResource(R.drawable.flowerclip5);
                imageView6.setImageResource(R.drawable.flowerclip6);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
            case 33:
                titleText.setText("Studio Nova");
                imageView1.setImageResource(R.drawable.kiki1);
                imageView2.setImageResource(R.drawable.kiki2);
                imageView3.setImageResource(R.drawable.kiki3);
                imageView4.setImageResource(R.drawable.kiki4);
                imageView5.setImageResource(R.drawable.kiki5);
                optionLayout7.setVisibility(View.GONE);
                optionLayout8.setVisibility(View.GONE);
                optionLayout9.setVisibility(View.GONE);
                break;
        }

        // Runs after the switch, so the drawables just set decide the sizes. All eight views are
        // passed, and a view is skipped only if it has no drawable at all.
        scaleImages(imageView1, imageView2, imageView3, imageView4, imageView5,imageView6,imageView7,imageView8);

        // ratePrefs is assigned here so that onResume and the dialog handlers have it. rateState
        // and paymentCheck are read again with the same keys as above.
        ratePrefs=getSharedPreferences("mypref1",MODE_PRIVATE);
        rateState = ratePrefs.getInt("rate1",rateState);
        reviewState = ratePrefs.getInt("key1",0);
        // Native ad container, which must be found before loadNativeAd runs from onStart.
        adContainer=findViewById(R.id.rateLayout8);
        paymentPrefs=getSharedPreferences("payment",Context.MODE_PRIVATE);
        paymentCheck = paymentPrefs.getBoolean("check", true);

    }

    private void onAboutClicked(View view) {
        startActivity(new Intent(this, Aboutus.class));
    }


    /**
     * Runs only while ads are on. It hides IlluAdView3 for every key except 11 and 16, then shows
     * NativeAdHelper's cached native ad in adFrame if one exists. Otherwise it loads a new one and
     * shows it, or hides adContainer if loading fails. onStart calls it whenever adsFlag is 3, so
     * it can run again on each start.
     */
    public void loadNativeAd() {
        if (paymentCheck) {
            if (keyExtra != 11 && keyExtra != 16) {
                adView = findViewById(R.id.IlluAdView3);
                adView.setVisibility(View.GONE);
            }
            adFrame = findViewById(R.id.rateLayouta);

            if (NativeAdHelper.cachedNativeAd != null) {
                NativeAdHelper.showNativeAd(getApplication(), adFrame, adContainer, NativeAdHelper.cachedNativeAd);
            } else {
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        // Ad loaded successfully
                        NativeAdHelper.showNativeAd(getApplication(), adFrame, adContainer, ad);
                    }

                    @Override
                    public void onNativeAdFailed() {
                        // Ad failed to load, hide container
                        adContainer.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Placeholder listener set on buyButton in onCreate.
     */
    private static void onEmptyClick(View view) {

    }

    /**
     * Clears all eight image views so they no longer hold their drawables, then requests garbage
     * collection. It assumes onCreate found all eight views.
     */
    @Override
    protected void onDestroy() {
        imageView1.setImageResource(0);
        imageView2.setImageResource(0);
        imageView3.setImageResource(0);
        imageView4.setImageResource(0);
        imageView5.setImageResource(0);
        imageView6.setImageResource(0);
        imageView7.setImageResource(0);
        imageView8.setImageResource(0);
        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Read again on every resume, so a rating choice stored while the screen was away changes
        // what the next back press does.
        rateState = ratePrefs.getInt("rate1",rateState);

        super.onResume();
    }
    /**
     * The top-bar back button takes the same path as the system back key.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }


    /**
     * Refreshes the rating and ad flags on each start, because a purchase or another screen may
     * have changed them. With adsFlag 3 it shows the native ad and reveals the buy button.
     */
    @Override
    protected void onStart() {
        ratePrefs=getSharedPreferences("mypref1",MODE_PRIVATE);
        rateState = ratePrefs.getInt("rate1",rateState);
        reviewState = ratePrefs.getInt("key1",0);
        super.onStart();
        proFlag = getSharedPreferences("s", MODE_PRIVATE).getInt("a",0);
        adsPrefs = this.getSharedPreferences("Ads", MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag",0);
        paymentPrefs=getSharedPreferences("payment",Context.MODE_PRIVATE);
        paymentCheck = paymentPrefs.getBoolean("check", true);
        if (adsFlag==3){
            loadNativeAd();
            buyButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Consumes only purchases in state 1 (PURCHASED), so the product can be bought again; pending
     * purchases are skipped. The result goes to onAcknowledged.
     */
    void consumePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == 1) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            ConsumeResponseListener listener = (billingResult, outToken) -> onAcknowledged(billingResult, outToken);
            billingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * Marks the user as paid once consumption returns OK. Only the stored preference changes here;
     * the in-memory paymentCheck keeps its value.
     */
    private void onAcknowledged(BillingResult billingResult, String purchaseToken) {
        Log.i(logTag, billingResult.getDebugMessage());

        if (billingResult.getResponseCode() == 0) {
            editor = paymentPrefs.edit();
            editor.putBoolean("check", false);
            editor.apply();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        if (billingResult.getResponseCode() == 0) {
            boolean purchased = false;
            if (list != null) {
                // The listener's raw List is cast to List<Purchase>, which is what the billing
                // library delivers.
                for (Purchase purchase : (List<Purchase>) list) {
                    if (purchase.getPurchaseState() == 1) {
                        purchased = true;
                    }
                }
            }
            if (purchased) {
                editor = paymentPrefs.edit();
                editor.putBoolean("check", false);
                editor.apply();
                paymentCheck = false;
                finish();
                startActivity(new Intent(this, FashionAccessories2.class));
            }

            if (list != null) {
                for (Purchase purchase : (List<Purchase>) list) {
                    // Still runs after finish() above, because finish() does not stop this method.
                    // Consumption continues asynchronously on the same client.
                    consumePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            Log.d("payment", "cancel");
        } else if (billingResult.getResponseCode() == 7) {
            editor = paymentPrefs.edit();
            editor.putBoolean("check", false);
            editor.apply();
            paymentCheck = false;
        }
    }
    /**
     * Loads an interstitial with the app's ad unit id. On success the ad is stored in the field
     * and given a callback that finishes the activity when the ad is dismissed. On failure the
     * field is null, so the back path simply finishes.
     */
    public void loadInterstitial (){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                FashionContent.this,
                getString(R.string.interstial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("FashionAccessories2", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        handleInterstitialLoaded(interstitialAd);
                    }

                    // Stores the ad before attaching the callback, so showInterstitialOrFinish
                    // sees it as soon as this runs.
                    public void handleInterstitialLoaded(InterstitialAd interstitialAd) {


                        FashionContent.this.interstitialAd = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Code to be invoked when the ad is dismissed.
                                MainActivity2.onInterstitialDismissed();
                                // Dismissal is where the interstitial branch of the back path
                                // ends. The field is cleared so the same ad is not shown twice.
                                System.gc();
                                Runtime.getRuntime().gc();
                                ResourceBundle.clearCache();
                                finish();
                                FashionContent.this.interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }



                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Code to be invoked when the ad failed to show.
                                FashionContent.this.interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }


                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Code to be invoked when the ad is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });

                    }
                });

    }
    /**
     * Runs the Play in-app review flow. When the launched flow completes, reviewState becomes 3 on
     * success or 0 otherwise, and is saved to "key1". If the request itself fails, reviewState is
     * set to 0 in memory only. A saved non-zero value makes the rate buttons open the store page
     * the next time.
     */
    public void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow().addOnCompleteListener(request -> {
            if (request.isSuccessful()) {

                reviewManager.launchReviewFlow(this, request.getResult())
                        .addOnCompleteListener(flow -> {
                            if (flow.isSuccessful()) {
                                reviewState = 3;

                            } else {
                                reviewState = 0;


                            }
                            ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
                            editor = ratePrefs.edit();
                            editor.putInt("key1", reviewState);

                            editor.apply();

                        });

            } else {
                reviewState = 0;
            }
        });
    }
    /**
     * show() comes before setContentView, so the dialog's window already exists and the custom
     * layout replaces the default AlertDialog content. The buttons are then looked up in that
     * layout. The dialog is not cancelable, so the user must choose one of the options.
     */
    private void showRateDialog(){
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setContentView(R.layout.rate_dialog_layout);
        dialog.setCancelable(false);
        dialog.setTitle("");
        Button btnRate =  dialog.findViewById(R.id.button2);
        Button btnNoThanks = dialog.findViewById(R.id.button3);
        Button btnLater = dialog.findViewById(R.id.button5);
        LinearLayout linearLayout = dialog.findViewById(R.id.rateDialog7);
        linearLayout.setOnClickListener(this::onRateLayoutClicked);

        btnRate.setOnClickListener(this::onRateButtonClicked);
        btnLater.setOnClickListener(this::onLaterClicked);
        btnNoThanks.setOnClickListener(this::onNoThanksClicked);


    }





    /**
     * The whole rateDialog7 area behaves like the rate button.
     */
    private void onRateLayoutClicked(View view) {
        // First time: starts the in-app review and closes the dialog, while the activity stays
        // open.
        if (reviewState == 0){
            requestReview();
            dialog.dismiss();
        }
        else {
            // Once a review has been recorded: saves rateState 4 so the dialog is not offered
            // again, finishes the activity, and opens the store page with ACTION_VIEW.
            rateState = 4;
            finish();
            ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            editor = ratePrefs.edit();
            editor.putInt("rate1",rateState);
            editor.apply();
            Uri uri = Uri.parse(storeUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));

            dialog.dismiss();
        }

    }

    /**
     * Same logic as onRateLayoutClicked, for the rate button itself.
     */
    private void onRateButtonClicked(View view) {
        if (reviewState == 0){
            requestReview();
            dialog.dismiss();
        }
        else {
            rateState = 4;
            finish();
            ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            editor = ratePrefs.edit();
            editor.putInt("rate1",rateState);
            editor.apply();
            Uri uri = Uri.parse(storeUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));

            dialog.dismiss();
        }

    }
    /**
     * Saves rateState 0 and finishes. With 0, the back press no longer opens the dialog until
     * "rate1" holds 3 again.
     */
    private void onLaterClicked(View view) {
        dialog.dismiss();
        finish();
        rateState = 0;
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        editor = ratePrefs.edit();
        editor.putInt("rate1",rateState);
        editor.apply();


    }
    /**
     * Saves rateState 4, the same value as rating, so the dialog is not shown again, and then
     * finishes.
     */
    private void onNoThanksClicked(View view) {
        rateState = 4;
        finish();
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        editor = ratePrefs.edit();
        editor.putInt("rate1",rateState);
        editor.apply();
        dialog.dismiss();


    }
}
