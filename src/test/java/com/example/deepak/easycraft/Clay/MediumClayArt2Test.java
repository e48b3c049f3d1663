package com.example.deepak.easycraft.Clay;

import com.example.deepak.easycraft.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediumClayArt2Test {

    /** The last card, key 48's, is labelled with its title and opens MediumExpertClayArtContent with key 48. */
    @Test
    public void cardOpensTheContentScreenWithItsKey() {
        // Card 48, the last, must open key 48 and carry that key's title.
        Screens.assertCardOpens(MediumClayArt2.class, 48, 48, "White & Black Cat", MediumExpertClayArtContent.class);
    }
}
