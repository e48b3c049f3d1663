/*
 * Shows the step images for one craft, picked by an integer extra, and wraps that screen with ad,
 * in-app purchase and rating logic. onCreate reads the craft id and several preference files,
 * starts billing, may load an interstitial, sets the title and up to eight images, and hides the
 * rows that are not needed. onStart reads the same preferences again and may show a native ad and
 * the buy button. A completed purchase writes false to "check" in the "payment" file, and every
 * later read turns that into adsEnabled=false. A back press either opens the rating dialog or
 * leaves the screen: it shows a loaded interstitial or opens the next activity, then clears the
 * cache and finishes.
 */
package com.example.deepak.easycraft.Crafts;

import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.deepak.easycraft.Aboutus;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.NativeAdHelper;
import com.example.deepak.easycraft.ProActivity;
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
 * Implements PurchasesUpdatedListener so the billing client built in initBilling sends purchase
 * results to onPurchasesUpdated on this activity.
 */
public class ArtandCraftContent2 extends Activity implements PurchasesUpdatedListener
{
    /**
     * Handle on "mypref1", which holds the rate counter under "rate1" and the review state under
     * "key1". onCreate and onStart assign it before onResume reads it.
     */
    SharedPreferences prefs;
    /**
     * Store page opened by the rate buttons when reviewState is not 0.
     */
    String rateUrl="https://play.google.com/store/apps/details?id=com.example.craftguide";
    /**
     * Rating dialog built by showRateDialog. Each of the four click handlers dismisses it, so they
     * can only run after showRateDialog has assigned it.
     */
    AlertDialog  dialog;
    /**
     * rate mirrors "rate1": when it is 3, back opens the dialog and no interstitial is loaded; the
     * dialog buttons write 4 or 0 to it. reviewState mirrors "key1". craftId selects the switch
     * case. exitState becomes 2 after the dialog shows, so the next back press takes the leaving
     * branch, which resets it to 0. proMode comes from "a" in "s", and a value of 2 sends back to
     * ProActivity.
     */
    int rate,reviewState,craftId,exitState,proMode;
    String logTag = "appdev";
    /**
     * paymentPrefs is the file the purchase paths write "check" into. It is read again in onCreate
     * and onStart so adsEnabled follows it.
     */
    SharedPreferences dayPrefs,adPrefs,paymentPrefs;
    /**
     * adsFlag comes from "flag" in "Ads"; onStart shows the native ad and the buy button only when
     * it is 3.
     */
    int dayCount = 0,adsFlag;
    /**
     * Boxed copy of "check". It is read with a default of true, so ads stay on until a purchase
     * writes false. onCreate sets it before back presses or onStart can unbox it.
     */
    Boolean adsEnabled;
    /**
     * Rows of the craft layout. Each craft hides some of layouts 4, 5, 7, 8 and 9 to fit how many
     * images it sets; layouts 1, 2, 3, 6 and 10 are never hidden.
     */
    LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7,layout8,layout9,layout10;
    /**
     * buyButton starts hidden and is shown in onStart when adsFlag is 3. The successful product
     * query gives it the purchase click handler.
     */
    ImageView buyButton,craftImage1,craftImage2,craftImage3,craftImage4,craftImage5,craftImage6,craftImage7,craftImage8;
    ImageView backButton,aboutButton;
    TextView titleText;
    String underConstructionText;
    /**
     * Assigned late in onCreate. That is still before onStart, so loadNativeAd can pass it and
     * hide it.
     */
    LinearLayout nativeAdLayout;
    FrameLayout adContainer;
    BillingClient billingClient;
    /**
     * Non-null only from a successful load until the ad is dismissed or fails to show.
     * onBackPressed tests it to decide whether to show an ad.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Builds the billing client with this activity as purchase listener and connects it. After a
     * successful setup it queries the "stop.ads" in-app product and makes buyButton launch that
     * product's purchase flow.
     */
    private void initBilling() {
        // The billing builder requires enablePendingPurchases, and build() fails without it.
        // setListener sends every purchase result to onPurchasesUpdated.
        billingClient = BillingClient
                .newBuilder(ArtandCraftContent2.this)
                .enablePendingPurchases()
                .setListener(ArtandCraftContent2.this)
                .build();

        // The connection is asynchronous: initBilling returns at once, and the product query only
        // starts from the setup callback.
        billingClient.startConnection(
                new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult responseCode) {
                        // 0 is BillingResponseCode.OK. On any other setup result no query runs,
                        // and the buy button keeps whatever handler it already had.
                        if (responseCode.getResponseCode() == 0) {
                            queryAsync();
                        }
                    }
                    public void queryAsync()
                    {

                        List<String> inappList = new ArrayList<>();
                        // The one product id queried. The purchase flow below always takes the
                        // first returned entry.
                        inappList.add("stop.ads");

                        final SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
                        // "inapp" marks a one-time product, as opposed to a subscription.
                        SkuDetailsParams params = paramsBuilder.setSkusList(inappList).setType("inapp").build();

                        // The result arrives on a later callback. onCreate also sets a no-op
                        // listener on buyButton, and whichever listener is set last is the one
                        // that runs.
                        billingClient.querySkuDetailsAsync(params, (responseCode, skuDetailsList) -> {
                            if (responseCode.getResponseCode() == 0 && skuDetailsList != null) {
                                buyButton.setOnClickListener(v -> {
                                    try
                                    {
                                        // get(0) throws on an empty list. That happens inside the
                                        // try, so the click only prints the stack trace.
                                        BillingFlowParams build =BillingFlowParams
                                                .newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();

                                        // The response code is read but not used. The outcome of
                                        // the flow arrives through onPurchasesUpdated.
                                        billingClient.launchBillingFlow(ArtandCraftContent2.this, build).getResponseCode();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        });
                    }
                    @Override
                    public void onBillingServiceDisconnected() {
                    }

                });

    }
    /**
     * Handles results of the purchase flow: OK with a purchased item turns ads off and moves on,
     * user cancel only logs, and already-owned turns ads off without leaving. Other codes are
     * ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResponse, List<Purchase> list) {
        // 0 is BillingResponseCode.OK; the list may still hold only pending purchases.
        if(billingResponse.getResponseCode()==0)
        {
            // On any purchased item the ad flag is cleared and DifficultArtandCraft2 opens.
            // finish() only schedules destruction, so the consume loop below still runs.
            if(hasCompletedPurchase(list))
            {
                SharedPreferences.Editor editor = paymentPrefs.edit();
                editor.putBoolean("check", false);
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so the next activity already reads false.
                editor.apply();
                adsEnabled=false;
                finish();
                Intent in1=new Intent(ArtandCraftContent2.this,DifficultArtandCraft2.class);
                startActivity(in1);
            }
            // Each purchase in the list is passed to consumePurchase, which skips any that are not
            // in the purchased state.
            if(list!=null)
            {
                for(Purchase purchase : list)
                {
                    consumePurchase(purchase);
                }
            }
        }
        else if(billingResponse.getResponseCode()==1)
        {
            Log.d("payment","cancel");
        }
        else if(billingResponse.getResponseCode()==7)
        {
            SharedPreferences.Editor editor = paymentPrefs.edit();
            editor.putBoolean("check", false);
            editor.apply();
            adsEnabled=false;
        }
    }
    /**
     * Scans the list in order and returns true at the first non-null purchase in state 1
     * (PurchaseState.PURCHASED). Given [pending, purchased] it returns true on the second entry; a
     * null list, or only pending or null entries, gives false.
     */
    private static boolean hasCompletedPurchase(List<Purchase> list)
    {
        if(list==null)
        {
            return false;
        }
        for(Purchase purchase : list)
        {
            if(purchase!=null && purchase.getPurchaseState()==1)
            {
                return true;
            }
        }
        return false;
    }
    /**
     * Consumes only purchases in state 1, so pending ones are left for a later update. Consuming
     * makes the same product buyable again.
     */
    void consumePurchase(Purchase purchase)
    {
        if(purchase.getPurchaseState()==1)
        {
            ConsumeParams consumeParams =ConsumeParams
                    .newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            // consumeAsync reports back on onAcknowledge with the result and the consumed token.
            ConsumeResponseListener listener=ArtandCraftContent2.this::onAcknowledge;
            billingClient.consumeAsync(consumeParams,listener);
        }

    }
    /**
     * Logs the billing debug message. On OK it writes "check"=false again, even though the
     * purchase path has usually done so already; the token argument is not used.
     */
    private void onAcknowledge(BillingResult billingResponse, String s) {
        Log.i(ArtandCraftContent2.this.logTag, billingResponse.getDebugMessage());
        if (billingResponse.getResponseCode() == 0) {
            SharedPreferences.Editor editor=paymentPrefs.edit();
            editor.putBoolean("check",false);
            editor.apply();
        }

    }

    /**
     * Back-press flow. With rate 3 and exitState 0 the dialog shows and the activity stays. Every
     * other press leaves the screen, through an interstitial, a chosen activity, or a plain
     * finish.
     */
    @Override
    public void onBackPressed()
    {
        if(rate==3 && exitState==0)
        {
            showRateDialog();
            // Moves exitState off 0 so the following back press goes to the leaving branch instead
            // of showing the dialog again.
            exitState=2;
        }
        else
        {
            // Resetting to 0 lets the dialog show again on a later press if rate is still 3.
            exitState =0;
            if(adsEnabled)
            {
                // show() returns at once, and the code continues to the finish() calls below. The
                // dismissal callback set in loadInterstitial calls finish() as well.
                if(mInterstitialAd != null){
                    mInterstitialAd.show(ArtandCraftContent2.this);
                }
                else
                {

                    // No ad is loaded: it requests collection, clears the ResourceBundle cache and
                    // finishes here; the shared steps below still run afterwards.
                    System.gc();
                    Runtime.getRuntime().gc();
                    ResourceBundle .clearCache();
                    finish();
                }
            }
            else
            {
                // Ads are off, so no ad is shown: proMode 2 opens ProActivity, any other value
                // opens DifficultArtandCraft2.
                if(proMode==2)
                {
                    Intent intent = new Intent(ArtandCraftContent2.this, ProActivity.class);
                    startActivity(intent);
                }
                else
                {
                    Intent intent = new Intent(ArtandCraftContent2.this, DifficultArtandCraft2.class);
                    startActivity(intent);
                }
            }
            // Each leaving path reaches here, so the cache directory is cleared and the activity
            // finishes whichever branch ran.
            System.gc();
            try {
                clearCache(ArtandCraftContent2.this);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finish();

        }

    }
    /**
     * Deletes the app cache directory, its contents and then the directory itself, and prints any
     * exception instead of throwing it. On Android, getCacheDir() recreates the directory the next
     * time it is asked for.
     */
    public static void clearCache(Context context)
    {
        try {
            deleteRecursive(context.getCacheDir());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    // Fits each image to the screen width minus a 30dp margin on both sides, keeping its aspect ratio.
    private void resizeImages(ImageView... views) {

        // Converts 30dp to pixels and rounds to nearest: at density 2.0, 30*2.0+0.5 = 60.5, which
        // truncates to 60.
        int margin = (int) (30 * getResources().getDisplayMetrics().density + 0.5f);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // With a 1080-pixel-wide screen and a 60-pixel margin, each image is 1080-120 = 960 pixels
        // wide.
        int itemWidth = screenWidth - margin * 2;

        for (ImageView img : views) {
            Drawable drawable = img.getDrawable();
            // Views with no drawable keep their layout params unchanged.
            if (drawable != null) {
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                // Square images take the full width as height. Otherwise the height is width
                // divided by aspect ratio, in float: an 800x600 image at 960 wide gives
                // 960/(800/600.0) = 720.
                int newH = (width == height) ? itemWidth : Math.round((float) itemWidth / ((float) width / height));
                // The new params replace any existing ones, so margins or weights set in the
                // layout file are dropped for these views.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, newH);
                img.setLayoutParams(params);
            }
        }
    }



    /**
     * Deletes depth-first and stops at the first child that fails, returning false with earlier
     * children already gone. Null gives false; a plain file is deleted directly; a directory is
     * deleted only after all its children.
     */
    public static boolean deleteRecursive(File dir)
    {
        if (dir != null && dir.isDirectory())
        {
            String[] children = dir.list();
            // dir.list() can return null, for example on an I/O error. The bound then becomes 0
            // and the directory delete is tried directly.
            for (int i = 0; i <0+ (children != null ? children.length : 0); i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success)
                {
                    return false;
                }
            }
            return dir.delete();
        }
        else
            return dir != null && dir.isFile() && dir.delete();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // setContentView must come before the findViewById calls below, which would otherwise
        // return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artandcraftcontent2);
        underConstructionText = getString(R.string.Underconstruction);
        // This local shadows the prefs field. The field is assigned later, from "mypref1".
        SharedPreferences prefs = getSharedPreferences("s", MODE_PRIVATE);
        proMode = (prefs.getInt("a",0));
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, or this line throws. A missing "key" reads as 0,
        // which matches no case, so the title and images stay as the layout defines them.
        craftId =extras.getInt("key");
        backButton=findViewById(R.id.backButton);
        // The on-screen back button goes through onBackPressed, so it follows the same rating and
        // ad flow as the system back key.
        backButton.setOnClickListener(view -> onBackPressed());
        dayPrefs =ArtandCraftContent2.this.getSharedPreferences("MyPref2",MODE_PRIVATE);
        dayCount =dayPrefs.getInt("daykey", 0);
        adPrefs =ArtandCraftContent2.this.getSharedPreferences("Ads",MODE_PRIVATE);
        adsFlag =adPrefs.getInt("flag", 0);
        paymentPrefs=ArtandCraftContent2.this.getSharedPreferences("payment",0);
        adsEnabled=paymentPrefs.getBoolean("check",true);
        buyButton=findViewById(R.id.buy_button);
        // Hidden until onStart finds adsFlag equal to 3.
        buyButton.setVisibility(View.GONE);
        layout6=findViewById(R.id.linearLayout6);
        layout1=findViewById(R.id.linearLayout1);
        layout2=findViewById(R.id.linearLayout2);
        layout3=findViewById(R.id.linearLayout3);
        layout4=findViewById(R.id.linearLayout4);
        layout5=findViewById(R.id.linearLayout5);
        layout7=findViewById(R.id.linearLayout7);
        layout8=findViewById(R.id.linearLayout8);
        layout9=findViewById(R.id.linearLayout9);
        layout10=findViewById(R.id.linearLayout10);
        titleText=findViewById(R.id.title_text);
        craftImage1=findViewById(R.id.craft_image_1);
        craftImage2=findViewById(R.id.craft_image_2);
        craftImage3=findViewById(R.id.craft_image_3);
        craftImage4=findViewById(R.id.craft_image_4);
        craftImage5=findViewById(R.id.craft_image_5);
        craftImage6=findViewById(R.id.craft_image_6);
        craftImage7=findViewById(R.id.craft_image_7);
        craftImage8=findViewById(R.id.craft_image_8);

        aboutButton=findViewById(R.id.aboutButton);
        aboutButton.setOnClickListener(view ->
        {
            Intent intent=new Intent(ArtandCraftContent2.this, Aboutus.class);
            startActivity(intent);

        });
        // Called after buyButton is assigned, because the product query callback sets a listener
        // on it.
        initBilling();
        // The default is the field's current value, 0 on a fresh activity, so a missing "rate1"
        // counts as 0.
        rate = getSharedPreferences("mypref1", MODE_PRIVATE).getInt("rate1", rate);
        // An interstitial is loaded only when ads are on, rate is not 3 and
        // MainActivity2.lastAdTime is 0. Otherwise mInterstitialAd stays null and back skips the
        // ad.
        if (adsEnabled && rate != 3 && MainActivity2.lastAdTime == 0) {
            loadInterstitial();
        }

        // No-op listener; the billing query may later replace it.
        buyButton.setOnClickListener(v -> {
        });
        // Each case sets the title and step images, then hides the rows it does not use. Three
        // images hide five rows (4, 5, 7, 8, 9), four hide four, five hide three, six hide two,
        // and eight hide none.
        switch(craftId)
        {
            case 1:
                titleText.setText("Bottle Piggy");
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.bottle_piggy_1_1);
                craftImage2.setImageResource(R.drawable.bottle_piggy_1_2);
                craftImage3.setImageResource(R.drawable.bottle_piggy_1_3);
                break;
            case 2:
                titleText.setText("Flower Brooch - 1");
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.flower_brooch_1_1);
                craftImage2.setImageResource(R.drawable.flower_brooch_1_2);
                craftImage3.setImageResource(R.drawable.flower_brooch_1_3);
                craftImage4.setImageResource(R.drawable.flower_brooch_1_4);
                break;
            case 3:
                titleText.setText("Flower Brooch - 2");
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.flower_brooch_2_1);
                craftImage2.setImageResource(R.drawable.flower_brooch_2_2);
                craftImage3.setImageResource(R.drawable.flower_brooch_2_3);
                break;
            case 4:
                titleText.setText("Confetti Bowls");
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.confetti_bowls_1_1);
                craftImage2.setImageResource(R.drawable.confetti_bowls_1_2);
                craftImage3.setImageResource(R.drawable.confetti_bowls_1_3);
                break;
            case 5:
                titleText.setText("Paper Lamp");
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.paper_lamp_1_1);
                craftImage2.setImageResource(R.drawable.paper_lamp_1_2);
                craftImage3.setImageResource(R.drawable.paper_lamp_1_3);
                craftImage4.setImageResource(R.drawable.paper_lamp_1_4);
                break;
            case 6:
                titleText.setText("Cup Pad");
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.cup_pad_1_1);
                craftImage2.setImageResource(R.drawable.cup_pad_1_2);
                craftImage3.setImageResource(R.drawable.cup_pad_1_3);
                craftImage4.setImageResource(R.drawable.cup_pad_1_4);
                break;
            case 7:
                titleText.setText("Paper Roll Butterfly");
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.paper_roll_butterfly_1_1);
                craftImage2.setImageResource(R.drawable.paper_roll_butterfly_1_2);
                craftImage3.setImageResource(R.drawable.paper_roll_butterfly_1_3);
                craftImage4.setImageResource(R.drawable.paper_roll_butterfly_1_4);
                break;
            case 8:
                titleText.setText("Flower Pot");
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.flower_pot_1_1);
                craftImage2.setImageResource(R.drawable.flower_pot_1_2);
                craftImage3.setImageResource(R.drawable.flower_pot_1_3);
                craftImage4.setImageResource(R.drawable.flower_pot_1_4);
                craftImage5.setImageResource(R.drawable.flower_pot_1_5);
                break;

            case 9:
                titleText.setText("Paper Tree");
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.paper_tree_1_1);
                craftImage2.setImageResource(R.drawable.paper_tree_1_2);
                craftImage3.setImageResource(R.drawable.paper_tree_1_3);
                break;
            case 10:
                titleText.setText("Woollen Flower");
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.woollen_flower_1_1);
                craftImage2.setImageResource(R.drawable.woollen_flower_1_2);
                craftImage3.setImageResource(R.drawable.woollen_flower_1_3);
                craftImage4.setImageResource(R.drawable.woollen_flower_1_4);
                craftImage5.setImageResource(R.drawable.woollen_flower_1_5);
                craftImage6.setImageResource(R.drawable.woollen_flower_1_6);
                break;
            case 11:
                titleText.setText("Plastic Bottle Kit");
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.plastic_bottle_kit_1_1);
                craftImage2.setImageResource(R.drawable.plastic_bottle_kit_1_2);
                craftImage3.setImageResource(R.drawable.plastic_bottle_kit_1_3);
                craftImage4.setImageResource(R.drawable.plastic_bottle_kit_1_4);
                break;
            case 12:
                titleText.setText("Bottle Lamp");
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.bottle_lamp_1_1);
                craftImage2.setImageResource(R.drawable.bottle_lamp_1_2);
                craftImage3.setImageResource(R.drawable.bottle_lamp_1_3);
                craftImage4.setImageResource(R.drawable.bottle_lamp_1_4);
                break;
            case 13:
                titleText.setText("Yarn Flower");
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.yarn_flower_1_1);
                craftImage2.setImageResource(R.drawable.yarn_flower_1_2);
                craftImage3.setImageResource(R.drawable.yarn_flower_1_3);
                craftImage4.setImageResource(R.drawable.yarn_flower_1_4);
                craftImage5.setImageResource(R.drawable.yarn_flower_1_5);
                break;
            case 14:
                titleText.setText("Plastic Bottles Flowers");
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.plastic_bottles_flowers_1_1);
                craftImage2.setImageResource(R.drawable.plastic_bottles_flowers_1_2);
                craftImage3.setImageResource(R.drawable.plastic_bottles_flowers_1_3);
                craftImage4.setImageResource(R.drawable.plastic_bottles_flowers_1_4);
                break;
            case 15:
                titleText.setText("Sew Cup Pincushion");
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.sew_cup_pincushion_1_1);
                craftImage2.setImageResource(R.drawable.sew_cup_pincushion_1_2);
                craftImage3.setImageResource(R.drawable.sew_cup_pincushion_1_3);
                craftImage4.setImageResource(R.drawable.sew_cup_pincushion_1_4);
                break;
            case 16:
                titleText.setText("Butterfly");
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.butterfly_1_1);
                craftImage2.setImageResource(R.drawable.butterfly_1_2);
                craftImage3.setImageResource(R.drawable.butterfly_1_3);
                break;
            case 17:
                titleText.setText("Flower Pot");
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.flower_pot_2_1);
                craftImage2.setImageResource(R.drawable.flower_pot_2_2);
                craftImage3.setImageResource(R.drawable.flower_pot_2_3);
                craftImage4.setImageResource(R.drawable.flower_pot_2_4);
                break;
            case 18:
                titleText.setText("CD Cap");
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.cd_cap_1_1);
                craftImage2.setImageResource(R.drawable.cd_cap_1_2);
                craftImage3.setImageResource(R.drawable.cd_cap_1_3);
                break;
            case 19:
                titleText.setText("Paper Owl");
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.paper_owl_1_1);
                craftImage2.setImageResource(R.drawable.paper_owl_1_2);
                craftImage3.setImageResource(R.drawable.paper_owl_1_3);
                break;
            case 20:
                // Uses all eight image views, so no row is hidden.
                titleText.setText("Pom Pom Rug");
                craftImage1.setImageResource(R.drawable.pom_pom_rug_2_1);
                craftImage2.setImageResource(R.drawable.pom_pom_rug_2_2);
                craftImage3.setImageResource(R.drawable.pom_pom_rug_2_3);
                craftImage4.setImageResource(R.drawable.pom_pom_rug_2_4);
                craftImage5.setImageResource(R.drawable.pom_pom_rug_2_5);
                craftImage6.setImageResource(R.drawable.pom_pom_rug_2_6);
                craftImage7.setImageResource(R.drawable.pom_pom_rug_2_7);
                craftImage8.setImageResource(R.drawable.pom_pom_rug_2_8);
                break;
            case 21:
                titleText.setText("Dengan Cotton Sheep");
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.dengan_cotton_sheep_2_1);
                craftImage2.setImageResource(R.drawable.dengan_cotton_sheep_2_2);
                craftImage3.setImageResource(R.drawable.dengan_cotton_sheep_2_3);
                break;
            case 22:
                titleText.setText("Jewellery Box - 1");
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.jewellery_box_2_1);
                craftImage2.setImageResource(R.drawable.jewellery_box_2_2);
                craftImage3.setImageResource(R.drawable.jewellery_box_2_3);
                craftImage4.setImageResource(R.drawable.jewellery_box_2_4);
                craftImage5.setImageResource(R.drawable.jewellery_box_2_5);
                craftImage6.setImageResource(R.drawable.jewellery_box_2_6);
                break;
            case 23:
                titleText.setText("Jewellery Box - 2");
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.jewellery_box_3_1);
                craftImage2.setImageResource(R.drawable.jewellery_box_3_2);
                craftImage3.setImageResource(R.drawable.jewellery_box_3_3);
                craftImage4.setImageResource(R.drawable.jewellery_box_3_4);
                craftImage5.setImageResource(R.drawable.jewellery_box_3_5);
                break;
            case 24:
                titleText.setText("Flower Basket");
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.flower_basket_1_1);
                craftImage2.setImageResource(R.drawable.flower_basket_3_1);
                craftImage3.setImageResource(R.drawable.flower_basket_3_2);
                craftImage4.setImageResource(R.drawable.flower_basket_3_3);
                break;
            case 25:
                titleText.setText("Egg Carton Craft");
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.egg_carton_craft_2_1);
                craftImage2.setImageResource(R.drawable.egg_carton_craft_2_2);
                craftImage3.setImageResource(R.drawable.egg_carton_craft_2_3);
                craftImage4.setImageResource(R.drawable.egg_carton_craft_2_4);
                break;
            case 26:
                titleText.setText("Ribbon Flower");
                layout5.setVisibility(View.GONE);
                layout7.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout9.setVisibility(View.GONE);
                craftImage1.setImageResource(R.drawable.ribbon_flower_2_1);
                craftImage2.setImageResource(R.drawable.ribbon_flower_2_2);
                craftImage3.setImageResource(R.drawable.ribbon_flower_2_3);
                craftImage4.setImageResource(R.drawable.ribbon_flower_2_4);
                break;
        }

        // Runs after the switch because it reads each view's drawable. Views left without a
        // drawable are skipped.
        resizeImages(
                craftImage1, craftImage2, craftImage3,
                craftImage4, craftImage5, craftImage6,
                craftImage7, craftImage8
        );

        // Assigns the field that onResume reads, and loads rate and reviewState for the back and
        // dialog logic.
        prefs=getSharedPreferences("mypref1", MODE_PRIVATE);
        rate =prefs.getInt("rate1",rate);
        reviewState=prefs.getInt("key1",0);

        nativeAdLayout=findViewById(R.id.ads_layout);
        paymentPrefs=ArtandCraftContent2.this.getSharedPreferences("payment",0);
        // Reads the purchase flag again, so adsEnabled matches "check" at the end of onCreate.
        adsEnabled=paymentPrefs.getBoolean("check",true);
    }

 /**
  * Loads an interstitial asynchronously; mInterstitialAd stays null until the load succeeds. On
  * failure it stays null and back simply finishes.
  */
 public void loadInterstitial() {
     AdRequest adRequest = new AdRequest.Builder().build();
     InterstitialAd.load(ArtandCraftContent2.this, getString(R.string.interstitial_ad_unit_id), adRequest,
         new InterstitialAdLoadCallback() {

                         @Override
                         public void onAdFailedToLoad(LoadAdError loadAdError) {
                             Log.i("DifficultArtandCraft2", loadAdError.getMessage());
                             mInterstitialAd = null;
                         }

                         @Override
                         public void onAdLoaded(InterstitialAd interstitialAd) {
                             mInterstitialAd = interstitialAd;
                             // The callback is attached right after load, so it is in place before
                             // onBackPressed can show the ad.
                             mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                 @Override
                                 public void onAdDismissedFullScreenContent() {
                                     // Reports the dismissal to MainActivity2, then finishes this
                                     // activity and drops the reference, so no ad is shown twice.
                                     MainActivity2.onInterstitialDismissed();
                                     System.gc();
                                     Runtime.getRuntime().gc();
                                     ResourceBundle.clearCache();
                                     finish();
                                     mInterstitialAd = null;
                                     Log.d("TAG", "The ad was dismissed.");
                                 }

                                 @Override
                                 public void onAdFailedToShowFullScreenContent(AdError adError) {
                                     // Clearing the reference means a later back press takes the
                                     // no-ad branch.
                                     mInterstitialAd = null;
                                     Log.d("TAG", "The ad failed to show.");
                                 }

                                 @Override
                                 public void onAdShowedFullScreenContent() {
                                     Log.d("TAG", "The ad was shown.");
                                 }
                             });
                         }
                     });
     }
    /**
     * Setting resource 0 clears each image before the activity goes away; the collection and cache
     * calls follow before the superclass call.
     */
    @Override
    protected void onDestroy() {
        craftImage1.setImageResource(0);
        craftImage2.setImageResource(0);
        craftImage3.setImageResource(0);
        craftImage4.setImageResource(0);
        craftImage5.setImageResource(0);
        craftImage6.setImageResource(0);
        craftImage7.setImageResource(0);
        craftImage8.setImageResource(0);
        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        super.onDestroy();

    }

    @Override
    protected void onResume()
    {

        // Depends on prefs, which onCreate and onStart assign before any onResume runs.
        rate =prefs.getInt("rate1",rate);
        super.onResume();
    }
    /**
     * Runs after onCreate and again whenever the activity comes back to the foreground. It
     * re-reads rate, reviewState, proMode, adsFlag and the purchase flag so changes made elsewhere
     * take effect.
     */
    @Override
    protected void onStart()
    {

        prefs=getSharedPreferences("mypref1", MODE_PRIVATE);
        rate =prefs.getInt("rate1",rate);
        reviewState=prefs.getInt("key1",0);
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("s", MODE_PRIVATE);
        proMode = (prefs.getInt("a",0));
        adPrefs =ArtandCraftContent2.this.getSharedPreferences("Ads",MODE_PRIVATE);
        adsFlag =adPrefs.getInt("flag", 0);
        paymentPrefs=ArtandCraftContent2.this.getSharedPreferences("payment",0);
        adsEnabled=paymentPrefs.getBoolean("check",true);

        // buyButton becomes visible whenever adsFlag is 3, while loadNativeAd itself does nothing
        // if ads are off. Since onStart can run many times, the native ad may be requested again
        // on each start.
        if(adsFlag==3)
        {
            loadNativeAd();
            buyButton.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Reuses the native ad cached in NativeAdHelper when there is one. Otherwise it loads one and
     * shows it in adContainer, or hides nativeAdLayout if loading fails.
     */
    public void loadNativeAd() {
        if (adsEnabled) {
            // Looked up here rather than in onCreate; the listener below reads the field when the
            // ad arrives.
            adContainer = findViewById(R.id.adcontainer);
            if (NativeAdHelper.cachedNativeAd != null) {
                NativeAdHelper.showNativeAd(getApplication(), adContainer, nativeAdLayout, NativeAdHelper.cachedNativeAd);
            } else {
                NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        NativeAdHelper.showNativeAd(getApplication(), adContainer, nativeAdLayout, ad);
                    }

                    @Override
                    public void onNativeAdFailed() {
                        nativeAdLayout.setVisibility(View.GONE);
                    }
                });
            }
        }
    }



    /**
     * When reviewState is 0 this starts the in-app review and keeps the activity open. Otherwise
     * it writes rate 4, finishes, and opens the store page in a viewer.
     */
    private void onRateButtonClick(View view) {
        if (reviewState == 0) {
            requestReview();
            dialog.dismiss();
        } else {
            rate = 4;
            finish();
            prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("rate1", rate);
            editor.apply();
            Uri uri = Uri.parse(rateUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            dialog.dismiss();
        }
    }

    /**
     * Handler for the second rate control; it does exactly what onRateButtonClick does.
     */
    private void onRateButtonClick2(View view) {

        if (reviewState == 0) {
            requestReview();
            dialog.dismiss();
        } else {
            rate = 4;
            finish();
            prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("rate1", rate);
            editor.apply();
            Uri uri = Uri.parse(rateUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            dialog.dismiss();
        }
    }

    /**
     * Writes rate 0 and finishes. With rate 0 the next back press skips the dialog, and onCreate
     * may load an interstitial again.
     */
    private void onNoThanksClick(View view) {
        dialog.dismiss();
        finish();
        rate = 0;
        prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("rate1", rate);
        editor.apply();
    }

    /**
     * Writes rate 4 and finishes, the same stored value as the rate path when a review already
     * ran.
     */
    private void onLaterClick(View view) {
        rate = 4;
        finish();
        prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("rate1", rate);
        editor.apply();
        dialog.dismiss();
    }

    /**
     * Builds the non-cancelable rating dialog from a custom layout and connects its four controls
     * to the handlers above.
     */
    private void showRateDialog() {
        dialog = new AlertDialog.Builder(this).create();
        // show() must come first: AlertDialog installs its own content when shown, which would
        // overwrite a layout set earlier. The findViewById calls below need the custom layout in
        // place.
        dialog.show();
        dialog.setContentView(R.layout.raterate);
        // Back and outside taps cannot close it, so one of the four controls must be used.
        dialog.setCancelable(false);
        dialog.setTitle("");

        Button laterButton = dialog.findViewById(R.id.later);
        Button neverButton = dialog.findViewById(R.id.nothank);
        LinearLayout rateButton = dialog.findViewById(R.id.ratenow);
        Button ratetButton = dialog.findViewById(R.id.ratenow2);

        rateButton.setOnClickListener(this::onRateButtonClick);
        ratetButton.setOnClickListener(this::onRateButtonClick2);
        neverButton.setOnClickListener(this::onNoThanksClick);
        laterButton.setOnClickListener(this::onLaterClick);
    }
    /**
     * Asks the platform for review info, then launches the in-app review flow. reviewState becomes
     * 3 if the flow completes and 0 otherwise, and that value is saved under "key1".
     */
    public void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(ArtandCraftContent2.this);
        reviewManager.requestReviewFlow().addOnCompleteListener(request -> {
            if (request.isSuccessful()) {
                ReviewInfo reviewInfo = request.getResult();

                reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(flow -> {
                    if (flow.isSuccessful()) {
                        // Only the launch flow's result is saved. The request failure below resets
                        // the field but writes nothing.
                        reviewState = 3;
                    } else {
                        reviewState = 0;
                    }
                    prefs = getSharedPreferences("mypref1", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("key1", reviewState);
                    editor.apply();
                });

            } else {
                // The request failed: reviewState is reset in memory only, so "key1" keeps its
                // earlier value.
                reviewState = 0;
            }
        });
    }



}
