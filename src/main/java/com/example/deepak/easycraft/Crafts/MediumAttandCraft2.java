package com.example.deepak.easycraft.Crafts;

import com.example.deepak.easycraft.R;

/** The medium art-and-craft menu: ArtandCraftContent's keys 1..30. */
public class MediumAttandCraft2 extends CraftsMenu {
    public MediumAttandCraft2() {
        super(R.array.medium_art_and_craft_titles, ArtandCraftContent.class);
    }
}
