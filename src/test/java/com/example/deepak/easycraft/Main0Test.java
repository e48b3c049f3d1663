package com.example.deepak.easycraft;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main0Test {

    /** A card, labelled with its list's title, opens Activity1 with its key and advances both counters. */
    @Test
    public void cardOpensActivity1WithItsKey() {
        Main0 menu = Robolectric.setupActivity(Main0.class);
        ViewGroup cards = menu.findViewById(R.id.cards);
        assertEquals(1 + 26, cards.getChildCount());
        ViewGroup card = (ViewGroup) cards.getChildAt(18);
        assertEquals(menu.getString(R.string.b_attitude), ((TextView) card.findViewById(R.id.card_title)).getText().toString());

        card.performClick();
        Intent next = Screens.nextStarted(menu);
        assertEquals(Activity1.class.getName(), next.getComponent().getClassName());
        assertEquals(18, next.getIntExtra("key", 0));
        assertEquals(1, Screens.prefs("mypref1").getInt("rate1", 0));
        assertEquals(1, Screens.prefs("Ads").getInt("flag", 0));
    }
}
