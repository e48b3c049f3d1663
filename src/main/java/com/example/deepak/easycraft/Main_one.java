package com.example.deepak.easycraft;

import com.example.deepak.easycraft.Others.FruitandWasteContent;

/** The fruit and waste menu: one card per craft of FruitandWasteContent. */
public class Main_one extends LevelMenu {
    public Main_one() {
        super(R.string.fruit_and_waste, R.array.fruit_and_waste_titles, FruitandWasteContent.class);
    }
}
