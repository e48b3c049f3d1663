/*
 * A menu screen lists origami items; tapping one advances two counters stored in preferences and
 * opens EasyOrigamiContent with a numeric "key" extra, while separate buttons share a text message
 * or open Aboutus. On creation it asks the consent library for an update, and when the consent
 * state allows ads it initializes Mobile Ads once and fills a placeholder with a cached or freshly
 * loaded native ad. Ad, payment and counter state is read from several SharedPreferences files in
 * onCreate and read again in onStart and onResume, so values written by other screens are picked
 * up when this one returns. Pressing back shows an interstitial through AdManager and restarts the
 * task at MainActivity2.
 */
package com.example.deepak.easycraft.Origami;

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

import androidx.annotation.Nullable;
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

public class MediumOrigami2 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so every instance of this class shares it; each onCreate overwrites it with the
     * current display width in pixels.
     */
    public static int screenWidth;
    ConsentInformation consentInfo;
    /**
     * Static and boxed, so every instance shares it. onCreate and onStart load it from the "check"
     * entry of the "payment" preferences, defaulting to true. loadNativeAd reads it to decide
     * whether to place an ad.
     */
    static Boolean paymentChecked;
    /**
     * Belongs to one instance and guards loadNativeAd so that only its first call in this instance
     * gets past the early return.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    LinearLayout adLayout;
    /**
     * A new AdManager is created for each instance; showInterstitial is the only place this file
     * uses it.
     */
    AdManager adManager = new AdManager();
    /**
     * Field numbers do not always match the button ids they hold. See onCreate for how they are
     * bound. There is no origamiItem31.
     */
    LinearLayout origamiItem1, origamiItem2, origamiItem3, origamiItem4, origamiItem5, origamiItem6, origamiItem7, origamiItem8, origamiItem9, origamiItem10,origamiItem11,
            origamiItem12, origamiItem13, origamiItem14, origamiItem15, origamiItem16, origamiItem17, origamiItem18, origamiItem19, origamiItem20,
            origamiItem21, origamiItem22, origamiItem23, origamiItem24, origamiItem25, origamiItem26, origamiItem27, origamiItem28, origamiItem29, origamiItem30,origamiItem32,
            origamiItem33, origamiItem34, origamiItem35, origamiItem36, origamiItem37, origamiItem38, origamiItem39, origamiItem40, origamiItem41,origamiItem42,origamiItem43;
    ImageView aboutButton, shareButton;
    String appName;
    Intent intent;
    /**
     * Each handle points to a separately named preferences file. Only adsPrefs and ratePrefs are
     * written here, by incrementFlag and incrementRate.
     */
    SharedPreferences contentPrefs, keyPrefs, adsPrefs, paymentPrefs, ratePrefs;
    int savedContent;
    String TAG = "consent";
    /**
     * In-memory copy of the "flag" entry in the "Ads" preferences. It is reloaded in onCreate and
     * onStart and advanced by incrementFlag.
     */
    int flagState;
    /**
     * In-memory copy of the "rate1" entry in the "mypref1" preferences. It is reloaded in
     * onCreate, onStart and onResume and advanced by incrementRate.
     */
    int rateCount;
    FrameLayout adContainer;
    /**
     * Only the values 0 and 2 are assigned in this file. 0 is set when ads are allowed and a
     * network is present, and 2 is set otherwise.
     */
    int adMode;


    /**
     * Reached only through handleConsentUpdate, after the consent state allows ad requests.
     */
    private void loadNativeAd() {
        // getAndSet marks the attempt as used before any other check, so a call made while
        // paymentChecked is false still consumes the single attempt for this instance.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this);
        // Unboxes the static paymentChecked. The ad container is looked up only when this value is
        // true.
        if (paymentChecked) {

            adContainer = findViewById(R.id.activity_main_fl_adplaceholder);

            // A native ad already held in NativeAdHelper's static cache is shown at once with no
            // new request. Otherwise one is loaded, and the listener either shows it or hides the
            // surrounding layout.
            if (NativeAdHelper.cachedNativeAd != null) {
                NativeAdHelper.showNativeAd(getApplication(), adContainer, adLayout, NativeAdHelper.cachedNativeAd);
            } else {
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeAdHelper.showNativeAd(getApplication(), adContainer, adLayout, nativeAd);
                    }

                    @Override
                    public void onNativeAdFailed() {
                        // On failure the whole native ad layout is removed from the screen, so no
                        // empty placeholder space remains.
                        adLayout.setVisibility(View.GONE);
                    }
                });
            }

        }


    }



    /**
     * Returns true whenever getActiveNetworkInfo gives a non-null value. The connection state of
     * that network is not inspected further.
     */
    private boolean isAnyNetworkConnected() {
        NetworkInfo activeNetwork = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetwork != null;
    }


    /**
     * Callback of loadAndShowConsentFormIfRequired. Any form error is logged as "code: message",
     * but the canRequestAds check still runs afterwards. An ad can therefore load even after a
     * form error if the stored consent state permits it.
     */
    private void handleConsentUpdate(@Nullable FormError formError) {
        if (formError != null) {
            Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
        if (consentInfo.canRequestAds()) {
            loadNativeAd();
        }
    }


    private void loadConsentForm() {
        // The library shows the form only when its consent state requires one. It calls
        // handleConsentUpdate when the form is dismissed or when no form is needed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, this::handleConsentUpdate);
    }


    /**
     * Failure branch of requestConsentInfoUpdate. It only logs, so no ad load is attempted from
     * this path.
     */
    private void logConsentError(FormError formError) {
        Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }


    /**
     * Starts Aboutus on top of this screen. The clicked view passed in is not read.
     */
    private void openAboutUs(View v) {
        Intent aboutIntent = new Intent(this, Aboutus.class);
        startActivity(aboutIntent);
    }

    /**
     * Advances flagState one step per call, 0 to 1 to 2 to 3, and writes each new value to "flag"
     * in the "Ads" preferences. At 3, or at any value outside 0 to 2, nothing changes. For
     * example, a stored 3 stays 3 after any number of clicks.
     */
    public void incrementFlag() {
        if (flagState == 0) {
            SharedPreferences.Editor editor = adsPrefs.edit();
            editor.putInt("flag", 1);
            editor.apply();
            flagState = 1;
        } else if (flagState == 1) {
            SharedPreferences.Editor editor = adsPrefs.edit();
            editor.putInt("flag", 2);
            editor.apply();
            flagState = 2;
        } else if (flagState == 2) {
            SharedPreferences.Editor editor = adsPrefs.edit();
            editor.putInt("flag", 3);
            editor.apply();
            flagState = 3;
        }
    }

    /**
     * Delegates to the AdManager instance owned by this activity. Whether an ad is ready is
     * decided inside AdManager.
     */
    public void showInterstitial() {
        adManager.showAd();
    }

    /**
     * Same stepping as incrementFlag, but for rateCount under "rate1" in "mypref1". The field is
     * updated before the write, so memory and storage agree after each call. It stops at 3, so a
     * fourth click leaves 3 stored.
     */
    public void incrementRate() {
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
        Intent intent = new Intent(this, MainActivity2.class);
        // NEW_TASK with CLEAR_TASK clears the task, this screen with it. super.onBackPressed is
        // never called, which means back always leads to MainActivity2 rather than simply
        // finishing this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Both calls make the same request for a garbage collection, which the runtime may ignore.
        // They do not affect the navigation that follows.
        System.gc();
        Runtime.getRuntime().gc();
        // The interstitial is requested before MainActivity2 is started, so any ad it shows is
        // launched ahead of the new task.
        showInterstitial();
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Button ids do not map to the same "key" number. Buttons 2 to 7 send keys 4 to 9, and
        // buttons 8 and 9 send keys 2 and 3. All other buttons send their own number. There is no
        // button or key 31. Every item click first advances the rate and flag counters and then
        // opens EasyOrigamiContent with that key.
        switch (view.getId()) {

            // Each item case runs incrementRate and then incrementFlag before starting the content
            // screen. Both counters are therefore already persisted by the time EasyOrigamiContent
            // opens.
            case R.id.btn_origami_1:
                incrementRate();
                incrementFlag();
                // The context given to the Intent only supplies the package for the component
                // name. getApplicationContext here and this in the later cases build the same
                // target, and startActivity is still the activity's own method.
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 1);
                startActivity(intent);
                break;

            case R.id.btn_origami_2:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 4);
                startActivity(intent);
                break;

            case R.id.btn_origami_3:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 5);
                startActivity(intent);
                break;

            case R.id.btn_origami_4:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 6);
                startActivity(intent);
                break;

            case R.id.btn_origami_5:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 7);
                startActivity(intent);
                break;

            case R.id.btn_origami_6:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 8);
                startActivity(intent);
                break;

            case R.id.btn_origami_7:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 9);
                startActivity(intent);
                break;
            case R.id.btn_origami_8:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 2);
                startActivity(intent);
                break;

            case R.id.btn_origami_9:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 3);
                startActivity(intent);
                break;

            case R.id.btn_origami_10:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 10);
                startActivity(intent);
                break;

            case R.id.btn_origami_11:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 11);
                startActivity(intent);
                break;

            case R.id.btn_origami_12:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 12);
                startActivity(intent);
                break;

            case R.id.btn_origami_13:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 13);
                startActivity(intent);
                break;

            case R.id.btn_origami_14:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 14);
                startActivity(intent);
                break;

            case R.id.btn_origami_15:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 15);
                startActivity(intent);
                break;

            case R.id.btn_origami_16:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 16);
                startActivity(intent);
                break;

            case R.id.btn_origami_17:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 17);
                startActivity(intent);
                break;

            case R.id.btn_origami_18:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 18);
                startActivity(intent);
                break;

            case R.id.btn_origami_19:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 19);
                startActivity(intent);
                break;

            case R.id.btn_origami_20:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 20);
                startActivity(intent);
                break;

            case R.id.btn_origami_21:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 21);
                startActivity(intent);
                break;

            case R.id.btn_origami_22:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 22);
                startActivity(intent);
                break;

            case R.id.btn_origami_23:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 23);
                startActivity(intent);
                break;

            case R.id.btn_origami_24:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 24);
                startActivity(intent);
                break;

            case R.id.btn_origami_25:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 25);
                startActivity(intent);
                break;

            case R.id.btn_origami_26:
                incrementRate();
                incrementFlag();
                intent = new Intent(getApplicationContext(), EasyOrigamiContent.class);
                intent.putExtra("key", 26);
                startActivity(intent);
                break;

            case R.id.btn_origami_27:
                incrementRate();
                incrementFlag();
                intent = new Intent(this, EasyOrigamiContent.class);
                intent.putExtra("key", 27);
                startActivity(intent);
                break;

            case R.id.btn_origami_28:
                incrementRate();
                incrementFlag();
                intent = new Intent(this, EasyOrigamiContent.class);
                intent.putExtra("key", 28);
                startActivity(intent);
                break;

            case R.id.btn_origami_29:
                incrementRate();
                incrementFlag();
                intent = new Intent(this, EasyOrigamiContent.class);
                intent.putExtra("key", 29);
                startActivity(intent);
                break;

            case R.id.btn_origami_30:
                incrementRate();
                incrementFlag();
                intent = new Intent(this, EasyOrigamiContent.class);
                intent.putExtra("key", 30);
                startActivity(intent);
                break;
            case R.id.btn_origami_32:
                incrementRate();
                incrementFlag();
                intent = new Intent(this, EasyOrigamiContent.class);
                intent.putExtra("key", 32);
                startActivity(intent);
                break;
            case R.id.btn_origami_33:
                incrementRate();
                incrementFlag();
                intent = new Intent(this, EasyOrigamiContent.class);
                intent.putExtra("key", 33);
                startActivity(intent);
                break;
            case R.id.btn_origami_34:
                incrementRate();
                incrementFlag();
                intent = new Intent(this, EasyOrigamiContent.class);
                intent.putExtra("key", 34);
                startActivity(intent);
                break;
            case R.id.btn_origami_35:
                incrementRate();
                incrementFlag();
                intent = new Intent(this, EasyOrigamiContent.class);
                intent.putExtra("key", 35);
                startActivity(intent);
                break;
            case R.id.btn_origami_36:
                incrementRate();
                incrementFlag();
                intent = new Intent(this, EasyOrigamiContent.class);
                intent.putExtra("key", 36);
                startActivity(intent);
                break;
            case R.id.btn_origami_37:
                incrementRate();
                incrementFlag();
                intent = new Intent(this, EasyOrigamiContent.class);
                intent.putExtra("key", 37);
                startActivity(intent);
                break;
            case R.id.btn_origami_38:
                incrementRate();
                incrementFlag();
                intent = new Intent(this, EasyOrigamiContent.class);
                intent.putExtra("key", 38);
                startActivity(intent);
                break;
            case R.id.btn_origami_39:
                incrementRate();
                incrementFlag();
                intent = new Intent(this, EasyOrigamiContent.class);
                intent.putExtra("key", 39);
                startActivity(intent);
                break;
            case R.id.btn_origami_40:
                incrementRate();
                incrementFlag();
                intent = new Intent(this, EasyOrigamiContent.class);
                intent.putExtra("key", 40);
                startActivity(intent);
                break;

            case R.id.btn_origami_41:
                incrementRate();
                incrementFlag();
                intent = new Intent(this, EasyOrigamiContent.class);
                intent.putExtra("key", 41);
                startActivity(intent);
                break;
            case R.id.btn_origami_42:
                incrementRate();
                incrementFlag();
                intent = new Intent(this, EasyOrigamiContent.class);
                intent.putExtra("key", 42);
                startActivity(intent);
                break;
            case R.id.btn_origami_43:
                incrementRate();
                incrementFlag();
                intent = new Intent(this, EasyOrigamiContent.class);
                intent.putExtra("key", 43);
                startActivity(intent);
                break;

            // Sends plain text through a chooser, so the user picks the receiving app each time.
            // This case does not touch the rate or flag counters.
            case R.id.btn_share:
                // This local declaration shadows the intent field only from here to the end of the
                // switch. The item cases above still assign the field.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Easy Art & Craft for Beginners");
                String link = "We have A collection of different craft item for decoration. The Link given Below: https://play.google.com/store/apps/details?id=com.example.sampleapp";
                intent.putExtra(Intent.EXTRA_TEXT, link);
                startActivity(Intent.createChooser(intent, "Share link!"));
                break;
            // Ids not listed above, such as the about button, are ignored here because the about
            // button has its own listener.
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById call below depends on ids from this layout. If an id is missing,
        // findViewById returns null and the setOnClickListener call on it throws.
        setContentView(R.layout.activity_second_lesson_menu);


        // Stored before the consent flow starts because the native ad listener hides this layout
        // when an ad fails to load.
        adLayout = findViewById(R.id.native_ad_layout);
        // savedContent is read from "MyPref3" here, and nothing else in this file reads or writes
        // it.
        contentPrefs = getSharedPreferences("MyPref3", Context.MODE_PRIVATE);
        savedContent = contentPrefs.getInt("content", 0);

        // The EEA debug geography is passed to every consent request made from this screen.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        // The consent request is issued before the preferences below are read. paymentChecked is
        // assigned later in this method, before loadNativeAd reads it only if the consent
        // callbacks run after onCreate returns.
        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        // On success the chain continues through loadConsentForm to handleConsentUpdate,
        // which may start the native ad. On failure the error is only logged through
        // logConsentError.
        consentInfo.requestConsentInfoUpdate(
                this,
                params,
                () -> loadConsentForm(),
                formError -> logConsentError(formError));


        aboutButton = findViewById(R.id.about_button);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Written to the static field, so every instance sees the width measured by the most
        // recent onCreate.
        screenWidth = displayMetrics.widthPixels;

        // Items 2 to 9 are bound out of order, so each field's number equals the key its button
        // sends. For example, origamiItem4 holds btn_origami_2, whose click sends key 4.
        origamiItem1 = findViewById(R.id.btn_origami_1);
        origamiItem2 = findViewById(R.id.btn_origami_8);
        origamiItem3 = findViewById(R.id.btn_origami_9);
        origamiItem4 = findViewById(R.id.btn_origami_2);
        origamiItem5 = findViewById(R.id.btn_origami_3);
        origamiItem6 = findViewById(R.id.btn_origami_4);
        origamiItem7 = findViewById(R.id.btn_origami_5);
        origamiItem8 = findViewById(R.id.btn_origami_6);
        origamiItem9 = findViewById(R.id.btn_origami_7);
        origamiItem10 = findViewById(R.id.btn_origami_10);
        origamiItem11 = findViewById(R.id.btn_origami_11);
        origamiItem12 = findViewById(R.id.btn_origami_12);
        origamiItem13 = findViewById(R.id.btn_origami_13);
        origamiItem14 = findViewById(R.id.btn_origami_14);
        origamiItem15 = findViewById(R.id.btn_origami_15);
        origamiItem16 = findViewById(R.id.btn_origami_16);
        origamiItem17 = findViewById(R.id.btn_origami_17);
        origamiItem18 = findViewById(R.id.btn_origami_18);
        origamiItem19 = findViewById(R.id.btn_origami_19);
        origamiItem20 = findViewById(R.id.btn_origami_20);
        origamiItem21 = findViewById(R.id.btn_origami_21);
        origamiItem22 = findViewById(R.id.btn_origami_22);
        origamiItem23 = findViewById(R.id.btn_origami_23);
        origamiItem24 = findViewById(R.id.btn_origami_24);
        origamiItem25 = findViewById(R.id.btn_origami_25);
        origamiItem26 = findViewById(R.id.btn_origami_26);
        origamiItem27 = findViewById(R.id.btn_origami_27);
        origamiItem28 = findViewById(R.id.btn_origami_28);
        origamiItem29 = findViewById(R.id.btn_origami_29);
        origamiItem30 = findViewById(R.id.btn_origami_30);
        origamiItem32 = findViewById(R.id.btn_origami_32);
        origamiItem33 = findViewById(R.id.btn_origami_33);
        origamiItem34 = findViewById(R.id.btn_origami_34);
        origamiItem35 = findViewById(R.id.btn_origami_35);
        origamiItem36 = findViewById(R.id.btn_origami_36);
        origamiItem37 = findViewById(R.id.btn_origami_37);
        origamiItem38 = findViewById(R.id.btn_origami_38);
        origamiItem39 = findViewById(R.id.btn_origami_39);
        origamiItem40 = findViewById(R.id.btn_origami_40);
        origamiItem41 = findViewById(R.id.btn_origami_41);
        origamiItem42 = findViewById(R.id.btn_origami_42);
        origamiItem43 = findViewById(R.id.btn_origami_43);
        shareButton = findViewById(R.id.btn_share);


        // Every item and the share button route to this activity's onClick, which picks the action
        // by view id.
        origamiItem1.setOnClickListener(this);
        origamiItem2.setOnClickListener(this);
        origamiItem3.setOnClickListener(this);
        origamiItem4.setOnClickListener(this);
        origamiItem5.setOnClickListener(this);
        origamiItem6.setOnClickListener(this);
        origamiItem7.setOnClickListener(this);
        origamiItem8.setOnClickListener(this);
        origamiItem9.setOnClickListener(this);
        origamiItem10.setOnClickListener(this);
        origamiItem11.setOnClickListener(this);
        origamiItem12.setOnClickListener(this);
        origamiItem13.setOnClickListener(this);
        origamiItem14.setOnClickListener(this);
        origamiItem15.setOnClickListener(this);
        origamiItem16.setOnClickListener(this);
        origamiItem17.setOnClickListener(this);
        origamiItem18.setOnClickListener(this);
        origamiItem19.setOnClickListener(this);
        origamiItem20.setOnClickListener(this);
        origamiItem21.setOnClickListener(this);
        origamiItem22.setOnClickListener(this);
        origamiItem23.setOnClickListener(this);
        origamiItem24.setOnClickListener(this);
        origamiItem25.setOnClickListener(this);
        origamiItem26.setOnClickListener(this);
        origamiItem27.setOnClickListener(this);
        origamiItem28.setOnClickListener(this);
        origamiItem29.setOnClickListener(this);
        origamiItem30.setOnClickListener(this);
        origamiItem32.setOnClickListener(this);
        origamiItem33.setOnClickListener(this);
        origamiItem34.setOnClickListener(this);
        origamiItem35.setOnClickListener(this);
        origamiItem36.setOnClickListener(this);
        origamiItem37.setOnClickListener(this);
        origamiItem38.setOnClickListener(this);
        origamiItem39.setOnClickListener(this);
        origamiItem40.setOnClickListener(this);
        origamiItem41.setOnClickListener(this);
        origamiItem42.setOnClickListener(this);
        origamiItem43.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        appName = getResources().getString(R.string.app_name);

        // The about button gets its own listener and never reaches onClick.
        aboutButton.setOnClickListener(view -> openAboutUs(view));

        adsPrefs = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        // Restores the stepping state of incrementFlag, starting at 0 when nothing has been
        // stored.
        flagState = adsPrefs.getInt("flag", 0);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // A missing entry counts as true, so ad placement is allowed by default.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        keyPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // This seeds rateCount from "key" in "MyPref", but the next read replaces it whenever
        // "rate1" exists. For example, if "rate1" is absent and "key" is 2, rateCount becomes 2
        // and the next incrementRate stores 3.
        rateCount = keyPrefs.getInt("key", 0);

        ratePrefs = getSharedPreferences("mypref1", Context.MODE_PRIVATE);
        rateCount = ratePrefs.getInt("rate1", rateCount);


        // The network check below sets adMode in both of its branches. After onCreate, adMode
        // therefore reflects only connectivity until onStart combines both conditions.
        if (!paymentChecked) {
            adMode = 2;
        } else {
            adMode = 0;
        }

        if (isAnyNetworkConnected()) {
            adMode = 0;
        } else {
            adMode = 2;
        }

        appName = getString(R.string.app_name);


    }
    @Override
    protected void onResume() {
        // Picks up any "rate1" value written while this screen was not in front. If the entry is
        // absent, the current count is kept as the default.
        rateCount = ratePrefs.getInt("rate1", rateCount);
        super.onResume();
    }

    /**
     * Runs after onCreate and again each time the screen becomes visible, so the values read here
     * supersede those from onCreate.
     */
    @Override
    protected void onStart() {
        super.onStart();


        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // Refreshing the static paymentChecked here means a payment state changed on another
        // screen is seen by any later loadNativeAd call.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        rateCount = ratePrefs.getInt("rate1", rateCount);

        adsPrefs = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        flagState = adsPrefs.getInt("flag", 0);

        // adMode becomes 0 only when both conditions hold. For example, paymentChecked true while
        // offline gives 2, and paymentChecked false while online also gives 2.
        if (paymentChecked && isAnyNetworkConnected()) {
            adMode = 0;
        } else {
            adMode = 2;
        }
    }

}
