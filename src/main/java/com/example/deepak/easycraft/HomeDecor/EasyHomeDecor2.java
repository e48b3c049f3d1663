package com.example.deepak.easycraft.HomeDecor;

import com.example.deepak.easycraft.LevelMenu;
import com.example.deepak.easycraft.R;

/** The easy home-decor menu: one card per craft of EasyHomeDecorContent, keys 1..36. */
public class EasyHomeDecor2 extends LevelMenu {
    public EasyHomeDecor2() {
        // Titles entry i labels key i + 1, so 36 entries reach keys 1..36.
        super(R.string.easy_home_decor, R.array.easy_home_decor_titles, EasyHomeDecorContent.class);
    }
}
