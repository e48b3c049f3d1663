package com.example.deepak.easycraft;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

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
        findViewById(R.id.about).setOnClickListener(v -> startActivity(new Intent(this, Aboutus.class)));
        open(R.id.fruit_art, FruitArt2.class, 3);
        open(R.id.fruit_and_waste, Main_one.class, 1);
        open(R.id.drawing_painting, DrawingPaintaing2.class, 7);
        open(R.id.fashion_accessories, FashionAccessories2.class, 5);
    }

    private void open(int entryId, Class<?> menu, int category) {
        findViewById(entryId).setOnClickListener(v -> {
            getSharedPreferences("s", MODE_PRIVATE).edit().putInt("a", category).apply();
            startActivity(new Intent(this, menu));
        });
    }
}
