package com.example.deepak.easycraft.HomeDecor;

import com.example.deepak.easycraft.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpertHomeDecor2Test {

    /** The last card, key 26's, is labelled with its title and opens MediumExpertHomeDecorContent with key 26. */
    @Test
    public void cardOpensTheContentScreenWithItsKey() {
        // The last card is checked because a card dropped or added before it would shift its title
        // or key.
        Screens.assertCardOpens(ExpertHomeDecor2.class, 26, 26, "Plant Pot", MediumExpertHomeDecorContent.class);
    }
}
