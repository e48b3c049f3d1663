package com.example.deepak.easycraft.Clay;

import com.example.deepak.easycraft.LevelMenu;
import com.example.deepak.easycraft.R;

/** The medium clay menu: one card per craft of MediumExpertClayArtContent, keys 1..48. */
public class MediumClayArt2 extends LevelMenu {
    public MediumClayArt2() {
        // Card i opens key i + 1, so 48 titles give keys 1..48.
        super(R.string.medium_clay_art, R.array.medium_clay_titles, MediumExpertClayArtContent.class);
    }
}
