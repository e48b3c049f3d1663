/*
 * Checks MediumHomeDecor2, the medium home-decor menu. Tapping the common_problems card must start
 * MediumExpertHomeDecorContent2 with key 28 and bump two preference counters. After the main
 * looper idles, the native ad must be showing, and back must go to MainActivity2 with the task
 * cleared.
 */
package com.example.deepak.easycraft.HomeDecor;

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
public class MediumHomeDecor2Test {

    @Test
    public void cardOpensItsContentWithItsKeyAndAdvancesTheCounters() {
        MediumHomeDecor2 menu = Robolectric.setupActivity(MediumHomeDecor2.class);
        menu.findViewById(R.id.common_problems).performClick();

        Intent next = Screens.nextStarted(menu);
        assertEquals(MediumExpertHomeDecorContent2.class.getName(), next.getComponent().getClassName());
        assertEquals(28, next.getIntExtra("key", 0));
        // Both counters start at 0 in each fresh Robolectric run, so one tap leaves each at 1;
        // LevelMenuTest traces them up to their cap of 3.
        assertEquals(1, Screens.prefs("mypref1").getInt("rate1", 0));
        assertEquals(1, Screens.prefs("Ads").getInt("flag", 0));
    }

    @Test
    public void consentLeadsToTheNativeAdAndBackReturnsToTheMainMenu() {
        MediumHomeDecor2 menu = Robolectric.setupActivity(MediumHomeDecor2.class);
        // The idle comes before the visibility checks, the order every menu test here uses, so the
        // consent-then-ad path named by the test has run first.
        Screens.idle();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.native_ads_layout).getVisibility());
        assertTrue(((FrameLayout) menu.findViewById(R.id.native_ad_container)).getChildCount() > 0);

        menu.onBackPressed();
        assertEquals(MainActivity2.class.getName(), Screens.nextScreenClearingTheTask(menu));
    }
}
