package com.example.deepak.easycraft.Clay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediumClayArt2Test {

    @Test
    public void eachKeyHasACardWithItsTitleThatOpensItsContent() {
        MediumClayArt2 menu = Robolectric.setupActivity(MediumClayArt2.class);
        ViewGroup cards = menu.findViewById(R.id.cards);
        assertEquals(48, cards.getChildCount());
        ViewGroup card = (ViewGroup) cards.getChildAt(47);
        assertEquals("White & Black Cat", ((TextView) card.getChildAt(0)).getText().toString());

        card.performClick();
        Intent next = Screens.nextStarted(menu);
        assertEquals(MediumExpertClayArtContent.class.getName(), next.getComponent().getClassName());
        assertEquals(48, next.getIntExtra("key", 0));
        assertEquals(1, Screens.prefs("mypref1").getInt("rate1", 0));
        assertEquals(1, Screens.prefs("Ads").getInt("flag", 0));

        menu.onBackPressed();
        assertEquals(MainActivity2.class.getName(), Screens.nextScreen(menu));
    }
}
