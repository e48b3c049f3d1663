package com.example.deepak.easycraft.Crafts;

import com.example.deepak.easycraft.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediumAttandCraft2Test {

    /** The last card, key 30's, is labelled with its title and opens ArtandCraftContent with key 30. */
    @Test
    public void cardOpensTheContentScreenWithItsKey() {
        // The last card is checked because a card dropped or added before it would shift its title
        // or key.
        Screens.assertCardOpens(MediumAttandCraft2.class, 30, 30, "Paper Octopus", ArtandCraftContent.class);
    }
}
