/*
 * Shows one clay craft entry, chosen by the integer extra "key": onCreate maps that number to a
 * title and up to eight step images, hides unused rows and sizes each image to the screen width.
 * Ads depend on the "check" flag in the "payment" preferences. It defaults to true and is cleared
 * when a Play Billing purchase succeeds or the item is already owned. While it is true, an
 * interstitial may be preloaded, and a native ad is shown in onStart when the "Ads" flag is 3.
 * Back navigation may first offer a rating dialog, then shows the interstitial or moves to another
 * screen, empties the cache directory and finishes.
 */
package com.example.deepak.easycraft.Clay;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.deepak.easycraft.Aboutus;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.NativeAdHelper;
import com.example.deepak.easycraft.ProActivity;
import com.example.deepak.easycraft.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class MediumExpertClayArtContent2 extends Activity implements PurchasesUpdatedListener {
	/**
	 * Title and step caption views; only title_text gets text in this code, the captions are
	 * looked up but left as the layout defines them.
	 */
	TextView title_text,caption2,caption3,caption4,caption5,caption6,caption7,caption8,caption9;
	/**
	 * Step image views thumb1..thumb8 plus toolbar buttons; thumb7 and thumb8 are bound to the
	 * img_decor8 and img_decor9 ids, so they skip img_decor7.
	 */
	ImageView thumb1,thumb2,thumb3,thumb4,thumb5,thumb6,thumb7,thumb8,backbtn,about;
	/**
	 * Row containers hidden per entry in the switch; row1 is bound to option6 and row2..row6 to
	 * option1..option5, so row numbers do not follow the id numbers.
	 */
	LinearLayout row1,row2,row3,row4,row5,row6,row7,row8,row9,layout;
	InterstitialAd interstitialAd;
	/**
	 * rate mirrors "rate1" in "mypref1" (3 triggers the rating dialog, 4 and 0 are stored by its
	 * buttons), pos is the selected entry, rateDialogFlag alternates back presses between dialog
	 * and exit, reviewState mirrors "key1", and proMode mirrors "a" in "s".
	 */
	int adsFlag,rate,pos,rateDialogFlag,reviewState,proMode;
	String storeUrl="https://play.google.com/store/apps/details?id=com.example.craftapp";
	/**
	 * adsPrefs holds "Ads", prefs holds "mypref1", ppp holds "payment" and dayprefs holds
	 * "MyPref2"; ppp must be set before any billing callback writes through it, which onCreate
	 * does before connecting.
	 */
	SharedPreferences adsPrefs,prefs,ppp,dayprefs;
	int dayCount=0;
	/**
	 * Boxed flag read from "payment"/"check" with default true; true keeps ads enabled and false
	 * means a purchase was recorded, and onBackPressed unboxes it.
	 */
	Boolean check;
	FrameLayout adContainerView1;
	LinearLayout adContainerView;
	BillingClient billingClient;
	AlertDialog dialog;
	/**
	 * Remove-ads button; it starts hidden, is shown only when the "Ads" flag is 3, and gets a
	 * working click handler only after showProducts finds the product.
	 */
	ImageView purchase;
	String screenTitle;
	String TAG = "demo";
	@Override
	public void onPurchasesUpdated(BillingResult billingResult,
								   List purchases) {
		// Codes follow BillingClient.BillingResponseCode: 0 is OK, 1 is USER_CANCELED and 7 is
		// ITEM_ALREADY_OWNED; any other code is ignored here.
		int responseCode = billingResult.getResponseCode();
		if (responseCode == 0) {
			// On success the ad-free state is persisted before navigation, so screens opened next
			// already read check as false.
			SharedPreferences.Editor edi=ppp.edit();
			edi.putBoolean("check",false);
			edi.apply();
			check=false;
			// finish() only schedules this activity's end, so the following startActivity still
			// runs and ExpertClayArt2 replaces this screen.
			finish();
			start(ExpertClayArt2.class);
			if (purchases != null) {
				// The listener receives a raw List, so each element is cast to Purchase; every
				// purchase in the update is consumed in turn.
				for (Purchase purchase : (List<Purchase>) purchases) {
					acknowledgePurchase(purchase);
				}


			}} else if (responseCode == 1) {
			Log.d("payment","cancel");

		} else if (responseCode == 7) {
			// An already-owned item is treated like a completed purchase for ad purposes but stays
			// on this screen and consumes nothing.
			SharedPreferences.Editor edi=ppp.edit();
			edi.putBoolean("check",false);
			edi.apply();
			check=false;
		}
	}
	/**
	 * Consumes, rather than merely acknowledges, the purchase through consumeAsync, so the
	 * "stop.ads" product can be bought again later; pending or other states are skipped.
	 */
	void acknowledgePurchase(Purchase purchase)
	{
		// 1 = purchased
		if (purchase.getPurchaseState() == 1) {
			ConsumeParams consumeParams = ConsumeParams.newBuilder()
					.setPurchaseToken(purchase.getPurchaseToken())
					.build();
			ConsumeResponseListener listener = (billingResult, s) -> {
				Log.i(TAG, billingResult.getDebugMessage());
				// The listener runs after the asynchronous consume finishes and rewrites
				// check=false in preferences only; the in-memory check field is not touched here.
				if (billingResult.getResponseCode() == 0) {
					SharedPreferences.Editor edi=ppp.edit();
					edi.putBoolean("check",false);
					edi.apply();
				}
			};
			billingClient.consumeAsync(consumeParams, listener);
		}
	}

	@Override
	public void onBackPressed() {
		// Worked trace with rate 3: the first back press shows the dialog and sets rateDialogFlag
		// to 2, the next one takes the else branch, resets the flag to 0 and leaves, so dialog and
		// exit alternate.
		if (rate==3 && rateDialogFlag==0){
			rateme();
			rateDialogFlag=2;
		}else {
			rateDialogFlag=0;
			// Ads enabled: show the preloaded interstitial if one is held, otherwise release
			// memory and close at once; the interstitial's dismiss callback also calls finish().
			if (check){
				if (interstitialAd != null) {
					interstitialAd.show(this);
				} else {
					System.gc();
					Runtime.getRuntime().gc();
					ResourceBundle.clearCache();
					finish();
				}
			}else {
				// Ad-free users go to ProActivity when the stored "a" value is 4 and to
				// ExpertClayArt2 for any other value.
				if (proMode==4){
					startActivity(new Intent(MediumExpertClayArtContent2.this,ProActivity.class));
				}else {
					start(ExpertClayArt2.class);
				}
			}
			System.gc();
			try{
				// Deletes the contents of the app cache directory on every exit taken through this
				// branch; any failure is printed and does not stop finish().
				clearCache(this);
			}catch (Exception e){
				e.printStackTrace();
			}
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout, title string and later the interstitial unit id come from numeric resource ids
		// rather than R constants, so they must be kept in step with the generated resources.
		setContentView(2131427390);
		screenTitle=getString(2131755361);
		proMode=getSharedPreferences("s",MODE_PRIVATE).getInt("a",0);
		// Callers must start this activity with extras holding "key"; without any extras
		// getExtras() returns null and this call throws, and a missing "key" gives 0, which
		// matches no case below.
		pos=getIntent().getExtras().getInt("key");
		layout=findViewById(R.id.layout_header);
		backbtn=findViewById(R.id.img_back);
		// The toolbar back image reuses onBackPressed, so it gets the same rating-dialog and ad
		// logic as the system back key.
		backbtn.setOnClickListener(r -> onBackPressed());
		adsPrefs=getSharedPreferences("Ads",MODE_PRIVATE);
		adsFlag=adsPrefs.getInt("flag",0);

		dayprefs=getSharedPreferences("MyPref2",MODE_PRIVATE);
		dayCount=dayprefs.getInt("daykey",0);

		ppp=getSharedPreferences("payment",0);
		// First read of the ad flag; it is read again after the switch and in onStart, and the
		// last read before ads are shown is the one that counts.
		check=ppp.getBoolean("check",true);

		purchase=findViewById(R.id.remove_Ads);
		// Hidden by default; onStart makes it visible only when adsFlag is 3.
		purchase.setVisibility(View.GONE);

		row1=findViewById(R.id.option6);
		row2=findViewById(R.id.option1);
		row3=findViewById(R.id.option2);
		row4=findViewById(R.id.option3);
		row5=findViewById(R.id.option4);
		row6=findViewById(R.id.option5);
		row7=findViewById(R.id.option7);
		row8=findViewById(R.id.option8);
		row9=findViewById(R.id.option9);
		title_text=findViewById(R.id.img_label1);
		caption2=findViewById(R.id.img_label2);
		caption3=findViewById(R.id.img_label3);
		caption4=findViewById(R.id.img_label4);
		caption5=findViewById(R.id.img_label5);
		caption6=findViewById(R.id.img_label6);
		caption7=findViewById(R.id.img_label7);
		caption8=findViewById(R.id.img_label8);
		caption9=findViewById(R.id.img_label9);
		thumb1=findViewById(R.id.img_decor1);
		thumb2=findViewById(R.id.img_decor2);
		thumb3=findViewById(R.id.img_decor3);
		thumb4=findViewById(R.id.img_decor4);
		thumb5=findViewById(R.id.img_decor5);
		thumb6=findViewById(R.id.img_decor6);
		thumb7=findViewById(R.id.img_decor8);
		thumb8=findViewById(R.id.img_decor9);

		// execute() runs onPreExecute on this thread before returning, so thumb1..thumb7 are
		// cleared before the switch below assigns the new images.
		new ImageLoadTask().execute();
		// The current field value (0 on first creation) is the default, so a missing "rate1"
		// leaves rate at 0.
		rate = getSharedPreferences("mypref1", MODE_PRIVATE).getInt("rate1", rate);
		// The interstitial is preloaded only when ads are enabled, the rating dialog is not due
		// (rate not 3) and MainActivity2.lastAdTime is 0.
		if (check && rate!=3 && MainActivity2.lastAdTime==0){
			loadInterstitialAd();
		}
		about=findViewById(R.id.img_toolbar);
		about.setOnClickListener(v -> start(Aboutus.class));

		// Pending purchases are enabled and this activity is the purchase listener, so completed
		// buys arrive in onPurchasesUpdated.
		billingClient = BillingClient.newBuilder(this)
				.enablePendingPurchases()
				.setListener(this)
				.build();
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				// Products are queried only after a successful setup; a failed setup or a
				// disconnect leaves the buy button with the no-op handler set below.
				if (billingResult.getResponseCode() == 0) {
					showProducts();
				}
			}
			@Override
			public void onBillingServiceDisconnected() {

			}
		});
		// Placeholder handler until showProducts installs the real one; if the query succeeds
		// first, this line replaces that handler with the no-op.
		purchase.setOnClickListener(k->{});


		// Each case sets the title, assigns as many step images as the entry has, from thumb1
		// onward, and hides trailing rows; unassigned thumbs stay empty and are not resized later,
		// and a pos outside 1..33 changes nothing.
		switch (pos){
			case 1:
				title_text.setText("Elephant 1");
				thumb1.setImageResource(2131167428);
				thumb2.setImageResource(2131167429);
				thumb3.setImageResource(2131167430);
				thumb4.setImageResource(2131167431);
				thumb5.setImageResource(2131167432);

				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 2:
				title_text.setText("Elephant 2");

				thumb1.setImageResource(2131167295);
				thumb2.setImageResource(2131167296);
				thumb3.setImageResource(2131167297);
				thumb4.setImageResource(2131167298);
				thumb5.setImageResource(2131167299);

				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 3:
				title_text.setText("Bird Couple");

				thumb1.setImageResource(2131167433);
				thumb2.setImageResource(2131167434);
				thumb3.setImageResource(2131167435);
				thumb4.setImageResource(2131167436);
				thumb5.setImageResource(2131167437);
				thumb6.setImageResource(2131167438);

				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 4:
				title_text.setText("Flower 1");

				thumb1.setImageResource(2131167440);
				thumb2.setImageResource(2131167441);
				thumb3.setImageResource(2131167442);
				thumb4.setImageResource(2131167443);
				thumb5.setImageResource(2131167444);

				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 5:
				title_text.setText("Flower 2");

				thumb1.setImageResource(2131167333);
				thumb2.setImageResource(2131167334);

				row4.setVisibility(View.GONE);
				row5.setVisibility(View.GONE);
				row6.setVisibility(View.GONE);
				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 6:
				title_text.setText("Butterfly");

				thumb1.setImageResource(2131167445);
				thumb2.setImageResource(2131167446);
				thumb3.setImageResource(2131167447);

				row5.setVisibility(View.GONE);
				row6.setVisibility(View.GONE);
				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 7:
				title_text.setText("Zebra");

				thumb1.setImageResource(2131168162);
				thumb2.setImageResource(2131168163);
				thumb3.setImageResource(2131168164);
				thumb4.setImageResource(2131168165);
				thumb5.setImageResource(2131168166);
				thumb6.setImageResource(2131168167);
				thumb7.setImageResource(2131168168);


				row9.setVisibility(View.GONE);

				break;

			case 8:
				title_text.setText("Earring");

				thumb1.setImageResource(2131167279);
				thumb2.setImageResource(2131167280);
				thumb3.setImageResource(2131167281);
				thumb4.setImageResource(2131167282);
				thumb5.setImageResource(2131167283);

				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 9:
				title_text.setText("Ring Holder");

				thumb1.setImageResource(2131167284);
				thumb2.setImageResource(2131167285);
				thumb3.setImageResource(2131167286);
				thumb4.setImageResource(2131167287);
				thumb5.setImageResource(2131167288);

				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 10:
				title_text.setText("Lazos Fondant");

				thumb1.setImageResource(2131167289);
				thumb2.setImageResource(2131167290);
				thumb3.setImageResource(2131167291);
				thumb4.setImageResource(2131167292);
				thumb5.setImageResource(2131167293);
				thumb6.setImageResource(2131167294);

				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 11:
				title_text.setText("Little Bee");

				thumb1.setImageResource(2131167300);
				thumb2.setImageResource(2131167301);

				row4.setVisibility(View.GONE);
				row5.setVisibility(View.GONE);
				row6.setVisibility(View.GONE);
				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 12:
				title_text.setText("Rose");

				thumb1.setImageResource(2131167302);
				thumb2.setImageResource(2131167303);
				thumb3.setImageResource(2131167304);

				row5.setVisibility(View.GONE);
				row6.setVisibility(View.GONE);
				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 13:
				title_text.setText("Santa Claus");

				thumb1.setImageResource(2131167305);
				thumb2.setImageResource(2131167306);
				thumb3.setImageResource(2131167307);
				thumb4.setImageResource(2131167308);
				thumb5.setImageResource(2131167309);
				thumb6.setImageResource(2131167310);
				thumb7.setImageResource(2131167311);
				thumb8.setImageResource(2131167312);

				break;

			case 14:
				title_text.setText("Santa Christmas Bag");

				thumb1.setImageResource(2131167313);
				thumb2.setImageResource(2131167314);
				thumb3.setImageResource(2131167315);
				thumb4.setImageResource(2131167316);
				thumb5.setImageResource(2131167317);
				thumb6.setImageResource(2131167318);
				thumb7.setImageResource(2131167319);

				row9.setVisibility(View.GONE);

				break;

			case 15:
				title_text.setText("Daffodils Earring");

				thumb1.setImageResource(2131167320);
				thumb2.setImageResource(2131167321);
				thumb3.setImageResource(2131167322);
				thumb4.setImageResource(2131167323);
				thumb5.setImageResource(2131167324);
				thumb6.setImageResource(2131167325);
				thumb7.setImageResource(2131167326);

				row9.setVisibility(View.GONE);

				break;

			case 16:
				title_text.setText("Cake Flower");

				thumb1.setImageResource(2131167327);
				thumb2.setImageResource(2131167328);
				thumb3.setImageResource(2131167329);
				thumb4.setImageResource(2131167330);
				thumb5.setImageResource(2131167331);
				thumb6.setImageResource(2131167332);


				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 17:
				title_text.setText("Snail");

				thumb1.setImageResource(2131167335);
				thumb2.setImageResource(2131167336);
				thumb3.setImageResource(2131167337);
				thumb4.setImageResource(2131167338);
				thumb5.setImageResource(2131167339);

				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 18:
				title_text.setText("Orange Cane");

				thumb1.setImageResource(2131167340);
				thumb2.setImageResource(2131167341);
				thumb3.setImageResource(2131167342);
				thumb4.setImageResource(2131167343);
				thumb5.setImageResource(2131167344);

				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 19:
				title_text.setText("Penguin");

				thumb1.setImageResource(2131167345);
				thumb2.setImageResource(2131167346);
				thumb3.setImageResource(2131167347);

				row5.setVisibility(View.GONE);
				row6.setVisibility(View.GONE);
				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 20:
				title_text.setText("Daisy Flower");

				thumb1.setImageResource(2131167348);
				thumb2.setImageResource(2131167349);
				thumb3.setImageResource(2131167350);
				thumb4.setImageResource(2131167351);
				thumb5.setImageResource(2131167352);
				thumb6.setImageResource(2131167353);
				thumb7.setImageResource(2131167354);
				thumb8.setImageResource(2131167355);

				break;

			case 21:
				title_text.setText("Leaf Cane");

				thumb1.setImageResource(2131167356);
				thumb2.setImageResource(2131167357);
				thumb3.setImageResource(2131167358);

				row5.setVisibility(View.GONE);
				row6.setVisibility(View.GONE);
				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 22:
				title_text.setText("Yellow Rose");

				thumb1.setImageResource(2131167359);
				thumb2.setImageResource(2131167360);
				thumb3.setImageResource(2131167361);
				thumb4.setImageResource(2131167362);

				row6.setVisibility(View.GONE);
				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 23:
				title_text.setText("Princess Doll");

				thumb1.setImageResource(2131167363);
				thumb2.setImageResource(2131167364);
				thumb3.setImageResource(2131167365);
				thumb4.setImageResource(2131167366);
				thumb5.setImageResource(2131167367);
				thumb6.setImageResource(2131167368);
				thumb7.setImageResource(2131167369);
				thumb8.setImageResource(2131167370);

				break;

			case 24:
				title_text.setText("Tomato Cane");

				thumb1.setImageResource(2131167371);
				thumb2.setImageResource(2131167372);
				thumb3.setImageResource(2131167373);
				thumb4.setImageResource(2131167374);
				thumb5.setImageResource(2131167375);
				thumb6.setImageResource(2131167376);
				thumb7.setImageResource(2131167377);
				thumb8.setImageResource(2131167378);
				break;

			case 25:
				title_text.setText("Kiwi Cane");

				thumb1.setImageResource(2131167379);
				thumb2.setImageResource(2131167380);
				thumb3.setImageResource(2131167381);
				thumb4.setImageResource(2131167382);
				thumb5.setImageResource(2131167383);
				thumb6.setImageResource(2131167384);

				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 26:
				title_text.setText("Swan Couple");

				thumb1.setImageResource(2131167385);
				thumb2.setImageResource(2131167386);
				thumb3.setImageResource(2131167387);

				row5.setVisibility(View.GONE);
				row6.setVisibility(View.GONE);
				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 27:
				title_text.setText("Tutu Cake");

				thumb1.setImageResource(2131167388);
				thumb2.setImageResource(2131167389);
				thumb3.setImageResource(2131167390);

				row5.setVisibility(View.GONE);
				row6.setVisibility(View.GONE);
				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 28:
				title_text.setText("Felt Flower");

				thumb1.setImageResource(2131167393);
				thumb2.setImageResource(2131167394);
				thumb3.setImageResource(2131167395);
				thumb4.setImageResource(2131167396);
				thumb5.setImageResource(2131167397);

				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 29:
				title_text.setText("Clay Rose");

				thumb1.setImageResource(2131167398);
				thumb2.setImageResource(2131167399);
				thumb3.setImageResource(2131167400);
				thumb4.setImageResource(2131167401);

				row6.setVisibility(View.GONE);
				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 30:
				title_text.setText("Lion");

				thumb1.setImageResource(2131167402);
				thumb2.setImageResource(2131167403);
				thumb3.setImageResource(2131167404);
				thumb4.setImageResource(2131167405);
				thumb5.setImageResource(2131167406);
				thumb6.setImageResource(2131167407);
				thumb7.setImageResource(2131167408);

				row9.setVisibility(View.GONE);

				break;

			case 31:
				title_text.setText("Teddy");

				thumb1.setImageResource(2131167409);
				thumb2.setImageResource(2131167410);
				thumb3.setImageResource(2131167411);
				thumb4.setImageResource(2131167412);

				row6.setVisibility(View.GONE);
				row7.setVisibility(View.GONE);
				row8.setVisibility(View.GONE);
				row9.setVisibility(View.GONE);

				break;

			case 32:
				title_text.setText("Beyond Yarn");

				thumb1.setImageResource(2131167413);
				thumb2.setImageResource(2131167414);
				thumb3.setImageResource(2131167415);
				thumb4.setImageResource(2131167416);
				thumb5.setImageResource(2131167417);
				thumb6.setImageResource(2131167418);
				thumb7.setImageResource(2131167419);

				row9.setVisibility(View.GONE);

				break;

			case 33:
				title_text.setText("Snowflake Cane");

				thumb1.setImageResource(2131167420);
				thumb2.setImageResource(2131167421);
				thumb3.setImageResource(2131167422);
				thumb4.setImageResource(2131167423);
				thumb5.setImageResource(2131167424);
				thumb6.setImageResource(2131167425);
				thumb7.setImageResource(2131167426);
				thumb8.setImageResource(2131167427);

				break;

		}

		// Must run after the switch: setImgHeight skips any view without a drawable, so only the
		// images just assigned get screen-sized layout params.
		scaleImage(thumb1,thumb2,thumb3,thumb4,thumb5,thumb6,thumb7,thumb8);

		// prefs is assigned here so that onResume, which runs after onStart, always has a non-null
		// SharedPreferences to read from.
		prefs=getSharedPreferences("mypref1",MODE_PRIVATE);
		rate=prefs.getInt("rate1",rate);
		reviewState=prefs.getInt("key1",0);
		adContainerView = findViewById(R.id.card_banner);

		ppp=getSharedPreferences("payment",0);
		check=ppp.getBoolean("check",true);
	}

	@Override
	protected void onDestroy() {
		// Drops every step image before the explicit garbage-collection calls so the bitmaps can
		// be reclaimed as the activity is torn down.
		thumb1.setImageResource(0);
		thumb2.setImageResource(0);
		thumb3.setImageResource(0);
		thumb4.setImageResource(0);
		thumb5.setImageResource(0);
		thumb6.setImageResource(0);
		thumb7.setImageResource(0);
		thumb8.setImageResource(0);
		System.gc();
		Runtime.getRuntime().gc();
		ResourceBundle.clearCache();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Re-reads "rate1" each time the screen comes back, so a value written elsewhere decides
		// whether the next back press shows the rating dialog.
		rate=prefs.getInt("rate1",rate);
		super.onResume();
	}

	@Override
	protected void onStart() {
		// All preference-backed fields are refreshed on every start, so changes made while another
		// screen was in front, such as a purchase, take effect here.
		proMode=getSharedPreferences("s",MODE_PRIVATE).getInt("a",0);
		prefs=getSharedPreferences("mypref1",MODE_PRIVATE);
		rate=prefs.getInt("rate1",rate);
		reviewState=prefs.getInt("key1",0);
		super.onStart();
		adsPrefs=getSharedPreferences("Ads",MODE_PRIVATE);
		adsFlag=adsPrefs.getInt("flag",0);
		ppp=getSharedPreferences("payment",0);
		check=ppp.getBoolean("check",true);
		// Flag 3 is the only value that shows the native ad and the remove-ads button; adConfig
		// still checks the purchase flag itself.
		if (adsFlag == 3){
			adConfig();
			purchase.setVisibility(View.VISIBLE);
		}
	}

	private void start(Class clazz){
		startActivity(new Intent(MediumExpertClayArtContent2.this, clazz));
	}

	/**
	 * Sizes the view to the screen width minus a 30dp margin on each side and keeps the drawable's
	 * aspect ratio; the drawable is returned but scaleImage ignores it.
	 */
	private Drawable setImgHeight(View img) {
		Drawable drawable = ((ImageView) img).getDrawable();
		if (drawable != null) {

			int imgWidth = drawable.getIntrinsicWidth();
			int imgHeight = drawable.getIntrinsicHeight();
			// Example at 1080px width and density 3: one margin is (int)(90 + 0.5) = 90px, doubled
			// to 180, giving a width of 900px.
			int imgWidthNew = getResources().getDisplayMetrics().widthPixels-(int) ((30 * getResources().getDisplayMetrics().density) + 0.5f)*2;
			int imgHeightNew = imgWidthNew;
			// Square images keep height equal to width; an 800x600 image gives ratio 1.333 and
			// height round(900 / 1.333) = 675px.
			if (imgWidth != imgHeight) {
				float imgratio = imgWidth / (float) imgHeight;
				imgHeightNew = Math.round(imgWidthNew / imgratio);
			}
			// LinearLayout params replace the view's existing params, so the step images must sit
			// directly inside a LinearLayout for them to apply.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imgWidthNew, imgHeightNew);
			img.setLayoutParams(lp);
		}
		return drawable;
	}
	private void scaleImage(ImageView... view) {
		for (ImageView image : view) {
			setImgHeight(image);
		}
	}
	/**
	 * The background step only returns thumb1 and onPostExecute logs it; the work that affects the
	 * screen is the clearing of thumb1..thumb7 in onPreExecute, while thumb8 is left as it is.
	 */
	public class ImageLoadTask extends AsyncTask <ImageView,Void,ImageView> {
		@Override
		protected ImageView doInBackground(ImageView... params) {
			return thumb1;
		}

		@Override
		protected void onPostExecute(ImageView imageView) {
			Log.d("data", imageView.toString());
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			thumb1.setImageResource(0);
			thumb2.setImageResource(0);
			thumb3.setImageResource(0);
			thumb4.setImageResource(0);
			thumb5.setImageResource(0);
			thumb6.setImageResource(0);
			thumb7.setImageResource(0);

		}
	}
	public void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		// Loads asynchronously; the result arrives in a callback, so interstitialAd stays null
		// until loading finishes and onBackPressed then exits without an ad.
		InterstitialAd.load(this, getString(2131755255), adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				Log.i("ExpertClayArt2", loadAdError.getMessage());
				interstitialAd = null;
			}
			@Override
			public void onAdLoaded(InterstitialAd ad) {
				setupAd(ad);
			}
			public void setupAd(InterstitialAd ad) {
				// The ad is stored before its callback is set, so a back press right after loading
				// can show it with the dismissal handling in place.
				interstitialAd = ad;
				ad.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						// Dismissal notifies MainActivity2, frees memory, closes this screen and
						// drops the used ad, since an interstitial is shown at most once.
						MainActivity2.onInterstitialDismissed();
						System.gc();
						Runtime.getRuntime().gc();
						ResourceBundle.clearCache();
						finish();
						interstitialAd = null;
						Log.d("TAG", "The ad was dismissed.");
					}
					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						// Clearing the reference means the next back press takes the no-ad path
						// and finishes directly.
						interstitialAd = null;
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
	public void adConfig(){
		// Checked again here so a purchase recorded after adsFlag was read still suppresses the
		// native ad.
		if (check) {
			adContainerView1 = findViewById(R.id.nativearea);
			// A native ad already cached in NativeAdHelper is reused; otherwise one is loaded and
			// shown in the callback, or the banner container is hidden on failure.
			if (NativeAdHelper.cachedNativeAd != null) {
				NativeAdHelper.showNativeAd(getApplication(), adContainerView1, adContainerView, NativeAdHelper.cachedNativeAd);
			} else {
				NativeAdHelper.loadNativeAd(getApplication(), new NativeAdHelper.NativeAdListener() {
					@Override
					public void onNativeAdLoaded(NativeAd ad) {
						NativeAdHelper.showNativeAd(getApplication(), adContainerView1, adContainerView, ad);
					}

					@Override
					public void onNativeAdFailed() {
						adContainerView.setVisibility(View.GONE);
					}
				});
			}
		}
	}
	/**
	 * Asks Play Billing for the one-time product "stop.ads" and, on success with a non-null list,
	 * makes the remove-ads button start a purchase of the first result.
	 */
	public void showProducts() {

		List<String> skuProductList=new ArrayList<>();//create a list and add your sku details to it
		skuProductList.add("stop.ads");
		SkuDetailsParams.Builder skuDetailsParams =SkuDetailsParams.newBuilder();
		skuDetailsParams.setSkusList(skuProductList).setType("inapp");
		billingClient.querySkuDetailsAsync(
				skuDetailsParams.build(), (billingResult1, productDetailsList) -> {
					if (billingResult1.getResponseCode() == 0 && productDetailsList != null) {
						// The handler is installed from the query callback; an empty result list
						// makes get(0) throw when tapped, and that is caught and printed below.
						purchase.setOnClickListener(v -> {
							try{
								BillingFlowParams billingFlowParams = BillingFlowParams
										.newBuilder()
										.setSkuDetails((SkuDetails) productDetailsList.get(0))
										.build();
								// Only the launch result is returned here; the outcome of the
								// purchase itself arrives later in onPurchasesUpdated.
								billingClient.launchBillingFlow(MediumExpertClayArtContent2.this, billingFlowParams).getResponseCode();
							}catch (Exception e){
								e.printStackTrace();
							}
						});
					}
				}
		);
	}
	public static void clearCache(Context context) {
		try {
			File dir = context.getCacheDir();
			deleteDir(dir);
		} catch (Exception e) { e.printStackTrace();}
	}
	/**
	 * Deletes depth-first, since a directory can only be removed when empty; it stops and returns
	 * false at the first child that cannot be deleted, leaving later children in place.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			// A null child list, returned when the directory cannot be read, counts as zero
			// children, and the directory delete is then attempted directly.
			for (int i = 0; i < (children != null ? children.length : 0); i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
			return dir.delete();
		} else return dir != null && dir.isFile() && dir.delete();
	}

	void rateme(){
		dialog = new AlertDialog.Builder(MediumExpertClayArtContent2.this).create();
		dialog.show();
		// The custom layout is set after show(), once the dialog window exists; the buttons below
		// are looked up in that layout.
		dialog.setContentView(2131427487);
		// Not cancelable, so one of the four buttons must be used to leave the dialog.
		dialog.setCancelable(false);
		dialog.setTitle("");

		Button setRemoveAds=dialog.findViewById(R.id.ads);

		Button rateme_btn=dialog.findViewById(R.id.rateme);

		LinearLayout dismis_btn=dialog.findViewById(R.id.dismis);

		Button remind=dialog.findViewById(R.id.later);

		// Without a stored review result, try the in-app review; otherwise open the store page
		dismis_btn.setOnClickListener(v -> {

			if (reviewState==0){
				requestReview();
				dialog.dismiss();
			}else {
				// Storing 4 keeps the dialog from reappearing, because onBackPressed shows it only
				// when rate is 3.
				rate=4;
				finish();
				prefs=getSharedPreferences("mypref1",MODE_PRIVATE);
				SharedPreferences.Editor edit=prefs.edit();
				edit.putInt("rate1",rate);
				edit.apply();
				Uri uri = Uri.parse(storeUrl);
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
				dialog.dismiss();
			}

		});

		// Same behaviour as the dismiss area: the in-app review when reviewState is 0, otherwise
		// store rate 4, close and open the store page.
		rateme_btn.setOnClickListener(v -> {
			if (reviewState==0){
				requestReview();
				dialog.dismiss();
			}else {
				rate=4;
				finish();
				prefs=getSharedPreferences("mypref1",MODE_PRIVATE);
				SharedPreferences.Editor edit=prefs.edit();
				edit.putInt("rate1",rate);
				edit.apply();
				Uri uri = Uri.parse(storeUrl);
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
				dialog.dismiss();
			}});
		remind.setOnClickListener(v -> {

			dialog.dismiss();
			finish();
			// Writing 0 postpones the prompt: the dialog returns only once "rate1" becomes 3
			// again.
			rate=0;
			prefs=getSharedPreferences("mypref1",MODE_PRIVATE);
			SharedPreferences.Editor edit=prefs.edit();
			edit.putInt("rate1",rate);
			edit.apply();

		});

		// Like rating, this stores 4 so the dialog stops appearing, then closes the screen; it
		// does not start a purchase.
		setRemoveAds.setOnClickListener(v -> {
			rate=4;
			finish();
			prefs=getSharedPreferences("mypref1",MODE_PRIVATE);
			SharedPreferences.Editor edit=prefs.edit();
			edit.putInt("rate1",rate);
			edit.apply();
			dialog.dismiss();
		});
	}
	// Requests and launches the in-app review flow, storing the outcome under "key1"
	public void requestReview() {
		ReviewManager reviewManager = ReviewManagerFactory.create(this);

		// Both the request and the launch are asynchronous Play Core tasks, so the outcome is
		// recorded in the nested listeners, not when this method returns.
		reviewManager.requestReviewFlow().addOnCompleteListener(request -> {

			if (request.isSuccessful()) {
				reviewManager.launchReviewFlow(MediumExpertClayArtContent2.this, (ReviewInfo) request.getResult()).addOnCompleteListener(flow->{

					if (flow.isSuccessful()) {

						// A completed flow stores 3, after which the rating buttons open the store
						// page instead of asking for an in-app review again.
						reviewState=3;
					} else {

						reviewState=0;
					}

					prefs=getSharedPreferences("mypref1",MODE_PRIVATE);
					SharedPreferences.Editor edit=prefs.edit();
					edit.putInt("key1",reviewState);
					edit.apply();
				});

			} else {
				// A failed request only resets the field and writes nothing, so the stored "key1"
				// value stays as it was.
				reviewState=0;

			}

		});
	}
}
