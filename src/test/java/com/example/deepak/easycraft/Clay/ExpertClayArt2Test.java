/*
 * Robolectric tests for the expert clay menu. Clicking a tile must start
 * MediumExpertClayArtContent2 with the tile's number as key. After the main looper idles, the
 * native ad must be placed and its layout visible, and back must go to MainActivity2 in a cleared
 * task.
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
public class ExpertClayArt2Test {

    @Test
    public void tileOpensItsContentWithItsKey() {
        ExpertClayArt2 menu = Robolectric.setupActivity(ExpertClayArt2.class);
        // layout29 is expected to pass key 29, so the tile's number and its key line up.
        menu.findViewById(R.id.layout29).performClick();

        Intent next = Screens.nextStarted(menu);
        assertEquals(MediumExpertClayArtContent2.class.getName(), next.getComponent().getClassName());
        assertEquals(29, next.getIntExtra("key", 0));
    }

    @Test
    public void consentLeadsToTheNativeAdAndBackReturnsToTheMainMenu() {
        ExpertClayArt2 menu = Robolectric.setupActivity(ExpertClayArt2.class);
        // Idling runs the queued ad work before adLayout and adContainer are checked.
        Screens.idle();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.adLayout).getVisibility());
        assertTrue(((FrameLayout) menu.findViewById(R.id.adContainer)).getChildCount() > 0);

        menu.onBackPressed();
        assertEquals(MainActivity2.class.getName(), Screens.nextScreenClearingTheTask(menu));
    }
}
