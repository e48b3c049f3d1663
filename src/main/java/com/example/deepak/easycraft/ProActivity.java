/*
 * Wires each entry of the ad-free menu to its level menu. Each click first writes a category code
 * to prefs "s", key "a", and then opens the menu. The codes group the menus: clay 4, home decor 6,
 * nail art 9, origami 8, the art-and-craft menus 2, drawing 7, fashion 5, fruit art 3, fruit and
 * waste 1. Main0 shares code 2 with the art-and-craft menus, so its screens and theirs are treated
 * as one category.
 */
package com.example.deepak.easycraft;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.deepak.easycraft.Clay.EasyClayArt2;
import com.example.deepak.easycraft.Clay.ExpertClayArt2;
import com.example.deepak.easycraft.Clay.MediumClayArt2;
import com.example.deepak.easycraft.Crafts.DifficultArtandCraft2;
import com.example.deepak.easycraft.Crafts.MediumAttandCraft2;
import com.example.deepak.easycraft.HomeDecor.EasyHomeDecor2;
import com.example.deepak.easycraft.HomeDecor.ExpertHomeDecor2;
import com.example.deepak.easycraft.HomeDecor.MediumHomeDecor2;
import com.example.deepak.easycraft.NailArt.EasyNailArt2;
import com.example.deepak.easycraft.NailArt.ExpertNailArt2;
import com.example.deepak.easycraft.NailArt.MediumNailArt2;
import com.example.deepak.easycraft.Origami.EasyOrigami2;
import com.example.deepak.easycraft.Origami.ExpertOrigami2;
import com.example.deepak.easycraft.Origami.MediumOrigami2;
import com.example.deepak.easycraft.Others.DrawingPaintaing2;
import com.example.deepak.easycraft.Others.FashionAccessories2;
import com.example.deepak.easycraft.Others.FruitArt2;

/**
 * The menu for users without ads. Opening a level menu from here saves its category code in
 * "s"/"a", so that the category's content screens come back here when ads are off.
 */
public class ProActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro);
        // About writes no category code, so the last stored code stays as it was.
        findViewById(R.id.about).setOnClickListener(v -> startActivity(new Intent(this, Aboutus.class)));
        open(R.id.easy_clay_art, EasyClayArt2.class, 4);
        open(R.id.medium_clay_art, MediumClayArt2.class, 4);
        open(R.id.expert_clay_art, ExpertClayArt2.class, 4);
        open(R.id.easy_home_decor, EasyHomeDecor2.class, 6);
        open(R.id.medium_home_decor, MediumHomeDecor2.class, 6);
        open(R.id.expert_home_decor, ExpertHomeDecor2.class, 6);
        open(R.id.easy_nail_art, EasyNailArt2.class, 9);
        open(R.id.medium_nail_art, MediumNailArt2.class, 9);
        open(R.id.expert_nail_art, ExpertNailArt2.class, 9);
        open(R.id.easy_origami, EasyOrigami2.class, 8);
        open(R.id.medium_origami, MediumOrigami2.class, 8);
        open(R.id.expert_origami, ExpertOrigami2.class, 8);
        open(R.id.medium_art_and_craft, MediumAttandCraft2.class, 2);
        open(R.id.difficult_art_and_craft, DifficultArtandCraft2.class, 2);
        open(R.id.drawing_painting, DrawingPaintaing2.class, 7);
        open(R.id.fashion_accessories, FashionAccessories2.class, 5);
        open(R.id.fruit_art, FruitArt2.class, 3);
        open(R.id.fruit_and_waste, Main_one.class, 1);
        open(R.id.main0, Main0.class, 2);
    }

    /**
     * The code is written on each click rather than at start-up, so the menu opened last decides
     * the stored value, and the value stays in prefs after this screen closes.
     */
    private void open(int entryId, Class<?> menu, int category) {
        findViewById(entryId).setOnClickListener(v -> {
            // The write is applied before startActivity, and the in-memory prefs already hold the
            // code when the menu and its content screens read it.
            getSharedPreferences("s", MODE_PRIVATE).edit().putInt("a", category).apply();
            startActivity(new Intent(this, menu));
        });
    }
}
