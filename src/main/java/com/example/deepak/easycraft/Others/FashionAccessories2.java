package com.example.deepak.easycraft.Others;

import com.example.deepak.easycraft.LevelMenu;
import com.example.deepak.easycraft.R;

/** The fashion accessories menu: one card per accessory of FashionContent. */
public class FashionAccessories2 extends LevelMenu {
    public FashionAccessories2() {
        // The length of fashion_titles sets how many keys, from 1 up, this menu reaches.
        super(R.string.fashion_accessories, R.array.fashion_titles, FashionContent.class);
    }
}
