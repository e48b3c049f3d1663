package com.example.deepak.easycraft;

import com.example.deepak.easycraft.Others.FruitandWasteContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main_oneTest {

    /** The last card, key 40's, is labelled with its title and opens FruitandWasteContent with key 40. */
    @Test
    public void cardOpensFruitandWasteContentWithItsKey() {
        // The title is a literal, so renaming key 40's title needs this string changed too.
        Screens.assertCardOpens(Main_one.class, 40, 40, "Roller", FruitandWasteContent.class);
    }
}
