package com.example.deepak.easycraft.HomeDecor;

import com.example.deepak.easycraft.LevelMenu;
import com.example.deepak.easycraft.R;

/** The expert home-decor menu: one card per craft of MediumExpertHomeDecorContent, keys 1..26. */
public class ExpertHomeDecor2 extends LevelMenu {
    public ExpertHomeDecor2() {
        // Only keys 1 up to the number of titles are reachable: 26 titles give keys 1..26.
        super(R.string.expert_home_decor, R.array.expert_home_decor_titles, MediumExpertHomeDecorContent.class);
    }
}
