/*
 * Displays one clay-craft tutorial, chosen by an integer "key" extra, as a title plus up to seven
 * step images scaled to the screen width. Around it sit a Play Billing one-time purchase that
 * turns ads off, an interstitial shown when leaving, a native ad and a rate prompt. State is
 * shared through SharedPreferences and mirrored in fields: "check" in "payment" (true while ads
 * are shown), "rate1" and "key1" in "mypref1", and "flag" in "Ads". onCreate starts PrefLoadTask
 * to read these in the background, binds the views, fills the chosen tutorial and connects
 * billing, and onStart re-reads the same values on every start. Back presses go through
 * onBackPressed, which either opens the rate dialog once or leaves via exit() or by starting
 * another activity, while purchase results arrive in onPurchasesUpdated.
 */
package com.example.deepak.easycraft.Clay;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.deepak.easycraft.Aboutus;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.NativeAdHelper;
import com.example.deepak.easycraft.ProActivity;
import com.example.deepak.easycraft.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Implements PurchasesUpdatedListener so that the billing client built in setupBilling with
 * setListener(this) reports purchase outcomes to onPurchasesUpdated on this activity.
 */
public class EasyClayArtContent extends Activity implements PurchasesUpdatedListener {
    private AdView adView1, adView2;
    /**
     * Holds the loaded interstitial, or null while none is ready. exit() shows it when present,
     * and the dismiss, show-failure and load-failure callbacks reset it to null.
     */
    InterstitialAd mInterstitialAd;
    ImageView backx,info,pro;
    /**
     * Store page that rateApp opens with an ACTION_VIEW intent when the in-app review has already
     * succeeded once.
     */
    String link="https://play.google.com/store/apps/details?id=com.sample.EasyCraft";
    /**
     * Step sections. onCreate hides lay1 to lay5 and lay7 to lay9, and the switch on key reveals
     * only those sections whose images the chosen tutorial fills.
     */
    LinearLayout lay1,lay2,lay3,lay4,lay5,lay6,lay7,lay8,lay9,lay10;
    ImageView  im1,im2,im3,im4,im5,im6,im7,im8;
    /**
     * tx0 receives the tutorial title from the switch in onCreate.
     */
    TextView tx0,tx1,tx2,tx3,tx4,tx5,tx6,tx7,tx8;
    /**
     * paymentCheck is the "payment" file holding "check", rate is "mypref1" holding "rate1" and
     * "key1", Ads is "Ads" holding "flag", and dayPrefs is "MyPref2" holding "daykey".
     */
    SharedPreferences paymentCheck,rate,Ads,dayPrefs;
    /**
     * exitPromptState lets the rate dialog open at most once per back-press cycle: 0 allows it,
     * and 2 means it was just shown. storeRating mirrors "rate1", where only the value 3 triggers
     * the prompt and the dialog buttons write 4 or 0. key selects the tutorial, proCategory 4
     * sends back navigation to ProActivity, and adsFlag 3 enables the native ad.
     */
    int exitPromptState=0,adsFlag=0,dayCount=0,proCategory,storeRating,key;
    AlertDialog rateDialog;
    /**
     * Mirrors "key1". It stays 0 until an in-app review flow completes successfully and then
     * becomes 3, after which the rate buttons open the store page instead of requesting a review.
     */
    int reviewState;
    /**
     * True while ads should be shown; it defaults to true when "check" is absent and becomes false
     * once a purchase completes or the item is already owned. Because it is a boxed Boolean, it
     * stays null until onCreate or PrefLoadTask assigns it, and unboxing it in an if would then
     * throw.
     */
    Boolean check;
    FrameLayout adContainerView;
    LinearLayout adLayout;
    /**
     * Log tag used by onPurchaseResult.
     */
    String ar="milo";
    /**
     * Billing client used for the ad-removal purchase.
     */
    BillingClient billingClient;

    /**
     * Creates and starts billing client connection.
     */
    private void setupBilling() {
        // setListener(this) routes every purchase result to onPurchasesUpdated. The connection is
        // asynchronous, so no product is queried until onBillingSetupFinished reports a result.
        billingClient=BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // Only code 0 (BillingResponseCode.OK) leads to the product query. On any other
                // code the pro button keeps the no-op listener installed in onCreate.
                if (billingResult.getResponseCode() == 0) {
                    queryProducts();

                }
            }
            // Nothing is retried here. After a disconnect, the pro button keeps whichever click
            // listener it had.
            @Override
            public void onBillingServiceDisconnected() {

            }
            /**
             * Queries the details of the ad-removal product and binds the purchase button to it.
             */

            public void queryProducts() {
                // Exactly one product id is queried, so the returned details list holds at most
                // that one product.
                List<String> skuList = new ArrayList<>();
                skuList.add("stop.ads");

                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

                // Type "inapp" selects one-time products, which is what consumeAsync in
                // acknowledgePurchase works on.
                params.setSkusList(skuList).setType("inapp");

                // The details arrive later on a callback, and bindPurchaseClick then decides
                // whether the pro button becomes a purchase button.
                billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> bindPurchaseClick(billingResult, skuDetailsList));
            }

            private void bindPurchaseClick(BillingResult billingResult, final List skuDetailsList) {
                // The purchase listener replaces the no-op one only when the query returns code 0
                // and a non-null list. Otherwise the button keeps doing nothing on tap.
                if (billingResult.getResponseCode() == 0) {
                    if (skuDetailsList != null) {
                        pro.setOnClickListener(view -> launchBillingFlow(skuDetailsList, view));
                    }
                }
            }

            private void launchBillingFlow(List skuDetailsList, View view) {
                try {

                    // Uses the first details entry. An empty list throws IndexOutOfBoundsException
                    // on get(0), which the catch prints, so no purchase screen appears.
                    BillingFlowParams purchaseParams = BillingFlowParams.newBuilder().setSkuDetails((SkuDetails) skuDetailsList.get(0)).build();

                    // The launch response code is read and dropped. The real outcome of the
                    // purchase comes back later through onPurchasesUpdated.
                    billingClient.launchBillingFlow(EasyClayArtContent.this,purchaseParams).getResponseCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * When an interstitial is loaded it is shown, and its dismiss callback finishes the activity.
     * Otherwise clearMemory finishes it straight away.
     */
    private void exit(){
        if(mInterstitialAd !=null){
            mInterstitialAd.show(this);}else{
            clearMemory();}

    }

    /**
     * Requests garbage collection, clears ResourceBundle's cache and then finishes. The two gc
     * calls are only hints, and the runtime may ignore them.
     */
    private void clearMemory(){
        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        finish();
    }

    /**
     * Deletes the app cache directory recursively, including the directory itself. Any exception
     * is printed and swallowed so that back navigation still continues.
     */
    public static void clearCache(Context context){
        try {
            File dir = context.getCacheDir();
            deleteRecursive(dir);

        } catch (Exception e) { e.printStackTrace();}
    }

    /**
     * Sizes each image to the screen width minus a 30dp margin on each side, with a height that
     * keeps the drawable's aspect ratio. Example: a 1080 px screen at density 3 gives px =
     * (int)(90 + 0.5) = 90 and wpx = 1080 - 180 = 900, so a 600x400 drawable gets height round(900
     * / 1.5) = 600. Views without a drawable keep their existing layout params.
     */
    private void scale(ImageView ... ivs){
        Resources resources = getResources();
        int px = (int) (30 * resources.getDisplayMetrics().density +0.5f);
        int wpx= resources.getDisplayMetrics().widthPixels-(px*2);
        int newy, widt, hei;
        for(ImageView v:ivs) {
            Drawable drawable = v.getDrawable();
            if (drawable != null) {
                widt = drawable.getIntrinsicWidth();
                hei = drawable.getIntrinsicHeight();
                // Square drawables skip the division and use wpx directly. The float cast stops
                // integer division from truncating the ratio: 600/400 would give 1 instead of 1.5,
                // and the height would come out as 900.
                newy = widt == hei ? wpx : Math.round(wpx / ((float) widt / hei));
                // The new LinearLayout.LayoutParams replace whatever params the layout XML gave
                // the view, including any margins or weight.
                v.setLayoutParams(new LinearLayout.LayoutParams(wpx, newy));
            }

        }}

    /**
     * Deletes depth-first, because File.delete() fails on a non-empty directory. The first child
     * that cannot be deleted makes the call return false at once, leaving later siblings and the
     * directory in place. null returns false, a plain file is deleted directly, and a path that is
     * neither file nor directory returns false.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // dir.list() returns null on an I/O error, and the loop treats that as zero children
            // before trying to delete the directory.
            for (int i = 0; i <((children != null) ? children.length:0); i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else return dir != null && dir.isFile() && dir.delete();
    }
    /**
     * Called immediately after the user makes a purchase, cancels a purchase, or an error occurs.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, final List purchases) {

        // Handle error codes.
        if (billingResult.getResponseCode() == 0){
            // Records whether any returned purchase is in state 1 (PurchaseState.PURCHASED).
            // Pending purchases still reach acknowledgePurchase, which ignores them.
            boolean purchased = false;
            // Check and consume purchases
            if (purchases != null) {

                for (Object purchase : purchases) {
                    if (((Purchase) purchase).getPurchaseState() == 1) {
                        purchased = true;
                    }
                    // Called for every purchase in the list. Filtering to completed purchases
                    // happens inside acknowledgePurchase.
                    acknowledgePurchase((Purchase) purchase);
                }

            }
            // On a completed purchase, false is written to "check" before the activity is
            // replaced. apply() updates the in-memory preferences immediately, so the new
            // EasyClayArt2 and later onStart calls read check=false.
            if (purchased) {
                SharedPreferences.Editor editor = paymentCheck.edit();
                editor.putBoolean("check", false);
                editor.apply();
                check=false;
                finish();
                startActivity(new Intent(EasyClayArtContent.this,EasyClayArt2.class));
            }


        } else if (billingResult.getResponseCode() == 1) {

            // Code 1 is USER_CANCELED. It is only logged, and all state stays unchanged.
            Log.d("payment", "cancel");
        }  else if(billingResult.getResponseCode() == 7){
            // Code 7 is ITEM_ALREADY_OWNED. The stored flag and the field are cleared just as for
            // a new purchase, but the activity stays open and no consume is issued.
            SharedPreferences.Editor editor = paymentCheck.edit();
            editor.putBoolean("check", false);
            editor.apply();
            check=false;

        }

    }

    /**
     *  Consumes a completed purchase.
     */
    void acknowledgePurchase(Purchase purchase) {
        // Only purchases in state 1 are consumed. Consuming makes the one-time product purchasable
        // again, while ad removal itself is kept in the "check" preference.
        if (purchase.getPurchaseState() == 1) {
            ConsumeParams consumerParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();


            // consumeAsync reports its result on this listener, which forwards it to
            // onPurchaseResult.
            ConsumeResponseListener listener = (billingResult, s) -> onPurchaseResult(billingResult,s);

            billingClient.consumeAsync(consumerParams, listener);
        }
    }

    private void onPurchaseResult(BillingResult billingResult, String s) {
        // Logs the billing debug message under tag ar, then on code 0 writes check=false again.
        // The check field is left alone here, because onPurchasesUpdated already cleared it for
        // the same purchase.
        Log.i(ar,billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0){
            SharedPreferences.Editor editor=paymentCheck.edit();
            editor.putBoolean("check", false);
            editor.apply();

        }
    }

    @Override
    public void onBackPressed(){
        // With storeRating 3, the first back press only opens the rate dialog and sets
        // exitPromptState to 2. The next press takes the else branch, resets it to 0 and leaves.
        // Any other storeRating leaves on the first press.
        if(storeRating==3&&exitPromptState==0) {
            showRateDialog();
            exitPromptState=2;
        }else{
            exitPromptState=0;

            // While ads are on, leaving goes through exit(), which may show an interstitial. After
            // a purchase, back goes to ProActivity when proCategory is 4 and to EasyClayArt2
            // otherwise.
            if(check){
                exit();

            } else {
                if(proCategory==4){startActivity(new Intent(this,ProActivity.class));}
                else  startActivity(new Intent(EasyClayArtContent.this, EasyClayArt2.class));
            }

            // These steps run on both branches. The cache is cleared and finish() is called in the
            // same press, whatever exit() did.
            System.gc();
            try {
                clearCache(this);
            }catch(Exception e){e.printStackTrace();}
            finish();
        }}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easyclayartcontent);

        // PrefLoadTask's onPostExecute runs on the main thread only after onCreate returns. By
        // then adLayout and the other views below are assigned, even though the task is started
        // before they are looked up.
        PrefLoadTask prefLoadtask =new PrefLoadTask();
        prefLoadtask.execute("Task started");

        Bundle extras=getIntent().getExtras();
        // The starting intent must carry an extras bundle. getInt returns 0 when "key" is missing,
        // and 0 matches no case in the switch.
        key= extras.getInt("key");
        dayPrefs=getSharedPreferences("MyPref2",MODE_PRIVATE);
        dayCount = dayPrefs.getInt("daykey",0);


        backx=findViewById(R.id.elem);
        backx.setOnClickListener(view -> onBackClick(view));

        lay10=findViewById(R.id.lay);
        SharedPreferences proPrefs=getSharedPreferences("s",MODE_PRIVATE);
        // proCategory is read again in onStart. The value 4 redirects back navigation after a
        // purchase.
        proCategory=proPrefs.getInt("a",0);

        pro=findViewById(R.id.pro);
        // The pro button stays hidden until onStart makes it visible.
        pro.setVisibility(View.GONE);






        lay6=findViewById(R.id.lay6);
        lay1=findViewById(R.id.lay1);
        lay2=findViewById(R.id.lay2);
        lay3=findViewById(R.id.lay3);
        lay4=findViewById(R.id.lay4);
        lay5=findViewById(R.id.lay5);


        lay7=findViewById(R.id.lay7);
        lay8=findViewById(R.id.lay8);
        lay9=findViewById(R.id.lay9);


        // Every step section starts hidden, and each switch case re-shows only the sections whose
        // images it sets.
        lay1.setVisibility(View.GONE);
        lay2.setVisibility(View.GONE);
        lay3.setVisibility(View.GONE);
        lay4.setVisibility(View.GONE);
        lay5.setVisibility(View.GONE);
        lay7.setVisibility(View.GONE);
        lay8.setVisibility(View.GONE);
        lay9.setVisibility(View.GONE);




        tx0=findViewById(R.id.te0);

        tx1=findViewById(R.id.te1);
        tx2=findViewById(R.id.te2);
        tx3=findViewById(R.id.te3);
        tx4=findViewById(R.id.te4);
        tx5=findViewById(R.id.te5);
        tx6=findViewById(R.id.te6);
        tx7=findViewById(R.id.te7);
        tx8=findViewById(R.id.te8);


        im1=findViewById(R.id.im1);
        im2=findViewById(R.id.im2);
        im3=findViewById(R.id.im3);
        im4=findViewById(R.id.im4);
        im5=findViewById(R.id.im5);
        im6=findViewById(R.id.im6);
        im7=findViewById(R.id.im7);
        im8=findViewById(R.id.im8);
        ImageResetTask imageResetTask =new ImageResetTask();
        // execute() runs onPreExecute synchronously on this thread, so all eight images are
        // cleared before the switch assigns new drawables. The background part does no work.
        imageResetTask.execute();

        info = findViewById(R.id.info11);

        info.setOnClickListener(view -> openAbout(view));

        setupBilling();
        // setupBilling connects asynchronously, so this no-op listener is the pro button's handler
        // until bindPurchaseClick replaces it after a successful product query.
        pro.setOnClickListener(view -> noOpClick(view));


        // key selects one of 34 tutorials. Each case sets the title in tx0, reveals sections from
        // lay1 upward, and fills images from im1 upward. lay5 is shown whenever im5 is set, lay7
        // whenever im6 is set, and lay8 whenever im7 is set. A key outside 1 to 34 leaves every
        // section hidden.
        switch (key) {

            case 1:
                tx0.setText("Crab");

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                im1.setImageResource(R.drawable.crab1);
                im2.setImageResource(R.drawable.crab2);
                im3.setImageResource(R.drawable.crab3);

                break;


            case 2:
                tx0.setText("Clownfish");

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.VISIBLE);
                lay7.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.clown1);
                im2.setImageResource(R.drawable.clown2);
                im3.setImageResource(R.drawable.clown3);
                im4.setImageResource(R.drawable.clown4);
                im5.setImageResource(R.drawable.clown5);
                im6.setImageResource(R.drawable.clown6);


                break;


            case 3:
                tx0.setText("Fish 1");


                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.fish_one_1);
                im2.setImageResource(R.drawable.fish_one_2);
                im3.setImageResource(R.drawable.fish_one_3);
                im4.setImageResource(R.drawable.fish_one_4);

                break;

            case 4:tx0.setText("Fish 2");
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.fish_two_1);
                im2.setImageResource(R.drawable.fish_two_2);
                im3.setImageResource(R.drawable.fish_two_3);
                im4.setImageResource(R.drawable.fish_two_4);

                break;

            case 5:
                tx0.setText("Fish 3");
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.fish_three_2);
                im2.setImageResource(R.drawable.fish_three_1);

                break;
            case 6:tx0.setText("Ghost Face");
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.ghostface_picture1);
                im2.setImageResource(R.drawable.ghostface_picture2);
                im3.setImageResource(R.drawable.ghostface_picture3);


                break;

            case 7:tx0.setText("Owl");
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.owl_1);
                im2.setImageResource(R.drawable.owl_2);
                im3.setImageResource(R.drawable.owl_3);
                im4.setImageResource(R.drawable.owl_4);

                break;


            case 8:tx0.setText("Sheep");
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.sheep_1);
                im2.setImageResource(R.drawable.sheep_2);
                im3.setImageResource(R.drawable.sheep_3);
                im4.setImageResource(R.drawable.sheep_4);
                im5.setImageResource(R.drawable.sheep_5);

                break;
            case 9:tx0.setText("Husky Dog");
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.VISIBLE);

                lay7.setVisibility(View.VISIBLE);
                lay8.setVisibility(View.VISIBLE);


                im1.setImageResource(R.drawable.dog_head_1);
                im2.setImageResource(R.drawable.dog_head_2);
                im3.setImageResource(R.drawable.dog_head_3);
                im4.setImageResource(R.drawable.dog_head_4);
                im5.setImageResource(R.drawable.dog_head_5);

                im6.setImageResource(R.drawable.dog_head_6);

                im7.setImageResource(R.drawable.dog_head_7);


                break;



            case 10:
                tx0.setText("Egg Fry");

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                im1.setImageResource(R.drawable.egg_1);
                im2.setImageResource(R.drawable.egg_2);
                im3.setImageResource(R.drawable.egg_3);
                break;

            case 11:
                tx0.setText("Octopus");

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.octopus_1);
                im2.setImageResource(R.drawable.octopus_2);
                im3.setImageResource(R.drawable.octopus_3);
                im4.setImageResource(R.drawable.octopus_4);


                break;

            case 12:
                tx0.setText("Panda");

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.VISIBLE);
                lay7.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.panda_1);
                im2.setImageResource(R.drawable.panda_2);
                im3.setImageResource(R.drawable.panda_3);
                im4.setImageResource(R.drawable.panda_4);
                im5.setImageResource(R.drawable.panda_5);
                im6.setImageResource(R.drawable.panda_6);
                break;


            case 13:tx0.setText("Hamburger");

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.cheese1);
                im2.setImageResource(R.drawable.cheese2);
                im3.setImageResource(R.drawable.cheese3);
                im4.setImageResource(R.drawable.cheese4);
                im5.setImageResource(R.drawable.cheese5);
                break;

            case 14:tx0.setText("Penguin");

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.VISIBLE);


                im1.setImageResource(R.drawable.penguin_1);
                im2.setImageResource(R.drawable.penguin_2);
                im3.setImageResource(R.drawable.penguin_3);
                im4.setImageResource(R.drawable.penguin_4);
                im5.setImageResource(R.drawable.penguin_5);
                break;


            case 15:tx0.setText("Baby");

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.baby_1);
                im2.setImageResource(R.drawable.baby_2);
                im3.setImageResource(R.drawable.baby_3);

                break;

            case 16:tx0.setText("Clay Pig");
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.pig_1);
                im2.setImageResource(R.drawable.pig_2);
                im3.setImageResource(R.drawable.pig_3);
                im4.setImageResource(R.drawable.pig_4);

                break;




            case 17:tx0.setText("Mushroom");
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.mush_1);
                im2.setImageResource(R.drawable.mush_2);
                im3.setImageResource(R.drawable.mush_3);
                break;

            case 18:tx0.setText("Caterpillar");
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.watermelon_7);
                im2.setImageResource(R.drawable.watermelon_8);

                break;
            case 19:tx0.setText("Baby Milk Bottle");
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.bottom_1);
                im2.setImageResource(R.drawable.bottom_2);
                im3.setImageResource(R.drawable.bottom_3);
                im4.setImageResource(R.drawable.bottom_4);
                break;
            case 20:tx0.setText("Squirrel");
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.VISIBLE);

                lay7.setVisibility(View.VISIBLE);
                lay8.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.squirrel_1);
                im2.setImageResource(R.drawable.squirrel_2);
                im3.setImageResource(R.drawable.squirrel_3);
                im4.setImageResource(R.drawable.squirrel_4);
                im5.setImageResource(R.drawable.squirrel_5);

                im6.setImageResource(R.drawable.squirrel_6);
                im7.setImageResource(R.drawable.squirrel_7);


                break;
            case 21:
                tx0.setText("Flower Cane");

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.VISIBLE);
                lay7.setVisibility(View.VISIBLE);



                im1.setImageResource(R.drawable.flower_cane_1);
                im2.setImageResource(R.drawable.flower_cane_2);
                im3.setImageResource(R.drawable.flower_cane_3);
                im4.setImageResource(R.drawable.flower_cane_4);
                im5.setImageResource(R.drawable.flower_cane_5);

                im6.setImageResource(R.drawable.flower_cane_6);
                break;


            case 22:
                tx0.setText("Horse");

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.VISIBLE);

                lay7.setVisibility(View.VISIBLE);
                lay8.setVisibility(View.VISIBLE);


                im1.setImageResource(R.drawable.horse_1);
                im2.setImageResource(R.drawable.horse_2);
                im3.setImageResource(R.drawable.horse_3);
                im4.setImageResource(R.drawable.horse_4);
                im5.setImageResource(R.drawable.horse_5);

                im6.setImageResource(R.drawable.horse_6);

                im7.setImageResource(R.drawable.horse_7);


                break;


            case 23:tx0.setText("Bird");
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.bird_1);
                im2.setImageResource(R.drawable.bird_2);
                im3.setImageResource(R.drawable.bird_3);

                break;

            case 24:tx0.setText("Ice Cream");
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.cream_1);
                im2.setImageResource(R.drawable.cream_2);
                im3.setImageResource(R.drawable.cream_3);
                break;



            case 25:tx0.setText("Sun Face");

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.circle_clay_1);
                im2.setImageResource(R.drawable.circle_clay_2);
                im3.setImageResource(R.drawable.circle_clay_3);
                im4.setImageResource(R.drawable.circle_clay_4);

                break;


            case 26:tx0.setText("Christmas Tree");

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.christmas_1);
                im2.setImageResource(R.drawable.christmas_2);
                im3.setImageResource(R.drawable.christmas_3);


                break;




            case 27:tx0.setText("Watermelon Slice");

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);



                im1.setImageResource(R.drawable.watermelon_1);
                im2.setImageResource(R.drawable.watermelon_2);
                im3.setImageResource(R.drawable.watermelon_3);
                im4.setImageResource(R.drawable.watermelon_4);
                break;


            case 28:tx0.setText("Butterfly");
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.VISIBLE);

                lay7.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.butterfly_1);
                im2.setImageResource(R.drawable.butterfly_2);
                im3.setImageResource(R.drawable.butterfly_3);
                im4.setImageResource(R.drawable.butterfly_4);
                im5.setImageResource(R.drawable.butterfly_5);

                im6.setImageResource(R.drawable.butterfly_6);


                break;

            case 29:tx0.setText("LadyBug");

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.ladybug_1);
                im2.setImageResource(R.drawable.ladybug_2);
                im3.setImageResource(R.drawable.ladybug_3);
                im4.setImageResource(R.drawable.ladybug_4);
                im5.setImageResource(R.drawable.ladybug_5);

                break;
            case 30:
                tx0.setText("Crocodile");

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.croc_1);
                im2.setImageResource(R.drawable.croc_2);
                im3.setImageResource(R.drawable.croc_3);
                im4.setImageResource(R.drawable.croc_4);
                im5.setImageResource(R.drawable.croc_5);

                break;

            case 31:
                tx0.setText("Little Tortoise");

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.tortoise_1);
                im2.setImageResource(R.drawable.tortoise_2);
                im3.setImageResource(R.drawable.tortoise_3);
                im4.setImageResource(R.drawable.tortoise_4);
                im5.setImageResource(R.drawable.tortoise_5);

                break;


            case 32:tx0.setText("Octopus Toy");

                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.cat_d_1);
                im2.setImageResource(R.drawable.cat_d_2);

                break;

            case 33:tx0.setText("Dinosauro");
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.VISIBLE);

                lay7.setVisibility(View.VISIBLE);

                im1.setImageResource(R.drawable.dino_5);
                im2.setImageResource(R.drawable.dino_6);
                im3.setImageResource(R.drawable.dino_7);
                im4.setImageResource(R.drawable.dino_8);
                im5.setImageResource(R.drawable.dino_9);

                im6.setImageResource(R.drawable.dino_10);


                break;


            case 34:
                tx0.setText("Star Fish");
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);



                im1.setImageResource(R.drawable.star_5);
                im2.setImageResource(R.drawable.star_6);
                im3.setImageResource(R.drawable.star_7);
                im4.setImageResource(R.drawable.star_8);

                break;



        }


        // Runs after the switch, so only images that received a drawable are resized. Views
        // cleared earlier are skipped inside scale().
        scale(im1,im2,im3,im4,im5,im6,im7,im8);

        // Container for the native ad. It must be assigned before PrefLoadTask's delayed native-ad
        // call runs.
        adLayout=findViewById(R.id.madview);





        paymentCheck=getSharedPreferences("payment",0);
        // check is also read synchronously here, so onBackPressed has a value even if
        // PrefLoadTask's background read has not run yet.
        check=paymentCheck.getBoolean("check",true);




    }




    @Override
    protected void onDestroy() {
        // Drops the step drawables before the activity goes away, then hints a collection and
        // clears ResourceBundle's cache.
        im1.setImageResource(0);
        im2.setImageResource(0);
        im3.setImageResource(0);
        im4.setImageResource(0);
        im5.setImageResource(0);
        im6.setImageResource(0);
        im7.setImageResource(0);
        im8.setImageResource(0);
        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();


        if (adView1 != null) {
            adView1 = null;
        }
        if (adView2 != null) {
            adView2 = null;
        }
        super.onDestroy();
    }
    /**
     * Empty handler installed on the pro button until billing binds the real purchase listener.
     */
    private static void noOpClick(View view) {
    }
    private void showRateDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        rateDialog= builder.create();
        // show() comes before setContentView so that the custom layout replaces the content
        // AlertDialog installs when it is first shown. The lookups below search that layout.
        rateDialog.show();
        rateDialog.setContentView(R.layout.rating2);
        // Not cancelable, so back presses and outside taps do nothing and one of the three buttons
        // must close the dialog.
        rateDialog.setCancelable(false);
        rateDialog.setTitle("");

        LinearLayout rateRow= rateDialog.findViewById(R.id.rt1);
        Button rateButton= rateDialog.findViewById(R.id.rt3);
        Button no= rateDialog.findViewById(R.id.rt2);
        Button  later= rateDialog.findViewById(R.id.rt4);

        // The row and the rate button lead to the same decision. later and no differ in the value
        // they store in "rate1".
        rateRow.setOnClickListener(view -> onRateClick(view));
        rateButton.setOnClickListener(view -> onRateClickAlt(view));

        later.setOnClickListener(view -> onLaterClick(view));

        no.setOnClickListener(view -> onNoThanksClick(view));
    }

    /**
     * While no in-app review flow has succeeded (reviewState 0), a Play in-app review is requested
     * and the dialog is closed. Otherwise the store page is opened through rateApp.
     */
    private void onRateClick(View view){
        if(reviewState ==0){
            requestReview();
            rateDialog.dismiss();
        }else {
            rateApp(view);
        }

    }
    /**
     * Makes the same decision as onRateClick, but is bound to the button instead of the row.
     */
    private void onRateClickAlt(View view){
        if(reviewState ==0){
            requestReview();
            rateDialog.dismiss();
        }else {
            rateApp(view);
        }

    }
    private void rateApp(View v){

        // Stores 4 in "rate1", so onBackPressed stops prompting, since only 3 triggers the dialog.
        // finish() only marks the activity as finishing, so the preference write, startActivity
        // and dismiss that follow still run.
        storeRating=4;
        finish();
        rate=getSharedPreferences("mypref1",MODE_PRIVATE);
        SharedPreferences.Editor editor=rate.edit();editor.putInt("rate1",storeRating);
        editor.apply();

        Uri uri=Uri.parse(link);
        startActivity(new Intent(Intent.ACTION_VIEW,uri));

        rateDialog.dismiss();

    }

    private void onLaterClick(View view){
        rateDialog.dismiss();
        finish();
        // Stores 0, and since 0 is not 3, this activity will not prompt again until "rate1" is set
        // back to 3.
        storeRating=0;
        rate=getSharedPreferences("mypref1",MODE_PRIVATE);
        SharedPreferences.Editor editor=rate.edit();editor.putInt("rate1",storeRating);
        editor.apply();
        System.gc();
    }

    private void onNoThanksClick(View view){
        // Does the same bookkeeping as rateApp, storing rating 4 and finishing, but without
        // opening the store page.
        storeRating=4;
        finish();
        rate=getSharedPreferences("mypref1",MODE_PRIVATE);
        SharedPreferences.Editor editor=rate.edit();editor.putInt("rate1",storeRating);
        editor.apply();
        rateDialog.dismiss();


    }
    private void onBackClick(View view){
        // The on-screen back arrow takes the same path as the system back key, including the rate
        // prompt.
        onBackPressed();
    }
    private void openAbout(View view){
        startActivity(new Intent(EasyClayArtContent.this, Aboutus.class));
    }

    private void onReviewFlowDone(Task task){
        // A successful launched flow sets reviewState to 3, and any failure sets it to 0. The
        // result is persisted under "key1" and read back in onStart and PrefLoadTask.
        if (task.isSuccessful()) {

            reviewState =3;

        }else{
            reviewState =0;
        }

        rate= getSharedPreferences("mypref1",MODE_PRIVATE);
        SharedPreferences.Editor editor=rate.edit();
        editor.putInt("key1", reviewState);
        editor.apply();}

    public void requestReview() {
        // Works in two asynchronous steps: requestReviewFlow obtains a ReviewInfo,
        // onReviewRequested launches the flow with it, and onReviewFlowDone records the outcome.
        ReviewManager reviewManager= ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> onReviewRequested(reviewManager, task));


    }
    private void onReviewRequested(ReviewManager reviewManager, Task request){
        if (request.isSuccessful()) {
            reviewManager.launchReviewFlow(this,(ReviewInfo) request.getResult()).addOnCompleteListener(flow -> onReviewFlowDone(flow));

        }else{
            // A failed request only resets the field. Unlike onReviewFlowDone, nothing is written
            // to "key1".
            reviewState =0;
        }
    }

    public void loadNativeAd() {
        // Runs only while ads are on. A native ad already cached in NativeAdHelper is shown at
        // once. Otherwise one is loaded and shown when it arrives, and a failed load hides
        // adLayout.
        if (check) {
            adContainerView = findViewById(R.id.ad_view_container);
            if (NativeAdHelper.cachedNativeAd != null) {
                NativeAdHelper.showNativeAd(getApplication(), adContainerView, adLayout, NativeAdHelper.cachedNativeAd);
            }else {
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {

                        NativeAdHelper.showNativeAd(getApplication(), adContainerView, adLayout, nativeAd);
                    }

                    @Override
                    public void onNativeAdFailed() {
                        adLayout.setVisibility(View.GONE);
                    }
                });
            }
        }
        }




    @Override
    protected void onPause() {
        if (adView1!= null) {
            adView1.pause();
        }
        if (adView2!= null) {
            adView2.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // rate is assigned in onStart, which always runs before onResume, so it is non-null here.
        // The stored "rate1" value wins, and the current field is only the fallback.
        storeRating= rate.getInt("rate1", storeRating);
        if (adView1!= null) {
            adView1.resume();
        }
        if (adView2!= null) {
            adView2.resume();
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        // The preferences may still be loading in the background on the first start.
        if (rate != null) {
            storeRating= rate.getInt("rate1", storeRating);
        }
        super.onStart();
        // Values are re-read on every start, so preference changes made while this activity was
        // stopped take effect when the user returns.
        SharedPreferences proPrefs=getSharedPreferences("s",MODE_PRIVATE);
        proCategory=proPrefs.getInt("a",0);
        Ads=getSharedPreferences("Ads",MODE_PRIVATE);
        adsFlag =Ads.getInt("flag",0);
        // The pro button is shown regardless of check. What a tap does depends on whether billing
        // has bound the purchase listener.
        pro.setVisibility(View.VISIBLE);



        paymentCheck=getSharedPreferences("payment",0);
        check=paymentCheck.getBoolean("check",true);
        rate=getSharedPreferences("mypref1",MODE_PRIVATE);
        storeRating= rate.getInt("rate1", storeRating);
        reviewState = rate.getInt("key1",0);



    }
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource. Loading is asynchronous, and
        // mInterstitialAd stays null until onAdLoaded hands the ad to setupAd.
        InterstitialAd.load(this, getString(R.string.out13), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                setupAd(interstitialAd);

            }
            public void setupAd(InterstitialAd interstitialAd){

                // Stored so that exit() can show it. The callback registered below finishes the
                // activity once the user closes the ad.
                mInterstitialAd = interstitialAd;


                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Runs after the user closes the ad: MainActivity2 is informed, collection
                        // is hinted, and then the activity finishes and drops the reference.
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
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.

                        mInterstitialAd = null;
                        // A show failure clears the reference but does not finish the activity
                        // here. onBackPressed calls finish() itself right after exit().
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.


                        Log.d("TAG", "The ad was shown.");
                    }
                });}
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i("EasyClayArt2", loadAdError.getMessage());
                // With no ad loaded, exit() falls back to clearMemory.
                mInterstitialAd = null;
            }
        });
    }








    /**
     * Used only for its onPreExecute, which clears the eight images on the calling thread.
     * doInBackground touches no views and just hands im1 to onPostExecute, which logs it.
     */
    public class ImageResetTask extends AsyncTask<ImageView,Integer,ImageView> {

        @Override
        protected ImageView doInBackground(ImageView...args) {

            return im1;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            im1.setImageResource(0);
            im2.setImageResource(0);
            im3.setImageResource(0);
            im4.setImageResource(0);
            im5.setImageResource(0);
            im6.setImageResource(0);
            im7.setImageResource(0);
            im8.setImageResource(0);


        }
        @Override
        protected void onPostExecute(ImageView image) {

            Log.d("data",image.toString());

        }
    }
    /**
     * Reads the ad, payment and rating preferences into the activity's fields on a background
     * thread, then decides on the main thread which ads to load.
     */
    private class PrefLoadTask extends AsyncTask<String,Integer,String> {

        private void showNativeIfNeeded() {
            // The native ad is requested only when the "Ads" flag is 3, and loadNativeAd also
            // requires check to be true.
            if(adsFlag ==3){loadNativeAd();}
        }

        protected String loadPrefs(String... args) {

            Ads =getSharedPreferences ("Ads",MODE_PRIVATE);
            adsFlag= Ads.getInt("flag",0);

            paymentCheck=getSharedPreferences("payment",0);
            check=paymentCheck.getBoolean("check",true);
            rate=getSharedPreferences("mypref1",MODE_PRIVATE);
            // Passing storeRating as the default keeps the current field value when "rate1" has
            // never been written.
            storeRating= rate.getInt("rate1", storeRating);
            reviewState = rate.getInt("key1",0);

            // Returns the first argument unchanged. onCreate passes exactly one string, so args[0]
            // exists.
            return args[0];
        }

        protected void onPrefsLoaded(String result) {
            // An interstitial is preloaded only while ads are on, storeRating is not 3, and
            // MainActivity2.lastAdTime is 0. Otherwise mInterstitialAd stays null and exit()
            // finishes directly.
            if (check&&storeRating !=3) {if(MainActivity2.lastAdTime==0L)loadInterstitial();}

            Handler handler = new Handler();
            // Handler() binds to the looper of the current thread, and onPostExecute runs on the
            // main thread. The native-ad check therefore runs there 1000 ms later.
            handler.postDelayed(() -> showNativeIfNeeded(), 1000);

        }
        @Override
        protected String doInBackground(String... strings) {
            return loadPrefs(strings);
        }
        @Override
        protected void onPostExecute(String s) {
            onPrefsLoaded(s);
        }
    }



}
