package com.example.deepak.easycraft.NailArt;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
public class EasyNailArt2Test {

    /** Card 34 carries its key's title, advances "rate1" (2 to 3) and leaves "flag" at 3, and opens key 34. */
    @Test
    public void cardOpensTheContentScreenWithItsKey() {
        Screens.prefs("mypref1").edit().putInt("rate1", 2).commit();
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        EasyNailArt2 menu = Robolectric.setupActivity(EasyNailArt2.class);
        ViewGroup cards = menu.findViewById(R.id.cards);
        assertEquals(1 + 65, cards.getChildCount());
        LinearLayout card = (LinearLayout) cards.getChildAt(34);
        assertEquals(menu.getString(R.string.modern), ((TextView) card.getChildAt(0)).getText().toString());

        card.performClick();
        Intent next = Screens.nextStarted(menu);
        assertEquals(EasyNailArtContent.class.getName(), next.getComponent().getClassName());
        assertEquals(34, next.getIntExtra("key", 0));
        assertEquals(3, Screens.prefs("mypref1").getInt("rate1", 0));
        assertEquals(3, Screens.prefs("Ads").getInt("flag", 0));
    }

    /** MainActivity2 and ProActivity open the three nail-art menus; ProActivity saves the category code 9. */
    @Test
    public void mainMenusOpenTheNailArtMenus() {
        MainActivity2 main = Robolectric.setupActivity(MainActivity2.class);
        ProActivity pro = Robolectric.setupActivity(ProActivity.class);
        int[] entries = {R.id.easy_nail_art, R.id.medium_nail_art, R.id.expert_nail_art};
        Class<?>[] menus = {EasyNailArt2.class, MediumNailArt2.class, ExpertNailArt2.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(menus[i].getName(), Screens.nextScreen(main));
            pro.findViewById(entries[i]).performClick();
            assertEquals(menus[i].getName(), Screens.nextScreen(pro));
        }
        assertEquals(9, Screens.prefs("s").getInt("a", 0));
    }

    /** About opens Aboutus; back opens MainActivity2. */
    @Test
    public void aboutAndBack() {
        EasyNailArt2 menu = Robolectric.setupActivity(EasyNailArt2.class);
        menu.findViewById(R.id.about).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(menu));
        menu.onBackPressed();
        assertEquals(MainActivity2.class.getName(), Screens.nextScreen(menu));
    }
}
