package com.example.deepak.easycraft.NailArt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.deepak.easycraft.Aboutus;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.R;

/** The easy nail-art menu: one card per key of EasyNailArtContent, labelled with that key's title. */
public class EasyNailArt2 extends AppCompatActivity {

    /** EasyNailArtContent's title for each key 1..65 (keys 34..65 reuse the titles of keys 1..32). */
    static final int[] TITLES = {
            R.string.modern, R.string.pastel, R.string.pink_and_green, R.string.green_mix,
            R.string.simple_yellow, R.string.red_and_black_mix, R.string.generic, R.string.beautiful,
            R.string.life, R.string.wow, R.string.black, R.string.yellow, R.string.red_colourful,
            R.string.dark_blue, R.string.light_green, R.string.peachy_pink, R.string.sky, R.string.purple_pink,
            R.string.lol, R.string.shiny_white, R.string.flag, R.string.nature, R.string.was_it, R.string.yum,
            R.string.black_and_red, R.string.storm, R.string.orange, R.string.heavy, R.string.grey,
            R.string.peach, R.string.green, R.string.tree, R.string.pizza, R.string.modern, R.string.pastel,
            R.string.pink_and_green, R.string.green_mix, R.string.simple_yellow, R.string.red_and_black_mix,
            R.string.generic, R.string.beautiful, R.string.life, R.string.wow, R.string.black, R.string.yellow,
            R.string.red_colourful, R.string.dark_blue, R.string.light_green, R.string.peachy_pink,
            R.string.sky, R.string.purple_pink, R.string.lol, R.string.shiny_white, R.string.flag,
            R.string.nature, R.string.was_it, R.string.yum, R.string.black_and_red, R.string.storm,
            R.string.orange, R.string.heavy, R.string.grey, R.string.peach, R.string.green, R.string.tree};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_nail_art2);
        findViewById(R.id.about).setOnClickListener(v -> startActivity(new Intent(this, Aboutus.class)));
        LinearLayout cards = findViewById(R.id.cards);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int key = 1; key <= TITLES.length; key++) {
            LinearLayout card = new LinearLayout(this);
            TextView title = new TextView(this);
            title.setText(TITLES[key - 1]);
            title.setPadding(padding, padding, padding, padding);
            card.addView(title);
            int cardKey = key;
            card.setOnClickListener(v -> open(cardKey));
            cards.addView(card);
        }
    }

    /** Advances "mypref1"/"rate1" and "Ads"/"flag" (0 to 1 to 2 to 3, then they stay) and opens the key. */
    private void open(int key) {
        advance(getSharedPreferences("mypref1", MODE_PRIVATE), "rate1");
        advance(getSharedPreferences("Ads", MODE_PRIVATE), "flag");
        startActivity(new Intent(this, EasyNailArtContent.class).putExtra("key", key));
    }

    private static void advance(SharedPreferences prefs, String counter) {
        int value = prefs.getInt(counter, 0);
        if (value >= 0 && value < 3) {
            prefs.edit().putInt(counter, value + 1).apply();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity2.class));
        finish();
    }
}
