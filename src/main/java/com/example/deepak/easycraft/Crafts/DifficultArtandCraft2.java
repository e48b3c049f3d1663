package com.example.deepak.easycraft.Crafts;

import com.example.deepak.easycraft.R;

/** The difficult art-and-craft menu: ArtandCraftContent2's keys 1..26. */
public class DifficultArtandCraft2 extends CraftsMenu {
    public DifficultArtandCraft2() {
        super(R.array.difficult_art_and_craft_titles, ArtandCraftContent2.class);
    }
}
