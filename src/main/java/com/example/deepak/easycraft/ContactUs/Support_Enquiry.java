/*
 * Lets the user pick one of four support topics and passes the choice on through
 * SharedPreferences. Each option stores its number, 1 to 4, as Supportkey in the "Support" file
 * and then opens Enquiry_message. SendAllDetails later reads that key to title the request and to
 * decide whether an order row appears. onCreate also writes Businesskey back to 0 when it is set,
 * and it shows an ad banner under the same payment-flag rule as the summary screen.
 */
package com.example.deepak.easycraft.ContactUs;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.deepak.easycraft.R;
import com.google.android.gms.ads.AdView;

public class Support_Enquiry extends Activity {

    LinearLayout option1Layout,option2Layout,option3Layout,option4Layout;
    /**
     * Copies of the stored keys; supportKey is overwritten by whichever option is tapped before it
     * is saved.
     */
    int supportKey,chooseKey,businessKey;

    SharedPreferences businessSharedPref,chooseSharedPref,supportSharedPref;
    SharedPreferences pref;
    boolean check;
    LinearLayout adLayout;
    FrameLayout adFrame;


    private void onBackClicked(View v){
        onBackPressed();
    }


    //Unable to use a feature
    private void onOption1Clicked(View v){
        supportKey=1;
        supportSharedPref=getSharedPreferences("Support",Context.MODE_PRIVATE);
        SharedPreferences.Editor supportE=supportSharedPref.edit();
        supportE.putInt("Supportkey",supportKey);
        supportE.apply();
        Intent i=new Intent(Support_Enquiry.this,Enquiry_message.class);
        startActivity(i);



    }

    //Query related to purchase
    private void  onOption2Clicked(View v){
        supportKey=2;
        supportSharedPref=getSharedPreferences("Support",Context.MODE_PRIVATE);
        SharedPreferences.Editor supportE=supportSharedPref.edit();
        supportE.putInt("Supportkey",supportKey);
        supportE.apply();
        Intent i=new Intent(Support_Enquiry.this,Enquiry_message.class);
        startActivity(i);

    }

    //Reporting a bug
    private void onOption3Clicked(View v){
        supportKey=3;
        supportSharedPref=getSharedPreferences("Support",Context.MODE_PRIVATE);
        SharedPreferences.Editor supportE=supportSharedPref.edit();
        supportE.putInt("Supportkey",supportKey);
        supportE.apply();
        Intent i=new Intent(Support_Enquiry.this,Enquiry_message.class);
        startActivity(i);

    }

    //Technical Support
    private void onOption4Clicked(View v){
        supportKey=4;
        supportSharedPref=getSharedPreferences("Support",Context.MODE_PRIVATE);
        SharedPreferences.Editor supportE=supportSharedPref.edit();
        supportE.putInt("Supportkey",supportKey);
        supportE.apply();
        Intent i=new Intent(Support_Enquiry.this,Enquiry_message.class);
        startActivity(i);
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sup_enquiry);

        findViewById(R.id.header_back).setOnClickListener(v->onBackClicked(v));

        option1Layout=findViewById(R.id.option1LL);
        option2Layout=findViewById(R.id.option2LL);
        option3Layout=findViewById(R.id.option3LL);
        option4Layout=findViewById(R.id.option4LL);
        pref = getSharedPreferences("payment", Context.MODE_PRIVATE);
        check = pref.getBoolean("check", true);
        //FOR CHOOSE STATE
        chooseSharedPref=getSharedPreferences("Choose",Context.MODE_PRIVATE);
        // Keys are loaded here and again in onStart; each defaults to 0 when unset.
        chooseKey=chooseSharedPref.getInt("Choosekey",0);

        supportSharedPref=getSharedPreferences("Support",Context.MODE_PRIVATE);
        supportKey=supportSharedPref.getInt("Supportkey",0);

        businessSharedPref=getSharedPreferences("Business",Context.MODE_PRIVATE);
        businessKey=businessSharedPref.getInt("Businesskey",0);

        // reset any business selection left from an earlier enquiry
        if(businessKey!=0){

            // With 0 stored, a later summary with choice 1 matches none of its business branches
            // until a business option is picked again.
            businessKey=0;
            businessSharedPref=getSharedPreferences("Business",Context.MODE_PRIVATE);
            SharedPreferences.Editor businessIntE=businessSharedPref.edit();
            businessIntE.putInt("Businesskey",businessKey);
            businessIntE.apply();
        }



        // Options map to keys 1 unable to use a feature, 2 purchase query, 3 bug report and 4
        // technical support, matching the titles SendAllDetails shows.
        option1Layout.setOnClickListener(v->onOption1Clicked(v));
        option2Layout.setOnClickListener(v->onOption2Clicked(v));
        option3Layout.setOnClickListener(v->onOption3Clicked(v));
        option4Layout.setOnClickListener(v->onOption4Clicked(v));

        adLayout = findViewById(R.id.adLayoutParent);
        // The banner parent starts hidden; when check is false no ad is requested and it stays
        // hidden.
        adLayout.setVisibility(View.GONE);
        adFrame = findViewById(R.id.adLayout);
        if (!check) {

        } else {
            // Shown only after onAdLoaded fires, so a failed or pending load keeps the banner
            // hidden.
            final AdView adView = findViewById(R.id.adView);
            adView.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adView.setVisibility(View.VISIBLE);
                    adLayout.setVisibility(View.VISIBLE);

                }
            });

        }
    }

    @Override
    protected void onStart() {
        // Keys are re-read before super.onStart, so the fields reflect values written by other
        // screens while this one was stopped, such as a Supportkey saved just before going to
        // Enquiry_message.
        chooseSharedPref=getSharedPreferences("Choose",Context.MODE_PRIVATE);
        chooseKey=chooseSharedPref.getInt("Choosekey",0);

        supportSharedPref=getSharedPreferences("Support",Context.MODE_PRIVATE);
        supportKey=supportSharedPref.getInt("Supportkey",0);

        businessSharedPref=getSharedPreferences("Business",Context.MODE_PRIVATE);
        businessKey=businessSharedPref.getInt("Businesskey",0);

        pref = getSharedPreferences("payment", Context.MODE_PRIVATE);
        check = pref.getBoolean("check", true);

        super.onStart();
    }
}
