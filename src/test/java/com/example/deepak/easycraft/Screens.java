package com.example.deepak.easycraft;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the screen tests share: starting a screen, the prefs it reads, what it starts, a level
 * menu's card, a real purchase.
 */
public final class Screens {
    private Screens() {
    }

    public static SharedPreferences prefs(String name) {
        // Robolectric gives each test a fresh application, so these prefs start empty.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Starts a screen as a menu does, with the int extra "key", and runs what it posted. */
    public static <T extends Activity> T start(Class<T> screen, int key) {
        // Content screens take the int extra "key", as the menus send it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("key", key);
        // setup() runs create, start and resume; idle then runs what those posted, such as ad
        // loads.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Posted work waits until the main looper is idled; this runs everything due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started (null if none). */
    public static Intent nextStarted(Activity activity) {
        // This removes the intent from the queue, so each call returns the one after it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The class name of the next screen the activity started, or null. */
    public static String nextScreen(Activity activity) {
        Intent next = nextStarted(activity);
        // Implicit intents such as a chooser have no component, and they give null here as well.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** The class name of the next screen the activity started, which must clear the task (NEW_TASK with CLEAR_TASK). */
    public static String nextScreenClearingTheTask(Activity activity) {
        Intent next = nextStarted(activity);
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // The flags are masked, so other flags may be set as well.
        assertEquals(clearTask, next.getFlags() & clearTask);
        return next.getComponent().getClassName();
    }

    /** A LevelMenu with cardCount cards: the key's card is labelled title and opens content with the key. */
    public static void assertCardOpens(Class<? extends Activity> menu, int cardCount, int key, String title, Class<?> content) {
        Activity activity = Robolectric.setupActivity(menu);
        ViewGroup cards = activity.findViewById(R.id.menu_cards);
        assertEquals(cardCount, cards.getChildCount());
        // Cards are in key order from key 1, so key 68 is child 67.
        View card = cards.getChildAt(key - 1);
        assertEquals(title, ((TextView) card.findViewById(R.id.card_title)).getText().toString());
        card.performClick();
        Intent next = nextStarted(activity);
        assertEquals(content.getName(), next.getComponent().getClassName());
        assertEquals(key, next.getIntExtra("key", 0));
    }

    public static BillingResult ok() {
        // Response code 0 is the billing client's OK.
        return BillingResult.newBuilder().setResponseCode(0).build();
    }

    /** A real purchase of the remove-ads item, as the billing client hands it to onPurchasesUpdated. */
    public static Purchase removeAdsPurchase() {
        try {
            // Purchase parses this JSON; purchaseState 0 reads as PURCHASED, and productId names
            // the remove-ads item.
            return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.example.deepak.easycraft\","
                    + "\"productId\":\"stop.ads\",\"purchaseTime\":1,\"purchaseState\":0,"
                    + "\"purchaseToken\":\"token\",\"acknowledged\":false}", "signature");
        } catch (JSONException e) {
            // JSONException is checked, and wrapping it keeps callers free of throws clauses.
            throw new AssertionError(e);
        }
    }
}
