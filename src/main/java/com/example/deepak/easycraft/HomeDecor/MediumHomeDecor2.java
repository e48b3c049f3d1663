/*
 * Shows a menu of content buttons, each of which opens MediumExpertHomeDecorContent2 with a
 * numeric "key" extra, while keeping two saved counters and managing ads. On creation it reads
 * several SharedPreferences files, wires the click listeners and asks the User Messaging Platform
 * for a consent update. Once consent allows ad requests, loadAds initializes Mobile Ads once and
 * shows either a cached native ad or one loaded on demand. Every content click first advances
 * rateCount and adFlag, which stop at 3 and are saved before the next screen starts. Leaving by
 * back or on destroy asks AdManager to show an interstitial.
 */
package com.example.deepak.easycraft.HomeDecor;

import ads.AdManager;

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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The activity is its own click listener, so one onClick switch serves all content buttons and the
 * share button; the about button uses a separate method reference.
 */
public class MediumHomeDecor2 extends AppCompatActivity implements View.OnClickListener {
    LinearLayout nativeAdLayout;
    String logTag = "consent";
    ConsentInformation consentInformation;
    String appTitle;
    /**
     * Makes loadAds run its body at most once per activity instance, even if the consent callback
     * fires more than once.
     */
    private final AtomicBoolean adsStarted  = new AtomicBoolean(false);
    ImageView aboutButton;
    LinearLayout contentButton1, contentButton2, contentButton3, contentButton4, contentButton5, contentButton6, contentButton7, contentButton9, contentButton10, contentButton11, contentButton12, contentButton13, contentButton14, contentButton15, contentButton16, contentButton28;
    ImageView shareButton;
    Intent contentIntent;


    /**
     * Saved under "rate1" in the "mypref1" file and capped at 3 by advanceRateCount; onCreate
     * seeds it from "key" in "MyPref" when "rate1" is absent.
     */
    int rateCount;
    int contentIndex;
    /**
     * Saved under "flag" in the "Ads" file; it runs 0, 1, 2, 3 and then stays at 3.
     */
    int adFlag;
    SharedPreferences paymentPrefs, keyPrefs, contentPrefs, adsPrefs, ratePrefs;
    /**
     * Static, so every instance shares it and it can be read without an instance; onCreate sets it
     * to the display width in pixels.
     */
    public static int screenWidth;

    /**
     * Read from "check" in the "payment" file in onCreate. As a boxed static it is null until
     * then, and unboxing it in loadAds or onStart before that would throw a NullPointerException.
     */
    static Boolean paymentCheck;
    /**
     * Receives the showAd calls made on back and on destroy.
     */
    AdManager interstitialManager = new AdManager();


    /**
     * Found inside loadAds; the native ad listener reads this field when an ad arrives later.
     */
    FrameLayout adContainer;
    /**
     * getAndSet returns the previous value, so only the first caller sees false and goes on; every
     * later call returns at once. With paymentCheck true it shows NativeAdHelper.cachedNativeAd if
     * one exists. Otherwise it loads a new ad, shows it on success and hides nativeAdLayout on
     * failure.
     */
    private void loadAds() {
        if (adsStarted.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);

        // With paymentCheck false the SDK is still initialized, but no native ad is placed.
        if (paymentCheck) {
            AdView adView = findViewById(R.id.ad_view);
            adContainer = findViewById(R.id.native_ad_container);
            if(NativeAdHelper.cachedNativeAd != null) {
                NativeAdHelper.showNativeAd(getApplication(), adContainer, nativeAdLayout, NativeAdHelper.cachedNativeAd);

            }else {
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        NativeAdHelper.showNativeAd(getApplication(),adContainer, nativeAdLayout, ad);
                    }

                    @Override
                    public void onNativeAdFailed() {
                        // GONE removes the ad area from layout, so an empty slot takes no space
                        // when no ad arrives.
                        nativeAdLayout.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Holds 0 or 2; set in onCreate and again in onStart.
     */
    int networkState;
    /**
     * Returns true when the connectivity service reports an active network; a null NetworkInfo
     * means there is none.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Runs after a successful consent update. It shows the form only if the platform requires one,
     * then passes a FormError or null to onConsentUpdated.
     */
    private void requestConsentInfo() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this,
                this::onConsentUpdated);
    }

    // Log a consent error, if any, and load ads once they may be requested.
    private void onConsentUpdated(FormError error) {
        if (error != null) {
            Log.w(logTag, String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
        // This is checked even after an error is logged, so ads still load when consent stored
        // earlier already allows requests.
        if (consentInformation.canRequestAds()) {
            // Ads may be requested. Initialize Mobile Ads SDK.
            loadAds();
        }
    }

    // Handle cases when the consent information request fails.
    private void logConsentError(FormError error) {
        Log.w(logTag,
                String.format("%s: %s", error.getErrorCode(), error.getMessage()));
    }



    /**
     * Takes a View so it fits the OnClickListener shape used by the method reference in onCreate;
     * it starts Aboutus on top of this screen.
     */
    private void openAboutPage(View view) {
        Intent intent = new Intent(this, Aboutus.class);
        startActivity(intent);
    }


    /**
     * Moves adFlag one step (0 to 1, 1 to 2, 2 to 3) and saves the new value under "flag" with
     * apply, which writes asynchronously. At 3, or any other value, nothing changes, so the flag
     * stops there. Example: a stored 1 becomes 2 after one click.
     */
    public void advanceAdFlag() {
        if (adFlag == 0) {
            adFlag = 1;
            SharedPreferences.Editor keyEditor = adsPrefs.edit();
            keyEditor.putInt("flag", adFlag);
            keyEditor.apply();
        } else if (adFlag == 1) {
            adFlag = 2;
            SharedPreferences.Editor keyEditor = adsPrefs.edit();
            keyEditor.putInt("flag", adFlag);
            keyEditor.apply();
        } else if (adFlag == 2) {
            adFlag = 3;
            SharedPreferences.Editor keyEditor = adsPrefs.edit();
            keyEditor.putInt("flag", adFlag);
            keyEditor.apply();
        }
    }

    /**
     * Called from onBackPressed and again from onDestroy; what actually shows depends on
     * AdManager's own state.
     */
    public void showInterstitialAd() {
        interstitialManager.showAd();

    }

    /**
     * Applies the same capped step as advanceAdFlag to rateCount and saves it under "rate1" in
     * "mypref1". A value of 3 or more is left unchanged.
     */
    public void advanceRateCount() {
        if (rateCount == 0) {
            rateCount = 1;
            SharedPreferences.Editor keyEditor = ratePrefs.edit();
            keyEditor.putInt("rate1", rateCount);
            keyEditor.apply();
        } else if (rateCount == 1) {
            rateCount = 2;
            SharedPreferences.Editor keyEditor = ratePrefs.edit();
            keyEditor.putInt("rate1", rateCount);
            keyEditor.apply();
        } else if (rateCount == 2) {
            rateCount = 3;
            SharedPreferences.Editor keyEditor = ratePrefs.edit();
            keyEditor.putInt("rate1", rateCount);
            keyEditor.apply();
        }
    }

     /**
      * Replaces normal back navigation with a fresh start of MainActivity2 in a new, cleared task.
      */
     @Override
        public void onBackPressed() {
            Intent intent = new Intent(this, MainActivity2.class);
            // FLAG_ACTIVITY_CLEAR_TASK takes effect only when FLAG_ACTIVITY_NEW_TASK is also set;
            // together they clear the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Both calls only ask the runtime to collect garbage; they do not force it.
            System.gc();
            Runtime.getRuntime().gc();
            // The interstitial is asked to show before the main screen starts. super.onBackPressed
            // is never called; the cleared task takes this activity with it.
            showInterstitialAd();
            startActivity(intent);
        }

    /**
     * Dispatches on the view id. Each content case advances rateCount, then adFlag, overwrites
     * contentIntent and starts MediumExpertHomeDecorContent2 with a "key" matching the button's
     * numbered label. The keys sent are 1 to 7, 9 to 16 and 28.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.facts:
                advanceRateCount();
                advanceAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertHomeDecorContent2.class);
                contentIntent.putExtra("key", 1);
                startActivity(contentIntent);
                break;

            case R.id.useful_information:
                advanceRateCount();
                advanceAdFlag(); //all the Content in categories
                contentIntent = new Intent(getApplicationContext(), MediumExpertHomeDecorContent2.class);
                contentIntent.putExtra("key", 10);
                startActivity(contentIntent);
                break;

            case R.id.trainedFor // Trained for
            :
                advanceRateCount();
                advanceAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertHomeDecorContent2.class);
                contentIntent.putExtra("key", 11);
                startActivity(contentIntent);
                break;

            case R.id.teachers_advice: //teachers advice
                advanceRateCount();
                advanceAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertHomeDecorContent2.class);
                contentIntent.putExtra("key", 12);
                startActivity(contentIntent);
                break;

            case R.id.other_related_fields: //other related fields item 13
                advanceRateCount();
                advanceAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertHomeDecorContent2.class);
                contentIntent.putExtra("key", 13);
                startActivity(contentIntent);
                break;

            case R.id.useful_links: //useful links item 14
                advanceRateCount();
                advanceAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertHomeDecorContent2.class);
                contentIntent.putExtra("key", 14);
                startActivity(contentIntent);
                break;

            case R.id.community_forum: //community forum item 15
                advanceRateCount();
                advanceAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertHomeDecorContent2.class);
                contentIntent.putExtra("key", 15);
                startActivity(contentIntent);
                break;

            case R.id.work_ethics: // work ethics item 16
                advanceRateCount();
                advanceAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertHomeDecorContent2.class);
                contentIntent.putExtra("key", 16);
                startActivity(contentIntent);
                break;

            case R.id.basic1:
                advanceRateCount();
                advanceAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertHomeDecorContent2.class);
                contentIntent.putExtra("key", 2);
                startActivity(contentIntent);
                break;

            case R.id.materialsUsed:
                advanceRateCount();
                advanceAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertHomeDecorContent2.class);
                contentIntent.putExtra("key", 3);
                startActivity(contentIntent);
                break;

            case R.id.tools_instruments:
                advanceRateCount();
                advanceAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertHomeDecorContent2.class);
                contentIntent.putExtra("key", 4);
                startActivity(contentIntent);
                break;

            case R.id.basic_for_activity: //basic for activity item 5
                advanceRateCount();
                advanceAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertHomeDecorContent2.class);
                contentIntent.putExtra("key", 5);
                startActivity(contentIntent);
                break;

            case R.id.minimum_support: // mimimum support
                advanceRateCount();
                advanceAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertHomeDecorContent2.class);
                contentIntent.putExtra("key", 6);
                startActivity(contentIntent);
                break;

            case R.id.requirements:
                advanceRateCount();
                advanceAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertHomeDecorContent2.class);
                contentIntent.putExtra("key", 7);
                startActivity(contentIntent);
                break;

            case R.id.method:                  // method  item 9
                advanceRateCount();
                advanceAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertHomeDecorContent2.class);
                contentIntent.putExtra("key", 9);
                startActivity(contentIntent);
                break;

            case R.id.common_problems: // common problems
                advanceRateCount();
                advanceAdFlag();
                // This case uses the activity as context, while the others use the application
                // context; all of them name the same target class.
                contentIntent = new Intent(this, MediumExpertHomeDecorContent2.class);
                contentIntent.putExtra("key", 28);
                startActivity(contentIntent);
                break;

            // Builds a plain-text ACTION_SEND and wraps it in a chooser so the user picks the
            // receiving app. FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET marks that app's screen to be
            // cleared from this task when the task is reset.
            case R.id.share: // share link to others items
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Easy Art & Craft for Beginners");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "We have A collection of different craft item for decoration. The Link given Below: https://play.google.com/store/apps/details?id=com.example.craftapp");
                Intent shareIntent = Intent.createChooser(sendIntent, "Share link!");
                startActivity(shareIntent);
                break;


            // Any other view id is ignored.
            default:
        }
    }

    /**
     * The layout must be set before any findViewById. nativeAdLayout and paymentCheck are set
     * before the consent request is sent, because loadAds, reached from its callbacks, uses both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medium_home_decor_screen);
        paymentPrefs = this.getSharedPreferences("payment", Context.MODE_PRIVATE);
        // Defaults to true when the key was never written, so a fresh install takes the native ad
        // path in loadAds.
        paymentCheck = paymentPrefs.getBoolean("check", true);
        contentPrefs = this.getSharedPreferences("MyPref3", Context.MODE_PRIVATE);
        contentIndex = contentPrefs.getInt("content", 0);
        adsPrefs = this.getSharedPreferences("Ads", Context.MODE_PRIVATE);
        adFlag = adsPrefs.getInt("flag", 0);
        keyPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // rateCount is read twice. "key" from "MyPref" is only the fallback for "rate1" in
        // "mypref1". Example: key=2 with no rate1 gives 2, while rate1=1 gives 1 whatever key
        // holds.
        rateCount = keyPrefs.getInt("key", 0);
        ratePrefs = this.getSharedPreferences("mypref1", Context.MODE_PRIVATE);
        rateCount = ratePrefs.getInt("rate1", rateCount);
        nativeAdLayout = findViewById(R.id.native_ads_layout);
        aboutButton = findViewById(R.id.about_button);
        // Forces the EEA debug geography, so the consent flow runs as it would for users there.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .build();

        ConsentRequestParameters request = new ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        // On success the update calls requestConsentInfo, which may show the form. On failure only
        // the error is logged, and loadAds is not reached from this path.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                request,
                this::requestConsentInfo,
                (FormError error) -> logConsentError(error));



        // Reads the default display's width in pixels into the static screenWidth.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        // click content button to get show item
        contentButton1 = findViewById(R.id.facts); // 1. Facts
        contentButton2 = findViewById(R.id.basic1); // 2. basic
        contentButton3 = findViewById(R.id.materialsUsed); // 3. materials used
        contentButton4 = findViewById(R.id.tools_instruments); // 4. tools and instruments
        contentButton5 = findViewById(R.id.basic_for_activity); // 5. basic for activity
        contentButton6 = findViewById(R.id.minimum_support); // 6. minimum support
        contentButton7 = findViewById(R.id.requirements); // 7.requirements
        contentButton9 = findViewById(R.id.method); // 9.Method
        contentButton10 = findViewById(R.id.useful_information); //10.useful information
        contentButton11 = findViewById(R.id.trainedFor); //11.trainedFor
        contentButton12 = findViewById(R.id.teachers_advice); //12.teachers_advice
        contentButton13 = findViewById(R.id.other_related_fields); //13.other related fields
        contentButton14 = findViewById(R.id.useful_links); //14.useful links
        contentButton15 = findViewById(R.id.community_forum); //15.community forum
        contentButton16 = findViewById(R.id.work_ethics); //16.Work Ethics

        contentButton28 = findViewById(R.id.common_problems); // 28 common problems

        shareButton = findViewById(R.id.share);


        // All sixteen content views and the share view send their clicks to this activity's
        // onClick.
        contentButton1.setOnClickListener(this);
        contentButton2.setOnClickListener(this);
        contentButton3.setOnClickListener(this);
        contentButton4.setOnClickListener(this);
        contentButton5.setOnClickListener(this);
        contentButton6.setOnClickListener(this);
        contentButton7.setOnClickListener(this);
        contentButton9.setOnClickListener(this);
        contentButton10.setOnClickListener(this);
        contentButton11.setOnClickListener(this);
        contentButton12.setOnClickListener(this);
        contentButton13.setOnClickListener(this);
        contentButton14.setOnClickListener(this);
        contentButton15.setOnClickListener(this);
        contentButton16.setOnClickListener(this);
        contentButton28.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // read the app title
        appTitle = getResources().getString(R.string.app_name);

        aboutButton.setOnClickListener(this::openAboutPage);
    if(!paymentCheck){

       networkState = 2;

   }
   networkState = 0;
        // The final value depends only on isNetworkAvailable: 0 with a network, 2 without.
        if (isNetworkAvailable()) {

            networkState = 0;

        }else {
            networkState =2;
        }



        appTitle = getString(R.string.app_name);

    }


    /**
     * Asks for garbage collection and an interstitial before the superclass teardown runs.
     */
    @Override
    protected void onDestroy() {
        System.gc();
        Runtime.getRuntime().gc();
        showInterstitialAd();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reloads rateCount from "mypref1" on every start, keeping the current value as fallback, so a
     * newer stored count is picked up. networkState becomes 0 only when paymentCheck is true and a
     * network exists, and 2 otherwise.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ratePrefs = this.getSharedPreferences("mypref1", Context.MODE_PRIVATE);
        rateCount = ratePrefs.getInt("rate1", rateCount);

        if (paymentCheck && isNetworkAvailable()){
            networkState = 0;
        }else {
            networkState = 2;
        }

    }

}
