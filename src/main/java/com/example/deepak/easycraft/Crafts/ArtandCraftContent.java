/*
 * Shows one craft tutorial. The int extra "key" picks a title and up to seven step images, the
 * rows that are not needed are hidden, and each image is resized to the screen width. On back
 * navigation the screen either shows a rating prompt (when the stored rate is 3), shows a
 * preloaded interstitial, or routes to another screen, then clears the cache directory and
 * finishes. Several preference files are shared with other screens: "payment"/"check" gates ads,
 * "mypref1" holds "rate1" and "key1", "s"/"a" gives the screen type, and "Ads"/"flag" controls the
 * native ad. A billing client connects on create, queries one in-app product and wires the buy
 * image to the purchase flow; a successful purchase turns ads off.
 */
package com.example.deepak.easycraft.Crafts;

import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.deepak.easycraft.Aboutus;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.ProActivity;
import com.example.deepak.easycraft.NativeAdHelper;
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
 * The activity registers itself as the billing client's purchase listener in initBilling, so
 * purchase results arrive in onPurchasesUpdated.
 */
public class ArtandCraftContent extends Activity implements PurchasesUpdatedListener {
    /**
     * Opened with ACTION_VIEW from the rating dialog when a review has already been recorded,
     * meaning reviewState is not 0.
     */
    String url = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
    /**
     * Log tag used for consume results in handlePurchase.
     */
    String TAG = "alex";
    /**
     * Holds a loaded interstitial. It is null until the load callback succeeds, and it is set back
     * to null on load failure, show failure or dismissal, so onBackPressed checks it before
     * showing.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Looked up at the end of onCreate. loadNativeAd passes it to the helper and hides it when
     * loading fails.
     */
    LinearLayout nativeAdLayout;
    /**
     * Read from the "flag" key of the "Ads" prefs. The value 3 enables the native ad and the buy
     * image in onStart.
     */
    int adFlag;
    FrameLayout adContainerView;
    /**
     * True unless a purchase has written false to "check" in the "payment" prefs. onCreate assigns
     * it from getBoolean with a default before anything reads it.
     */
    Boolean showAds;
    /**
     * The rating prompt, kept as a field so the button listeners can dismiss it.
     */
    AlertDialog dialog;
    SharedPreferences dayPreffernces;
    /**
     * Read from "daykey" in the "MyPref2" prefs during onCreate.
     */
    int dayCount = 0;
    /**
     * id selects the craft; cases 1 to 30 are handled. state is 0 or 2; it keeps the rating dialog
     * from reopening on the back press that follows it. rate mirrors "rate1": 3 triggers the
     * prompt and any other value skips it. reviewState mirrors "key1": it is 3 after a successful
     * review flow and 0 otherwise.
     */
    int id, state, rate, reviewState;
    /**
     * Read from key "a" of the "s" prefs. When ads are off, the value 2 sends back navigation to
     * ProActivity.
     */
    int screenType;
    ImageView backImageView, moreImageView;
    /**
     * Row containers. The field numbers do not follow the view ids (craftsHeading6 is photo1 and
     * craftsHeading10 is photo2), so match on ids when editing the layout.
     */
    LinearLayout craftsHeading1, craftsHeading2, craftsHeading3, craftsHeading4, craftsHeading5, craftsHeading6, craftsHeading7, craftsHeading8,
            craftsHeading9, craftsHeading10;
    /**
     * Step image slots i1 to i8. No case fills the eighth slot, and onBitMapScale skips any slot
     * left without a drawable.
     */
    ImageView craftsImages1, craftsImages2, craftsImages3, craftsImages4, craftsImages5, craftsImages6, craftsImages7, craftsImages8;
    /**
     * Hidden in onCreate and shown only when adFlag is 3.
     */
    ImageView buyImage;
    TextView headingText;
    /**
     * Handles to the "Ads" and "payment" prefs. They are reassigned in onStart, and
     * onPurchasesUpdated and handlePurchase write through payprefr.
     */
    SharedPreferences Addprefr, payprefr;

    /**
     * Created in initBilling. The buy listener and handlePurchase also use it, and both run only
     * after the connection's setup callback has fired.
     */
    BillingClient billingClient;
    SharedPreferences rateApp;

    /**
     * Loaded from a string resource in onCreate.
     */
    String language;

    /**
     * Removes a file or a directory tree depth first and reports whether it succeeded. A null or
     * missing path returns false. For a directory, each child is deleted recursively, and the
     * first failure returns false at once, leaving later children and the directory itself in
     * place. When list() returns null, deleting the directory is tried directly. Example: for
     * cache/ holding a.tmp and img/b.png, b.png is deleted before img, and everything is deleted
     * before cache itself.
     */
    public static boolean deleteDirectory(File path) {
        if (path == null) {
            return false;
        }
        if (!path.exists()) {
            return false;
        }
        if (path.isDirectory()) {
            String[] children = path.list();
            if (children == null) {
                return path.delete();
            }
            for (int i = 0; i < children.length; i++) {
                if (!deleteDirectory(new File(path, children[i]))) {
                    return false;
                }
            }
        }
        // Plain files skip the loop and come straight here.
        return path.delete(); // The directory is empty now and can be deleted.
    }

    /**
     * Handles both the system back key and the on-screen back arrow. It either opens the rating
     * dialog or leaves the screen through an ad, ProActivity or MediumAttandCraft2, clearing the
     * cache on the way out.
     */
    @Override
    public void onBackPressed() {

        // The prompt appears only when the stored rate is 3 and the dialog was not just shown.
        // Setting state to 2 makes the next back press take the else branch, which resets it to 0.
        if (rate == 3 && state == 0)
        {
            state = 2;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog is shown before setContentView so the custom layout replaces the one
            // AlertDialog installs when shown. The findViewById calls below depend on that layout
            // being in place.
            dialog = builder.create();
            dialog.show();
            dialog.setContentView(R.layout.activity_rateapp);
            // The back key cannot close the dialog, so one of the buttons decides what happens.
            dialog.setCancelable(false);
            dialog.setTitle("");

            Button now = dialog.findViewById(R.id.now);
            Button later = dialog.findViewById(R.id.later);
            Button never = dialog.findViewById(R.id.never);
            LinearLayout rateAppLayout;
            rateAppLayout = dialog.findViewById(R.id.rateapp);

            // Stores rate 0 in "mypref1", so later back presses skip the prompt. The activity
            // finishes with no ad and no navigation.
            never.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                    rate = 0;
                    rateApp = getSharedPreferences("mypref1", MODE_PRIVATE);
                    SharedPreferences.Editor editor = rateApp.edit();
                    editor.putInt("rate1", rate);
                    editor.apply();
                }
            });

            // Stores rate 4, which also skips the prompt, because only 3 triggers it. The activity
            // then finishes.
            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rate = 4;
                    finish();
                    rateApp = getSharedPreferences("mypref1", MODE_PRIVATE);
                    SharedPreferences.Editor editor = rateApp.edit();
                    editor.putInt("rate1", rate);
                    editor.apply();
                    dialog.dismiss();
                }
            });

            // With no recorded review, this starts the in-app review flow and only dismisses the
            // dialog. rate stays 3 and the activity stays open, so the next back press (with state
            // at 2) leaves normally. With reviewState set, it stores rate 4, finishes and opens
            // the store page.
            now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reviewState == 0) {
                        requestReview();
                        dialog.dismiss();
                    } else {
                        rate = 4;
                        finish();
                        rateApp = getSharedPreferences("mypref1", MODE_PRIVATE);
                        SharedPreferences.Editor editor = rateApp.edit();
                        editor.putInt("rate1", rate);
                        editor.apply();
                        Uri uri2 = Uri.parse(url);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri2));
                        dialog.dismiss();
                    }
                }
            });
            // Tapping the layout itself behaves exactly like the now button.
            rateAppLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reviewState == 0) {
                        requestReview();
                        dialog.dismiss();
                    } else {
                        rate = 4;
                        finish();
                        rateApp = getSharedPreferences("mypref1", MODE_PRIVATE);
                        SharedPreferences.Editor editor = rateApp.edit();
                        editor.putInt("rate1", rate);
                        editor.apply();
                        Uri uri2 = Uri.parse(url);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri2));
                        dialog.dismiss();
                    }
                }
            });

        } else {
            // Re-arms the prompt for a later back press while rate is still 3.
            state = 0;
            // With ads on, a loaded interstitial is shown, and its dismiss callback calls finish
            // again. Without a loaded ad, the GC hints and finish run here instead. In both cases
            // execution continues to the cache clearing and finish below.
            if (showAds) {
                if(mInterstitialAd != null)
                {
                    mInterstitialAd.show(ArtandCraftContent.this);
                } else {
                    System.gc();
                    Runtime.getRuntime().gc();
                    ResourceBundle.clearCache();
                    finish();
                }
            } else if (screenType == 2) {
                Intent proIntent = new Intent(ArtandCraftContent.this, ProActivity.class);
                proIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(proIntent);
            } else {
                Intent craftIntent = new Intent(ArtandCraftContent.this, MediumAttandCraft2.class);
                craftIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(craftIntent);
            }
            System.gc();
            try {
                // Deletes the app cache directory on every exit through this branch. Failures are
                // logged and do not stop the finish that follows.
                clearAppCache(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    /**
     * Deletes the whole cache directory, including the directory itself, through deleteDirectory.
     * The boolean result is ignored, and any exception is printed and swallowed.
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
     * Builds the screen for the craft whose number arrives as the int extra "key". The extras
     * bundle must be present; a missing key reads as 0, which matches no case and leaves the
     * layout's own content. Also reads the ad, payment, rate and screen-type prefs, starts billing
     * and may preload an interstitial.
     */
    @SuppressLint({"ClickableViewAccessibility", "CutPasteId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_and_craft_content);
        language = getString(R.string.language);

        dayPreffernces = getSharedPreferences("MyPref2", MODE_PRIVATE);
        dayCount = dayPreffernces.getInt("daykey", 0);
        SharedPreferences preferences = getSharedPreferences("s", MODE_PRIVATE);
        // Read here and again in onStart, so a change made while another screen was visible still
        // applies.
        screenType = preferences.getInt("a", 0);
        Intent intent = getIntent();
        id = intent.getExtras().getInt("key");

        backImageView = findViewById(R.id.back);
        // The on-screen back arrow goes through the same path as the system back key, including
        // the rating prompt.
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Addprefr = getSharedPreferences("Ads", MODE_PRIVATE);
        // Read again in onStart, which is where the flag is acted on.
        adFlag = Addprefr.getInt("flag", 0);

        payprefr = getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults to true, so ads show until a purchase writes false.
        showAds = payprefr.getBoolean("check", true);

        buyImage = findViewById(R.id.forbuy);
        // Stays hidden until onStart finds adFlag equal to 3.
        buyImage.setVisibility(View.GONE);

        // These lookups pair fields and ids out of order. The rows hidden below are addressed by
        // field name, not by id.
        craftsHeading1 = findViewById(R.id.photo6);
        craftsHeading2 = findViewById(R.id.photo7);
        craftsHeading6 = findViewById(R.id.photo1);
        craftsHeading10 = findViewById(R.id.photo2);
        craftsHeading3 = findViewById(R.id.photo3);
        craftsHeading4 = findViewById(R.id.photo4);
        craftsHeading5 = findViewById(R.id.photo5);
        craftsHeading7 = findViewById(R.id.photo8);
        craftsHeading8 = findViewById(R.id.photo9);
        craftsHeading9 = findViewById(R.id.photo10);

        headingText = findViewById(R.id.heading);

        craftsImages1 = findViewById(R.id.i1);
        craftsImages2 = findViewById(R.id.i2);
        craftsImages3 = findViewById(R.id.i3);
        craftsImages4 = findViewById(R.id.i4);
        craftsImages5 = findViewById(R.id.i5);
        craftsImages6 = findViewById(R.id.i6);
        craftsImages7 = findViewById(R.id.i7);
        craftsImages8 = findViewById(R.id.i8);

        moreImageView = findViewById(R.id.more1);
        // The more icon opens the Aboutus screen on top of this one.
        moreImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAboutClick(v);
            }
        });

        // Connects billing early so the buy image gets its purchase listener as soon as the
        // product details arrive.
        initBilling();

        // rate must be read before the interstitial check. When it is 3, the first back press
        // opens the rating dialog rather than an ad, so no ad is preloaded. An ad also loads only
        // while the static MainActivity2.lastAdTime is 0.
        rate = getSharedPreferences("mypref1", MODE_PRIVATE).getInt("rate1", rate);
        if (showAds && rate != 3 && MainActivity2.lastAdTime == 0) {
            loadInterstitial();
        }

        // Installs a listener that does nothing. querySkuDetails replaces it once product details
        // arrive, so taps have no effect until then.
        buyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBuyImageClick(v);
            }
        });

        // Each case sets the title, hides the rows it does not need and fills image slots in
        // order. The hidden rows follow the step count: with n images, the rows after the nth in
        // the order craftsHeading3, 4, 5, 7, 8, 9 are hidden. For example, case 2 has four images
        // and hides rows 5, 7, 8 and 9. Rows 1, 2, 6 and 10 are never hidden, and row 9 is hidden
        // in every case. An id outside 1 to 30 skips all of this.
        switch (id) {
            case 1: {
                headingText.setText("Tissue Paper Flower - 1");

                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.itpf11);
                craftsImages2.setImageResource(R.drawable.itpf12);
                craftsImages3.setImageResource(R.drawable.itpf13);
                craftsImages4.setImageResource(R.drawable.itpf14);
                craftsImages5.setImageResource(R.drawable.itpf15);
                craftsImages6.setImageResource(R.drawable.itpf16);
            }
            break;

            case 2: {
                headingText.setText("Tissue Paper Flower - 2");

                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.itpf21);
                craftsImages2.setImageResource(R.drawable.itpf22);
                craftsImages3.setImageResource(R.drawable.itpf23);
                craftsImages4.setImageResource(R.drawable.itpf24);
            }
            break;

            case 3: {
                headingText.setText("Paper Foam Ball");

                craftsHeading4.setVisibility(View.GONE);
                craftsHeading5.setVisibility(View.GONE);
                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.ia1);
                craftsImages2.setImageResource(R.drawable.ia2);
                craftsImages3.setImageResource(R.drawable.ia3);
            }
            break;

            case 4: {
                headingText.setText("Fabric Butterfly");
                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.ifb1);
                craftsImages2.setImageResource(R.drawable.ifb2);
                craftsImages3.setImageResource(R.drawable.ifb3);
                craftsImages4.setImageResource(R.drawable.ifb4);
            }
            break;

            case 5: {
                headingText.setText("Straw Flower");

                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);
                craftsImages1.setImageResource(R.drawable.ib1);
                craftsImages2.setImageResource(R.drawable.ib2);
                craftsImages3.setImageResource(R.drawable.ib3);
                craftsImages4.setImageResource(R.drawable.ib4);
            }
            break;

            case 6: {
                headingText.setText("Bird Feeder");

                craftsHeading4.setVisibility(View.GONE);
                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.ib4_1);
                craftsImages2.setImageResource(R.drawable.ib4_2);
                craftsImages3.setImageResource(R.drawable.ib4_3);
            }
            break;

            case 7: {
                headingText.setText("Helicopter");

                craftsHeading4.setVisibility(View.GONE);
                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.iat1);
                craftsImages2.setImageResource(R.drawable.iat2);
                craftsImages3.setImageResource(R.drawable.iat3);
            }
            break;

            case 8: {
                headingText.setText("Ranunculus Flowers");

                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.id1);
                craftsImages2.setImageResource(R.drawable.id2);
                craftsImages3.setImageResource(R.drawable.id3);
                craftsImages4.setImageResource(R.drawable.id4);
                craftsImages5.setImageResource(R.drawable.id5);
            }
            break;

            case 9: {
                headingText.setText("Fabric Flower");

                craftsHeading4.setVisibility(View.GONE);
                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.ii1);
                craftsImages2.setImageResource(R.drawable.ii2);
                craftsImages3.setImageResource(R.drawable.ii3);
            }
            break;

            case 10: {

                headingText.setText("Snowman");

                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.ja1);
                craftsImages2.setImageResource(R.drawable.ja2);
                craftsImages3.setImageResource(R.drawable.ja3);
                craftsImages4.setImageResource(R.drawable.ja4);
            }
            break;

            case 11: {
                headingText.setText("Decorative Jar");

                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.ja5);
                craftsImages2.setImageResource(R.drawable.ja6);
                craftsImages3.setImageResource(R.drawable.ja7);
                craftsImages4.setImageResource(R.drawable.ja8);
                craftsImages5.setImageResource(R.drawable.ja9);
            }
            break;

            case 12: {

                headingText.setText("Rope Basket");

                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);
                craftsImages1.setImageResource(R.drawable.ja10);
                craftsImages2.setImageResource(R.drawable.ja11);
                craftsImages3.setImageResource(R.drawable.ja12);
                craftsImages4.setImageResource(R.drawable.ja13);
                craftsImages5.setImageResource(R.drawable.ja14);
            }
            break;

            case 13: {
                headingText.setText("Crepe Flower");

                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);
                craftsImages1.setImageResource(R.drawable.ja15);
                craftsImages2.setImageResource(R.drawable.ja16);
                craftsImages3.setImageResource(R.drawable.ja17);
                craftsImages4.setImageResource(R.drawable.ja18);
            }
            break;

            case 14: {

                headingText.setText("Card Board Hat");

                craftsHeading4.setVisibility(View.GONE);
                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.ja19);
                craftsImages2.setImageResource(R.drawable.ja20);
                craftsImages3.setImageResource(R.drawable.ja21);
            }
            break;

            case 15: {

                headingText.setText("Candy");

                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.ja22);
                craftsImages2.setImageResource(R.drawable.ja33);
                craftsImages3.setImageResource(R.drawable.ja34);
                craftsImages4.setImageResource(R.drawable.ja35);
                craftsImages5.setImageResource(R.drawable.ja36);
            }
            break;

            case 16: {
                headingText.setText("Kusudama Flower");
                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.ja37);
                craftsImages2.setImageResource(R.drawable.ja38);
                craftsImages3.setImageResource(R.drawable.ja39);
                craftsImages4.setImageResource(R.drawable.ja40);
            }
            break;

            case 17: {
                headingText.setText("Bottles Pots");

                craftsHeading4.setVisibility(View.GONE);
                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.ja41);
                craftsImages2.setImageResource(R.drawable.ja42);
                craftsImages3.setImageResource(R.drawable.ja43);
            }
            break;

            case 18: {
                headingText.setText("Chrysanthemum Mirror");

                craftsHeading4.setVisibility(View.GONE);
                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.ja44);
                craftsImages2.setImageResource(R.drawable.ja45);
                craftsImages3.setImageResource(R.drawable.ja46);

            }
            break;

            case 19: {
                headingText.setText("Paper Bunny");

                // Two images, so every row from craftsHeading3 onward in that order is hidden.
                craftsHeading3.setVisibility(View.GONE);
                craftsHeading4.setVisibility(View.GONE);
                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.ka1);
                craftsImages2.setImageResource(R.drawable.ka2);
            }
            break;

            case 20: {
                headingText.setText("Bottle Penguin");

                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.ka3);
                craftsImages2.setImageResource(R.drawable.ka4);
                craftsImages3.setImageResource(R.drawable.ka5);
                craftsImages4.setImageResource(R.drawable.ka6);
                craftsImages5.setImageResource(R.drawable.ka7);
            }
            break;

            case 21: {
                headingText.setText("Plastic Bottle Fish");

                craftsHeading4.setVisibility(View.GONE);
                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.ka8);
                craftsImages2.setImageResource(R.drawable.ka9);
                craftsImages3.setImageResource(R.drawable.ka10);
            }
            break;

            case 22: {
                headingText.setText("Tassel Flower");

                // Seven images, the most any case uses, so only craftsHeading9 is hidden.
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.l1);
                craftsImages2.setImageResource(R.drawable.l2);
                craftsImages3.setImageResource(R.drawable.l3);
                craftsImages4.setImageResource(R.drawable.l4);
                craftsImages5.setImageResource(R.drawable.l5);
                craftsImages6.setImageResource(R.drawable.l6);
                craftsImages7.setImageResource(R.drawable.l7);
            }
            break;

            case 23: {
                headingText.setText("Heliconia Flower");

                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.l8);
                craftsImages2.setImageResource(R.drawable.l9);
                craftsImages3.setImageResource(R.drawable.l10);
                craftsImages4.setImageResource(R.drawable.l11);
                craftsImages5.setImageResource(R.drawable.l12);
                craftsImages6.setImageResource(R.drawable.l13);
            }
            break;

            case 24: {
                headingText.setText("Paper Flower - 1");

                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.o2);
                craftsImages2.setImageResource(R.drawable.o3);
                craftsImages3.setImageResource(R.drawable.o4);
                craftsImages4.setImageResource(R.drawable.o5);
                craftsImages5.setImageResource(R.drawable.o6);
            }
            break;

            case 25: {
                headingText.setText("Paper Flower - 2");

                craftsHeading3.setVisibility(View.GONE);
                craftsHeading4.setVisibility(View.GONE);
                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.o7);
                craftsImages2.setImageResource(R.drawable.o8);
            }
            break;

            case 26: {
                headingText.setText("Paper Flower - 3");

                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.o9);
                craftsImages2.setImageResource(R.drawable.o10);
                craftsImages3.setImageResource(R.drawable.o11);
                craftsImages4.setImageResource(R.drawable.o12);
            }
            break;

            case 27: {
                headingText.setText("Lily of the Valley");

                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.o13);
                craftsImages2.setImageResource(R.drawable.o14);
                craftsImages3.setImageResource(R.drawable.o15);
                craftsImages4.setImageResource(R.drawable.o16);
                craftsImages5.setImageResource(R.drawable.o17);
            }
            break;

            case 28: {
                headingText.setText("Plastic Bottle Swan");

                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.o18);
                craftsImages2.setImageResource(R.drawable.o19);
                craftsImages3.setImageResource(R.drawable.o20);
                craftsImages4.setImageResource(R.drawable.o21);
            }
            break;

            case 29: {
                headingText.setText("Paper Pin Wheel");

                craftsHeading4.setVisibility(View.GONE);
                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.o22);
                craftsImages2.setImageResource(R.drawable.o23);
                craftsImages3.setImageResource(R.drawable.o24);

            }
            break;

            case 30: {

                headingText.setText("Paper Octopus");

                craftsHeading4.setVisibility(View.GONE);
                craftsHeading5.setVisibility(View.GONE);
                craftsHeading7.setVisibility(View.GONE);
                craftsHeading8.setVisibility(View.GONE);
                craftsHeading9.setVisibility(View.GONE);

                craftsImages1.setImageResource(R.drawable.o25);
                craftsImages2.setImageResource(R.drawable.o26);
                craftsImages3.setImageResource(R.drawable.o27);

            }
            break;
        }

        // Runs after the switch so each slot's drawable, and therefore its intrinsic size, is
        // already set. Unfilled slots are skipped.
        onBitMapScale(craftsImages1, craftsImages2, craftsImages3, craftsImages4, craftsImages5, craftsImages6, craftsImages7, craftsImages8);

        rateApp = getSharedPreferences("mypref1", MODE_PRIVATE);
        // Re-reads the rate and review state after the switch. The rating dialog's buttons rely on
        // reviewState to choose between the review flow and the store page.
        rate = rateApp.getInt("rate1", rate);
        reviewState = rateApp.getInt("key1", 0);

        // Assigned before onStart runs, which is required because loadNativeAd in onStart passes
        // this view to the helper.
        nativeAdLayout = findViewById(R.id.relativeLayout9);
        payprefr = getSharedPreferences("payment", MODE_PRIVATE);
        showAds = payprefr.getBoolean("check", true);
    }


    /**
     * Sizes each image to the screen width minus a 30dp margin on both sides, with a height that
     * keeps the drawable's aspect ratio. Example: a 1080px-wide screen at density 3 gives a margin
     * of (int)(30 × 3 + 0.5) = 90, so the width is 1080 − 180 = 900. An 800×600 drawable then has
     * ratio 1.333 and height round(900 / 1.333) = 675. Square drawables take height equal to width
     * directly.
     */
    private void onBitMapScale(ImageView... imageViews) {
        // The cast applies to the rounded dp-to-px margin before doubling, so both sides use the
        // same whole-pixel margin.
        int width = getResources().getDisplayMetrics().widthPixels - (int) ((30 * getResources().getDisplayMetrics().density) + 0.5f) * 2;
        ImageView image = null;
        for (ImageView view : imageViews) {
            image = view;
            Drawable drawable = image.getDrawable();
            // Slots the switch left empty have no drawable and keep their layout size.
            if (drawable == null) {
                continue;
            }
            // Replaces each view's layout params with LinearLayout params, so every image's parent
            // must be a LinearLayout.
            int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
            int height;
            if (w == h) {
                height = width;
            } else {
                float dim = (float) w / (float) h;
                height = Math.round(width / dim);
            }
            //set image width & height
            image.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        }
    }


    /**
     * Clears every image slot so the step drawables are released before the activity is destroyed,
     * then requests a collection and clears the ResourceBundle cache.
     */
    @Override
    protected void onDestroy() {
        craftsImages1.setImageResource(0);
        craftsImages2.setImageResource(0);
        craftsImages3.setImageResource(0);
        craftsImages4.setImageResource(0);
        craftsImages5.setImageResource(0);
        craftsImages6.setImageResource(0);
        craftsImages7.setImageResource(0);
        craftsImages8.setImageResource(0);
        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();

        super.onDestroy();
    }

    /**
     * rateApp is always set by this point, because onCreate and onStart assign it first.
     * Re-reading picks up a rate changed while another screen was on top.
     */
    @Override
    protected void onResume() {
        rate = rateApp.getInt("rate1", rate);
        super.onResume();
    }

    /**
     * Re-reads the rate, review state, screen type, ad flag and payment flag each time the screen
     * becomes visible, so values changed by other screens apply here. With adFlag 3, it loads the
     * native ad and reveals the buy image.
     */
    @Override
    protected void onStart() {
        rateApp = getSharedPreferences("mypref1", MODE_PRIVATE);
        rate = rateApp.getInt("rate1", rate);
        reviewState = rateApp.getInt("key1", 0);
        super.onStart();
        SharedPreferences preferences = getSharedPreferences("s", MODE_PRIVATE);
        screenType = preferences.getInt("a", 0);

        Addprefr = getSharedPreferences("Ads", MODE_PRIVATE);
        adFlag = Addprefr.getInt("flag", 0);


        payprefr = getSharedPreferences("payment", MODE_PRIVATE);
        showAds = payprefr.getBoolean("check", true);
        // Runs on every start, so returning to the screen with flag 3 shows a native ad again,
        // either the cached one or a new load.
        if (adFlag == 3) {
            loadNativeAd();
            buyImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads an interstitial asynchronously using the unit id from resources. The result lands in
     * mInterstitialAd only when the callback fires, so a back press before then finds null and
     * simply leaves.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(ArtandCraftContent.this, getString(R.string.ad_inters), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("MediumAttandCraft2", loadAdError.getMessage());
                        // Leaving the field null makes onBackPressed skip the ad and finish
                        // directly.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd iAd) {
                        // Stores the ad and attaches its callbacks before it can ever be shown.
                        mInterstitialAd = iAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // On dismissal, MainActivity2 is notified and this screen
                                // finishes. The reference is dropped because the ad has already
                                // been shown.
                                MainActivity2.onInterstitialDismissed();
                                System.gc();
                                Runtime.getRuntime().gc();
                                ResourceBundle.clearCache();
                                finish();
                                // Called when fullscreen content is dismissed.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError error) {
                                // On show failure the reference is cleared. This callback does not
                                // call finish.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }
                        });
                    }
                });
    }

    /**
     * With ads enabled, this shows NativeAdHelper's cached native ad if one exists, and otherwise
     * loads a new one into the same container. On failure the ad area is hidden. With ads off it
     * does nothing, leaving the layout as inflated.
     */
    public void loadNativeAd() {
        if (showAds) {
            adContainerView = findViewById(R.id.ad_view_container1);
            if (NativeAdHelper.cachedNativeAd != null) {
                NativeAdHelper.showNativeAd(getApplication(), adContainerView, nativeAdLayout, NativeAdHelper.cachedNativeAd);
            } else {
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeAdHelper.showNativeAd(getApplication(), adContainerView, nativeAdLayout, nativeAd);
                    }

                    @Override
                    public void onNativeAdFailed() {
                        nativeAdLayout.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    // Google Billing Section

    private static void onBuyImageClick(View v) {}

    /**
     * Starts Aboutus without finishing this screen, so back returns here.
     */
    private void onAboutClick(View v) {
        Intent moreIntent = new Intent(ArtandCraftContent.this, Aboutus.class);
        startActivity(moreIntent);
    }

    /**
     * Builds the client with pending purchases enabled and this activity as the purchase listener,
     * then connects. The product query runs only when setup reports OK. A disconnect is ignored
     * here, so nothing queries again until onCreate runs again.
     */
    private void initBilling() {
        billingClient = BillingClient
                .newBuilder(ArtandCraftContent.this)
                .enablePendingPurchases().setListener(this)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready.
                    querySkuDetails();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Asks for the details of the single in-app product "stop.ads". On an OK response with a
     * non-null list, the buy image's listener is replaced by one that launches the purchase flow
     * with the first entry. With an empty list, get(0) throws on tap, and the catch prints the
     * exception.
     */
    private void querySkuDetails() {
        final List<String> skuList = new ArrayList<>();
        skuList.add("stop.ads");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType("inapp");
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> skuDetails) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetails != null) {
                    buyImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                BillingFlowParams billingFlowParams =
                                        BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetails.get(0))
                                                .build();
                                billingClient.launchBillingFlow(ArtandCraftContent.this, billingFlowParams).getResponseCode();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Receives the results of the purchase flow. On OK, ads are turned off in prefs and in memory,
     * this screen finishes, MediumAttandCraft2 starts, and each returned purchase is passed to
     * handlePurchase. USER_CANCELED only logs. ITEM_ALREADY_OWNED turns ads off without leaving
     * the screen. Any other code changes nothing.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The flag is written before handlePurchase runs, so ads go off as soon as the flow
            // reports OK, whatever each purchase's state is.
            SharedPreferences.Editor edit1 = payprefr.edit();
            edit1.putBoolean("check", false);
            edit1.apply();
            showAds = false;
            finish();
            Intent moreIntent = new Intent(ArtandCraftContent.this, MediumAttandCraft2.class);
            startActivity(moreIntent);
            // The purchase list may be null even on OK, and then nothing is consumed.
            if (list != null) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Log.d("payment", "cancel");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already owned product counts as paid: ads go off, and the user stays on this
            // screen.
            SharedPreferences.Editor edit = payprefr.edit();
            edit.putBoolean("check", false);
            edit.apply();
            showAds = false;
        }
    }

    /**
     * Starts the two-step in-app review. It first requests a ReviewInfo, then onReviewRequested
     * launches the flow with it.
     */
    public void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> onReviewRequested(reviewManager, task));
    }

    /**
     * On failure, reviewState is set to 0 in memory only. Nothing is written to prefs, so any
     * stored value stays.
     */
    private void onReviewRequested(ReviewManager reviewManager, Task request) {
        if (request.isSuccessful()) {
            reviewManager.launchReviewFlow(this, (ReviewInfo) request.getResult()).addOnCompleteListener(
                    flow -> onReviewFlowDone(flow)
            );
        } else {
            reviewState = 0;
        }
    }

    /**
     * Records the outcome, 3 for a successful flow and 0 otherwise, and persists it as "key1" in
     * "mypref1", which onCreate and onStart read back. A stored 3 makes the rating dialog's
     * buttons open the store page instead of the review flow.
     */
    private void onReviewFlowDone(Task task) {
        if (task.isSuccessful()) {
            reviewState = 3;
        } else {
            reviewState = 0;
        }
        rateApp = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = rateApp.edit();
        editor1.putInt("key1", reviewState);
        editor1.apply();
    }

    /**
     * Consumes a purchased item so it can be bought again, and sets "check" to false once
     * consumption succeeds. Purchases in any other state, such as pending, are left untouched.
     */
    void handlePurchase(Purchase purchase) {
        // Purchase delivered to the PurchasesUpdatedListener.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String outToken) {
                    // Logs the billing debug message whether or not consumption succeeded.
                    Log.i(TAG, billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Handle the success of the consume operation.
                        SharedPreferences.Editor edit = payprefr.edit();
                        edit.putBoolean("check", false);
                        edit.apply();
                    }
                }
            };
            // Consumption is asynchronous. The listener above writes the flag later, on its own
            // callback.
            billingClient.consumeAsync(consumeParams, listener);
        }
    }
}
