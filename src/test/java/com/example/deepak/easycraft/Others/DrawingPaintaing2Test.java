package com.example.deepak.easycraft.Others;

import com.example.deepak.easycraft.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawingPaintaing2Test {

    /** The last card, key 68's, is labelled with its title and opens DrawingPaintaingContent with key 68. */
    @Test
    public void cardOpensDrawingPaintaingContentWithItsKey() {
        // There are 68 cards and the key is 68, so the card checked is child 67, the last one.
        Screens.assertCardOpens(DrawingPaintaing2.class, 68, 68, "Rangoli", DrawingPaintaingContent.class);
    }
}
