/*
 * Binds the medium art-and-craft title and card titles to ArtandCraftContent, so each card passes
 * its 1-based position as key.
 */
package com.example.deepak.easycraft.Crafts;

import com.example.deepak.easycraft.LevelMenu;
import com.example.deepak.easycraft.R;

/** The medium art-and-craft menu: ArtandCraftContent's keys 1..30. */
public class MediumAttandCraft2 extends LevelMenu {
    public MediumAttandCraft2() {
        super(R.string.medium_art_and_craft, R.array.medium_art_and_craft_titles, ArtandCraftContent.class);
    }
}
