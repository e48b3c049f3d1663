/*
 * Shows a read-only summary of a contact request and hands it to an email app. onCreate and
 * onStart load the request from several SharedPreferences files: the category in Choosekey (1
 * business, 2 support, 3 feedback), the sub-option in Businesskey or Supportkey, the typed texts,
 * an order id and a yes/no purchase flag. onCreate fills the labels from those values once.
 * sendEmail builds the mail body from the fields plus the title and order labels. An ad banner is
 * requested only while the payment flag is true, and it is revealed only once the ad loads.
 */
package com.example.deepak.easycraft.ContactUs;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.deepak.easycraft.R;
import com.google.android.gms.ads.AdView;

public class SendAllDetails extends Activity {

    /**
     * Parent of the ad banner; it is hidden in onCreate and made visible only from the ad's
     * onAdLoaded callback.
     */
    LinearLayout adLayout;
    FrameLayout adFrame;

    /**
     * Selection keys read from SharedPreferences, each defaulting to 0 when nothing is stored;
     * choice picks the category, and the other keys pick the labels and email body within it.
     */
    int choice, intentNo, businessIntentNo, yesNoKey;
    /**
     * Texts read from SharedPreferences, each defaulting to an empty string; editText serves both
     * business enquiries and feedback, and editTextIssue serves support requests.
     */
    String editText, editTextIssue, editTextOrderId;
    RelativeLayout backLayout, sendLayout;
    TextView title_text, order_text, details_text, enquiry_for_Title, order_id_title, details_Title;
    SharedPreferences choiceSharedpreferences, supportSharedpreferences, businessSharedpreferences, sharedPreferences, sharedPreferencesIssue;
    SharedPreferences sharedPreferencesYesNo;
    /**
     * Payment flag from the "payment" file; it defaults to true, so ads are requested unless false
     * has been stored.
     */
    boolean check;
    SharedPreferences pref;

    private void sendEmail(View v) {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle email;
        // recipient and subject travel as extras.
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setData(Uri.parse("mailto:"));
        String[] to = {"support@vendor.example"};
        i.putExtra(Intent.EXTRA_EMAIL, to);
        i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App:" + this.getString(R.string.app_name));
        // Only the first matching branch sets EXTRA_TEXT; when none matches, for example choice 1
        // with businessIntentNo 0 or choice 0, the mail opens with no body.
        if (choice == 1 && businessIntentNo == 1) {
            i.putExtra(Intent.EXTRA_TEXT, "Dear vendor.example Support Team, I downloaded your App " + this.getString(R.string.app_name) + " and I have following query:\n\nSupport Request for:" + title_text.getText().toString() + "\n\nEnquiry details:\n" + editText);
        } else if (choice == 1 && businessIntentNo == 2) {
            i.putExtra(Intent.EXTRA_TEXT, "Dear vendor.example Support Team, I downloaded your App " + this.getString(R.string.app_name) + " and I have following query:\n\nSupport Request for:" + title_text.getText().toString() + "\n\nEnquiry details:\n" + editText);
        } else if (choice == 2 && intentNo != 2 && intentNo != 4) {
            i.putExtra(Intent.EXTRA_TEXT, "Dear vendor.example Support Team, I downloaded your App " + this.getString(R.string.app_name) + " and I have following query:\n\nSupport Request for:" + title_text.getText().toString() + "\n\n Issue Details:\n" + editTextIssue + "\n\n");
        } else if (choice == 2 && (intentNo == 2 || intentNo == 4)) {
            i.putExtra(Intent.EXTRA_TEXT, "Dear vendor.example Support Team, I downloaded your App " + this.getString(R.string.app_name) + " and I have following query:\n\nSupport Request for:" + title_text.getText().toString() + "\n\n Issue Details:\n" + editTextIssue + "\n\nOrder Id:" + order_text.getText().toString());
        } else if (choice == 3) {
            i.putExtra(Intent.EXTRA_TEXT, "Dear vendor.example Support Team, I downloaded your App " + this.getString(R.string.app_name) + " and I have following query:\n\nFeedback or suggestion:\n" + editText);
        } else if (choice == 1 && businessIntentNo == 3) {
            i.putExtra(Intent.EXTRA_TEXT, "Dear vendor.example Support Team, I downloaded your App " + this.getString(R.string.app_name) + " and I have following query:\n\n Enquiry details:\n" + editText);
        }

        // If no activity can take the intent, startActivity throws ActivityNotFoundException;
        // catching it shows a toast instead of crashing the screen.
        try {
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(SendAllDetails.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
        Log.e("Abc", "Choose" + choice + "Yes No:-" + yesNoKey + "intentNo" + intentNo + "businessIntentNo" + businessIntentNo);
    }

    private void onHeaderBackClicked(View v) {
        onBackPressed();
    }

    private void onBackLayoutClicked(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_all_details);

        backLayout = findViewById(R.id.backlayout);
        title_text = findViewById(R.id.titleText);
        order_text = findViewById(R.id.OrderText);
        details_text = findViewById(R.id.detailsText);
        enquiry_for_Title = findViewById(R.id.enquiryForTitle);
        order_id_title = findViewById(R.id.order_id_title);
        details_Title = findViewById(R.id.detailsTitle);




        // Both the header arrow and backLayout just call onBackPressed, returning to the previous
        // screen.
        findViewById(R.id.header_back).setOnClickListener(v -> onHeaderBackClicked(v));

        sendLayout = findViewById(R.id.sendlayout);


        // Values are read here so the labels below can be filled; onStart reads the same keys
        // again right after this method returns.
        pref = getSharedPreferences("payment", Context.MODE_PRIVATE);
        check = pref.getBoolean("check", true);
        //Shared Preference for Choosing options in Main
        choiceSharedpreferences = getSharedPreferences("Choose", Context.MODE_PRIVATE);
        // 0 is returned when no category has been stored, in which case none of the label branches
        // below run and the layout's own texts stay.
        choice = choiceSharedpreferences.getInt("Choosekey", 0);

        //Shared Preference for Intent key
        supportSharedpreferences = getSharedPreferences("Support", Context.MODE_PRIVATE);
        intentNo = supportSharedpreferences.getInt("Supportkey", 0);

        //Shared Preference for the enquiry message
        sharedPreferences = getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
        editText = sharedPreferences.getString("TextKEY", "");

        // business Category Support for Getting Intent key when selected option
        businessSharedpreferences = getSharedPreferences("Business", Context.MODE_PRIVATE);
        businessIntentNo = businessSharedpreferences.getInt("Businesskey", 0);

        // Support Intent Key for Issue Description
        sharedPreferencesIssue = getSharedPreferences("SHARED_PREFS1", Context.MODE_PRIVATE);
        editTextIssue = sharedPreferencesIssue.getString("IssueTextKEY", "");

        // The order id shares the SHARED_PREFS1 file with the issue text.
        editTextOrderId = sharedPreferencesIssue.getString("OrderTextKEY", "");
        //shared preference to get key
        sharedPreferencesYesNo = getSharedPreferences("yesNo", Context.MODE_PRIVATE);
        yesNoKey = sharedPreferencesYesNo.getInt("yesNokey", 0);


        TextView link = findViewById(R.id.mailText);
        // Html.fromHtml renders the markup held in the mailTo string resource, so it displays as
        // formatted text.
        link.setText(Html.fromHtml(getResources().getString(R.string.mailTo)));

        // Sets the request title for business enquiries first; the choice chain below then fills
        // the details and order views. Option 3 hides both title views, so the text given to them
        // does not show.
        if (choice == 1 && businessIntentNo == 1) {
            // businessIntentNo=1 is for requesting affiliated signup

            enquiry_for_Title.setText("Enquiry  For :");
            title_text.setText(" Affiliated sign up Request");


        } else if (choice == 1 && businessIntentNo == 2) {
            // businessIntentNo=2 is for requesting Reseller Partner
            enquiry_for_Title.setText("Enquiry  For :");
            title_text.setText(" Reseller Partner Request");

        } else if (choice == 1 && businessIntentNo == 3) {
            // business Category as other Enquiry
            enquiry_for_Title.setVisibility(View.GONE);
            title_text.setVisibility(View.GONE);
            enquiry_for_Title.setText("Other enquiry :");
            title_text.setText(" Other enquiry");

        }

        // Choices 1 and 3 show editText as the details; choice 1 hides the order row, which only
        // support options 2 and 4 use.
        if (choice == 1) {
            details_Title.setText("Enquiry details: ");
            details_text.setText(editText);

            order_id_title.setVisibility(View.GONE);
            order_text.setVisibility(View.GONE);

        } else if (choice == 2) {
            //intentNo=1, Unable to use feature
            //intentNo=2, Query related to Purchase
            //intentNo=3, Reporting a Bug
            //intentNo=4, Technical Support
              if (intentNo == 1) {
                  enquiry_for_Title.setText("Enquiry for:");

                  title_text.setText("Unable to use a Feature");
              } else if (intentNo == 2) {
                  enquiry_for_Title.setText("Enquiry for:");

                  title_text.setText("Query related to Purchase");
              } else if (intentNo == 3) {
                  enquiry_for_Title.setText(" Enquiry for");

                  title_text.setText("Reporting a Bug");
              } else if (intentNo == 4) {
                  enquiry_for_Title.setText("Enquiry for");

                  title_text.setText("Technical Support");
              }

            details_Title.setText("Issue Details: ");
            details_text.setText(editTextIssue);

            if (intentNo == 1 || intentNo == 3) {
                order_id_title.setVisibility(View.GONE);
                order_text.setVisibility(View.GONE);


            } else  if (intentNo == 2 || intentNo == 4) {
                if (yesNoKey == 1) {

                    order_id_title.setText("Order ID: ");
                    order_text.setText(editTextOrderId);
                } else {
                    order_id_title.setText("Order ID: ");
                    order_text.setText("No, I have not purchased yet.");
                }
              }
        }
        else if (choice == 3) {
            // Feedback has no request title, so both title views are hidden.
            enquiry_for_Title.setVisibility(View.GONE);
            title_text.setVisibility(View.GONE);

            details_Title.setText("Feedback or Suggestion: ");
            details_text.setText(editText);
        }
        backLayout.setOnClickListener(v -> onBackLayoutClicked(v));
        sendLayout.setOnClickListener(v -> sendEmail(v));

        adLayout = findViewById(R.id.adLayoutParent);
        // The container starts hidden so no empty space shows; if check is false no ad is
        // requested and it stays hidden.
        adLayout.setVisibility(View.GONE);
        adFrame = findViewById(R.id.adLayout);
        if (!check) {

        } else {
            // The AdView is hidden before loading and is shown together with its parent in
            // onAdLoaded, so a failed load leaves nothing visible.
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

    /**
     * onStart reloads every field, but the labels set in onCreate are not redrawn, so values
     * changed while the screen was stopped only reach the email body, except its request and
     * order lines, which are read from those labels.
     */
    @Override
    protected void onStart() {
        super.onStart();
        pref = getSharedPreferences("payment", Context.MODE_PRIVATE);
        check = pref.getBoolean("check", true);
        //Shared Preference for Choosing options in Main
        choiceSharedpreferences = getSharedPreferences("Choose", Context.MODE_PRIVATE);
        choice = choiceSharedpreferences.getInt("Choosekey", 0);

        //Shared Preference for Intent key
        supportSharedpreferences = getSharedPreferences("Support", Context.MODE_PRIVATE);
        intentNo = supportSharedpreferences.getInt("Supportkey", 0);

        //Shared Preference for the enquiry message
        sharedPreferences = getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
        editText = sharedPreferences.getString("TextKEY", "");

        // business Category Support for Getting Intent key when selected option
        businessSharedpreferences = getSharedPreferences("Business", Context.MODE_PRIVATE);
        businessIntentNo = businessSharedpreferences.getInt("Businesskey", 0);


        // Support Intent Key for Issue Description
        sharedPreferencesIssue = getSharedPreferences("SHARED_PREFS1", Context.MODE_PRIVATE);
        editTextIssue = sharedPreferencesIssue.getString("IssueTextKEY", "");

        editTextOrderId = sharedPreferencesIssue.getString("OrderTextKEY", "");

        //shared preference to get key
        sharedPreferencesYesNo = getSharedPreferences("yesNo", Context.MODE_PRIVATE);
        yesNoKey = sharedPreferencesYesNo.getInt("yesNokey", 0);

        Log.e("Abc", "Choose" + choice + "yes no:-" + yesNoKey+"intentNo" + intentNo + "businessIntentNo" + businessIntentNo);
    }

}
