/*
 * Drives the contact flow from MainActivity2's contact entries through Enquiry_message to
 * SendAllDetails, then checks the mail intent that leaves it. follow clicks a view, takes the
 * intent the click started and builds that activity from it, so each screen gets exactly the
 * extras the previous one passed. sentMail presses send and unwraps the chooser to reach the mail.
 * Each test compares the mail body to START followed by a layout that depends on the contact entry
 * taken.
 */
package com.example.deepak.easycraft.ContactUs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Enquiries from the main menu's contact entries through the form to the mail SendAllDetails sends. */
@RunWith(RobolectricTestRunner.class)
public class SendAllDetailsTest {
    /**
     * Every expected body starts with this exact prefix, including the trailing blank line. Any
     * change to that wording in SendAllDetails breaks all three tests.
     */
    private static final String START = "Dear vendor.example Support Team, I downloaded your App Easy Craft"
            + " and I have following query:\n\n";

    private MainActivity2 main;

    @Before
    public void startMainMenu() {
        MainActivity2.lastAdTime = 0;
        // setupActivity runs create, start and resume, so the contact views and their click
        // listeners exist before follow clicks them.
        main = Robolectric.setupActivity(MainActivity2.class);
    }

    /** Clicks the view and starts the screen that the click opened, as Android would. */
    @SuppressWarnings("unchecked")
    static Activity follow(Activity from, int viewId) throws ClassNotFoundException {
        // performClick runs the listener at once. Robolectric records the startActivity call
        // instead of launching anything.
        from.findViewById(viewId).performClick();
        Intent next = Screens.nextStarted(from);
        // The screen class is resolved from the intent's component name, so the click must start
        // an explicit intent naming an Activity subclass.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // Building from the same intent gives the new screen the extras the previous screen put on
        // it. setup() then brings it to resumed.
        Activity to = Robolectric.buildActivity(screen, next).setup().get();
        // Runs pending main-looper work so posted view updates land before the test reads the
        // fields.
        Screens.idle();
        return to;
    }

    static void type(Activity form, int fieldId, String text) {
        ((EditText) form.findViewById(fieldId)).setText(text);
    }

    static String text(Activity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }

    /** Sends from SendAllDetails and returns the mail it handed to the chooser, checking its address and subject. */
    static Intent sentMail(Activity details) {
        details.findViewById(R.id.sendlayout).performClick();
        Intent chooser = Screens.nextStarted(details);
        // SendAllDetails wraps the mail in a chooser, so the mail itself is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // EXTRA_EMAIL is an array, and only its first recipient is compared.
        assertEquals("support@vendor.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("User Enquiry From App:Easy Craft", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        return mail;
    }

    /** Support, a purchase query: the topic, the issue, the order id; Support_Enquiry's banner shows. */
    @Test
    public void supportEnquiry() throws Exception {
        Activity topics = follow(main, R.id.contact_support);
        assertEquals(Support_Enquiry.class, topics.getClass());
        // Support_Enquiry's banner parent and banner view must both be VISIBLE.
        assertEquals(View.VISIBLE, topics.findViewById(R.id.adLayoutParent).getVisibility());
        assertEquals(View.VISIBLE, topics.findViewById(R.id.adView).getVisibility());

        // option2LL is the purchase topic, as the details title "Query related to Purchase"
        // confirms.
        Activity form = follow(topics, R.id.option2LL);
        assertEquals(Enquiry_message.class, form.getClass());
        type(form, R.id.message, "I paid and still see ads.");
        // Marks the query as a purchase before the order id is typed. The order id then reaches
        // SendAllDetails, and in the feedback flow that field is GONE.
        form.findViewById(R.id.purchased).performClick();
        type(form, R.id.order_id, "GPA.1");

        Activity details = follow(form, R.id.next);
        assertEquals("Query related to Purchase", text(details, R.id.titleText));
        assertEquals("GPA.1", text(details, R.id.OrderText));
        // Body layout: "Support Request for:" + topic + "\n\n Issue Details:\n" + message +
        // "\n\nOrder Id:" + order id.
        assertEquals(START + "Support Request for:Query related to Purchase\n\n Issue Details:\nI paid and still see ads.\n\nOrder Id:GPA.1",
                sentMail(details).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackEnquiry() throws Exception {
        Activity form = follow(main, R.id.contact_feedback);
        assertEquals(Enquiry_message.class, form.getClass());
        assertEquals(View.GONE, form.findViewById(R.id.order_id).getVisibility());
        type(form, R.id.message, "More origami, please.");

        Activity details = follow(form, R.id.next);
        assertEquals(SendAllDetails.class, details.getClass());
        assertEquals("More origami, please.", text(details, R.id.detailsText));
        // A feedback body carries only "Feedback or suggestion:\n" and the message, with no topic
        // and no order id.
        assertEquals(START + "Feedback or suggestion:\nMore origami, please.",
                sentMail(details).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void businessEnquiry() throws Exception {
        Activity form = follow(main, R.id.contact_reseller);
        type(form, R.id.message, "We would like to resell the app.");

        Activity details = follow(form, R.id.next);
        // The title begins with a space. That space carries into the body, giving "for: Reseller"
        // against "for:Query" in the support test.
        assertEquals(" Reseller Partner Request", text(details, R.id.titleText));
        assertEquals(START + "Support Request for: Reseller Partner Request\n\nEnquiry details:\nWe would like to resell the app.",
                sentMail(details).getStringExtra(Intent.EXTRA_TEXT));
    }
}
