package com.example.deepak.easycraft.Clay;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.deepak.easycraft.Aboutus;
import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.R;

/** The medium clay menu: one card per craft of MediumExpertClayArtContent, keys 1..48. */
public class MediumClayArt2 extends AppCompatActivity {
    SharedPreferences ratePrefs, adsPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medium_clay_art2);
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        findViewById(R.id.aboutus_image).setOnClickListener(v -> startActivity(new Intent(this, Aboutus.class)));

        LinearLayout cards = findViewById(R.id.cards);
        String[] titles = getResources().getStringArray(R.array.medium_clay_titles);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            int key = i + 1;
            TextView title = new TextView(this);
            title.setText(titles[i]);
            title.setTextSize(18);
            LinearLayout card = new LinearLayout(this);
            card.setPadding(padding, padding, padding, padding);
            card.addView(title);
            card.setOnClickListener(v -> openContent(key));
            cards.addView(card);
        }
    }

    private void openContent(int key) {
        advance(ratePrefs, "rate1");
        advance(adsPrefs, "flag");
        Intent intent = new Intent(this, MediumExpertClayArtContent.class);
        intent.putExtra("key", key);
        startActivity(intent);
    }

    /** Counts 0, 1, 2, 3 and then stays, as the other menus count "rate1" and "flag". */
    private static void advance(SharedPreferences prefs, String name) {
        int count = prefs.getInt(name, 0);
        if (count >= 0 && count < 3) {
            prefs.edit().putInt(name, count + 1).apply();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity2.class));
    }
}
