package com.example.deepak.easycraft.HomeDecor;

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
public class ExpertHomeDecor2Test {

    @Test
    public void eachKeyHasACardWithItsTitleThatOpensItsContent() {
        ExpertHomeDecor2 menu = Robolectric.setupActivity(ExpertHomeDecor2.class);
        ViewGroup cards = menu.findViewById(R.id.cards);
        assertEquals(26, cards.getChildCount());
        ViewGroup card = (ViewGroup) cards.getChildAt(25);
        assertEquals("Plant Pot", ((TextView) card.getChildAt(0)).getText().toString());

        card.performClick();
        Intent next = Screens.nextStarted(menu);
        assertEquals(MediumExpertHomeDecorContent.class.getName(), next.getComponent().getClassName());
        assertEquals(26, next.getIntExtra("key", 0));
        assertEquals(1, Screens.prefs("mypref1").getInt("rate1", 0));
        assertEquals(1, Screens.prefs("Ads").getInt("flag", 0));

        menu.onBackPressed();
        assertEquals(MainActivity2.class.getName(), Screens.nextScreen(menu));
    }
}
