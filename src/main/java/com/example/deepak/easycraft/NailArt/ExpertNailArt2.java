/*
 * Shows a list of nail art entries; tapping any of the 75 content rows opens ExpertNailArtContent
 * with that row's number in the "key" extra and advances two saved counters, rate1 in mypref1 and
 * flag in Ads. onCreate connects every row to the shared onClick, reads the preference files and
 * starts the consent flow. In that flow, requestConsentInfoUpdate calls requestConsent, which
 * shows a form if one is required and then calls onConsentUpdated, which calls loadNativeAd once
 * ads may be requested. loadNativeAd does its work at most once per instance and places either a
 * cached native ad or a newly loaded one into adFrame and adLayout. onStart and onResume read the
 * saved counters and payment flag again, and Back shows an interstitial and restarts MainActivity2
 * in a cleared task.
 */
package com.example.deepak.easycraft.NailArt;

import ads.AdManager;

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
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as the one click listener for all 75 content rows and the share button. The About button is
 * wired to its own method reference in onCreate, so its clicks never reach onClick.
 */
public class ExpertNailArt2 extends AppCompatActivity implements View.OnClickListener {

    // ===== FIELDS =====
    LinearLayout adLayout, contentLayout1, contentLayout2, contentLayout3, contentLayout4, contentLayout5,
            contentLayout6, contentLayout7, contentLayout8, contentLayout9, contentLayout10, contentLayout11, contentLayout12,
            contentLayout13, contentLayout14, contentLayout15, contentLayout16, contentLayout17, contentLayout18,
            contentLayout19, contentLayout20, contentLayout21, contentLayout22, contentLayout23, contentLayout24, contentLayout25,
            contentLayout26, contentLayout27, contentLayout28, contentLayout29, contentLayout30, contentLayout31, contentLayout32,
            contentLayout33, contentLayout34, contentLayout35, contentLayout36, contentLayout37;

    /**
     * Each handle points at a separate preference file. MyPref supplies only a starting rate
     * stage, mypref1 holds the live rate1 counter, Ads holds flag, MyPref3 holds content and
     * payment holds check.
     */
    SharedPreferences mainPrefs, ratePrefs, adsPrefs, contentPrefs, paymentPrefs;
    /**
     * Static and boxed, so every instance of this class shares it, and it stays null until some
     * instance's onCreate or onStart assigns it. loadNativeAd unboxes it, so it must be assigned
     * before that call. A missing check key reads as true.
     */
    static Boolean paymentChecked;

    /**
     * In-memory copy of the saved rate1 counter. incrementRateStage moves it one step at a time
     * from 0 up to 3 and saves each new value.
     */
    int rateStage;
    /**
     * In-memory copy of the flag value stored in Ads. incrementAdFlag moves it from 0 up to at
     * most 3, saving each step.
     */
    int flagStage;
    /**
     * aboutButton opens Aboutus through openAboutUs. shareButton is handled in onClick, where it
     * opens a share chooser.
     */
    ImageView aboutButton, shareButton;

    /**
     * Static, so each onCreate overwrites it with the current display width in pixels, and the
     * value stays readable after this instance is destroyed.
     */
    public static int screenWidth;

    /**
     * Filled from the app_name string resource during onCreate.
     */
    String title;
    /**
     * Created together with the activity. showInterstitialAd forwards to its showAd when the user
     * navigates back.
     */
    AdManager adManager = new AdManager();

    /**
     * Reused for every content launch, so it only holds the intent most recently built in onClick.
     */
    Intent launchIntent;
    /**
     * Read once in onCreate from the content key in MyPref3, defaulting to 0 when the key is
     * absent.
     */
    int savedContent;
    /**
     * Set to 2 or 0 from the payment flag and the network state, first in onCreate and again in
     * each onStart.
     */
    int adStatus;

    // Native Ads
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Looked up only inside loadNativeAd, and only when paymentChecked is true, so it stays null
     * otherwise. The load listener reads this field when the ad arrives, after the lookup has
     * already run.
     */
    FrameLayout adFrame;

    // Consent
    ConsentInformation consentInfo;
    /**
     * Log tag shared by both consent error paths, onConsentUpdated and logConsentError.
     */
    String logTag = "consent";

    // ===== NATIVE AD LOADING =====
    private void loadNativeAd() {
        // Only load once
        if (adsInitialized.getAndSet(true)) {
            // getAndSet sets the flag before any other work. If onConsentUpdated runs more than
            // once, only the first call gets past this point. That includes a first call where
            // paymentChecked is false, so no later call in this instance will try again.
            return;
        }

        // Initialize Mobile Ads
        MobileAds.initialize(this);

        // Unboxes the static flag. When check is false, the SDK has already been initialized
        // above, but adFrame is never looked up and nothing is placed in the layout.
        if (paymentChecked) {
            adFrame = findViewById(R.id.adFrame);
            // Check if ad is already available
            if (NativeAdHelper.cachedNativeAd != null) {
                // NativeAdHelper.cachedNativeAd is a static cache, so an ad loaded by another screen is
                // reused here instead of being fetched again.
                NativeAdHelper.showNativeAd(getApplication(), adFrame, adLayout, NativeAdHelper.cachedNativeAd);
            } else {
                // Load new ad if not already loaded
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                    // Called once a new native ad has finished loading for this request.
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Places the newly loaded ad into the same frame and container that the
                        // cached path uses.
                        NativeAdHelper.showNativeAd(getApplication(), adFrame, adLayout, nativeAd);
                    }

                    // Called when the load request fails.
                    @Override
                    public void onNativeAdFailed() {
                        // With no ad to show, the whole container is hidden so no empty slot is
                        // left on screen.
                        adLayout.setVisibility(View.GONE);
                    }
                });
            }
        }

    }

    // ===== CONSENT HANDLING =====
    private boolean isNetworkAvailable() {
        // Asks the system connectivity service on every call; the result is never stored.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // True when the system reports an active network and false when it reports none.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Completion callback of the consent form step. It runs whether or not a form was shown, and
     * error is non-null only when loading or showing the form failed.
     */
    private void onConsentUpdated(FormError error) {
        // A form error is only logged. The method still goes on to check canRequestAds, so consent
        // already stored on the device can still allow ads after a failed form.
        if (error != null) {
            Log.w(logTag, String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
        // canRequestAds decides whether an ad is requested. Without usable consent, loadNativeAd
        // is never reached from this path and the ad area keeps its layout state.
        if (consentInfo.canRequestAds()) {
            loadNativeAd();
        }
    }

    /**
     * Success path of requestConsentInfoUpdate. The form is loaded and shown only if the updated
     * consent status requires it, and onConsentUpdated runs afterwards in either case.
     */
    private void requestConsent() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, this::onConsentUpdated);
    }

    /**
     * Failure path of requestConsentInfoUpdate. It only logs, so when the consent info update
     * fails, this flow never requests a native ad.
     */
    private void logConsentError(FormError error) {
        Log.w(logTag, String.format("%s: %s", error.getErrorCode(), error.getMessage()));
    }

    /**
     * Bound as a method reference on the About button; the clicked view is not used.
     */
    private void openAboutUs(View v) {
        Intent aboutIntent = new Intent(this, Aboutus.class);
        startActivity(aboutIntent);
    }

    /**
     * Moves the saved ad flag up one step per content tap: 0 becomes 1, 1 becomes 2 and 2 becomes
     * 3. At 3, or at any value outside 0 to 2, nothing changes and nothing is written. For
     * example, three taps after a fresh install leave flag at 3, and a fourth tap leaves it there.
     */
    public void incrementAdFlag() {
        if (flagStage == 0) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so later getInt calls in this process see the new flag immediately. The
            // field is set after the editor here, whereas incrementRateStage sets it first; the
            // stored result is the same either way.
            SharedPreferences.Editor editor = adsPrefs.edit();
            editor.putInt("flag", 1);
            editor.apply();
            flagStage = 1;
        } else if (flagStage == 1) {
            SharedPreferences.Editor editor = adsPrefs.edit();
            editor.putInt("flag", 2);
            editor.apply();
            flagStage = 2;
        } else if (flagStage == 2) {
            SharedPreferences.Editor editor = adsPrefs.edit();
            editor.putInt("flag", 3);
            editor.apply();
            flagStage = 3;
        }
    }

    /**
     * Called only from onBackPressed, just before the home screen is started.
     */
    public void showInterstitialAd() {
        adManager.showAd();
    }

    /**
     * Uses the same one-step ladder as incrementAdFlag, but for rate1 in mypref1, and here the
     * field changes before the editor writes it. Values of 3 or more, and negatives, are left
     * alone. For example, a rateStage of 1 taken from the MyPref key becomes 2 and is saved as
     * rate1 = 2.
     */
    public void incrementRateStage() {
        if (rateStage == 0) {
            rateStage = 1;
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("rate1", rateStage);
            editor.apply();
        } else if (rateStage == 1) {
            rateStage = 2;
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("rate1", rateStage);
            editor.apply();
        } else if (rateStage == 2) {
            rateStage = 3;
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("rate1", rateStage);
            editor.apply();
        }
    }

    /**
     * Back does not call super. It starts MainActivity2 with NEW_TASK and CLEAR_TASK instead,
     * which finishes every activity in the current task, this one included, and makes the home
     * screen the new root.
     */
    @Override
    public void onBackPressed() {
        Intent homeIntent = new Intent(this, MainActivity2.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Both calls only ask for a garbage collection; the runtime is free to ignore them.
        System.gc();
        Runtime.getRuntime().gc();
        // The interstitial is requested before the new task starts, so it is triggered while this
        // activity is still in the foreground.
        showInterstitialAd();
        startActivity(homeIntent);
    }

    @Override
    public void onClick(View v) {
        // Switches on the clicked view's id. Every content row runs the same three steps with its
        // own number, and the share button builds a text share instead.
        switch (v.getId()) {
            case R.id.contentLayout1:
                // Both counters are advanced before the launch, so the saved values already count
                // this tap when the content screen opens.
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                // The number put in key always equals the row id's numeric suffix: 1 here, up to
                // 75 for the last row.
                launchIntent.putExtra("key", 1);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout2:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 2);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout3:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 3);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout4:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 4);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout5:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 5);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout6:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 6);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout7:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 7);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout8:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 8);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout9:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 9);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout10:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 10);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout11:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 11);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout12:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 12);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout13:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 13);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout14:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 14);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout15:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 15);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout16:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 16);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout17:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 17);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout18:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 18);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout19:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 19);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout20:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 20);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout21:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 21);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout22:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 22);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout23:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 23);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout24:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 24);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout25:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 25);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout26:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(getApplicationContext(), ExpertNailArtContent.class);
                launchIntent.putExtra("key", 26);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout27:
                incrementRateStage();
                incrementAdFlag();
                // From this row onward, the intent uses the activity itself as its context rather
                // than the application context. The target class and the extra follow the same
                // pattern as before.
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 27);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout28:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 28);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout29:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 29);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout30:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 30);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout31:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 31);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout32:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 32);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout33:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 33);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout34:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 34);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout35:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 35);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout36:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 36);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout37:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 37);
                startActivity(launchIntent);
                break;

            // Rows 38 to 75 have no fields of their own. They reach this switch only because the
            // loop in onCreate gives them this listener.
            case R.id.contentLayout38:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 38);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout39:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 39);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout40:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 40);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout41:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 41);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout42:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 42);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout43:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 43);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout44:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 44);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout45:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 45);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout46:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 46);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout47:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 47);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout48:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 48);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout49:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 49);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout50:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 50);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout51:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 51);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout52:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 52);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout53:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 53);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout54:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 54);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout55:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 55);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout56:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 56);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout57:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 57);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout58:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 58);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout59:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 59);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout60:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 60);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout61:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 61);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout62:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 62);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout63:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 63);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout64:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 64);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout65:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 65);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout66:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 66);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout67:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 67);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout68:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 68);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout69:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 69);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout70:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 70);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout71:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 71);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout72:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 72);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout73:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 73);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout74:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 74);
                startActivity(launchIntent);
                break;

            case R.id.contentLayout75:
                incrementRateStage();
                incrementAdFlag();
                launchIntent = new Intent(this, ExpertNailArtContent.class);
                launchIntent.putExtra("key", 75);
                startActivity(launchIntent);
                break;

            case R.id.shareButton:
                // Share intent
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The plain text type makes the chooser list apps that accept shared text.
                shareIntent.setType("text/plain");
                // With NEW_DOCUMENT, the chosen share target opens as its own entry in recents
                // rather than inside this task.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                String appName = "Easy Art & Craft for Beginners";
                String appLink = "https://play.google.com/store/apps/details?id=com.example.craftapp";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "We have A collection of different craft item for decoration. The Link given Below: " + appLink);
                // createChooser shows the picker on every share instead of reusing a default app
                // the user may have set.
                startActivity(Intent.createChooser(shareIntent, "Share link!"));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below, because every lookup searches
        // this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expertnailartmain1);

        // Native ad container
        adLayout = findViewById(R.id.adLayout);


        // Saved content value
        contentPrefs = getSharedPreferences("MyPref3", MODE_PRIVATE);
        // Read once here; nothing else in this class reads or writes the content key.
        savedContent = contentPrefs.getInt("content", 0);

        // Set up consent
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .build();

        // Passes along the debug settings built above, which ask the consent library to treat the
        // device as located in the EEA.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        // The update is asynchronous. onCreate continues, and later either requestConsent (on
        // success) or logConsentError (on failure) runs, so the preference fields below are
        // assigned first.
        consentInfo.requestConsentInfoUpdate(
                this,
                params,
                this::requestConsent,
                this::logConsentError
        );

        // Initialize views
        aboutButton = findViewById(R.id.aboutusbutton);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills displayMetrics from the default display; only widthPixels is kept, in the static
        // screenWidth.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        // Each of these ids must exist in expertnailartmain1. If one is missing, findViewById
        // returns null for that field and its setOnClickListener call below throws.
        contentLayout1 = findViewById(R.id.contentLayout1);
        contentLayout2 = findViewById(R.id.contentLayout2);
        contentLayout3 = findViewById(R.id.contentLayout3);
        contentLayout4 = findViewById(R.id.contentLayout4);
        contentLayout5 = findViewById(R.id.contentLayout5);
        contentLayout6 = findViewById(R.id.contentLayout6);
        contentLayout7 = findViewById(R.id.contentLayout7);
        contentLayout8 = findViewById(R.id.contentLayout8);
        contentLayout9 = findViewById(R.id.contentLayout9);
        contentLayout10 = findViewById(R.id.contentLayout10);
        contentLayout11 = findViewById(R.id.contentLayout11);
        contentLayout12 = findViewById(R.id.contentLayout12);
        contentLayout13 = findViewById(R.id.contentLayout13);
        contentLayout14 = findViewById(R.id.contentLayout14);
        contentLayout15 = findViewById(R.id.contentLayout15);
        contentLayout16 = findViewById(R.id.contentLayout16);
        contentLayout17 = findViewById(R.id.contentLayout17);
        contentLayout18 = findViewById(R.id.contentLayout18);
        contentLayout19 = findViewById(R.id.contentLayout19);
        contentLayout20 = findViewById(R.id.contentLayout20);
        contentLayout21 = findViewById(R.id.contentLayout21);
        contentLayout22 = findViewById(R.id.contentLayout22);
        contentLayout23 = findViewById(R.id.contentLayout23);
        contentLayout24 = findViewById(R.id.contentLayout24);
        contentLayout25 = findViewById(R.id.contentLayout25);
        contentLayout26 = findViewById(R.id.contentLayout26);
        contentLayout27 = findViewById(R.id.contentLayout27);
        contentLayout28 = findViewById(R.id.contentLayout28);
        contentLayout29 = findViewById(R.id.contentLayout29);
        contentLayout30 = findViewById(R.id.contentLayout30);
        contentLayout31 = findViewById(R.id.contentLayout31);
        contentLayout32 = findViewById(R.id.contentLayout32);
        contentLayout33 = findViewById(R.id.contentLayout33);
        contentLayout34 = findViewById(R.id.contentLayout34);
        contentLayout35 = findViewById(R.id.contentLayout35);
        contentLayout36 = findViewById(R.id.contentLayout36);
        contentLayout37 = findViewById(R.id.contentLayout37);
        shareButton = findViewById(R.id.shareButton);

        // Set click listeners
        contentLayout1.setOnClickListener(this);
        contentLayout2.setOnClickListener(this);
        contentLayout3.setOnClickListener(this);
        contentLayout4.setOnClickListener(this);
        contentLayout5.setOnClickListener(this);
        contentLayout6.setOnClickListener(this);
        contentLayout7.setOnClickListener(this);
        contentLayout8.setOnClickListener(this);
        contentLayout9.setOnClickListener(this);
        contentLayout10.setOnClickListener(this);
        contentLayout11.setOnClickListener(this);
        contentLayout12.setOnClickListener(this);
        contentLayout13.setOnClickListener(this);
        contentLayout14.setOnClickListener(this);
        contentLayout15.setOnClickListener(this);
        contentLayout16.setOnClickListener(this);
        contentLayout17.setOnClickListener(this);
        contentLayout18.setOnClickListener(this);
        contentLayout19.setOnClickListener(this);
        contentLayout20.setOnClickListener(this);
        contentLayout21.setOnClickListener(this);
        contentLayout22.setOnClickListener(this);
        contentLayout23.setOnClickListener(this);
        contentLayout24.setOnClickListener(this);
        contentLayout25.setOnClickListener(this);
        contentLayout26.setOnClickListener(this);
        contentLayout27.setOnClickListener(this);
        contentLayout28.setOnClickListener(this);
        contentLayout29.setOnClickListener(this);
        contentLayout30.setOnClickListener(this);
        contentLayout31.setOnClickListener(this);
        contentLayout32.setOnClickListener(this);
        contentLayout33.setOnClickListener(this);
        contentLayout34.setOnClickListener(this);
        contentLayout35.setOnClickListener(this);
        contentLayout36.setOnClickListener(this);
        contentLayout37.setOnClickListener(this);

        // Rows 38 to 75 are looked up by name at run time. For n = 38, the name contentLayout38 is
        // resolved with getIdentifier against this package, and the matching view gets the same
        // listener. Each such name must resolve to a view in this layout for the call to succeed.
        for (int n = 38; n <= 75; n++) {
            findViewById(getResources().getIdentifier("contentLayout" + n, "id", getPackageName())).setOnClickListener(this);
        }
        // Registered after the content rows; the share button is the only case in onClick that is
        // not a content launch.
        shareButton.setOnClickListener(this);

        title = getResources().getString(R.string.app_name);
        // The About button goes straight to openAboutUs and never passes through onClick.
        aboutButton.setOnClickListener(this::openAboutUs);

        // Rate & ads preferences
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // Loads the stored flag that incrementAdFlag steps from, with 0 on first run.
        flagStage = adsPrefs.getInt("flag", 0);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Assigned here, before either consent callback can call loadNativeAd and unbox it.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        mainPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The MyPref key only serves as the fallback for the next read. If mypref1 has no rate1
        // yet, this value is kept; for example, key 2 with no rate1 gives rateStage 2. Otherwise
        // the stored rate1 wins.
        rateStage = mainPrefs.getInt("key", 0);

        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateStage = ratePrefs.getInt("rate1", rateStage);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        // Ad status from payment and network state
        if (!paymentChecked) {
            // An unchecked payment flag gives 2; a checked one gives 0.
            adStatus = 2;
        } else {
            adStatus = 0;
        }

        // This network check runs after the payment branch and assigns adStatus in both arms, so
        // the value left here depends only on the network. For example, check false with an active
        // network ends at 0, and check true while offline ends at 2.
        if (isNetworkAvailable()) {
            adStatus = 0;
        } else {
            adStatus = 2;
        }

        // Reads the same app_name resource as the earlier getResources call, so title holds the
        // same string.
        title = getString(R.string.app_name);
    }

    // ===== LIFECYCLE OVERRIDES =====

    @Override
    protected void onResume() {
        // Read again before super.onResume, so the field matches any rate1 written while this
        // screen was in the background. The current field value is the fallback if the key is
        // absent.
        rateStage = ratePrefs.getInt("rate1", rateStage);
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Runs after onCreate on first start and again each time the screen becomes visible, so
        // the reads below pick up values saved while it was hidden.
        super.onStart();
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Refreshes the static flag, so a check value saved elsewhere is the one loadNativeAd sees
        // if the consent callback fires later.
        paymentChecked = paymentPrefs.getBoolean("check", true);


        // ratePrefs was assigned in onCreate, which always runs before onStart, so it is non-null
        // here.
        rateStage = ratePrefs.getInt("rate1", rateStage);

        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // Refreshed from disk so incrementAdFlag continues from the stored stage rather than a
        // stale one.
        flagStage = adsPrefs.getInt("flag", 0);

        // Unlike onCreate, both conditions are combined here: check false or no active network
        // gives 2, and only check true with a network gives 0. For example, check true while
        // offline gives 2.
        if (!paymentChecked || !isNetworkAvailable()) {
            adStatus = 2;
        } else {
            adStatus = 0;
        }
    }




}
