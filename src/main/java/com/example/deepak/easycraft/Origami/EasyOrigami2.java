package com.example.deepak.easycraft.Origami;

import com.example.deepak.easycraft.LevelMenu;
import com.example.deepak.easycraft.R;

/** The easy origami menu: one card per craft of EasyOrigamiContent, keys 1..104. */
public class EasyOrigami2 extends LevelMenu {
    public EasyOrigami2() {
        // Card i opens key i + 1, so 104 titles give keys 1..104.
        super(R.string.easy_origami, R.array.easy_origami_titles, EasyOrigamiContent.class);
    }
}
