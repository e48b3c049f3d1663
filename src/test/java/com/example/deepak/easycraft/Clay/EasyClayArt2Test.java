/*
 * Robolectric tests for the easy clay menu. A card click must start EasyClayArtContent with that
 * card's key and move both menu counters from 0 to 1. Once the main looper idles, the native ad
 * must sit in its container, and back must go to MainActivity2 in a cleared task.
 */
package com.example.deepak.easycraft.Clay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasyClayArt2Test {

    @Test
    public void cardOpensItsContentWithItsKeyAndAdvancesTheCounters() {
        EasyClayArt2 menu = Robolectric.setupActivity(EasyClayArt2.class);
        menu.findViewById(R.id.clayCard_24).performClick();

        Intent next = Screens.nextStarted(menu);
        assertEquals(EasyClayArtContent.class.getName(), next.getComponent().getClassName());
        assertEquals(24, next.getIntExtra("key", 0));
        // Prefs start empty in each Robolectric test, so one click is expected to move each
        // counter from 0 to 1.
        assertEquals(1, Screens.prefs("mypref1").getInt("rate1", 0));
        assertEquals(1, Screens.prefs("Ads").getInt("flag", 0));
    }

    @Test
    public void consentLeadsToTheNativeAdAndBackReturnsToTheMainMenu() {
        EasyClayArt2 menu = Robolectric.setupActivity(EasyClayArt2.class);
        // Idling the looper runs the queued ad work before the layout and container are checked.
        Screens.idle();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ad_layout).getVisibility());
        assertTrue(((FrameLayout) menu.findViewById(R.id.adContainer_native_ad)).getChildCount() > 0);

        menu.onBackPressed();
        assertEquals(MainActivity2.class.getName(), Screens.nextScreenClearingTheTask(menu));
    }
}
