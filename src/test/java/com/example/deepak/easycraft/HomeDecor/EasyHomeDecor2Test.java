package com.example.deepak.easycraft.HomeDecor;

import com.example.deepak.easycraft.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasyHomeDecor2Test {

    /** The last card, key 36's, is labelled with its title and opens EasyHomeDecorContent with key 36. */
    @Test
    public void cardOpensTheContentScreenWithItsKey() {
        // The last card is checked because a card dropped or added before it would shift its title
        // or key.
        Screens.assertCardOpens(EasyHomeDecor2.class, 36, 36, "Glass Pot Painting", EasyHomeDecorContent.class);
    }
}
