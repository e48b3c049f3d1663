/*
 * Each test builds a fresh Main_one with Robolectric and drives one control. The result is read
 * from the next started screen or from shared preferences through Screens.
 */
package com.example.deepak.easycraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What every level menu does, shown on Main_one: the counters, about and back. */
@RunWith(RobolectricTestRunner.class)
public class LevelMenuTest {

    /** Each tap steps "mypref1"/"rate1" and "Ads"/"flag" 0 -> 1 -> 2 -> 3; from 3 they stay. */
    @Test
    public void tapsStepTheCountersToThreeWhereTheyStay() {
        Main_one menu = Robolectric.setupActivity(Main_one.class);
        View card = ((ViewGroup) menu.findViewById(R.id.menu_cards)).getChildAt(0);
        // The same card is tapped four times. Math.min(tap, 3) expects 1, 2 and 3 for taps one to
        // three, and tap four still expects 3, which proves the cap.
        for (int tap = 1; tap <= 4; tap++) {
            card.performClick();
            assertEquals(Math.min(tap, 3), Screens.prefs("mypref1").getInt("rate1", 0));
            assertEquals(Math.min(tap, 3), Screens.prefs("Ads").getInt("flag", 0));
        }
    }

    @Test
    public void aboutOpensAboutus() {
        Main_one menu = Robolectric.setupActivity(Main_one.class);
        menu.findViewById(R.id.menu_about).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(menu));
    }

    @Test
    public void backStartsMainActivity2AndFinishes() {
        Main_one menu = Robolectric.setupActivity(Main_one.class);
        menu.onBackPressed();
        assertEquals(MainActivity2.class.getName(), Screens.nextScreen(menu));
        // Back must also finish Main_one, not just start MainActivity2.
        assertTrue(menu.isFinishing());
    }
}
