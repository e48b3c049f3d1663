package com.example.deepak.easycraft.Crafts;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.ProActivity;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DifficultArtandCraft2Test {

    /** A card, labelled with its key's title, opens ArtandCraftContent2 with its key. */
    @Test
    public void cardOpensTheContentScreenWithItsKey() {
        DifficultArtandCraft2 menu = Robolectric.setupActivity(DifficultArtandCraft2.class);
        ViewGroup cards = menu.findViewById(R.id.cards);
        assertEquals(26, cards.getChildCount());
        ViewGroup card = (ViewGroup) cards.getChildAt(25);
        assertEquals("Ribbon Flower", ((TextView) card.getChildAt(0)).getText().toString());
        card.performClick();
        Intent content = Screens.nextStarted(menu);
        assertEquals(ArtandCraftContent2.class.getName(), content.getComponent().getClassName());
        assertEquals(26, content.getIntExtra("key", 0));
    }

    /** MainActivity2 lists the menu; ProActivity's entry also saves the category code 2 in "s"/"a". */
    @Test
    public void reachedFromMainActivity2AndProActivity() {
        MainActivity2 main = Robolectric.setupActivity(MainActivity2.class);
        main.findViewById(R.id.difficult_art_and_craft).performClick();
        assertEquals(DifficultArtandCraft2.class.getName(), Screens.nextScreen(main));

        ProActivity pro = Robolectric.setupActivity(ProActivity.class);
        pro.findViewById(R.id.difficult_art_and_craft).performClick();
        assertEquals(DifficultArtandCraft2.class.getName(), Screens.nextScreen(pro));
        assertEquals(2, Screens.prefs("s").getInt("a", 0));
    }
}
