package com.example.deepak.easycraft.Crafts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class MediumAttandCraft2Test {

    /** A card, labelled with its key's title, opens ArtandCraftContent with its key; taps advance the counters to 3. */
    @Test
    public void cardOpensTheContentScreenWithItsKey() {
        MediumAttandCraft2 menu = Robolectric.setupActivity(MediumAttandCraft2.class);
        ViewGroup cards = menu.findViewById(R.id.cards);
        assertEquals(30, cards.getChildCount());
        ViewGroup card = (ViewGroup) cards.getChildAt(29);
        assertEquals("Paper Octopus", ((TextView) card.getChildAt(0)).getText().toString());
        for (int tap = 0; tap < 4; tap++) {
            card.performClick();
            Intent content = Screens.nextStarted(menu);
            assertEquals(ArtandCraftContent.class.getName(), content.getComponent().getClassName());
            assertEquals(30, content.getIntExtra("key", 0));
        }
        assertEquals(3, Screens.prefs("mypref1").getInt("rate1", 0));
        assertEquals(3, Screens.prefs("Ads").getInt("flag", 0));
    }

    @Test
    public void backStartsMainActivity2AndAboutOpensAboutus() {
        MediumAttandCraft2 menu = Robolectric.setupActivity(MediumAttandCraft2.class);
        menu.findViewById(R.id.about).performClick();
        assertEquals(Aboutus.class.getName(), Screens.nextScreen(menu));
        menu.onBackPressed();
        assertEquals(MainActivity2.class.getName(), Screens.nextScreen(menu));
        assertTrue(menu.isFinishing());
    }

    /** MainActivity2 lists the menu; ProActivity's entry also saves the category code 2 in "s"/"a". */
    @Test
    public void reachedFromMainActivity2AndProActivity() {
        MainActivity2 main = Robolectric.setupActivity(MainActivity2.class);
        main.findViewById(R.id.medium_art_and_craft).performClick();
        assertEquals(MediumAttandCraft2.class.getName(), Screens.nextScreen(main));

        ProActivity pro = Robolectric.setupActivity(ProActivity.class);
        pro.findViewById(R.id.medium_art_and_craft).performClick();
        assertEquals(MediumAttandCraft2.class.getName(), Screens.nextScreen(pro));
        assertEquals(2, Screens.prefs("s").getInt("a", 0));
    }
}
