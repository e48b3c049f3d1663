package com.example.deepak.easycraft.Crafts;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.deepak.easycraft.Aboutus;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.R;

/**
 * A level menu of the art-and-craft category: one card per key of its content screen, labelled
 * with that key's title. A tap advances "mypref1"/"rate1" and "Ads"/"flag" (0, 1, 2, 3, then it
 * stays) and opens the content screen with the key.
 */
abstract class CraftsMenu extends AppCompatActivity {
    private final int titles;
    private final Class<?> content;

    CraftsMenu(int titles, Class<?> content) {
        this.titles = titles;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crafts_menu);
        findViewById(R.id.about).setOnClickListener(v -> startActivity(new Intent(this, Aboutus.class)));
        LinearLayout cards = findViewById(R.id.cards);
        String[] keyTitles = getResources().getStringArray(titles);
        for (int i = 0; i < keyTitles.length; i++) {
            int key = i + 1;
            LinearLayout card = new LinearLayout(this);
            TextView title = new TextView(this);
            title.setText(keyTitles[i]);
            title.setPadding(32, 32, 32, 32);
            card.addView(title);
            card.setOnClickListener(v -> open(key));
            cards.addView(card);
        }
    }

    private void open(int key) {
        advance(getSharedPreferences("mypref1", MODE_PRIVATE), "rate1");
        advance(getSharedPreferences("Ads", MODE_PRIVATE), "flag");
        startActivity(new Intent(this, content).putExtra("key", key));
    }

    private static void advance(SharedPreferences prefs, String counter) {
        int count = prefs.getInt(counter, 0);
        if (count < 3) {
            prefs.edit().putInt(counter, count + 1).apply();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity2.class));
        finish();
    }
}
