package com.example.deepak.easycraft.Others;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.deepak.easycraft.Aboutus;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.ProActivity;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FashionAccessories2Test {

    @Test
    public void eachCardOpensFashionContentWithItsKey() {
        FashionAccessories2 menu = Robolectric.setupActivity(FashionAccessories2.class);
        ViewGroup cards = menu.findViewById(R.id.menu_cards);
        assertEquals(33, cards.getChildCount());
        assertEquals("Beaded Bracelet 1", ((TextView) cards.getChildAt(0).findViewById(R.id.card_title)).getText().toString());
        assertEquals("Studio Nova", ((TextView) cards.getChildAt(32).findViewById(R.id.card_title)).getText().toString());
        for (int key = 1; key <= 33; key++) {
            cards.getChildAt(key - 1).performClick();
            Intent next = Screens.nextStarted(menu);
            assertEquals(FashionContent.class.getName(), next.getComponent().getClassName());
            assertEquals(key, next.getIntExtra("key", 0));
        }
        assertEquals(3, Screens.prefs("mypref1").getInt("rate1", 0));
        assertEquals(3, Screens.prefs("Ads").getInt("flag", 0));
    }

    @Test
    public void aboutOpensAboutusAndBackMainActivity2() {
        FashionAccessories2 menu = Robolectric.setupActivity(FashionAccessories2.class);
        menu.findViewById(R.id.menu_about).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(menu));
        menu.onBackPressed();
        assertEquals(MainActivity2.class.getName(), Screens.nextScreen(menu));
    }

    @Test
    public void mainActivity2AndProActivityListItProActivityWithCode5() {
        MainActivity2 main = Robolectric.setupActivity(MainActivity2.class);
        main.findViewById(R.id.fashion_accessories).performClick();
        assertEquals(FashionAccessories2.class.getName(), Screens.nextScreen(main));

        ProActivity pro = Robolectric.setupActivity(ProActivity.class);
        pro.findViewById(R.id.fashion_accessories).performClick();
        assertEquals(FashionAccessories2.class.getName(), Screens.nextScreen(pro));
        assertEquals(5, Screens.prefs("s").getInt("a", 0));
    }
}
