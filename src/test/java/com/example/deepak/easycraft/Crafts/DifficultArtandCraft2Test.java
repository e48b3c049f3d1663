package com.example.deepak.easycraft.Crafts;

import com.example.deepak.easycraft.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DifficultArtandCraft2Test {

    /** The last card, key 26's, is labelled with its title and opens ArtandCraftContent2 with key 26. */
    @Test
    public void cardOpensTheContentScreenWithItsKey() {
        // The last card is checked because a card dropped or added before it would shift its title
        // or key.
        Screens.assertCardOpens(DifficultArtandCraft2.class, 26, 26, "Ribbon Flower", ArtandCraftContent2.class);
    }
}
