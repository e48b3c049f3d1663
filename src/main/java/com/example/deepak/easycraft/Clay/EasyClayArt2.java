/*
 * Shows a menu of clay-art cards, opens a detail screen for the tapped card, and manages ads and
 * consent around it. onCreate reads several SharedPreferences files, wires every card and the
 * share and about images to listeners, and starts a User Messaging Platform consent update. That
 * chain runs requestConsentInfoUpdate, then loadConsentForm, then onConsentInfoUpdated, and
 * reaches loadNativeAd only once the SDK reports that ads can be requested. Each card tap first
 * moves two persisted counters one step toward 3, then starts EasyClayArtContent with the card
 * number as the "key" extra. Leaving through back or onDestroy calls the AdManager's showAd.
 */
package com.example.deepak.easycraft.Clay;

import ads.AdManager;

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

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;

public class EasyClayArt2 extends AppCompatActivity implements View.OnClickListener {
    SharedPreferences contentPrefs;
    LinearLayout adLayout;
    SharedPreferences ratePrefs,mainPrefs,paymentPrefs,adsPrefs;
    FrameLayout adContainer;
    /**
     * Static, so the value is shared by every instance of this activity; it is reloaded from the
     * "payment" preferences in both onCreate and onStart.
     */
    static Boolean isPaid;
    AdManager adHelper;
    String titleText;
    LinearLayout clayCard1,clayCard2,clayCard3,clayCard4,clayCard5,clayCard6,clayCard7,clayCard8,clayCard10
            ,clayCard11,clayCard12,clayCard13,clayCard14,clayCard15,clayCard16,clayCard17,clayCard18,
            clayCard24;
    ImageView aboutImage, shareImage;
    int contentIndex;
    /**
     * In-memory copy of the "flag" int in the "Ads" preferences; advanceAdsFlag only ever moves it
     * up by one, and stops at 3.
     */
    int adsFlag;
    /**
     * In-memory copy of "rate1" in the "mypref1" preferences, stepped by incrementRateCount and
     * stopping at 3.
     */
    int rateCount;
    /**
     * Public and static, so other classes can read the screen width in pixels that onCreate
     * records here.
     */
    public static int screenWidth;
    Intent contentIntent;

    /**
     * Set to 0 or 2 from payment and network state in onCreate and onStart.
     */
    int adMode;
    /**
     * Guards loadNativeAd so its body runs at most once per activity instance, even if the consent
     * callback fires more than once.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    ConsentInformation consentInformation ;
    String TAG = "consent";

    /**
     * The AdManager exists from construction, before onCreate, so showInterstitialAd can be called
     * from any lifecycle method.
     */
    public EasyClayArt2() {
        adHelper = new AdManager();
    }

    private void loadNativeAd() {
        // getAndSet returns the old value and sets true in one step, so the first caller proceeds
        // and every later caller returns here. The flag is set even when isPaid is false, so a
        // later call never retries the load.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this);
        // Load the native ad
        if(isPaid){
            // adContainer is looked up only on this path, so it is assigned only when isPaid is
            // true.
            adContainer = findViewById(R.id.adContainer_native_ad);
            // Check if we have a cached native ad
            NativeAd cachedNativeAd = NativeAdHelper.cachedNativeAd;
            // A native ad already held in NativeAdHelper.cachedNativeAd is reused instead of requesting
            // a new one.
            if (cachedNativeAd != null) {
                // Show the cached native ad
                NativeAdHelper.showNativeAd(getApplication(),adContainer,adLayout,cachedNativeAd);
            } else {
                // Load a new native ad using the NativeAdHelper class
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                    // Runs after an asynchronous load and passes the application context, the same
                    // one used for the request.
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Show the native ad when it's loaded
                        NativeAdHelper.showNativeAd(getApplication(), adContainer, adLayout, nativeAd);
                    }

                    // On a failed load the whole ad layout is hidden rather than left as an empty
                    // box.
                    @Override
                    public void onNativeAdFailed() {
                        // Hide the native ad container when an error occurs
                        adLayout.setVisibility(View.GONE);

                    }
                });
            }


        }

    }

    /**
     * Reports only whether the system has an active default network; getActiveNetworkInfo returns
     * null when there is none.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    private void openAboutUs(View v) {

        Intent aboutIntent = new Intent(EasyClayArt2.this,Aboutus.class);
        startActivity(aboutIntent);
    }


    /**
     * Receives the result of loadAndShowConsentFormIfRequired; consentError is null when the form
     * step finished without error. An error is only logged, and the ad check below still runs.
     */
    private void onConsentInfoUpdated(FormError consentError) {
        if (consentError != null) {
            Log.w(TAG, String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
        }

        // Ads are attempted only when the consent state allows requests; otherwise nothing is
        // loaded in this instance.
        if (consentInformation.canRequestAds()) {

            loadNativeAd();
        }
    }

    /**
     * Called only after requestConsentInfoUpdate succeeds; the UMP SDK shows a form only if one is
     * required, and then calls onConsentInfoUpdated.
     */
    private void loadConsentForm() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                this, (consentError) -> onConsentInfoUpdated(consentError));
    }

    /**
     * Failure path of requestConsentInfoUpdate: the error code and message are logged under the
     * "consent" tag, and no form or ad load follows.
     */
    private void logConsentError(FormError consentError) {

        Log.w(TAG, String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));

    }
    /**
     * Steps the flag 0 to 1 to 2 to 3 and persists each new value with apply(). At 3, or at any
     * value outside 0 to 2, it changes nothing; for example, a stored 5 stays 5.
     */
    public void advanceAdsFlag() {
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
     * Delegates to the AdManager created in the constructor.
     */
    public void showInterstitialAd() {
        adHelper.showAd();
    }
    /**
     * Same stepping as advanceAdsFlag, but for "rate1" in "mypref1": 0 becomes 1, 1 becomes 2, 2
     * becomes 3, and 3 or any other value is left unchanged.
     */
    public void incrementRateCount() {



        if(rateCount==0)
        {
            rateCount = 1;
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("rate1", rateCount);
            editor.apply();

        }
        else if(rateCount==1)
        {
            rateCount = 2;
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("rate1", rateCount);
            editor.apply();

        }
        else if(rateCount==2)
        {
            rateCount = 3;
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("rate1", rateCount);
            editor.apply();

        }
    }
    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called; this activity leaves through the task-clearing start
        // of MainActivity2 below.
        final Intent intent = new Intent(this,MainActivity2.class);
        // NEW_TASK with CLEAR_TASK clears the task, this screen with it, and starts MainActivity2 anew.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        System.gc();
        Runtime.getRuntime().gc();
        // showAd is called before MainActivity2 starts. Clearing the task then destroys this
        // activity, so onDestroy calls showAd a second time.
        showInterstitialAd();
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Every card case follows the same order: increment rateCount, advance adsFlag, then start
        // EasyClayArtContent with "key" set to the number in the card's id.
        switch (v.getId()) {
            case R.id.clayCard_1:
                incrementRateCount();
                advanceAdsFlag();

                // Example: tapping clayCard_1 with rateCount 0 and adsFlag 2 stores rate1 = 1 and
                // flag = 3, then opens the content screen with key 1.
                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 1);
                startActivity(contentIntent);


                break;
            case R.id.clayCard_10:
                incrementRateCount();
                advanceAdsFlag();

                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 10);
                startActivity(contentIntent);


                break;
            case R.id.clayCard_11:
                incrementRateCount();
                advanceAdsFlag();

                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 11);
                startActivity(contentIntent);


                break;

            case R.id.clayCard_12:
                incrementRateCount();
                advanceAdsFlag();

                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 12);
                startActivity(contentIntent);


                break;
            case R.id.clayCard_13:
                incrementRateCount();
                advanceAdsFlag();

                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 13);
                startActivity(contentIntent);


                break;

            case R.id.clayCard_14:
                incrementRateCount();
                advanceAdsFlag();

                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 14);
                startActivity(contentIntent);


                break;
            case R.id.clayCard_15:
                incrementRateCount();
                advanceAdsFlag();

                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 15);
                startActivity(contentIntent);

                break;

            case R.id.clayCard_16:
                incrementRateCount();
                advanceAdsFlag();

                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 16);
                startActivity(contentIntent);

                break;
            case R.id.clayCard_17:
                incrementRateCount();
                advanceAdsFlag();

                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 17);
                startActivity(contentIntent);


                break;
            case R.id.clayCard_18:
                incrementRateCount();
                advanceAdsFlag();

                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 18);
                startActivity(contentIntent);


                break;
            case R.id.clayCard_2:
                incrementRateCount();
                advanceAdsFlag();

                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 2);
                startActivity(contentIntent);


                break;
            // The keys are not contiguous: the cards cover 1 to 8, 10 to 18 and 24, so this card
            // sends 24.
            case R.id.clayCard_24:
                incrementRateCount();
                advanceAdsFlag();

                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 24);
                startActivity(contentIntent);


                break;

            case R.id.clayCard_3:
                incrementRateCount();
                advanceAdsFlag();

                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 3);
                startActivity(contentIntent);


                break;
            case R.id.clayCard_4:
                incrementRateCount();
                advanceAdsFlag();

                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 4);
                startActivity(contentIntent);


                break;
            case R.id.clayCard_5:
                incrementRateCount();
                advanceAdsFlag();

                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 5);
                startActivity(contentIntent);


                break;
            case R.id.clayCard_6:
                incrementRateCount();
                advanceAdsFlag();

                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 6);
                startActivity(contentIntent);


                break;
            case R.id.clayCard_7:
                incrementRateCount();
                advanceAdsFlag();

                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 7);
                startActivity(contentIntent);


                break;
            case R.id.clayCard_8:
                incrementRateCount();
                advanceAdsFlag();

                contentIntent = new Intent(getApplicationContext(), EasyClayArtContent.class);
                contentIntent.putExtra("key", 8);
                startActivity(contentIntent);


                break;

            case R.id.share_image:

                // A plain-text ACTION_SEND carrying a subject and a body that contains a store
                // link.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen share target open as its own entry in
                // recents.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Easy Art & Craft for Beginners");
                String body = "We have A collection of different craft item for decoration. The Link given Below: https://play.google.com/store/apps/details?id=com.example.craftapp";
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);

                // createChooser makes the system show the app picker each time instead of using a
                // remembered default.
                startActivity(Intent.createChooser(sendIntent, "Share link!"));


                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_clay_art2);

        paymentPrefs = getSharedPreferences("payment",0);
        // When no "check" value has been stored, isPaid reads as true.
        isPaid = paymentPrefs.getBoolean("check",true);

        contentPrefs = getSharedPreferences("MyPref3", MODE_PRIVATE);
        contentIndex = contentPrefs.getInt("content", 0);


        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag", 0);
        mainPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // rateCount is first read from "key" in "MyPref" and then used as the default for "rate1".
        // Example: no rate1 stored and key = 2 gives rateCount 2; a stored rate1 = 1 gives 1
        // whatever key holds.
        rateCount = mainPrefs.getInt("key", 0);
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateCount = ratePrefs.getInt("rate1", rateCount);

        adLayout = findViewById(R.id.ad_layout);
        aboutImage = findViewById(R.id.aboutus_image);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Reads the current display size into displaymetrics; only widthPixels is kept, in the
        // static screenWidth.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        EasyClayArt2.screenWidth = width;

        clayCard1 = findViewById(R.id.clayCard_1);
        clayCard2 = findViewById(R.id.clayCard_2);
        clayCard3 = findViewById(R.id.clayCard_3);
        clayCard4 = findViewById(R.id.clayCard_4);
        clayCard5 = findViewById(R.id.clayCard_5);
        clayCard6 = findViewById(R.id.clayCard_6);
        clayCard7 = findViewById(R.id.clayCard_7);
        clayCard8 = findViewById(R.id.clayCard_8);
        clayCard10 = findViewById(R.id.clayCard_10);
        clayCard11 = findViewById(R.id.clayCard_11);
        clayCard12= findViewById(R.id.clayCard_12);
        clayCard13 = findViewById(R.id.clayCard_13);
        clayCard14 = findViewById(R.id.clayCard_14);
        clayCard15 = findViewById(R.id.clayCard_15);
        clayCard16 = findViewById(R.id.clayCard_16);
        clayCard17 = findViewById(R.id.clayCard_17);
        clayCard18 = findViewById(R.id.clayCard_18);
        clayCard24 = findViewById(R.id.clayCard_24);
        shareImage = findViewById(R.id.share_image);

        // Every card and the share image share this activity as listener, so onClick tells them
        // apart by view id.
        clayCard1.setOnClickListener(this);
        clayCard2.setOnClickListener(this);
        clayCard3.setOnClickListener(this);
        clayCard4.setOnClickListener(this);
        clayCard5.setOnClickListener(this);
        clayCard6.setOnClickListener(this);
        clayCard7.setOnClickListener(this);
        clayCard8.setOnClickListener(this);
        clayCard10.setOnClickListener(this);
        clayCard11.setOnClickListener(this);
        clayCard12.setOnClickListener(this);
        clayCard13.setOnClickListener(this);
        clayCard14.setOnClickListener(this);
        clayCard15.setOnClickListener(this);
        clayCard16.setOnClickListener(this);
        clayCard17.setOnClickListener(this);
        clayCard18.setOnClickListener(this);
        clayCard24.setOnClickListener(this);
        shareImage.setOnClickListener(this);

        titleText = getResources().getString(R.string.clay_art);

        // The about image has its own lambda listener and is not handled in onClick.
        aboutImage.setOnClickListener(v-> openAboutUs(v));


        // The debug geography makes the UMP SDK treat test devices as located in the EEA, so
        // consent flows can be exercised there.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
               .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
               .build();

        ConsentRequestParameters paramsConsent = new ConsentRequestParameters.Builder()
               .setConsentDebugSettings(debugSettings)
               .build();
        consentInformation =UserMessagingPlatform.getConsentInformation(this);
      // Asynchronous: the success lambda leads to the consent form and then to the ad load, and
      // the failure lambda only logs.
      consentInformation.requestConsentInfoUpdate(
              this,
                paramsConsent,
                () -> loadConsentForm(),
                (consentError) -> logConsentError(consentError));



        // The network check below runs last, so its result decides adMode here: online gives 0 and
        // offline gives 2, whatever isPaid is.
        if(!isPaid){
            adMode = 2;
        }
        else{
            adMode = 0;
        }
        if(isNetworkAvailable()){
            adMode = 0;
        }
        else{

            adMode = 2;
        }

        titleText = getString(R.string.clay_art);


    }

    @Override
    protected void onDestroy() {
        // showAd runs before super.onDestroy, while the activity is still valid as a context.
        System.gc();
        Runtime.getRuntime().gc();
        showInterstitialAd();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    protected void onStart() {

        super.onStart();
        // Preferences are re-read on every start, so values changed while the activity was stopped
        // are picked up here.
        paymentPrefs = getSharedPreferences("payment",0);
        isPaid = paymentPrefs.getBoolean("check",true);

        // The current in-memory rateCount is the default, so it is kept when "rate1" is absent.
        rateCount = ratePrefs.getInt("rate1", rateCount);
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag", 0);
        // Unlike onCreate, this check needs both conditions: adMode is 0 only when isPaid is true
        // and a network is active, and 2 otherwise.
        if(isPaid&&isNetworkAvailable()){
            adMode = 0;
        }
        else{
            adMode = 2;
        }
    }
}
