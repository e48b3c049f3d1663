package com.example.deepak.easycraft.Origami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.deepak.easycraft.Aboutus;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasyOrigami2Test {

    /** The last card is key 104's: it carries the content screen's title and opens that key, advancing the counters. */
    @Test
    public void cardOpensEasyOrigamiContentWithItsKey() {
        EasyOrigami2 menu = Robolectric.setupActivity(EasyOrigami2.class);
        LinearLayout cards = menu.findViewById(R.id.easy_origami_cards);
        assertEquals(104, cards.getChildCount());
        LinearLayout card = (LinearLayout) cards.getChildAt(103);
        assertEquals("Tadpole", ((TextView) card.getChildAt(0)).getText().toString());

        card.performClick();
        Intent next = Screens.nextStarted(menu);
        assertEquals(EasyOrigamiContent.class.getName(), next.getComponent().getClassName());
        assertEquals(104, next.getIntExtra("key", 0));
        assertEquals(1, Screens.prefs("mypref1").getInt("rate1", 0));
        assertEquals(1, Screens.prefs("Ads").getInt("flag", 0));
    }

    @Test
    public void aboutOpensAboutusAndBackReturnsToMainActivity2() {
        EasyOrigami2 menu = Robolectric.setupActivity(EasyOrigami2.class);
        menu.findViewById(R.id.easy_origami_about).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(menu));

        menu.onBackPressed();
        assertEquals(MainActivity2.class.getName(), Screens.nextScreen(menu));
        assertTrue(menu.isFinishing());
    }
}
