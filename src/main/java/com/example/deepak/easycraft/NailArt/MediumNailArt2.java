/*
 * Shows a screen of 23 nail-art tiles. Tapping a tile bumps two counters stored in shared
 * preferences and opens MediumNailArtContent with that tile's number as the "key" extra. In the
 * background, onCreate starts a UMP consent update. When consent allows ad requests, initAds
 * starts Mobile Ads and, if the stored payment flag is true, shows a native ad in the ad area.
 * onStart and onResume reload the stored flags and counters. Back opens MainActivity2 in a cleared
 * task after requesting an interstitial, and the share icon sends a plain-text message through a
 * chooser.
 */
package com.example.deepak.easycraft.NailArt;

import ads.AdManager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One activity instance is the click listener for every tile and the share icon, and onClick
 * dispatches on the view id.
 */
public class MediumNailArt2 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate to the default display width in pixels. It is static, so it holds the value
     * from the most recently created instance and can be read without one.
     */
    public static int screenWidth;
    LinearLayout itemLayout1, itemLayout2, itemLayout3, itemLayout4, itemLayout5, itemLayout6,
            itemLayout7, itemLayout8, itemLayout9, itemLayout10, itemLayout11, itemLayout12,
            itemLayout13, itemLayout14, itemLayout15, itemLayout16, itemLayout17, itemLayout18,

    itemLayout19, itemLayout20,itemLayout21,
    itemLayout22, itemLayout23;

    /**
     * In-memory copy of "flag" in the "Ads" preferences. incrementAdFlag only moves it upward from
     * 0 to a maximum of 3.
     */
    int adFlag;
    String appName;
    /**
     * adState is 0 or 2 and is recalculated in onCreate and onStart. contentIndex holds "content"
     * from MyPref3, or 0 when that value was never stored.
     */
    int adState,contentIndex;
    /**
     * Static and boxed. initAds unboxes it, so it must already hold a value when initAds runs.
     * When nothing is stored it is read with a default of true.
     */
    static Boolean paymentChecked;
    Intent nextIntent;
    LinearLayout adLayout;
    ImageView  shareImage,aboutImage;
    FrameLayout adContainer;
    SharedPreferences adsPrefs,paymentPrefs,keyPrefs,contentPrefs,ratePrefs;
    /**
     * In-memory copy of "rate1" in mypref1, kept in step by incrementRate and reloaded in onStart
     * and onResume.
     */
    int rateCount=0;
    ConsentInformation consentInfo;
    String logTag = "consent";
    /**
     * Flipped on the first call to initAds, so ad setup happens at most once per activity
     * instance.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    AdManager interstitialHelper = new AdManager();

    // Runs only once; native ads are shown only when the "payment" check flag is set
    private void initAds() {
        // getAndSet reads the old value and stores true in one atomic step, so only the first
        // caller continues and every later caller returns here.
        if (initStarted.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this);
        // When the payment flag is false, only the SDK is initialized and no native ad is
        // requested or shown.
        if (paymentChecked) {
            adContainer = findViewById(R.id.ad_container);
            // cachedNativeAd is static on NativeAdHelper, so an ad already loaded elsewhere is
            // shown right away instead of being loaded again.
            if (NativeAdHelper.cachedNativeAd != null) {
                NativeAdHelper.showNativeAd(getApplication(), adContainer, adLayout, NativeAdHelper.cachedNativeAd);
            } else {
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        NativeAdHelper.showNativeAd(getApplication(), adContainer, adLayout, ad);
                    }
                    @Override
                    public void onNativeAdFailed() {
                        // On a failed load, the whole ad layout is hidden so no empty slot stays
                        // on screen.
                        adLayout.setVisibility(android.view.View.GONE);
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.framelayoutscrollview1);
        contentPrefs = getSharedPreferences("MyPref3", Context.MODE_PRIVATE);
        contentIndex = contentPrefs.getInt("content", 0);
        adLayout = findViewById(R.id.adView);
        aboutImage = findViewById(R.id.about_img);
        // Builds consent request parameters with the debug geography set to EEA and passes them to
        // the consent update below.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();
        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        // On success the chain is requestConsent, then loadAndShowConsentFormIfRequired, then
        // onConsentUpdated, then initAds (only if canRequestAds is true). On failure the error is
        // only logged, so ads are not started from that path.
        consentInfo.requestConsentInfoUpdate(this, params, () -> requestConsent(), error -> logConsentError(error));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        itemLayout1 = findViewById(R.id.grid_items1);
        itemLayout2 = findViewById(R.id.grid_items2);
        itemLayout3 = findViewById(R.id.grid_items3);
        itemLayout4 = findViewById(R.id.grid_items4);
        itemLayout5 = findViewById(R.id.grid_items5);
        itemLayout6 = findViewById(R.id.grid_items6);
        itemLayout7 = findViewById(R.id.grid_items7);
        itemLayout8 = findViewById(R.id.grid_items8);
        itemLayout9 = findViewById(R.id.grid_items9);
        itemLayout10 = findViewById(R.id.grid_items10);
        itemLayout11 = findViewById(R.id.grid_items11);
        itemLayout12 = findViewById(R.id.grid_items12);
        itemLayout13 = findViewById(R.id.grid_items13);
        itemLayout14 = findViewById(R.id.grid_items14);
        itemLayout15 = findViewById(R.id.grid_items15);
        itemLayout16 = findViewById(R.id.grid_items16);
        itemLayout17 = findViewById(R.id.grid_items17);
        itemLayout18 = findViewById(R.id.grid_items18);
        itemLayout19 = findViewById(R.id.grid_items19);
        itemLayout20 = findViewById(R.id.grid_items20);
        itemLayout21 = findViewById(R.id.grid_items21);
        itemLayout22 = findViewById(R.id.grid_items22);
        itemLayout23 = findViewById(R.id.grid_items23);
        shareImage = findViewById(R.id.share_image);
        // Registering the same listener on every tile means each tap goes to onClick, which tells
        // the tiles apart by view id.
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
        shareImage.setOnClickListener(this);
        appName = getResources().getString(R.string.app_name);
        aboutImage.setOnClickListener(view -> openAboutUs(view));
        adsPrefs = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        // Defaults to 0 when no flag was stored yet.
        adFlag = adsPrefs.getInt("flag", 0);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked= paymentPrefs.getBoolean("check", true);
        keyPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The old "key" value from MyPref only acts as the default for "rate1". For example, with
        // key=2 and no rate1 the count is 2, and with rate1=3 it is 3 whatever key holds.
        rateCount = keyPrefs.getInt("key", 0);
        ratePrefs = getSharedPreferences("mypref1", Context.MODE_PRIVATE);
        rateCount = ratePrefs.getInt("rate1", rateCount);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        // This choice is overwritten by the connectivity check right after, so the payment flag
        // has no effect on adState after onCreate.
        if (paymentChecked) {
            adState=0;
        }
        else {
            adState =2;
        }
        // Online gives 0 and offline gives 2. For example, with payment false but a network
        // present, adState ends as 0 here. onStart then recomputes it from both conditions.
        if (isNetworkAvailable()) {
            adState =0;
        } else {
            adState =2;
        }
        // appName is assigned the same string resource again, as it was above.
        appName = getString(R.string.app_name);
    }

    /**
     * Returns true whenever ConnectivityManager reports an active network. A null result means
     * there is none.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    // Called after the consent form was handled; ads start once they may be requested
    private void onConsentUpdated(FormError error) {
        // A non-null error means the form could not be loaded or shown. The ad check below still
        // runs, because consent stored earlier may already permit requests.
        if (error != null) {
            Log.w(logTag, String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
        // canRequestAds reflects the current consent status, so initAds runs only when the
        // platform allows ad requests.
        if (consentInfo.canRequestAds()) {
            initAds();
        }
    }

    private void requestConsent() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, error -> onConsentUpdated(error));
    }

    /**
     * Logs the code and message under the "consent" tag. Nothing else happens on this path.
     */
    private void logConsentError(FormError error) {
        Log.w(logTag, String.format("%s: %s", error.getErrorCode(), error.getMessage()));
    }

    private void openAboutUs(View view) {
        Intent intent = new Intent(this, Aboutus.class);
        startActivity(intent);
    }

    /**
     * Steps the stored "flag" from 0 to 1 to 2 to 3, writing each new value with apply and
     * updating the field right away. Any other value, including 3, is left unchanged. For example,
     * four taps starting from 0 leave the flag at 3.
     */
    public void incrementAdFlag()
    {
        if (adFlag==0)
        {
            SharedPreferences.Editor editor = adsPrefs.edit();
            editor.putInt("flag", 1);
            editor.apply();
            adFlag =1;
        }
        else if (adFlag==1)
        {
            SharedPreferences.Editor editor = adsPrefs.edit();
            editor.putInt("flag", 2);
            editor.apply();
            adFlag =2;
        }
        else if (adFlag==2)
        {
            SharedPreferences.Editor editor = adsPrefs.edit();
            editor.putInt("flag", 3);
            editor.apply();
            adFlag =3;
        }
    }
    /**
     * What showAd() does when no interstitial is loaded depends on AdManager. Here it is called
     * unconditionally.
     */
    public void showInterstitial()
    {
        interstitialHelper.showAd();
    }
    /**
     * Same capped pattern as incrementAdFlag, but for "rate1" in mypref1. The field changes before
     * the write, so the stored value equals the field after each step, and the count stops at 3.
     */
    public void incrementRate()
    {
        if (rateCount ==0)
        {
            rateCount =1;
            SharedPreferences.Editor editorKey = ratePrefs.edit();
            editorKey.putInt("rate1", rateCount);
            editorKey.apply();
        }
        else if (rateCount ==1)
        {
            rateCount =2;
            SharedPreferences.Editor editorKey = ratePrefs.edit();
            editorKey.putInt("rate1", rateCount);
            editorKey.apply();
        }
        else if (rateCount ==2)
        {
            rateCount =3;
            SharedPreferences.Editor editorKey = ratePrefs.edit();
            editorKey.putInt("rate1", rateCount);
            editorKey.apply();
        }
    }

    @Override
    protected void onResume() {
        // Reloads the count before the superclass call, picking up any value written to mypref1
        // while this screen was away. The in-memory count is used when none is stored.
        rateCount = ratePrefs.getInt("rate1", rateCount);
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rereads the payment flag, since it may have changed after onCreate. The field is static,
        // so other instances see the new value too.
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        rateCount = ratePrefs.getInt("rate1", rateCount);
        adsPrefs = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        adFlag = adsPrefs.getInt("flag", 0);
        // adState is 0 only when both conditions hold. For example, payment true but offline gives
        // 2, and payment false but online also gives 2.
        if (paymentChecked && isNetworkAvailable()) {
            adState=0;
        }
        else {
            adState =2;
        }
    }
    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK makes MainActivity2 the root of a fresh task and removes this
        // activity with the rest of the task. The superclass is not called, so back navigation
        // goes only through this intent.
        Intent intent = new Intent(this, MainActivity2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Both calls only ask the runtime for garbage collection, and the runtime is free to
        // ignore them.
        System.gc();
        Runtime.getRuntime().gc();
        // The interstitial is requested before the next screen starts. What happens when no ad is
        // ready is up to AdManager.
        showInterstitial();
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        // Each grid case runs the same steps: incrementRate, then incrementAdFlag, then
        // MediumNailArtContent with "key" set to the tile number. For example, grid_items7 sends
        // key 7.
        switch (v.getId()) {
            case R.id.grid_items1:
                incrementRate();
                incrementAdFlag();
                // nextIntent is a shared field that each tap replaces. The application context is
                // used to build it, and startActivity is still called on this activity.
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 1);
                startActivity(nextIntent);
                break;
            case R.id.grid_items2:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 2);
                startActivity(nextIntent);
                break;
            case R.id.grid_items3:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 3);
                startActivity(nextIntent);
                break;
            case R.id.grid_items4:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 4);
                startActivity(nextIntent);
                break;
            case R.id.grid_items5:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 5);
                startActivity(nextIntent);
                break;
            case R.id.grid_items6:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 6);
                startActivity(nextIntent);
                break;
            case R.id.grid_items7:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 7);
                startActivity(nextIntent);
                break;
            case R.id.grid_items8:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 8);
                startActivity(nextIntent);
                break;
            case R.id.grid_items9:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 9);
                startActivity(nextIntent);
                break;
            case R.id.grid_items10:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 10);
                startActivity(nextIntent);
                break;
            case R.id.grid_items11:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 11);
                startActivity(nextIntent);
                break;


            case R.id.grid_items12:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 12);
                startActivity(nextIntent);
                break;
            case R.id.grid_items13:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 13);
                startActivity(nextIntent);
                break;
            case R.id.grid_items14:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 14);
                startActivity(nextIntent);
                break;
            case R.id.grid_items15:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 15);
                startActivity(nextIntent);

                break;

            case R.id.grid_items16:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 16);
                startActivity(nextIntent);

                break;

            case R.id.grid_items17:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 17);
                startActivity(nextIntent);

                break;

            case R.id.grid_items18:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 18);
                startActivity(nextIntent);

                break;

            case R.id.grid_items19:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 19);
                startActivity(nextIntent);

                break;

            case R.id.grid_items20:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 20);
                startActivity(nextIntent);

                break;

            case R.id.grid_items21:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 21);
                startActivity(nextIntent);

                break;

            case R.id.grid_items22:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 22);
                startActivity(nextIntent);

                break;
            // The last tile sends key 23, so the keys sent from this screen run from 1 to 23 with
            // no gaps.
            case R.id.grid_items23:
                incrementRate();
                incrementAdFlag();
                nextIntent = new Intent(getApplicationContext(), MediumNailArtContent.class);
                nextIntent.putExtra("key", 23);
                startActivity(nextIntent);

                break;
            case R.id.share_image:
                // A plain-text ACTION_SEND with a subject and a message.
                // FLAG_ACTIVITY_NEW_DOCUMENT asks for the target to open as its own entry in
                // recents.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Easy Art & Craft for Beginners");
                String shareMessage = "We have A collection of different craft item for decoration. The Link given Below: https://play.google.com/store/apps/details?id=com.example.craftapp";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // The chooser lets the user pick the receiving app each time, instead of using a
                // stored default.
                startActivity(Intent.createChooser(shareIntent, "Share link!"));
                break;
        }
    }
}
