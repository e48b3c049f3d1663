package com.example.deepak.easycraft.Origami;

import com.example.deepak.easycraft.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasyOrigami2Test {

    /** The last card, key 104's, is labelled with its title and opens EasyOrigamiContent with key 104. */
    @Test
    public void cardOpensEasyOrigamiContentWithItsKey() {
        // The title is a literal, so renaming key 104's title needs this string changed too.
        Screens.assertCardOpens(EasyOrigami2.class, 104, 104, "Tadpole", EasyOrigamiContent.class);
    }
}
