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
public class EasyHomeDecor2Test {

    @Test
    public void eachKeyHasACardWithItsTitleThatOpensItsContent() {
        EasyHomeDecor2 menu = Robolectric.setupActivity(EasyHomeDecor2.class);
        ViewGroup cards = menu.findViewById(R.id.cards);
        assertEquals(36, cards.getChildCount());
        ViewGroup card = (ViewGroup) cards.getChildAt(35);
        assertEquals("Glass Pot Painting", ((TextView) card.getChildAt(0)).getText().toString());

        card.performClick();
        Intent next = Screens.nextStarted(menu);
        assertEquals(EasyHomeDecorContent.class.getName(), next.getComponent().getClassName());
        assertEquals(36, next.getIntExtra("key", 0));
        assertEquals(1, Screens.prefs("mypref1").getInt("rate1", 0));
        assertEquals(1, Screens.prefs("Ads").getInt("flag", 0));

        menu.onBackPressed();
        assertEquals(MainActivity2.class.getName(), Screens.nextScreen(menu));
    }
}
