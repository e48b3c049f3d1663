package com.example.deepak.easycraft;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import com.example.deepak.easycraft.Others.DrawingPaintaing2;
import com.example.deepak.easycraft.Others.FashionAccessories2;
import com.example.deepak.easycraft.Others.FruitArt2;

/**
 * The launcher and main menu. Each entry opens a level menu or one of the other screens; the
 * level menus come back here on back. It also holds the interstitial cool-down that the content
 * screens read: they load an interstitial only while lastAdTime is 0.
 */
public class MainActivity2 extends AppCompatActivity {

    /** How long after a dismissed interstitial no other one is loaded. */
    static final long AD_COOLDOWN_MILLIS = 60_000;

    /** When the last interstitial was dismissed; 0 means an interstitial may load. */
    public static long lastAdTime = 0;

    /** Starts the cool-down; lastAdTime returns to 0 once it has passed. */
    public static void onInterstitialDismissed() {
        long dismissedAt = System.currentTimeMillis();
        lastAdTime = dismissedAt;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (lastAdTime == dismissedAt) {
                lastAdTime = 0;
            }
        }, AD_COOLDOWN_MILLIS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        open(R.id.pro, ProActivity.class);
        open(R.id.about, Aboutus.class);
        open(R.id.fruit_art, FruitArt2.class);
        open(R.id.fruit_and_waste, Main_one.class);
        open(R.id.drawing_painting, DrawingPaintaing2.class);
        open(R.id.fashion_accessories, FashionAccessories2.class);
        if (getSharedPreferences("payment", MODE_PRIVATE).getBoolean("check", true) && lastAdTime == 0) {
            AdManager.load(this);
        }
    }

    private void open(int entryId, Class<?> screen) {
        findViewById(entryId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }
}
