/*
 * Shows a list of 32 expert origami items and opens ExpertOrigamiContent for whichever one is
 * tapped, passing the item number as the "key" extra. Each tap first advances two persisted
 * counters, the rate count and the ads flag, and each stops at 3. On creation the activity asks
 * the User Messaging Platform for consent; once the consent form step finishes and ads may be
 * requested, a single native ad is shown. The ad is taken from NativeAdHelper's cache if one is
 * there, and otherwise loaded. The stored payment flag gates the ad, and the back button releases
 * the shared interstitial and restarts MainActivity2 in a fresh task.
 */
package com.example.deepak.easycraft.Origami;

import ads.AdManager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.deepak.easycraft.Aboutus;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.NativeAdHelper;
import com.example.deepak.easycraft.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The activity is the click listener for all 32 item rows and the share button, so onClick tells
 * them apart by view id; the about button instead gets its own method reference.
 */
public class ExpertOrigami2 extends AppCompatActivity implements View.OnClickListener {
    LinearLayout itemLayout1, itemLayout2, itemLayout3, itemLayout4, itemLayout5, itemLayout6, itemLayout7, itemLayout8, itemLayout9,
            itemLayout10, itemLayout11, itemLayout12, itemLayout13, itemLayout14, itemLayout15, itemLayout16, itemLayout17, itemLayout18,
            itemLayout19, itemLayout20, itemLayout21, itemLayout22, itemLayout23, itemLayout24, itemLayout25, itemLayout26, itemLayout27,
            itemLayout28, itemLayout29, itemLayout30, itemLayout31, itemLayout32;
    ImageView aboutButton, shareButton;
    SharedPreferences mainPrefs, contentPrefs, ratePrefs, adsPrefs, paymentPrefs;
    /**
     * rateCount and adsFlag mirror ints stored in the "mypref1" and "Ads" preferences; the advance
     * methods only move them from 0 through 3. adState is only ever set to 0 or 2 here.
     */
    int contentKey, rateCount, adsFlag, adState;
    Intent contentIntent;
    String appTitle;
    LinearLayout nativeAdLayout;
    /**
     * Static and public, so every instance and other classes share the last width written in
     * onCreate, in physical pixels.
     */
    public static int screenWidth;
    FrameLayout adContainer;

    /**
     * The flag belongs to this instance, so a recreated activity starts at false and may load an
     * ad again.
     */
    private final AtomicBoolean adLoadStarted = new AtomicBoolean(false);  // Prevent multiple ad loads
    /**
     * Static and shared by all instances; onCreate and onStart refresh it from the "payment"
     * preference key "check", which defaults to true, so ads are allowed until false has been
     * stored.
     */
    static Boolean paymentChecked;
    AdManager adManager = new AdManager();

    /**
     * Assigned in onCreate before the consent request starts, because handleConsentResult reads it
     * when the asynchronous callbacks arrive.
     */
    ConsentInformation consentInformation;
    String logTag = "consent";

    /**
     * Reached only from handleConsentResult, after canRequestAds() is true. It initializes the
     * Mobile Ads SDK, then fills the ad frame from the cached ad or from a fresh load, provided
     * paymentChecked is true.
     */
    private void loadNativeAd(){
        // Only proceed if this is the first time being called:
        if (adLoadStarted.getAndSet(true)) {
            return;
        }

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this);

        // When the payment flag is false, no ad is requested and nativeAdLayout is left as the
        // layout declares it.
        if (paymentChecked) {
            // Initialize the ad container
            adContainer = findViewById(R.id.ad_frame_main2);

            // Check if an ad is already preloaded
            if (NativeAdHelper.cachedNativeAd != null) {
                // Use the preloaded ad
                NativeAdHelper.showNativeAd(getApplication(), adContainer, nativeAdLayout, NativeAdHelper.cachedNativeAd);
            } else {
                // Load the ad if it's not already preloaded
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The callback uses the adContainer field set just above, so that
                        // assignment must come before the load starts.
                        NativeAdHelper.showNativeAd(getApplication(), adContainer, nativeAdLayout, nativeAd);
                    }

                    @Override
                    public void onNativeAdFailed() {
                        // Hide the ad layout if the ad fails to load
                        nativeAdLayout.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Returns true whenever the system reports any active network. It does not test whether that
     * network actually reaches the internet.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Called after the consent form step. Any error is only logged; the ad is still loaded
     * whenever consentInformation.canRequestAds() returns true, whether or not an error occurred.
     */
    private void handleConsentResult(FormError error) {
        if (error != null) {
            Log.w(logTag, String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
        // canRequestAds() can be true from consent stored in an earlier session even when the form
        // step reported an error, so the ad may still load after a logged failure.
        if (consentInformation.canRequestAds()) {
            loadNativeAd();
        }
    }

    private void loadConsentForm() {
        // Runs as the success callback of the consent info update. The form is loaded and shown
        // only when the platform says it is required, and handleConsentResult runs afterwards with
        // a null error when the step succeeds.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, this::handleConsentResult);
    }

    /**
     * Failure callback for the consent info update. Only a warning is logged, and no ad load
     * follows from this path in the current session.
     */
    private void logConsentError(FormError error) {
        Log.w(logTag, String.format("%s: %s", error.getErrorCode(), error.getMessage()));
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "InflateParams"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_origami2);

        // Layout that holds the native ad
        nativeAdLayout = findViewById(R.id.nativeAdLayout);

        contentPrefs = getSharedPreferences("MyPref3", MODE_PRIVATE);
        contentKey = contentPrefs.getInt("content", 0);

        // Consent debug settings and request parameters
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // This call returns immediately. The result comes back later through loadConsentForm on
        // success or logConsentError on failure, so the rest of onCreate runs before any ad
        // decision is made.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                this::loadConsentForm,
                this::logConsentError);

        //find about us page button
        aboutButton = findViewById(R.id.aboutButtonId2);

        //find screen width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the default display's metrics into the local object; only widthPixels is kept, in
        // the static screenWidth.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        //define layout id
        itemLayout1 = findViewById(R.id.itemLayout1);
        itemLayout2 = findViewById(R.id.itemLayout2);
        itemLayout3 = findViewById(R.id.itemLayout3);
        itemLayout4 = findViewById(R.id.itemLayout4);
        itemLayout5 = findViewById(R.id.itemLayout5);
        itemLayout6 = findViewById(R.id.itemLayout6);
        itemLayout7 = findViewById(R.id.itemLayout7);
        itemLayout8 = findViewById(R.id.itemLayout8);
        itemLayout9 = findViewById(R.id.itemLayout9);
        itemLayout10 = findViewById(R.id.itemLayout10);
        itemLayout11 = findViewById(R.id.itemLayout11);
        itemLayout12 = findViewById(R.id.itemLayout12);
        itemLayout13 = findViewById(R.id.itemLayout13);
        itemLayout14 = findViewById(R.id.itemLayout14);
        itemLayout15 = findViewById(R.id.itemLayout15);
        itemLayout16 = findViewById(R.id.itemLayout16);
        itemLayout17 = findViewById(R.id.itemLayout17);
        itemLayout18 = findViewById(R.id.itemLayout18);
        itemLayout19 = findViewById(R.id.itemLayout19);
        itemLayout20 = findViewById(R.id.itemLayout20);
        itemLayout21 = findViewById(R.id.itemLayout21);
        itemLayout22 = findViewById(R.id.itemLayout22);
        itemLayout23 = findViewById(R.id.itemLayout23);
        itemLayout24 = findViewById(R.id.itemLayout24);
        itemLayout25 = findViewById(R.id.itemLayout25);
        itemLayout26 = findViewById(R.id.itemLayout26);
        itemLayout27 = findViewById(R.id.itemLayout27);
        itemLayout28 = findViewById(R.id.itemLayout28);
        itemLayout29 = findViewById(R.id.itemLayout29);
        itemLayout30 = findViewById(R.id.itemLayout30);
        itemLayout31 = findViewById(R.id.itemLayout31);
        itemLayout32 = findViewById(R.id.itemLayout32);
        shareButton = findViewById(R.id.shareButtonId2);

        // All 32 rows and the share button route to this activity's onClick. A row added to the
        // layout needs both a listener here and a case there, or tapping it does nothing.
        itemLayout1.setOnClickListener(this);
        itemLayout2.setOnClickListener(this);
        itemLayout3.setOnClickListener(this);
        itemLayout4.setOnClickListener(this);
        itemLayout5.setOnClickListener(this);
        itemLayout6.setOnClickListener(this);
        itemLayout7.setOnClickListener(this);
        itemLayout8.setOnClickListener(this);
        itemLayout9.setOnClickListener(this);
        itemLayout10.setOnClickListener(this);
        itemLayout11.setOnClickListener(this);
        itemLayout12.setOnClickListener(this);
        itemLayout13.setOnClickListener(this);
        itemLayout14.setOnClickListener(this);
        itemLayout15.setOnClickListener(this);
        itemLayout16.setOnClickListener(this);
        itemLayout17.setOnClickListener(this);
        itemLayout18.setOnClickListener(this);
        itemLayout19.setOnClickListener(this);
        itemLayout20.setOnClickListener(this);
        itemLayout21.setOnClickListener(this);
        itemLayout22.setOnClickListener(this);
        itemLayout23.setOnClickListener(this);
        itemLayout24.setOnClickListener(this);
        itemLayout25.setOnClickListener(this);
        itemLayout26.setOnClickListener(this);
        itemLayout27.setOnClickListener(this);
        itemLayout28.setOnClickListener(this);
        itemLayout29.setOnClickListener(this);
        itemLayout30.setOnClickListener(this);
        itemLayout31.setOnClickListener(this);
        itemLayout32.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        appTitle = getResources().getString(R.string.Origami_Title);

        //about us button opens the Aboutus page
        aboutButton.setOnClickListener(this::openAboutUs);

        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag", 0);

        //payment status
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults to true when the key was never written, so a fresh install is treated as
        // showing ads.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        mainPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

        // The value from "MyPref"/"key" is only a fallback. For example, if "rate1" was never
        // stored and "key" holds 2, rateCount ends at 2; once "rate1" exists, its value wins.
        rateCount = mainPrefs.getInt("key", 0);
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateCount = ratePrefs.getInt("rate1", rateCount);
        if (!paymentChecked) {
            adState = 2;
        } else {
            adState = 0;
        }
        if (isNetworkAvailable()) {
            adState = 0;
        } else {
            adState = 2;
        }
        appTitle = getString(R.string.Origami_Title);

    }

    @Override
    protected void onResume() {
        // Rereads the stored rate count each time the activity resumes, so increments saved while
        // another screen was in front are picked up; the current value serves as the default.
        rateCount = ratePrefs.getInt("rate1", rateCount);
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Runs each time the activity becomes visible and refreshes the payment flag, rate count
        // and ads flag from preferences.
        super.onStart();
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        rateCount = ratePrefs.getInt("rate1", rateCount);
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag", 0);
        // Both conditions must hold for state 0. For example, a stored "check" of false gives 2
        // even with a network, and a true check with no active network also gives 2.
        if (paymentChecked && isNetworkAvailable()) {
            adState = 0;
        } else {
            adState = 2;
        }
    }

    // opens the about us page
    private void openAboutUs(View view) {
        // Opens the about page on top of this activity without finishing it, so back returns here.
        Intent intent = new Intent(this, Aboutus.class);
        startActivity(intent);

    }

    //Function for increasing size of adsFlags after every click on the item layout. Also saving value to a
    //persistent memory
    public void advanceAdsFlag() {
        // Steps the flag 0→1→2→3 and writes each new value with apply(), which saves
        // asynchronously. At 3, or at any value outside 0 to 2, nothing changes. For example, a
        // stored 2 becomes 3 on the next tap and stays 3.
        if (adsFlag == 0) {
            SharedPreferences.Editor editor = adsPrefs.edit();
            editor.putInt("flag", 1);
            editor.apply();
            adsFlag = 1;
        } else if (adsFlag == 1) {
            SharedPreferences.Editor editor = adsPrefs.edit();
            editor.putInt("flag", 2);
            editor.apply();
            adsFlag = 2;
        } else if (adsFlag == 2) {
            SharedPreferences.Editor editor = adsPrefs.edit();
            editor.putInt("flag", 3);
            editor.apply();
            adsFlag = 3;
        }

    }

    /**
     * Releases the shared interstitial through adManager. It is called before leaving through
     * the back button.
     */
    public void releaseAdHelper() {
        adManager.release();
    }

    /**
     * Same stepping as the ads flag, but for "rate1" in ratePrefs. rateCount is updated before the
     * write, and any value of 3 or more is left untouched.
     */
    public void advanceRateCount() {
        if (rateCount == 0) {
            rateCount = 1;
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("rate1", rateCount);
            editor.apply();
        } else if (rateCount == 1) {
            rateCount = 2;
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("rate1", rateCount);
            editor.apply();
        } else if (rateCount == 2) {
            rateCount = 3;
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("rate1", rateCount);
            editor.apply();
        }
    }


    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced: NEW_TASK together with CLEAR_TASK starts
        // MainActivity2 as the root of a fresh task, which removes this activity along with the
        // rest of the old stack.
        Intent intent = new Intent(this, MainActivity2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        System.gc();
        Runtime.getRuntime().gc();
        // The interstitial is released before the new activity starts, since this instance is
        // cleared with the old task.
        releaseAdHelper();
        startActivity(intent);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The case labels need view ids to be compile-time constants, which is why the annotation
        // suppresses the lint warning about non-constant resource ids.
        switch (v.getId()) {
            // Every item case follows the same order: advance the rate count, advance the ads
            // flag, then open the content screen with the item's number. For example, tapping
            // itemLayout7 when adsFlag is 1 stores flag 2 and opens content with key 7.
            case R.id.itemLayout1:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 1);
                startActivity(contentIntent);
                break;
            case R.id.itemLayout2:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 2);
                startActivity(contentIntent);
                break;
            case R.id.itemLayout3:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 3);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout4:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 4);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout5:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 5);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout6:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 6);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout7:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 7);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout8:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 8);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout9:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 9);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout10:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 10);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout11:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 11);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout12:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 12);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout13:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 13);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout14:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 14);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout15:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 15);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout16:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 16);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout17:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 17);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout18:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 18);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout19:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 19);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout20:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 20);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout21:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 21);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout22:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 22);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout23:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 23);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout24:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 24);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout25:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 25);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout26:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 26);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout27:
                advanceRateCount();
                advanceAdsFlag();
                // Rows 27 to 32 build the intent from the activity itself, while rows 1 to 26 use
                // the application context; each passes the row number as the key.
                contentIntent = new Intent(this, ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 27);
                startActivity(contentIntent);
                break;
            case R.id.itemLayout28:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(this, ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 28);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout29:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(this, ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 29);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout30:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(this, ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 30);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout31:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(this, ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 31);
                startActivity(contentIntent);
                break;

            case R.id.itemLayout32:
                advanceRateCount();
                advanceAdsFlag();
                contentIntent = new Intent(this, ExpertOrigamiContent.class);
                contentIntent.putExtra("key", 32);
                startActivity(contentIntent);
                break;

            //Share button pressed
            case R.id.shareButtonId2:
                // Builds a plain-text ACTION_SEND with a subject and a fixed share body.
                // NEW_DOCUMENT lets the receiving app open as its own entry in recents.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                String shareBodyText = "We have A collection of different craft item for decoration. The Link given Below: https://play.google.com/store/apps/details?id=com.example.craftapp";
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Easy Art & Craft for Beginners");/*Subject*/
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                // Wrapping the intent in a chooser shows the app picker on every share, instead of
                // reusing a remembered default target.
                startActivity(Intent.createChooser(sendIntent, "Share link!"));
                break;
        }
    }
}
