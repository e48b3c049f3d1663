package com.example.deepak.easycraft.NailArt;

import com.example.deepak.easycraft.LevelMenu;
import com.example.deepak.easycraft.R;

/** The easy nail-art menu: one card per key of EasyNailArtContent, keys 1..65. */
public class EasyNailArt2 extends LevelMenu {
    public EasyNailArt2() {
        super(R.string.easy_nail_art, R.array.easy_nail_art_titles, EasyNailArtContent.class);
    }
}
