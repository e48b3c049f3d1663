/*
 * Shows one drawing or painting tutorial as a titled column of step images, choosing the image set
 * from the integer "key" extra and sizing each picture to the screen width. Around that content it
 * runs billing and ads: a billing client that turns the remove button into a purchase of
 * "stop.ads", an interstitial shown on exit, and a native ad when the "Ads" flag is 3. Flags from
 * several preference files are read in onCreate and again in onStart, and they steer onBackPressed
 * toward a rate dialog, the exit ad, or another screen. A completed purchase stores check=false
 * under "payment", which turns those ad paths off on later starts.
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

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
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

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Activity for a single tutorial page, and its own PurchasesUpdatedListener, so results of
 * purchases started from the remove button come back to onPurchasesUpdated on this instance.
 */
public class DrawingPaintaingContent extends Activity implements PurchasesUpdatedListener {

    /**
     * Banner view, looked up only in loadNativeAd. It is hidden there when a native ad is about to
     * be shown, except for indices 40, 43 and 49, where it is left as the layout has it.
     */
    private AdView ADVIEW;
    ImageView back, remove;
    /**
     * Handles to three preference files: "Ads" (key "flag"), "payment" (key "check") and "MyPref2"
     * (key "daykey"). The first two are reopened in onStart, so values written by other screens
     * take effect when this one returns to the foreground.
     */
    SharedPreferences adPrefences, paymentSharedPref,myPrefs;
    /**
     * adFlag equal to 3 makes onStart load a native ad and show the remove button. proStage equal
     * to 7 sends a back press to ProActivity when ads are off.
     */
    int adFlag,proStage;
    LinearLayout bannerLayout;
    ImageView aboutUs;

    FrameLayout frameLayout;
    /**
     * Tutorial number from the "key" extra. It selects the switch case in onCreate, and in
     * loadNativeAd 40, 43 and 49 are singled out.
     */
    int index;
    /**
     * Row containers for the step images. The switch hides the ones the chosen tutorial does not
     * fill. No case hides option1, option2 or option6.
     */
    LinearLayout option1, option2, option3,option4,option5,option6,option7,option8,option9,option10,option11;
    String heading;
    TextView textView;
    /**
     * Step image slots, filled in order from image1. A tutorial sets between two and nine of them,
     * and no case sets image10.
     */
    ImageView image1, image2, image3, image4, image5, image6, image7, image8, image9, image10;

    /**
     * True while ads are still shown; it defaults to true when "payment" has no "check" entry. It
     * is set to false after a completed or already-owned purchase, and it gates the interstitial,
     * the native ad and the exit path in onBackPressed.
     */
    Boolean payment;


    /**
     * Created in setupBillingClient during onCreate. The purchase flow and the consume calls in
     * acknowledgePurchase both go through this one connection.
     */
    BillingClient billingClient;

    /**
     * Store page opened by the rate buttons once reviewState is no longer 0.
     */
    String url = "https://play.google.com/store/apps/details?id=com.example.craftapp";
    String LOG_TAG = "appdev";

    AlertDialog dialog;
    SharedPreferences sharedPreferences;
    /**
     * rate mirrors "rate1" in "mypref1": 3 makes the first back press show the rate dialog, and
     * the dialog writes 0 or 4. reviewState mirrors "key1" and picks in-app review (0) or the
     * store page (anything else).
     */
    int rate, reviewState;

    LinearLayout nativeAds;

    int day = 0;

    /**
     * Guards against showing the rate dialog twice in a row. 0 means the dialog may be shown;
     * onBackPressed sets it to 2 after showing it, so the next back press takes the exit path and
     * resets it to 0.
     */
    int exitFlag;
    /**
     * Holds a loaded interstitial until it is shown or fails. It stays null when loading failed or
     * was never started, and showExitAd then finishes without an ad.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Deletes a file, or a directory depth-first, returning true only if everything, including dir
     * itself, was removed. Example: dir holding a.txt and sub/b.txt deletes a.txt, then b.txt,
     * then sub, then dir. Null or a path that is neither a file nor a directory gives false.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // list() can return null on an I/O error. Treating that as zero children makes the
            // method fall through to dir.delete(), which fails for a non-empty directory, so the
            // result is still false.
            int n = children != null ? children.length : 0;
            for (int i = 0; i < n; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                // Stops at the first child that cannot be removed. Children not yet visited and
                // the directory itself are left in place.
                if (!success) {
                    return false;
                }
            }
            // Runs only after every child is gone, because deleting a non-empty directory fails.
            return dir.delete();
        } else {
            // Plain files are deleted directly. A null path or one that no longer exists gives
            // false without touching the disk.
            return dir != null && dir.isFile() && dir.delete();
        }
    }

    /**
     * Wipes the app's cache directory, including the directory itself when all its contents could
     * be removed. Any exception is printed and swallowed, so a failed wipe never interrupts the
     * caller's exit path.
     */
    public static void clearCache(Context ctx) {
        try {
            deleteRecursive(ctx.getCacheDir());// app cache
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds the page: reads the extras and flags, wires the buttons, starts billing, possibly
     * preloads an interstitial, fills the images for the chosen tutorial and sizes them. The steps
     * that touch views must come after setContentView, or the lookups return null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawingpaintingcontent);
        heading = getString(R.string.drawingpainting);
        Intent intent = getIntent();
        // The activity must be started with an extras Bundle. If "key" is missing, getInt gives 0,
        // which matches no case, so the page keeps its layout defaults.
        Bundle bundle = intent.getExtras();
        index = bundle.getInt("key");
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // proStage is read here and again in onStart. Only the value 7 is tested, in
        // onBackPressed.
        SharedPreferences pro = getSharedPreferences("s", Context.MODE_PRIVATE);
        proStage = pro.getInt("a", 0);

        adPrefences = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        adFlag = adPrefences.getInt("flag", 0);

        // Banner container looked up by a literal id rather than an R constant.
        bannerLayout = findViewById(2131231332);

        // With no stored "check", payment is true, so ads are on until a purchase writes false.
        paymentSharedPref = getSharedPreferences("payment",MODE_PRIVATE);
        payment = paymentSharedPref.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref2",MODE_PRIVATE);
        day = myPrefs.getInt("daykey", 0);

        remove = findViewById(R.id.remove);
        // Hidden until onStart sees adFlag 3. Its click handler is empty until billing returns
        // product details.
        remove.setVisibility(View.GONE);
        option1 = findViewById(R.id.optionlayout1);
        option2 = findViewById(R.id.optionlayout2);
        option3 = findViewById(R.id.optionlayout3);
        option4 = findViewById(R.id.optionlayout4);
        option5 = findViewById(R.id.optionlayout5);
        option6 = findViewById(R.id.optionlayout6);
        option7 = findViewById(R.id.optionlayout7);
        option8 = findViewById(R.id.optionlayout8);
        option9 = findViewById(R.id.optionlayout9);
        option10 = findViewById(R.id.optionlayout10);
        option11 = findViewById(R.id.optionlayout11);
        textView = findViewById(R.id.title);
        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        image3 = findViewById(R.id.image3);
        image4 = findViewById(R.id.image4);
        image5 = findViewById(R.id.image5);
        image6 = findViewById(R.id.image6);
        image7 = findViewById(R.id.image7);
        image8 = findViewById(R.id.image8);
        image9 = findViewById(R.id.image9);
        image10 = findViewById(R.id.image10);

        aboutUs = findViewById(R.id.aboutus);
        aboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DrawingPaintaingContent.this,Aboutus.class);
                startActivity(intent);
            }
        });

        // The connection is asynchronous, so the remove button only gets its purchase handler some
        // time after onCreate returns.
        setupBillingClient();
        //For Ads-->

        rate = getSharedPreferences("mypref1", MODE_PRIVATE).getInt("rate1", rate);
        // An interstitial is preloaded only when ads are on, the rate dialog is not due (rate not
        // 3), and MainActivity2.lastAdTime is still 0. Otherwise mInterstitialAd stays null and
        // the exit path finishes without an ad.
        if (payment) {
            if (rate != 3) {
                if (MainActivity2.lastAdTime == 0L) {
                    loadInterstitialAd();
                }
            }
        }

        // Placeholder handler, so tapping before product details arrive does nothing.
        // onSkuDetailsResponse replaces it.
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Each case sets the first k image slots, hides the unused rows and sets the title.
        // option6 stays visible in every case, so for k up to 4 the visible rows are option1 to
        // option k plus option6, and for k of 5 or more they are option1 to option(k+1). Example:
        // k=4 hides 5 and 7 to 11; k=6 hides 8 to 11.
        switch (index) {
            case 1:
                // Four-image set: image5 to image10 keep whatever the layout gives them, and
                // scaleImageViews skips slots without a drawable.
                image1.setImageResource(R.drawable.bird1);
                image2.setImageResource(R.drawable.bird2);
                image3.setImageResource(R.drawable.bird3);
                image4.setImageResource(R.drawable.bird4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Bird 1");
                break;

            case 2:
                image1.setImageResource(R.drawable.bird5);
                image2.setImageResource(R.drawable.bird6);
                image3.setImageResource(R.drawable.bird7);
                image4.setImageResource(R.drawable.bird8);
                image5.setImageResource(R.drawable.bird9);
                image6.setImageResource(R.drawable.bird10);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Bird 2");
                break;

            case 3:
                image1.setImageResource(R.drawable.bird11);
                image2.setImageResource(R.drawable.bird12);
                image3.setImageResource(R.drawable.bird13);
                image4.setImageResource(R.drawable.bird14);
                image5.setImageResource(R.drawable.bird19);
                image6.setImageResource(R.drawable.bird20);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Bird 3");
                break;

            case 4:
                image1.setImageResource(R.drawable.house1);
                image2.setImageResource(R.drawable.house2);
                image3.setImageResource(R.drawable.house3);
                image4.setImageResource(R.drawable.house4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("House 1");
                break;

            case 5:
                image1.setImageResource(R.drawable.house5);
                image2.setImageResource(R.drawable.house6);
                image3.setImageResource(R.drawable.house7);
                image4.setImageResource(R.drawable.house8);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("House 2");
                break;

            case 6:
                image1.setImageResource(R.drawable.forestpic5);
                image2.setImageResource(R.drawable.forestpic6);
                image3.setImageResource(R.drawable.forest7);
                image4.setImageResource(R.drawable.forestpic8);
                image5.setImageResource(R.drawable.forestpic9);
                image6.setImageResource(R.drawable.forestpic10);
                image7.setImageResource(R.drawable.forestpic11);
                image8.setImageResource(R.drawable.forestpic12);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Forest 1");
                break;

            case 7:
                image1.setImageResource(R.drawable.forestpic13);
                image2.setImageResource(R.drawable.forest14);
                image3.setImageResource(R.drawable.forestpic15);
                image4.setImageResource(R.drawable.forestpic16);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Forest 2");
                break;

            case 8:
                image1.setImageResource(R.drawable.sceneforest);
                image2.setImageResource(R.drawable.sceneforest2);
                image3.setImageResource(R.drawable.sceneforest3);
                image4.setImageResource(R.drawable.sceneforest4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Forest 3");
                break;

            case 9:
                image1.setImageResource(R.drawable.sea);
                image2.setImageResource(R.drawable.sea2);
                image3.setImageResource(R.drawable.sea3);
                image4.setImageResource(R.drawable.sea4);
                image5.setImageResource(R.drawable.sea5);
                image6.setImageResource(R.drawable.sea6);
                image7.setImageResource(R.drawable.sea7);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Sea");
                break;

            case 10:
                image1.setImageResource(R.drawable.lemon);
                image2.setImageResource(R.drawable.lemon2);
                image3.setImageResource(R.drawable.lemon3);
                image4.setImageResource(R.drawable.lemon4);
                image5.setImageResource(R.drawable.lemon5);
                image6.setImageResource(R.drawable.lemon6);
                image7.setImageResource(R.drawable.lemon7);
                image8.setImageResource(R.drawable.lemon8);
                image9.setImageResource(R.drawable.lemon9);
                option11.setVisibility(View.GONE);
                textView.setText("Lemon");
                break;

            case 11:
                image1.setImageResource(R.drawable.mountain);
                image2.setImageResource(R.drawable.mountain2);
                image3.setImageResource(R.drawable.mountain3);
                image4.setImageResource(R.drawable.mountain4);
                image5.setImageResource(R.drawable.mountain5);
                image6.setImageResource(R.drawable.mountain6);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Mountains");
                break;

            case 12:
                // Three-image set: option4 is hidden as well, leaving rows 1 to 3 and option6.
                image1.setImageResource(R.drawable.wolf);
                image2.setImageResource(R.drawable.wolf2);
                image3.setImageResource(R.drawable.wolf3);
                option4.setVisibility(View.GONE);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Wolf");
                break;

            case 13:
                image1.setImageResource(R.drawable.dinisaur7);
                image2.setImageResource(R.drawable.dinisaur8);
                image3.setImageResource(R.drawable.dinosaur9);
                image4.setImageResource(R.drawable.dinosaur10);
                image5.setImageResource(R.drawable.dinosaur11);
                image6.setImageResource(R.drawable.dinosaur12);
                image7.setImageResource(R.drawable.dinosaur14);
                image8.setImageResource(R.drawable.dinosaur15);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Dinosaur");
                break;

            case 14:
                image1.setImageResource(R.drawable.strawberry);
                image2.setImageResource(R.drawable.strawberry2);
                image3.setImageResource(R.drawable.strawberry3);
                image4.setImageResource(R.drawable.strawberry4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Strawberry");
                break;

            case 15:
                image1.setImageResource(R.drawable.sceneryart);
                image2.setImageResource(R.drawable.sceneryart2);
                image3.setImageResource(R.drawable.sceneryart3);
                image4.setImageResource(R.drawable.sceneryart4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Scenery 1");
                break;

            case 16:
                image1.setImageResource(R.drawable.scene1);
                image2.setImageResource(R.drawable.scene2);
                image3.setImageResource(R.drawable.scene3);
                image4.setImageResource(R.drawable.scene4);
                image5.setImageResource(R.drawable.scene7);
                image6.setImageResource(R.drawable.scene8);
                image7.setImageResource(R.drawable.scene9);
                image8.setImageResource(R.drawable.scene10);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Scenery 2");
                break;

            case 17:
                image1.setImageResource(R.drawable.sky);
                image2.setImageResource(R.drawable.sky2);
                image3.setImageResource(R.drawable.sky3);
                image4.setImageResource(R.drawable.sky4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Scenery 3");
                break;

            case 18:
                image1.setImageResource(R.drawable.flowerpot);
                image2.setImageResource(R.drawable.flowerpot2);
                image3.setImageResource(R.drawable.flowerpot3);
                image4.setImageResource(R.drawable.flowerpot4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Flower Pot 1");
                break;

            case 19:
                image1.setImageResource(R.drawable.flowerpot5);
                image2.setImageResource(R.drawable.flowerpot6);
                image3.setImageResource(R.drawable.flowerpot7);
                image4.setImageResource(R.drawable.flowerpot8);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Flower Pot 2");
                break;

            case 20:
                image1.setImageResource(R.drawable.shoes);
                image2.setImageResource(R.drawable.shoes2);
                image3.setImageResource(R.drawable.shoes3);
                image4.setImageResource(R.drawable.shoes4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Shoes");
                break;

            case 21:
                image1.setImageResource(R.drawable.dryleave);
                image2.setImageResource(R.drawable.dryleave2);
                image3.setImageResource(R.drawable.dryleave3);
                image4.setImageResource(R.drawable.dryleave4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Dry Leaf");
                break;

            case 22:
                image1.setImageResource(R.drawable.trees);
                image2.setImageResource(R.drawable.trees2);
                image3.setImageResource(R.drawable.trees3);
                image4.setImageResource(R.drawable.trees4);
                image5.setImageResource(R.drawable.trees5);
                image6.setImageResource(R.drawable.trees6);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Tree 1");
                break;

            case 23:
                image1.setImageResource(R.drawable.trees7);
                image2.setImageResource(R.drawable.trees8);
                image3.setImageResource(R.drawable.trees9);
                image4.setImageResource(R.drawable.trees10);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Tree 2");
                break;

            case 24:
                image1.setImageResource(R.drawable.treenew);
                image2.setImageResource(R.drawable.treenew2);
                image3.setImageResource(R.drawable.treenew3);
                image4.setImageResource(R.drawable.treenew4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Tree 3");
                break;

            case 25:
                image1.setImageResource(R.drawable.treenew5);
                image2.setImageResource(R.drawable.treenew6);
                image3.setImageResource(R.drawable.treenew7);
                image4.setImageResource(R.drawable.treenew8);
                image5.setImageResource(R.drawable.treenew9);
                image6.setImageResource(R.drawable.treenew10);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Tree 4");
                break;

            case 26:
                image1.setImageResource(R.drawable.fish);
                image2.setImageResource(R.drawable.fish2);
                image3.setImageResource(R.drawable.fish3);
                image4.setImageResource(R.drawable.fish4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Fish");
                break;

            case 27:
                image1.setImageResource(R.drawable.iceart);
                image2.setImageResource(R.drawable.iceart2);
                image3.setImageResource(R.drawable.iceart3);
                image4.setImageResource(R.drawable.iceart4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Ice Mountain");
                break;

            case 28:
                image1.setImageResource(R.drawable.beach);
                image2.setImageResource(R.drawable.beach2);
                image3.setImageResource(R.drawable.beach3);
                image4.setImageResource(R.drawable.beach4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Beach");
                break;

            case 29:
                image1.setImageResource(R.drawable.freehandpic);
                image2.setImageResource(R.drawable.freehandpic2);
                image3.setImageResource(R.drawable.freehand3);
                image4.setImageResource(R.drawable.freehand4);
                image5.setImageResource(R.drawable.freehand5);
                image6.setImageResource(R.drawable.freehand6);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Free hand painting");
                break;

            case 30:
                image1.setImageResource(R.drawable.face);
                image2.setImageResource(R.drawable.face2);
                image3.setImageResource(R.drawable.face3);
                image4.setImageResource(R.drawable.face4);
                image5.setImageResource(R.drawable.face5);
                image6.setImageResource(R.drawable.face6);
                image7.setImageResource(R.drawable.face7);
                image8.setImageResource(R.drawable.face8);
                image9.setImageResource(R.drawable.face9);
                option11.setVisibility(View.GONE);
                textView.setText("Face");
                break;

            case 31:
                image1.setImageResource(R.drawable.bellpepper);
                image2.setImageResource(R.drawable.bellpepper2);
                image3.setImageResource(R.drawable.bellpepper3);
                image4.setImageResource(R.drawable.bellpepper4);
                image5.setImageResource(R.drawable.bellpepper5);
                image6.setImageResource(R.drawable.bellpepper6);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Bell Pepper");
                break;

            case 32:
                image1.setImageResource(R.drawable.waterfall);
                image2.setImageResource(R.drawable.waterfall2);
                image3.setImageResource(R.drawable.waterfall3);
                image4.setImageResource(R.drawable.waterfall4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Waterfall");
                break;

            case 33:
                image1.setImageResource(R.drawable.bulb);
                image2.setImageResource(R.drawable.bulb2);
                image3.setImageResource(R.drawable.bulb3);
                image4.setImageResource(R.drawable.bulb4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Bulb ");
                break;

            case 34:
                image1.setImageResource(R.drawable.musical);
                image2.setImageResource(R.drawable.musical2);
                image3.setImageResource(R.drawable.musical3);
                image4.setImageResource(R.drawable.musical4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Musical Notes Symbol");
                break;

            case 35:
                image1.setImageResource(R.drawable.halfmoon);
                image2.setImageResource(R.drawable.halfmoon2);
                image3.setImageResource(R.drawable.halfmoon3);
                image4.setImageResource(R.drawable.halfmoon4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Half Moon");
                break;

            case 36:
                image1.setImageResource(R.drawable.umbrella);
                image2.setImageResource(R.drawable.umbrella2);
                image3.setImageResource(R.drawable.umbrella3);
                image4.setImageResource(R.drawable.umbrella4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Umbrella 1");
                break;

            case 37:
                image1.setImageResource(R.drawable.umbrellanew);
                image2.setImageResource(R.drawable.umbrellanew2);
                image3.setImageResource(R.drawable.umbrellanew3);
                image4.setImageResource(R.drawable.umbrellanew4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Umbrella 2");
                break;

            case 38:
                image1.setImageResource(R.drawable.umbrellanew5);
                image2.setImageResource(R.drawable.umbrellanew6);
                image3.setImageResource(R.drawable.umbrellanew7);
                image4.setImageResource(R.drawable.umbrellanew8);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Umbrella 3");
                break;

            case 39:
                image1.setImageResource(R.drawable.bottle);
                image2.setImageResource(R.drawable.bottle2);
                image3.setImageResource(R.drawable.bottle3);
                image4.setImageResource(R.drawable.bottle4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Bottle");
                break;

            case 40:
                // Two-image set, the smallest one. Rows 3, 4, 5 and 7 to 11 are hidden. Cases 43
                // and 49 match this shape, and loadNativeAd treats these three indices apart.
                image1.setImageResource(R.drawable.sprig);
                image2.setImageResource(R.drawable.sprig2);
                option3.setVisibility(View.GONE);
                option4.setVisibility(View.GONE);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Sprig");
                break;

            case 41:
                image1.setImageResource(R.drawable.cucumber);
                image2.setImageResource(R.drawable.cucumber2);
                image3.setImageResource(R.drawable.cucumber3);
                image4.setImageResource(R.drawable.cucumber4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Cucumber");
                break;

            case 42:
                image1.setImageResource(R.drawable.flower7);
                image2.setImageResource(R.drawable.flower8);
                image3.setImageResource(R.drawable.flower9);
                image4.setImageResource(R.drawable.flower10);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Flowers 1");
                break;

            case 43:
                image1.setImageResource(R.drawable.flowers1);
                image2.setImageResource(R.drawable.flowers2);
                option3.setVisibility(View.GONE);
                option4.setVisibility(View.GONE);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Flowers 2");
                break;

            case 44:
                image1.setImageResource(R.drawable.eye);
                image2.setImageResource(R.drawable.eye2);
                image3.setImageResource(R.drawable.eye3);
                image4.setImageResource(R.drawable.eye4);
                image5.setImageResource(R.drawable.eye5);
                image6.setImageResource(R.drawable.eye6);
                image7.setImageResource(R.drawable.eye7);
                image8.setImageResource(R.drawable.eye8);
                image9.setImageResource(R.drawable.eye9);
                option11.setVisibility(View.GONE);
                textView.setText("Eye");
                break;

            case 45:
                image1.setImageResource(R.drawable.waterpainting);
                image2.setImageResource(R.drawable.waterpainting2);
                image3.setImageResource(R.drawable.waterpainting3);
                image4.setImageResource(R.drawable.waterpainting4);
                image5.setImageResource(R.drawable.waterpainting5);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Water");
                break;

            case 46:
                image1.setImageResource(R.drawable.fullmoon);
                image2.setImageResource(R.drawable.fullmoon2);
                image3.setImageResource(R.drawable.fullmoon3);
                image4.setImageResource(R.drawable.fullmoon4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Full Moon");
                break;

            case 47:
                image1.setImageResource(R.drawable.roadart);
                image2.setImageResource(R.drawable.roadart2);
                image3.setImageResource(R.drawable.roadart3);
                image4.setImageResource(R.drawable.roadart4);
                image5.setImageResource(R.drawable.roadart5);
                image6.setImageResource(R.drawable.roadart6);
                image7.setImageResource(R.drawable.roadart7);
                image8.setImageResource(R.drawable.roadart8);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Road");
                break;

            case 48:
                image1.setImageResource(R.drawable.leaf1);
                image2.setImageResource(R.drawable.leaf2);
                image3.setImageResource(R.drawable.leaf3);
                image4.setImageResource(R.drawable.leaf4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Leaf");
                break;

            case 49:
                image1.setImageResource(R.drawable.tortoise);
                image2.setImageResource(R.drawable.tortoise2);
                option3.setVisibility(View.GONE);
                option4.setVisibility(View.GONE);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Tortoise");
                break;

            case 50:
                image1.setImageResource(R.drawable.flowernew7);
                image2.setImageResource(R.drawable.flowernew8);
                image3.setImageResource(R.drawable.flowernew9);
                image4.setImageResource(R.drawable.flowernew10);
                image5.setImageResource(R.drawable.flowernew11);
                image6.setImageResource(R.drawable.flowernew12);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Flower 1");
                break;

            case 51:
                image1.setImageResource(R.drawable.flowernew13);
                image2.setImageResource(R.drawable.flowernew14);
                image3.setImageResource(R.drawable.flowernew15);
                image4.setImageResource(R.drawable.flowernew16);
                image5.setImageResource(R.drawable.flowernew17);
                image6.setImageResource(R.drawable.flowernew18);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Flower 2");
                break;

            case 52:
                image1.setImageResource(R.drawable.hat);
                image2.setImageResource(R.drawable.hat2);
                image3.setImageResource(R.drawable.hat3);
                image4.setImageResource(R.drawable.hat4);
                image5.setImageResource(R.drawable.hat5);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Hat");
                break;

            case 53:
                image1.setImageResource(R.drawable.night);
                image2.setImageResource(R.drawable.night2);
                image3.setImageResource(R.drawable.night3);
                image4.setImageResource(R.drawable.night4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Night Scene 1");
                break;

            case 54:
                image1.setImageResource(R.drawable.night5);
                image2.setImageResource(R.drawable.night6);
                image3.setImageResource(R.drawable.night7);
                image4.setImageResource(R.drawable.night8);
                image5.setImageResource(R.drawable.night9);
                image6.setImageResource(R.drawable.night10);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Night Scene 2");
                break;

            case 55:
                image1.setImageResource(R.drawable.lotusart);
                image2.setImageResource(R.drawable.lotusart2);
                image3.setImageResource(R.drawable.lotusart3);
                image4.setImageResource(R.drawable.lotusart4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Lotus");
                break;

            case 56:
                image1.setImageResource(R.drawable.cupbooks);
                image2.setImageResource(R.drawable.cupbooks2);
                image3.setImageResource(R.drawable.cupbooks3);
                image4.setImageResource(R.drawable.cupbooks4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Cup with Books");
                break;

            case 57:
                image1.setImageResource(R.drawable.teacup);
                image2.setImageResource(R.drawable.teacup2);
                image3.setImageResource(R.drawable.teacup3);
                image4.setImageResource(R.drawable.teacup4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Tea Cup");
                break;

            case 58:
                image1.setImageResource(R.drawable.girlfaceart);
                image2.setImageResource(R.drawable.girlfaceart2);
                image3.setImageResource(R.drawable.girlfaceart3);
                image4.setImageResource(R.drawable.girlfaceart4);
                image5.setImageResource(R.drawable.girlfaceart5);
                image6.setImageResource(R.drawable.girlfaceart6);
                image7.setImageResource(R.drawable.girlfaceart7);
                image8.setImageResource(R.drawable.girlfaceart8);
                image9.setImageResource(R.drawable.girlfaceart9);
                option11.setVisibility(View.GONE);
                textView.setText("Girl's Face");
                break;

            case 59:
                image1.setImageResource(R.drawable.peacockart);
                image2.setImageResource(R.drawable.peacockart2);
                image3.setImageResource(R.drawable.peacockart3);
                image4.setImageResource(R.drawable.peacockart4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Peacock");
                break;

            case 60:
                image1.setImageResource(R.drawable.ball);
                image2.setImageResource(R.drawable.ball2);
                image3.setImageResource(R.drawable.ball3);
                image4.setImageResource(R.drawable.ball4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Ball");
                break;

            case 61:
                image1.setImageResource(R.drawable.river);
                image2.setImageResource(R.drawable.river2);
                image3.setImageResource(R.drawable.river3);
                image4.setImageResource(R.drawable.river4);
                image5.setImageResource(R.drawable.river5);
                image6.setImageResource(R.drawable.river6);
                image7.setImageResource(R.drawable.river7);
                image8.setImageResource(R.drawable.river8);
                image9.setImageResource(R.drawable.river9);
                option11.setVisibility(View.GONE);
                textView.setText("River");
                break;

            case 62:
                image1.setImageResource(R.drawable.parachute);
                image2.setImageResource(R.drawable.parachute2);
                image3.setImageResource(R.drawable.parachute3);
                image4.setImageResource(R.drawable.parachute4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Parachute");
                break;

            case 63:
                image1.setImageResource(R.drawable.plum);
                image2.setImageResource(R.drawable.plum2);
                image3.setImageResource(R.drawable.plum3);
                image4.setImageResource(R.drawable.plum4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Plum");
                break;

            case 64:
                image1.setImageResource(R.drawable.rose_draw);
                image2.setImageResource(R.drawable.rose_draw2);
                image3.setImageResource(R.drawable.rose_draw3);
                image4.setImageResource(R.drawable.rose_draw4);
                image5.setImageResource(R.drawable.rose_draw5);
                image6.setImageResource(R.drawable.rose_draw6);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Rose");
                break;

            case 65:
                image1.setImageResource(R.drawable.coffeecup);
                image2.setImageResource(R.drawable.coffeecup2);
                image3.setImageResource(R.drawable.coffeecup3);
                image4.setImageResource(R.drawable.coffeecup4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Coffee Cup");
                break;

            case 66:
                image1.setImageResource(R.drawable.heart);
                image2.setImageResource(R.drawable.heart2);
                image3.setImageResource(R.drawable.heart3);
                image4.setImageResource(R.drawable.heart4);
                image5.setImageResource(R.drawable.heart5);
                image6.setImageResource(R.drawable.heart6);
                image7.setImageResource(R.drawable.heart7);
                image8.setImageResource(R.drawable.heart8);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Heart");
                break;

            case 67:
                image1.setImageResource(R.drawable.jar);
                image2.setImageResource(R.drawable.jar2);
                image3.setImageResource(R.drawable.jar3);
                image4.setImageResource(R.drawable.jar4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Jar");
                break;

            case 68:
                image1.setImageResource(R.drawable.rangoli);
                image2.setImageResource(R.drawable.rangoli2);
                image3.setImageResource(R.drawable.rangoli3);
                image4.setImageResource(R.drawable.rangoli4);
                option5.setVisibility(View.GONE);
                option7.setVisibility(View.GONE);
                option8.setVisibility(View.GONE);
                option9.setVisibility(View.GONE);
                option10.setVisibility(View.GONE);
                option11.setVisibility(View.GONE);
                textView.setText("Rangoli");
                break;

            // An index outside 1 to 68 sets nothing, so every row stays visible and the title
            // keeps its layout text.
            default:
                break;
        }

        // Must run after the switch, because sizing reads each slot's current drawable. Slots left
        // empty are skipped and keep their layout size.
        scaleImageViews(image1, image2, image3, image4, image5, image6, image7, image8, image9, image10);

        // Assigning sharedPreferences here matters: onResume reads from it, and both onCreate and
        // onStart set it before onResume runs.
        sharedPreferences = getSharedPreferences("mypref1", MODE_PRIVATE);
        rate = sharedPreferences.getInt("rate1", rate);
        reviewState = sharedPreferences.getInt("key1", 0);

        nativeAds = findViewById(R.id.nativeads);

        // Re-reads the flag that was already read near the top of onCreate, so payment reflects
        // the stored value at the end of setup.
        paymentSharedPref = getSharedPreferences("payment",MODE_PRIVATE);
        payment = paymentSharedPref.getBoolean("check", true);
    }

    // Sizes each image to the screen width minus a 30dp margin on both sides, keeping its aspect ratio.
    private void scaleImageViews(ImageView... imageViews) {
        // Usable width is the screen width minus a 30dp margin on each side. Example: at density
        // 3.0 the margin is 90px, so a 1080px screen leaves 900px.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float dp = 30;
        float fpixels = metrics.density * dp;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 30dp at density 2.625 is
        // 78.75px, so the margin becomes 79px.
        int pixels = (int) (fpixels + 0.5f);
        screenWidth -= pixels * 2;

        for (ImageView imageView : imageViews) {
            Drawable bitmapDrawable = imageView.getDrawable();
            // Slots the switch did not fill have no drawable and are left untouched.
            if (bitmapDrawable != null) {
                int imageWidth = bitmapDrawable.getIntrinsicWidth();
                int imageHeight = bitmapDrawable.getIntrinsicHeight();

                int height;

                // Square images get height equal to width: 900 by 900 on the example screen.
                if (imageWidth == imageHeight) {
                    height = screenWidth;
                } else {
                    // Height is width divided by the aspect ratio, keeping proportions. Example: a
                    // 600 by 400 drawable has ratio 1.5, so at width 900 the height is round(900 /
                    // 1.5) = 600.
                    float scaleRatio = (float) imageWidth / (float) imageHeight;
                    height = Math.round(screenWidth / scaleRatio);
                }
                // A fresh LinearLayout.LayoutParams replaces any margins or weights the layout had
                // set on the view.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, height);
                imageView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Clears every slot's drawable, since resource id 0 leaves the view with none, asks the VM
     * twice for a collection (both are requests it may ignore), and empties the ResourceBundle
     * cache before the framework teardown.
     */
    @Override
    protected void onDestroy() {
        image1.setImageResource(0);
        image2.setImageResource(0);
        image3.setImageResource(0);
        image4.setImageResource(0);
        image5.setImageResource(0);
        image6.setImageResource(0);
        image7.setImageResource(0);
        image8.setImageResource(0);
        image9.setImageResource(0);
        image10.setImageResource(0);
        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        super.onDestroy();
    }

    /**
     * Refreshes rate from "mypref1", so a value written by the rate dialog or another screen takes
     * effect when the user comes back. sharedPreferences is already set by onCreate and onStart at
     * this point.
     */
    @Override
    protected void onResume() {
        rate = sharedPreferences.getInt("rate1", rate);
        super.onResume();
    }

    /**
     * Re-reads all the flags each time the page becomes visible, so a purchase or a setting
     * changed on another screen applies without recreating the activity.
     */
    @Override
    protected void onStart() {
        sharedPreferences = getSharedPreferences("mypref1", MODE_PRIVATE);
        rate = sharedPreferences.getInt("rate1", rate);
        reviewState = sharedPreferences.getInt("key1", 0);
        super.onStart();

        SharedPreferences pro = getSharedPreferences("s", Context.MODE_PRIVATE);
        proStage = pro.getInt("a", 0);

        adPrefences = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        adFlag = adPrefences.getInt("flag", 0);

        paymentSharedPref = getSharedPreferences("payment",MODE_PRIVATE);
        payment = paymentSharedPref.getBoolean("check", true);

        // With adFlag 3 the native ad path runs and the remove button appears. loadNativeAd itself
        // does nothing while payment is false, but the button is still shown. This runs on every
        // start, so each return to the page requests or reshows a native ad.
        if(adFlag == 3){
            loadNativeAd();
            remove.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Connects a billing client whose purchase results go to this activity. Once connected it
     * queries the "stop.ads" in-app product, and a successful answer arms the remove button to
     * launch the purchase flow.
     */
    private void setupBillingClient() {
        billingClient = BillingClient.newBuilder(DrawingPaintaingContent.this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        billingClient.startConnection(
                new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        // Product details are queried only when setup returns response code 0. Any
                        // other code leaves the remove button with its empty handler.
                        if (billingResult.getResponseCode() == 0) {
                            querySkuDetails();
                        }
                    }

                    // A disconnect is not acted on. The remove button keeps whatever handler it
                    // already had.
                    @Override
                    public void onBillingServiceDisconnected() {
                    }

                    // Asks for details of the single product "stop.ads" of type "inapp". The
                    // answer goes to onSkuDetailsResponse.
                    public void querySkuDetails() {
                        List<String> skuList = new ArrayList<>();
                        skuList.add("stop.ads");
                        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                        params.setSkusList(skuList).setType("inapp");
                        billingClient.querySkuDetailsAsync(
                                params.build(),
                                (billingResult, skuDetailsList) -> {
                                    onSkuDetailsResponse(billingResult, skuDetailsList);
                                });
                    }

                    private void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // The remove button is armed only on response code 0 with a non-null list.
                        // The list is captured by the click handler and reused on every tap.
                        if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
                            remove.setOnClickListener(view -> {
                                launchPurchase(skuDetailsList, view);
                            });
                        }
                    }

                    private void launchPurchase(List<SkuDetails> skuDetailsList, View view) {
                        try {
                            // Uses the first product of the list. An empty list makes get(0)
                            // throw, which the catch prints and swallows, so the tap does nothing.
                            // The response code of launchBillingFlow is read but not used; results
                            // arrive in onPurchasesUpdated.
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                            billingClient.launchBillingFlow(DrawingPaintaingContent.this, flowParams).getResponseCode();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Loads a full-screen ad for the unit id in the aditi string. Only on success is
     * mInterstitialAd set, with callbacks that finish this activity when the ad is dismissed.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(DrawingPaintaingContent.this, getString(R.string.aditi), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        setFullScreenCallback(interstitialAd);
                    }

                    // On failure the field is cleared, so showExitAd takes its no-ad branch and
                    // finishes immediately.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("DrawingPaintaing2", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }

                    // Stores the loaded ad and attaches lifecycle callbacks. This has to happen
                    // before show(), which only showExitAd calls.
                    public void setFullScreenCallback(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                MainActivity2.onInterstitialDismissed();
                                System.gc();
                                Runtime.getRuntime().gc();
                                ResourceBundle.clearCache();
                                finish();
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            // Clears the reference without finishing here. The exit path in
                            // onBackPressed has already called finish() after trying to show the
                            // ad.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adShowError) {
                                // Called when fullscreen content failed to show.

                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.

                                Log.d("TAG", "The ad was shown.");
                            }
                        });

                    }
                }
        );

    }

    /**
     * Overrides back without calling super, so leaving always goes through finish(). The first
     * press with rate 3 shows the rate dialog instead of leaving; any other press clears the cache
     * and finishes, after showing the exit ad or opening another screen.
     */
    @Override
    public void onBackPressed() {
        // Example: rate 3 and exitFlag 0 shows the dialog and sets exitFlag to 2; if the user
        // stays, the next press takes the else branch and resets exitFlag to 0.
        if (rate == 3 && exitFlag == 0) {
            showRateDialog();
            exitFlag = 2;

        } else {
            exitFlag = 0;
            // With ads on, no new screen is started; showExitAd shows the interstitial if one is
            // loaded, and the finish below returns to whatever is under this activity.
            if (payment) {
                showExitAd();
            } else if(proStage == 7){
                Intent intent = new Intent(DrawingPaintaingContent.this, ProActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(DrawingPaintaingContent.this, DrawingPaintaing2.class);
                startActivity(intent);
            }
            System.gc();
            try {
                // Deletes the whole app cache directory on every exit. The try is a second guard,
                // since clearCache already catches its own exceptions.
                clearCache(DrawingPaintaingContent.this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Runs whether or not an interstitial was shown. The ad is shown over the finishing
            // activity, and its dismiss callback calls finish() again.
            finish();

        }
    }

    /**
     * Shows the preloaded interstitial when there is one. Otherwise it requests collection and
     * finishes, so the user never waits for an ad to load on exit.
     */
    private void showExitAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(DrawingPaintaingContent.this);
        } else {
            System.gc();
            Runtime.getRuntime().gc();
            ResourceBundle.clearCache();
            finish();
        }
    }

    /**
     * Shows a custom, non-cancelable dialog asking for a rating. Each button except rateNo first
     * checks reviewState; every choice other than in-app review writes a new "rate1" and finishes
     * the activity, so the dialog appears at most once per back press.
     */
    private void showRateDialog() {
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // setContentView comes after show(), because showing an AlertDialog runs its own content
        // setup, which would replace a layout set earlier.
        dialog.setContentView(R.layout.native_adexit3_lay);
        // Non-cancelable, so back and outside taps do nothing while it is open; the user has to
        // pick one of the buttons.
        dialog.setCancelable(false);
        dialog.setTitle("");
        Button later, rateYes, rateNo;
        LinearLayout rateLayout;
        rateYes = dialog.findViewById(R.id.rateyes);
        rateNo = dialog.findViewById(R.id.rateno);
        later = dialog.findViewById(R.id.ratelater);
        // Looked up by a literal id rather than an R constant. It gets the same handler logic as
        // rateYes.
        rateLayout = dialog.findViewById(2131230818);



        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no in-app review is on record (reviewState 0), tapping runs the in-app
                // review and only dismisses the dialog; the activity stays open and exitFlag is 2,
                // so the next back press leaves.
                if (reviewState == 0) {
                    requestReview();
                    dialog.dismiss();
                } else {
                    // Once a review flow has been recorded, tapping stores rate 4 so the dialog is
                    // no longer due, finishes, and opens url with a view intent. finish() before
                    // startActivity still lets the store page open.
                    rate = 4;
                    finish();
                    sharedPreferences = getSharedPreferences("mypref1", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("rate1", rate);
                    editor.apply();
                    Uri link1 = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, link1);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });

        // Same behaviour as rateLayout: in-app review when reviewState is 0, otherwise store rate
        // 4 and open url.
        rateYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reviewState == 0) {
                    requestReview();
                    dialog.dismiss();
                } else {
                    rate = 4;
                    finish();
                    sharedPreferences = getSharedPreferences("mypref1", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("rate1", rate);
                    editor.apply();
                    Uri link1 = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, link1);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });

        // "Later" stores rate 0 and finishes. With rate 0, later back presses skip the dialog and
        // onCreate's rate check allows preloading an interstitial.
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                rate = 0;
                sharedPreferences = getSharedPreferences("mypref1", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("rate1", rate);
                editor.apply();
            }
        });

        // "No" stores rate 4 and finishes without opening anything. Like the other choices, this
        // clears the value 3 that made the dialog due.
        rateNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate = 4;
                finish();
                sharedPreferences = getSharedPreferences("mypref1", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("rate1", rate);
                editor.apply();
                dialog.dismiss();

            }
        });
    }

    /**
     * Runs only while ads are on. It reuses NativeAdHelper's cached ad when present, so a new
     * request is made only when nothing is cached, and on failure it hides the nativeAds
     * container.
     */
    public void loadNativeAd() {
        if (payment) {
            // The banner is hidden for every tutorial except 40, 43 and 49, where the adView
            // lookup is skipped altogether.
            if (index != 40 && index != 43 && index != 49) {
                ADVIEW = findViewById(R.id.adView);
                ADVIEW.setVisibility(View.GONE);
            }
            frameLayout = findViewById(R.id.adcontainer);
            // The cached ad is shown directly, without a load callback, so it appears as soon as
            // onStart runs.
            if (NativeAdHelper.cachedNativeAd != null) {
                NativeAdHelper.showNativeAd(getApplication(), frameLayout, nativeAds, NativeAdHelper.cachedNativeAd);
            } else {
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeAdHelper.showNativeAd(getApplication(), frameLayout, nativeAds, nativeAd);
                    }

                    @Override
                    public void onNativeAdFailed() {
                        // Only the container is hidden; the banner already hidden above stays
                        // hidden.
                        nativeAds.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Starts the in-app review flow and stores its outcome in "key1". A stored 3 makes later rate
     * taps open url instead of this flow, and a failed flow stores 0 so the in-app path is tried
     * again.
     */
    public void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow().addOnCompleteListener(request -> {
            if (request.isSuccessful()) {
                reviewManager.launchReviewFlow(DrawingPaintaingContent.this, request.getResult())
                        .addOnCompleteListener(flow -> {
                            if (flow.isSuccessful()) {
                                // Success here means the flow completed. Any later taps on the
                                // rating buttons then go to the store page.
                                reviewState = 3;
                            } else {
                                reviewState = 0;
                            }
                            sharedPreferences = getSharedPreferences("mypref1", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putInt("key1", reviewState);
                            editor.apply();
                        });
            } else {
                // A failed request only resets the in-memory value; nothing is written, so the
                // stored "key1" keeps its previous value.
                reviewState = 0;
            }
        });
    }

    /**
     * Billing result callback for purchases started from the remove button. Code 0 records ads as
     * off when a purchase is complete, reopens the tutorial list and consumes each purchase; code
     * 1 is only logged; code 7 records ads as off without navigating. Any other code is ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   List<Purchase> purchases) {
        if (billingResult.getResponseCode() == 0) {
            // Ads are switched off only for a completed purchase. A purchase in another state
            // still leads to the navigation and consume steps below, but payment stays true.
            if (hasCompletedPurchase(purchases)) {
                SharedPreferences.Editor editor = paymentSharedPref.edit();
                editor.putBoolean("check", false);
                editor.apply();
                payment = false;
            }
            // Leaves this page for DrawingPaintaing2 on every code-0 result, with or without a
            // completed purchase.
            finish();
            Intent intent = new Intent(DrawingPaintaingContent.this, DrawingPaintaing2.class);
            startActivity(intent);
            // The list can be null; each entry is passed to acknowledgePurchase, which itself
            // skips any purchase not in state 1.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    acknowledgePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            Log.d("payment","cancel");
        } else if (billingResult.getResponseCode() == 7) {
            // Same preference write as for a completed purchase, so an item that is already owned
            // also turns ads off; the page stays open.
            SharedPreferences.Editor editor = paymentSharedPref.edit();
            editor.putBoolean("check", false);
            editor.apply();
            payment = false;
        }
    }

    /**
     * True when at least one non-null purchase has state 1. Example: states [2, 1] give true at
     * the second entry; a null list or one of only nulls gives false.
     */
    private boolean hasCompletedPurchase(List<Purchase> purchases) {
        if (purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            if (purchase != null && purchase.getPurchaseState() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Consumes a purchase in state 1 using its token; other states are ignored. The result is
     * handled in onAcknowledged, so the consume step runs asynchronously after onPurchasesUpdated
     * has already finished the activity.
     */
    void acknowledgePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == 1) {
            ConsumeParams params = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            ConsumeResponseListener listener = (billingResult, purchaseToken) -> onAcknowledged(billingResult, purchaseToken);
            billingClient.consumeAsync(params, listener);
        }
    }

    /**
     * Logs the library's debug message under "appdev" and, on code 0, writes check=false again.
     * Only the stored flag is updated; the in-memory payment field is left as it is.
     */
    private void onAcknowledged(BillingResult billingResult, String s) {
        Log.i(LOG_TAG, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0) {
            SharedPreferences.Editor editor = paymentSharedPref.edit();
            editor.putBoolean("check", false);
            editor.apply();
        }
    }
}
