package com.example.deepak.easycraft;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The level menu of Activity1's lists: one card per key 1..26, labelled with the title Activity1
 * shows for that key. A tap advances the rate and ads counters and opens Activity1 with "key".
 */
public class Main0 extends AppCompatActivity {

    /** Activity1's title for each key, in key order from 1. */
    static final int[] TITLES = {R.string.kunt, R.string.b_name, R.string.b_dao_panda_hsb,
            R.string.b_anna_karenina, R.string.b_iiad_od, R.string.b_codices_doctor_of_cloth,
            R.string.b_metamorphoses, R.string.b_i_andm, R.string.b_bhagvad_gita, R.string.b_aphrodite,
            R.string.b_seru, R.string.b_divine_comedy, R.string.b_turn_of_scr, R.string.bthe_book_of_tea,
            R.string.b_literary_essays, R.string.b_addresses, R.string.b_leader, R.string.b_attitude,
            R.string.b_mountan, R.string.b_watermelon, R.string.b_perfect, R.string.b_bright,
            R.string.b_promise, R.string.b_school, R.string.b_love, R.string.b_eyes};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main0);
        LinearLayout cards = findViewById(R.id.cards);
        for (int i = 0; i < TITLES.length; i++) {
            int key = i + 1;
            LinearLayout card = (LinearLayout) getLayoutInflater().inflate(R.layout.main0_card, cards, false);
            ((TextView) card.findViewById(R.id.card_title)).setText(TITLES[i]);
            card.setOnClickListener(v -> openList(key));
            cards.addView(card);
        }
        findViewById(R.id.about_image).setOnClickListener(v -> startActivity(new Intent(this, Aboutus.class)));
    }

    private void openList(int key) {
        advance(getSharedPreferences("mypref1", MODE_PRIVATE), "rate1");
        advance(getSharedPreferences("Ads", MODE_PRIVATE), "flag");
        startActivity(new Intent(this, Activity1.class).putExtra("key", key));
    }

    /** Steps a counter 0 to 1 to 2 to 3; from 3 on it stays. */
    private static void advance(SharedPreferences prefs, String counter) {
        int value = prefs.getInt(counter, 0);
        if (value < 3) {
            prefs.edit().putInt(counter, value + 1).apply();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity2.class));
        finish();
    }
}
