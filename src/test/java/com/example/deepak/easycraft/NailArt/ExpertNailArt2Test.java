/*
 * Tests ExpertNailArt2's tiles and back button. Two tiles at opposite ends are clicked, and each
 * started intent must name ExpertNailArtContent with the tile's number as "key". Back must open
 * MainActivity2 with the task cleared.
 */
package com.example.deepak.easycraft.NailArt;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpertNailArt2Test {

    /** A tile of the first 37 and one of the tiles 38..75 open ExpertNailArtContent with their keys. */
    @Test
    public void tilesOpenTheContentScreenWithTheirKeys() {
        ExpertNailArt2 menu = Robolectric.setupActivity(ExpertNailArt2.class);
        // contentLayout1 and contentLayout75 are the two ends of the range, so a key mapping that
        // is wrong at either end shows up. Each id's number equals the key expected.
        menu.findViewById(R.id.contentLayout1).performClick();
        Intent first = Screens.nextStarted(menu);
        assertEquals(ExpertNailArtContent.class.getName(), first.getComponent().getClassName());
        assertEquals(1, first.getIntExtra("key", 0));

        menu.findViewById(R.id.contentLayout75).performClick();
        Intent last = Screens.nextStarted(menu);
        assertEquals(ExpertNailArtContent.class.getName(), last.getComponent().getClassName());
        assertEquals(75, last.getIntExtra("key", 0));
    }

    /** Back opens MainActivity2 in place of the cleared task. */
    @Test
    public void backOpensTheMainMenuClearingTheTask() {
        ExpertNailArt2 menu = Robolectric.setupActivity(ExpertNailArt2.class);
        menu.onBackPressed();
        assertEquals(MainActivity2.class.getName(), Screens.nextScreenClearingTheTask(menu));
    }
}
