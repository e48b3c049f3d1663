package com.example.deepak.easycraft.Origami;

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
 * The easy origami menu: one card per EasyOrigamiContent key (1..104), labelled with that key's
 * title. A tap advances the rate and ads counters as the other menus do and opens the key.
 */
public class EasyOrigami2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_origami2);
        findViewById(R.id.easy_origami_about).setOnClickListener(v -> startActivity(new Intent(this, Aboutus.class)));
        LinearLayout cards = findViewById(R.id.easy_origami_cards);
        String[] titles = getResources().getStringArray(R.array.easy_origami_titles);
        for (int i = 0; i < titles.length; i++) {
            int key = i + 1;
            LinearLayout card = new LinearLayout(this);
            card.setPadding(24, 24, 24, 24);
            TextView title = new TextView(this);
            title.setText(titles[i]);
            card.addView(title);
            card.setOnClickListener(v -> openContent(key));
            cards.addView(card);
        }
    }

    private void openContent(int key) {
        advance("mypref1", "rate1");
        advance("Ads", "flag");
        startActivity(new Intent(this, EasyOrigamiContent.class).putExtra("key", key));
    }

    /** Advances a counter 0 -> 1 -> 2 -> 3; from 3 (or any other value) it stays. */
    private void advance(String prefsName, String counter) {
        SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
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
