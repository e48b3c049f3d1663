package com.example.deepak.easycraft;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.deepak.easycraft.Others.FruitandWasteContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main_oneTest {

    @Test
    public void eachCardOpensFruitandWasteContentWithItsKey() {
        Main_one menu = Robolectric.setupActivity(Main_one.class);
        ViewGroup cards = menu.findViewById(R.id.menu_cards);
        assertEquals(40, cards.getChildCount());
        assertEquals("Container", ((TextView) cards.getChildAt(0).findViewById(R.id.card_title)).getText().toString());
        assertEquals("Roller", ((TextView) cards.getChildAt(39).findViewById(R.id.card_title)).getText().toString());
        for (int key = 1; key <= 40; key++) {
            cards.getChildAt(key - 1).performClick();
            Intent next = Screens.nextStarted(menu);
            assertEquals(FruitandWasteContent.class.getName(), next.getComponent().getClassName());
            assertEquals(key, next.getIntExtra("key", 0));
        }
        assertEquals(3, Screens.prefs("mypref1").getInt("rate1", 0));
        assertEquals(3, Screens.prefs("Ads").getInt("flag", 0));
    }

    @Test
    public void aboutOpensAboutusAndBackMainActivity2() {
        Main_one menu = Robolectric.setupActivity(Main_one.class);
        menu.findViewById(R.id.menu_about).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(menu));
        menu.onBackPressed();
        assertEquals(MainActivity2.class.getName(), Screens.nextScreen(menu));
    }

    @Test
    public void mainActivity2AndProActivityListItProActivityWithCode1() {
        MainActivity2 main = Robolectric.setupActivity(MainActivity2.class);
        main.findViewById(R.id.fruit_and_waste).performClick();
        assertEquals(Main_one.class.getName(), Screens.nextScreen(main));

        ProActivity pro = Robolectric.setupActivity(ProActivity.class);
        pro.findViewById(R.id.fruit_and_waste).performClick();
        assertEquals(Main_one.class.getName(), Screens.nextScreen(pro));
        assertEquals(1, Screens.prefs("s").getInt("a", 0));
    }
}
