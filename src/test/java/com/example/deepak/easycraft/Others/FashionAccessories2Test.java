package com.example.deepak.easycraft.Others;

import com.example.deepak.easycraft.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FashionAccessories2Test {

    /** The last card, key 33's, is labelled with its title and opens FashionContent with key 33. */
    @Test
    public void cardOpensFashionContentWithItsKey() {
        // There are 33 cards and the key is 33, so the card checked is child 32, the last one.
        Screens.assertCardOpens(FashionAccessories2.class, 33, 33, "Studio Nova", FashionContent.class);
    }
}
