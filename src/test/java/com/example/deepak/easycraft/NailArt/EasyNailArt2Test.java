package com.example.deepak.easycraft.NailArt;

import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EasyNailArt2Test {

    /** Card 34 is labelled with its key's title (that of key 1) and opens EasyNailArtContent with key 34. */
    @Test
    public void cardOpensTheContentScreenWithItsKey() {
        // Card 34 reuses key 1's title, the "modern" string, rather than one of its own.
        String title = RuntimeEnvironment.getApplication().getString(R.string.modern);
        Screens.assertCardOpens(EasyNailArt2.class, 65, 34, title, EasyNailArtContent.class);
    }
}
