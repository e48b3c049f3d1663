/*
 * Binds the difficult art-and-craft title and card titles to ArtandCraftContent2, so each card
 * opens it with its 1-based key.
 */
package com.example.deepak.easycraft.Crafts;

import com.example.deepak.easycraft.LevelMenu;
import com.example.deepak.easycraft.R;

/** The difficult art-and-craft menu: ArtandCraftContent2's keys 1..26. */
public class DifficultArtandCraft2 extends LevelMenu {
    public DifficultArtandCraft2() {
        super(R.string.difficult_art_and_craft, R.array.difficult_art_and_craft_titles, ArtandCraftContent2.class);
    }
}
