/*
 * Shows a menu of clay art projects; each tap bumps two saved counters and opens the content
 * screen with that project's number. onCreate wires the views, reads saved preferences and starts
 * the consent check. The ad path runs consent update, then the form if required, then loadAds once
 * the SDK allows ad requests. onStart rereads the payment flag, counters and network state each
 * time the screen becomes visible. Back press shows an interstitial and restarts the home screen
 * as the only screen in a new task.
 */
package com.example.deepak.easycraft.Clay;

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

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Each listed layout and the share button share this class's onClick. The About button gets its
 * own method reference instead.
 */
public class ExpertClayArt2 extends AppCompatActivity implements View.OnClickListener {

    LinearLayout adLayout;
    FrameLayout adContainer;

    ConsentInformation consentInformation;

    /**
     * Tag for every consent and form error logged by this screen.
     */
    String logTag = "consent";
    /**
     * Static, so the last value read by any instance is visible to all of them. It is read from
     * "payment"/"check", which defaults to true when the key was never saved, and loadAds shows a
     * native ad only while it is true.
     */
    static Boolean paymentChecked;
    Intent contentIntent;


    SharedPreferences contentPrefs;
    int contentType;
    ImageView logoView;
    /**
     * Guards loadAds so SDK setup and the native ad request happen at most once per activity
     * instance, even if the consent callback fires again.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    SharedPreferences paymentPrefs;
    /**
     * Set to 0 when ads may show and 2 when they may not. onCreate and onStart recompute it from
     * the payment flag and network state.
     */
    int adState;
    AdManager adManager = new AdManager();
    ImageView aboutButton;
    /**
     * Public and static so other classes can read the display width in pixels without holding this
     * activity.
     */
    public static int screenWidth;

    /**
     * The numbers match the layout ids, and the same number is passed as the "key" extra in
     * onClick. Only these ids have cards, so gaps such as 7 or 13–15 are expected.
     */
    LinearLayout contentButton1, contentButton2, contentButton3, contentButton4, contentButton5, contentButton6, contentButton8, contentButton9, contentButton10, contentButton11, contentButton12, contentButton16, contentButton17, contentButton18,
    contentButton19, contentButton26, contentButton29;
    ImageView shareButton;
    SharedPreferences mainPrefs;
    SharedPreferences ratePrefs;
    SharedPreferences adsPrefs;
    /**
     * Mirrors "Ads"/"flag". It runs 0 to 3 and is raised by incrementAdFlag on each project tap.
     */
    int adFlag;
    /**
     * Mirrors "mypref1"/"rate1". It runs 0 to 3 and is raised by incrementRateCount on each
     * project tap.
     */
    int rateCount;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_clay_art2);

        adLayout = findViewById(R.id.adLayout);
        contentPrefs = getSharedPreferences("MyPref3", MODE_PRIVATE);
        contentType = contentPrefs.getInt("content", 0);
        aboutButton = findViewById(R.id.aboutUs);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width of the current display in pixels, stored in the static field before any other
        // screen can read it.
        screenWidth = displayMetrics.widthPixels;
        contentButton1 = findViewById(R.id.layout1);
        contentButton2 = findViewById(R.id.layout2);
        contentButton3 = findViewById(R.id.layout3);
        contentButton4 = findViewById(R.id.layout4);
        contentButton5 = findViewById(R.id.layout5);
        contentButton6 = findViewById(R.id.layout6);
        contentButton8 = findViewById(R.id.layout8);
        contentButton9 = findViewById(R.id.layout9);
        contentButton10 = findViewById(R.id.layout10);
        contentButton11 = findViewById(R.id.layout11);
        contentButton12 = findViewById(R.id.layout12);
        contentButton16 = findViewById(R.id.layout16);
        contentButton17 = findViewById(R.id.layout17);
        contentButton18 = findViewById(R.id.layout18);
        contentButton19 = findViewById(R.id.layout19);
        contentButton26 = findViewById(R.id.layout26);
        contentButton29 = findViewById(R.id.layout29);
        shareButton = findViewById(R.id.shareButton);


        // Every project card routes to onClick, which tells them apart by view id.
        contentButton1.setOnClickListener(this);
        contentButton2.setOnClickListener(this);
        contentButton3.setOnClickListener(this);
        contentButton4.setOnClickListener(this);
        contentButton5.setOnClickListener(this);
        contentButton6.setOnClickListener(this);
        contentButton8.setOnClickListener(this);
        contentButton9.setOnClickListener(this);
        contentButton10.setOnClickListener(this);
        contentButton11.setOnClickListener(this);
        contentButton12.setOnClickListener(this);
        contentButton16.setOnClickListener(this);
        contentButton17.setOnClickListener(this);
        contentButton18.setOnClickListener(this);
        contentButton19.setOnClickListener(this);
        contentButton26.setOnClickListener(this);
        contentButton29.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        title = getResources().getString(R.string.app_name);

        // Debug settings ask the consent SDK to treat the device as if it were in the EEA. The
        // consent form logic therefore runs as it would for a user who needs a consent prompt.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .build();
        ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();
        // On success, the callback moves on to showing the form if one is required. On failure,
        // the error is only logged, so loadAds is not reached through this path.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                consentRequestParameters,
                () -> {
                    requestConsent();
                },
                formError -> logConsentError(formError));

        aboutButton.setOnClickListener(this::openAboutUs);
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adFlag = adsPrefs.getInt("flag", 0);

        logoView = findViewById(R.id.logoView);

        // Fetching the boolean value form sharedPreferences
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // getBoolean returns a primitive that is boxed into the static Boolean. A missing key
        // gives true, which keeps ads enabled.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        mainPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The older "MyPref"/"key" value is only a fallback. It applies when "mypref1"/"rate1" was
        // never written: with "key" at 2 and no "rate1", rateCount becomes 2.
        rateCount = mainPrefs.getInt("key", 0);

        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateCount = ratePrefs.getInt("rate1", rateCount);

        //ads
        if (!paymentChecked){
            adState = 2;
        }else {
            adState = 0;
        }

        // The network check decides the value left at the end of onCreate: 0 with an active
        // network, 2 without one.
        if (isNetworkAvailable()){
            adState = 0;
        }
        else {
            adState = 2;
        }
        //ads


        title = getString(R.string.app_name);

    }

    @Override
    protected void onResume() {

        // Rereads the saved count so taps made on another screen are reflected before this one
        // takes input again.
        rateCount = ratePrefs.getInt("rate1", rateCount);

        super.onResume();
    }

    //ads functions
    private void requestConsent() {
        // The SDK shows the form only when its consent state calls for one. The callback runs
        // whether a form was shown, skipped or failed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                this,
                formError -> onConsentUpdated(formError));
    }

    /**
     * The error is logged but does not stop the flow. Ads still load whenever canRequestAds
     * reports true, for example when consent was already gathered earlier.
     */
    private void onConsentUpdated(FormError formError) {
        // Consent has been gathered.
        if (formError != null) {
            Log.w(logTag, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
        if (consentInformation.canRequestAds()) {
            loadAds();
        }
    }

    private void logConsentError(FormError formError) {
        Log.w(logTag, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }

    /**
     * getAndSet returns the old value, so only the first call goes past the guard. Later calls
     * return at once without touching the SDK.
     */
    private void loadAds() {
        if (adsInitialized.getAndSet(true)){
            return;
        }
        MobileAds.initialize(this);
        // Paying users skip the native ad entirely. adLayout then stays as the layout defines it.
        if (paymentChecked) {

            // adContainer is assigned before the async load, so the listener below finds it set
            // when the ad arrives.
            adContainer = findViewById(R.id.adContainer);
            // A native ad cached in NativeAdHelper is reused, which avoids a second network
            // request when it is already present.
            if (NativeAdHelper.cachedNativeAd != null) {
                NativeAdHelper.showNativeAd(getApplication(), adContainer,adLayout,NativeAdHelper.cachedNativeAd);
            } else {
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        Application application = getApplication();
                        NativeAdHelper.showNativeAd(application,adContainer,adLayout,ad);
                    }

                    @Override
                    public void onNativeAdFailed() {
                        // On load failure the whole ad area is hidden so no empty slot stays on
                        // screen.
                        adLayout.setVisibility(View.GONE);
                    }
                });

            }
        }
    }

    /**
     * Reports true whenever the system gives any active network record. It does not test whether
     * that network can actually reach the internet.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Rereads the payment flag and counters on every start, so values saved while the screen
        // was in the background take effect here.
        paymentPrefs = getSharedPreferences("payment",Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);

        rateCount = ratePrefs.getInt("rate1", rateCount);

        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        adFlag = adsPrefs.getInt("flag", 0);

        //ads
        if (paymentChecked && isNetworkAvailable()){
            adState = 0;
        }else {
            adState = 2;
        }
        //ads
    }

    private void openAboutUs(View view) {
        Intent aboutIntent = new Intent(ExpertClayArt2.this, Aboutus.class);
        startActivity(aboutIntent);
    }

    /**
     * super is not called, so the default back behaviour of finishing this screen does not run.
     * Leaving goes through the new task started below.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity2.class);
        // NEW_TASK with CLEAR_TASK clears the task, this screen with it, so MainActivity2 is its
        // only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        System.gc();
        Runtime.getRuntime().gc();
        // The interstitial is requested before the home screen is started, so AdManager gets to
        // display over this activity.
        showInterstitialAd();
        startActivity(intent);
    }

    /**
     * Steps 0→1→2→3 and saves each new value under "rate1". At 3, or at any value outside 0–2, it
     * does nothing, so the stored count stops at 3. apply writes in the background, so the field
     * can be ahead of disk for a moment.
     */
    public void incrementRateCount() {
        if (rateCount == 0) {
            rateCount = 1;
            SharedPreferences.Editor rateEdit = ratePrefs.edit();
            rateEdit.putInt("rate1", rateCount);
            rateEdit.apply();
        } else if (rateCount == 1) {
            rateCount = 2;
            SharedPreferences.Editor rateEdit = ratePrefs.edit();
            rateEdit.putInt("rate1", rateCount);
            rateEdit.apply();
        } else if (rateCount == 2) {
            rateCount = 3;
            SharedPreferences.Editor rateEdit = ratePrefs.edit();
            rateEdit.putInt("rate1", rateCount);
            rateEdit.apply();
        }
    }

    /**
     * Same capped stepping as incrementRateCount, but stored under "Ads"/"flag". The preference is
     * written before the field is updated. Values of 3 or more are left untouched.
     */
    public void incrementAdFlag() {
        if (adFlag == 0) {
            SharedPreferences.Editor adsEdit = adsPrefs.edit();
            adsEdit.putInt("flag", 1);
            adsEdit.apply();
            adFlag = 1;
        } else if (adFlag == 1) {
            SharedPreferences.Editor adsEdit = adsPrefs.edit();
            adsEdit.putInt("flag", 2);
            adsEdit.apply();
            adFlag = 2;
        } else if (adFlag == 2) {
            SharedPreferences.Editor adsEdit = adsPrefs.edit();
            adsEdit.putInt("flag", 3);
            adsEdit.apply();
            adFlag = 3;
        }
    }

    /**
     * Delegates entirely to AdManager. Whether an ad appears depends on that class's loaded state.
     */
    public void showInterstitialAd() {
        adManager.showAd();
    }

    @Override
    public void onClick(View v) {
        // Each project case performs the same three steps. It raises both counters, then opens
        // MediumExpertClayArtContent2 with "key" set to the card's number; tapping layout16 sends
        // key 16.
        switch (v.getId()) {
            case R.id.layout1:
                incrementRateCount();
                incrementAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertClayArtContent2.class);
                contentIntent.putExtra("key", 1);
                startActivity(contentIntent);
                break;
            case R.id.layout2:
                incrementRateCount();
                incrementAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertClayArtContent2.class);
                contentIntent.putExtra("key", 2);
                startActivity(contentIntent);
                break;
            case R.id.layout3:
                incrementRateCount();
                incrementAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertClayArtContent2.class);
                contentIntent.putExtra("key", 3);
                startActivity(contentIntent);
                break;
            case R.id.layout4:
                incrementRateCount();
                incrementAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertClayArtContent2.class);
                contentIntent.putExtra("key", 4);
                startActivity(contentIntent);
                break;
            case R.id.layout5:
                incrementRateCount();
                incrementAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertClayArtContent2.class);
                contentIntent.putExtra("key", 5);
                startActivity(contentIntent);
                break;
            case R.id.layout6:
                incrementRateCount();
                incrementAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertClayArtContent2.class);
                contentIntent.putExtra("key", 6);
                startActivity(contentIntent);
                break;
            case R.id.layout8:
                incrementRateCount();
                incrementAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertClayArtContent2.class);
                contentIntent.putExtra("key", 8);
                startActivity(contentIntent);
                break;
            case R.id.layout9:
                incrementRateCount();
                incrementAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertClayArtContent2.class);
                contentIntent.putExtra("key", 9);
                startActivity(contentIntent);
                break;
            case R.id.layout10:
                incrementRateCount();
                incrementAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertClayArtContent2.class);
                contentIntent.putExtra("key", 10);
                startActivity(contentIntent);
                break;
            case R.id.layout11:
                incrementRateCount();
                incrementAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertClayArtContent2.class);
                contentIntent.putExtra("key", 11);
                startActivity(contentIntent);
                break;
            case R.id.layout12:
                incrementRateCount();
                incrementAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertClayArtContent2.class);
                contentIntent.putExtra("key", 12);
                startActivity(contentIntent);
                break;
            case R.id.layout16:
                incrementRateCount();
                incrementAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertClayArtContent2.class);
                contentIntent.putExtra("key", 16);
                startActivity(contentIntent);
                break;
            case R.id.layout17:
                incrementRateCount();
                incrementAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertClayArtContent2.class);
                contentIntent.putExtra("key", 17);
                startActivity(contentIntent);
                break;
            case R.id.layout18:
                incrementRateCount();
                incrementAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertClayArtContent2.class);
                contentIntent.putExtra("key", 18);
                startActivity(contentIntent);
                break;
            case R.id.layout19:
                incrementRateCount();
                incrementAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertClayArtContent2.class);
                contentIntent.putExtra("key", 19);
                startActivity(contentIntent);
                break;
            case R.id.layout26:
                incrementRateCount();
                incrementAdFlag();
                contentIntent = new Intent(getApplicationContext(), MediumExpertClayArtContent2.class);
                contentIntent.putExtra("key", 26);
                startActivity(contentIntent);
                break;
            case R.id.layout29:
                incrementRateCount();
                incrementAdFlag();
                // Unlike the other cases, this one builds the intent from the activity context.
                // The target screen and the extra are the same.
                contentIntent = new Intent(ExpertClayArt2.this, MediumExpertClayArtContent2.class);
                contentIntent.putExtra("key", 29);
                startActivity(contentIntent);
                break;
            case R.id.shareButton:
                // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that
                // accepts shared text.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // NEW_DOCUMENT lets the chosen share target open as its own entry in recents
                // instead of inside this task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                String shareMessage = "We have A collection of different craft item for decoration. The Link given Below: https://play.google.com/store/apps/details?id=com.example.craftcollection";

                intent.putExtra(Intent.EXTRA_SUBJECT, "Easy Art & Craft for Beginners");
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(intent, "Share link!"));
                break;
            // Clicks from any unlisted view are ignored.
            default:
                break;
        }
    }
}
