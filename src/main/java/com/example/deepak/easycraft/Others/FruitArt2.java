/*
 * Shows a grid of craft cards: tapping a card advances two counters stored in SharedPreferences
 * and opens FruitandWasteContent2 with an integer "key" extra chosen per card. onCreate reads
 * stored preferences and asks the UMP SDK for consent info. When a consent form, if one is
 * required, has finished and canRequestAds() is true, loadAds initializes MobileAds and places a
 * native ad into the layout when paymentDone is true. onStart re-reads the payment flag, rate
 * counter and ads flag each time the activity becomes visible. Back press shows an interstitial
 * and restarts MainActivity2 in a cleared task.
 */
package com.example.deepak.easycraft.Others;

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

import androidx.annotation.NonNull;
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
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;

public class FruitArt2 extends AppCompatActivity implements View.OnClickListener{

    /**
     * Reused by every card tap in onClick; each tap overwrites it with a new Intent before
     * starting the activity.
     */
    Intent contentIntent;

    /**
     * Assigned only inside loadAds, just before a native ad is shown into it.
     */
    FrameLayout adContainer;
    /**
     * Hidden entirely when a native ad fails to load.
     */
    LinearLayout nativeAdLayout;
    /**
     * Field numbers do not follow the view ids: onCreate binds card2 to fvib1, card1 to fvib2,
     * card21 to fvib20 and card34 to fvib25.
     */
    LinearLayout card2;
    LinearLayout card3;
    LinearLayout card4;
    LinearLayout card5;
    LinearLayout card6;
    LinearLayout card7;
    LinearLayout card8;
    LinearLayout card10;
    LinearLayout card11;
    LinearLayout card12;
    LinearLayout card13;
    LinearLayout card14;
    LinearLayout card15;
    LinearLayout card16;
    LinearLayout card17;
    LinearLayout card1;
    LinearLayout card21;
    LinearLayout card34;

    ImageView aboutButton;
    ImageView shareButton;

    String title;

    /**
     * Set to 0 when ads can be shown and 2 otherwise; recomputed in both onCreate and onStart.
     */
    int adMode;
    /**
     * Static, so every instance shares it; holds the display width in pixels from the most recent
     * onCreate.
     */
    public static int screenWidth;

    SharedPreferences adsPrefs;
    /**
     * In-memory copy of "flag" in the "Ads" preferences, moved from 0 towards 3 by advanceAdsFlag.
     */
    int adsFlag;

    SharedPreferences ratePrefs;
    /**
     * In-memory copy of "rate1" in "mypref1", first seeded from "key" in "MyPref" when "rate1" has
     * never been written.
     */
    int rateCount;
    SharedPreferences keyPrefs;

    SharedPreferences paymentPrefs;
    /**
     * Static Boolean, shared by all instances; it is reloaded from "payment"/"check" with a
     * default of true, so it is true until something stores false.
     */
    static Boolean paymentDone;

    SharedPreferences contentPrefs;
    /**
     * Read from "MyPref3"/"content" with default 0 when the activity is created.
     */
    int contentKey;


    /**
     * Guards loadAds so its body runs at most once per activity instance, even if the consent
     * callback fires more than once.
     */
    private final AtomicBoolean adsLoading = new AtomicBoolean(false);

    String consentTag = "consent";
    ConsentInformation consentInformation;

    /**
     * One AdManager per activity instance; its showAd is invoked from the back-press path.
     */
    AdManager adManager = new AdManager();


    /**
     * Reached only through onConsentUpdated once consent allows ad requests.
     */
    private void loadAds() {

        // getAndSet returns the old value: the first caller sees false, sets true and continues;
        // every later caller sees true and returns.
        if (adsLoading.getAndSet(true)) {
            return;
        }

        // MobileAds is initialized whether or not paymentDone is set; only the native ad placement
        // depends on it.
        MobileAds.initialize(this);

        if(paymentDone) {

            adContainer = findViewById(R.id.fl_adplaceholder);


                // A native ad already held in NativeAdHelper.cachedNativeAd is shown directly, so
                // no new request is made; otherwise one is loaded and shown from the callback.
                if (NativeAdHelper.cachedNativeAd != null) {
                    NativeAdHelper.showNativeAd(getApplication(), adContainer, nativeAdLayout, NativeAdHelper.cachedNativeAd);
                } else {
                    // Load new ad
                    NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd ad) {
                            NativeAdHelper.showNativeAd(getApplication(), adContainer, nativeAdLayout, ad);
                        }

                        @Override
                        public void onNativeAdFailed() {
                            // With no ad to display, the whole native ad area is collapsed so it
                            // takes no space.
                            nativeAdLayout.setVisibility(View.GONE);
                        }
                    });
                }

        }
    }


    /**
     * Returns true whenever an active network entry exists; it does not check whether that network
     * is actually connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    // Consent Method

    private void onConsentUpdated(@Nullable final FormError consentError) {
        // A form error is only logged; the canRequestAds check below still runs, so ads can load
        // even after a form failure.
        if (null != consentError) {
            Log.w(consentTag, String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
        }

        if (consentInformation.canRequestAds()) {
            loadAds();
        }
    }

    /**
     * Success callback of requestConsentInfoUpdate; the UMP SDK loads and shows the form only if
     * one is required, then calls onConsentUpdated with a FormError or null.
     */
    private void showConsentForm() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                this,
                this::onConsentUpdated
        );
    }

    /**
     * Failure callback of requestConsentInfoUpdate; it only logs, so on this path loadAds is never
     * reached.
     */
    private void logConsentError(@NonNull final FormError error) {
        Log.w(
                consentTag,
                String.format("%s: %s", error.getErrorCode(), error.getMessage())
        );
    }


    private void openAboutUs(View v){
        Intent intent = new Intent(this,Aboutus.class);
        startActivity(intent);
    }



    // Steps the stored ads counter up to 3
    public void advanceAdsFlag(){
        if(adsFlag==0){
            SharedPreferences.Editor ads = adsPrefs.edit();
            ads.putInt("flag",1) ;
            ads.apply();
            adsFlag = 1;
        }else if(adsFlag==1){
            SharedPreferences.Editor ads = adsPrefs.edit();
            ads.putInt("flag",2) ;
            ads.apply();
            adsFlag = 2;
        }else if(adsFlag==2){
            SharedPreferences.Editor ads = adsPrefs.edit();
            ads.putInt("flag",3) ;
            ads.apply();
            adsFlag = 3;
        }
    }

    public void showInterstitial(){
        adManager.showAd();
    }

    // Steps the stored rate counter up to 3
    public void advanceRate(){
        if(rateCount==0){
            rateCount = 1;
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("rate1",rateCount) ;
            editor.apply();
        }else if(rateCount==1){
            rateCount = 2;
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("rate1",rateCount) ;
            editor.apply();
        }else if(rateCount==2){
            rateCount = 3;
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("rate1",rateCount) ;
            editor.apply();
        }
    }

    @Override
    public void onBackPressed() {
        Intent backIntent = new Intent(FruitArt2.this,MainActivity2.class);
        backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Both calls only request a garbage collection; the runtime may ignore them.
        System.gc();
        Runtime.getRuntime().gc();
        // The interstitial is requested before the navigation starts, so it appears over the task
        // switch.
        showInterstitial();
        startActivity(backIntent);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.fvib1:
                advanceRate();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), FruitandWasteContent2.class);
                contentIntent.putExtra("key",2);
                startActivity(contentIntent);
                break;

            case R.id.fvib2:
                advanceRate();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), FruitandWasteContent2.class);
                contentIntent.putExtra("key",1);
                startActivity(contentIntent);
                break;

            case R.id.fvib4:
                advanceRate();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), FruitandWasteContent2.class);
                contentIntent.putExtra("key",3);
                startActivity(contentIntent);
                break;

            case R.id.fvib5:
                advanceRate();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), FruitandWasteContent2.class);
                contentIntent.putExtra("key",4);
                startActivity(contentIntent);
                break;

            case R.id.fvib6:
                advanceRate();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), FruitandWasteContent2.class);
                contentIntent.putExtra("key",5);
                startActivity(contentIntent);
                break;

            case R.id.fvib7:
                advanceRate();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), FruitandWasteContent2.class);
                contentIntent.putExtra("key",6);
                startActivity(contentIntent);
                break;

            case R.id.fvib8:
                advanceRate();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), FruitandWasteContent2.class);
                contentIntent.putExtra("key",7);
                startActivity(contentIntent);
                break;

            case R.id.fvib9:
                advanceRate();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), FruitandWasteContent2.class);
                contentIntent.putExtra("key",8);
                startActivity(contentIntent);
                break;

            case R.id.fvib11:
                advanceRate();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), FruitandWasteContent2.class);
                contentIntent.putExtra("key",10);
                startActivity(contentIntent);
                break;

            case R.id.fvib12:
                advanceRate();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), FruitandWasteContent2.class);
                contentIntent.putExtra("key",11);
                startActivity(contentIntent);
                break;

            case R.id.fvib13:
                advanceRate();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), FruitandWasteContent2.class);
                contentIntent.putExtra("key",12);
                startActivity(contentIntent);
                break;

            case R.id.fvib14:
                advanceRate();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), FruitandWasteContent2.class);
                contentIntent.putExtra("key",13);
                startActivity(contentIntent);
                break;

            case R.id.fvib15:
                advanceRate();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), FruitandWasteContent2.class);
                contentIntent.putExtra("key",14);
                startActivity(contentIntent);
                break;

            case R.id.fvib16:
                advanceRate();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), FruitandWasteContent2.class);
                contentIntent.putExtra("key",15);
                startActivity(contentIntent);
                break;

            case R.id.fvib17:
                advanceRate();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), FruitandWasteContent2.class);
                contentIntent.putExtra("key",16);
                startActivity(contentIntent);
                break;

            case R.id.fvib18:
                advanceRate();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), FruitandWasteContent2.class);
                contentIntent.putExtra("key",17);
                startActivity(contentIntent);
                break;

            case R.id.fvib20:
                advanceRate();
                advanceAdsFlag();
                contentIntent = new Intent(getApplicationContext(), FruitandWasteContent2.class);
                contentIntent.putExtra("key",21);
                startActivity(contentIntent);
                break;

            case R.id.fvib25:
                advanceRate();
                advanceAdsFlag();
                // Uses the activity as context here, while the other cards use the application
                // context; for an explicit component Intent both resolve to FruitandWasteContent2.
                contentIntent = new Intent(this, FruitandWasteContent2.class);
                contentIntent.putExtra("key",34);
                startActivity(contentIntent);
                break;

            // Builds a plain-text ACTION_SEND with a fixed subject and a message with the store
            // link appended, shown through a chooser so the user picks the target app.
            case R.id.shareicon:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Easy Art & Craft for Beginners");
                String shareMessage = "We have A collection of different craft item for decoration. The Link given Below: ";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.example.handmade";
                sendIntent.putExtra(Intent.EXTRA_TEXT,shareMessage);
                startActivity(Intent.createChooser(sendIntent,"Share link!"));
                break;
            // Clicks from views not listed above are ignored; the about button has its own lambda
            // listener instead.
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fruitart);



        nativeAdLayout = findViewById(R.id.nativead);

        contentPrefs = getSharedPreferences("MyPref3",MODE_PRIVATE);
        contentKey = contentPrefs.getInt("content",0);

        // Initialize consent
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        // The update is asynchronous: on success showConsentForm runs, on failure logConsentError
        // runs.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                this::showConsentForm,
                this::logConsentError
        );





        aboutButton = findViewById(R.id.about_button);

        // Reads the default display's metrics and keeps only the width in pixels, stored in the
        // static screenWidth.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        card2 = findViewById(R.id.fvib1);
        card3 = findViewById(R.id.fvib4);
        card4 = findViewById(R.id.fvib5);
        card5 = findViewById(R.id.fvib6);
        card6 = findViewById(R.id.fvib7);
        card7 = findViewById(R.id.fvib8);
        card8 = findViewById(R.id.fvib9);
        card10 = findViewById(R.id.fvib11);
        card11 = findViewById(R.id.fvib12);
        card12 = findViewById(R.id.fvib13);
        card13 = findViewById(R.id.fvib14);
        card14 = findViewById(R.id.fvib15);
        card15 = findViewById(R.id.fvib16);
        card16 = findViewById(R.id.fvib17);
        card17 = findViewById(R.id.fvib18);
        card1 = findViewById(R.id.fvib2);
        card21 = findViewById(R.id.fvib20);
        card34 = findViewById(R.id.fvib25);

        shareButton = findViewById(R.id.shareicon);

        // All cards share this activity as listener, so every tap goes through the onClick switch.
        card2.setOnClickListener(this);
        card3.setOnClickListener(this);
        card4.setOnClickListener(this);
        card5.setOnClickListener(this);
        card6.setOnClickListener(this);
        card7.setOnClickListener(this);
        card8.setOnClickListener(this);
        card10.setOnClickListener(this);
        card11.setOnClickListener(this);
        card12.setOnClickListener(this);
        card13.setOnClickListener(this);
        card14.setOnClickListener(this);
        card15.setOnClickListener(this);
        card16.setOnClickListener(this);
        card17.setOnClickListener(this);
        card1.setOnClickListener(this);
        card21.setOnClickListener(this);
        card34.setOnClickListener(this);




        shareButton.setOnClickListener(this);

        title = getResources().getString(R.string.appname);




        aboutButton.setOnClickListener(v -> openAboutUs(v));








        adsPrefs = getSharedPreferences("Ads",MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag",0);

        // Mode 0 is the same value as MODE_PRIVATE.
        paymentPrefs = getSharedPreferences("payment",0);
        paymentDone = paymentPrefs.getBoolean("check",true);

        // rateCount is loaded twice: first from "MyPref"/"key", then replaced by
        // "mypref1"/"rate1", which only falls back to the first value when "rate1" is absent.
        // Example: key=1 and no rate1 gives 1; rate1=3 gives 3.
        keyPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        rateCount = keyPrefs.getInt("key", 0);

        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        rateCount = ratePrefs.getInt("rate1", rateCount);




        // The value set here is overwritten by the network check below, so in onCreate adMode ends
        // up depending only on network availability.
        if (!paymentDone) {
            adMode = 2;

        }else {
            adMode = 0;
        }

        if (isNetworkAvailable()) {
            adMode = 0;
        }  else{
            adMode = 2;
        }


        title = getString(R.string.appname);
    }


    @Override
    protected void onResume() {
        // Refreshes the counter before super.onResume(); the current field value is the fallback
        // when "rate1" is absent.
        rateCount = ratePrefs.getInt("rate1", rateCount);
        super.onResume();
    }


    @Override
    protected void onStart() {
        super.onStart();

        paymentPrefs = getSharedPreferences("payment",0);
        paymentDone = paymentPrefs.getBoolean("check",true);

        rateCount = ratePrefs.getInt("rate1", rateCount);
        adsPrefs = getSharedPreferences("Ads",MODE_PRIVATE);
        adsFlag = adsPrefs.getInt("flag",0);

        // adMode is 0 only when paymentDone is true and a network is present; in every other case
        // it is 2.
        if (paymentDone) {
             if (isNetworkAvailable()) {
                adMode = 0;
            } else{
                 adMode = 2;
            }
        }else {
             adMode = 2;
        }


    }
}
