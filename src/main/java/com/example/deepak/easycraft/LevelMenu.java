/*
 * Fills a shared menu layout with one inflated card per entry of a string array resource. Each
 * card click bumps two capped counters in prefs and then starts the content screen with that
 * card's key. Subclasses only pass the title, the array and the target screen. Back returns to
 * MainActivity2 and closes the menu.
 */
package com.example.deepak.easycraft;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A level menu over one content screen: card i opens it with "key" i + 1, labelled with that key's
 * title. Main0, Main_one and the written level menus of each category are such menus.
 */
public abstract class LevelMenu extends AppCompatActivity {
    private final int titleId, cardTitlesId;
    private final Class<?> contentScreen;
    /**
     * Both are opened in onCreate before any card is added, so open() can use them on the first
     * click.
     */
    SharedPreferences ratePrefs, adsPrefs;

    protected LevelMenu(int titleId, int cardTitlesId, Class<?> contentScreen) {
        this.titleId = titleId;
        this.cardTitlesId = cardTitlesId;
        this.contentScreen = contentScreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level_menu);
        ((TextView) findViewById(R.id.menu_title)).setText(titleId);
        ratePrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        adsPrefs = getSharedPreferences("Ads", MODE_PRIVATE);
        LinearLayout cards = findViewById(R.id.menu_cards);
        // The card count follows the array length, so an empty array gives a menu with no cards.
        String[] titles = getResources().getStringArray(cardTitlesId);
        for (int i = 0; i < titles.length; i++) {
            // Kept in a per-iteration local so each lambda keeps its own key; the third title, at
            // i 2, opens key 3.
            int key = i + 1;
            View card = getLayoutInflater().inflate(R.layout.level_menu_card, cards, false);
            ((TextView) card.findViewById(R.id.card_title)).setText(titles[i]);
            card.setOnClickListener(v -> open(key));
            cards.addView(card);
        }
        findViewById(R.id.menu_about).setOnClickListener(v -> startActivity(new Intent(this, Aboutus.class)));
    }

    private void open(int key) {
        advance(ratePrefs, "rate1");
        advance(adsPrefs, "flag");
        startActivity(new Intent(this, contentScreen).putExtra("key", key));
    }

    /** Steps a stored counter 0 -> 1 -> 2 -> 3, then leaves it. */
    private static void advance(SharedPreferences prefs, String counter) {
        // A missing counter starts at 0. Once it holds 3, nothing is written, so a fourth or later
        // open leaves it at 3.
        int count = prefs.getInt(counter, 0);
        if (count < 3) {
            prefs.edit().putInt(counter, count + 1).apply();
        }
    }

    @Override
    public void onBackPressed() {
        // finish() after the start takes this menu off the back stack, so back on MainActivity2
        // does not return here.
        startActivity(new Intent(this, MainActivity2.class));
        finish();
    }
}
