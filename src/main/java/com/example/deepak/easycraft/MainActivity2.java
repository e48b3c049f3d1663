package com.example.deepak.easycraft;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.example.deepak.easycraft.Clay.EasyClayArt2;
import com.example.deepak.easycraft.Clay.ExpertClayArt2;
import com.example.deepak.easycraft.Clay.MediumClayArt2;
import com.example.deepak.easycraft.ContactUs.Enquiry_message;
import com.example.deepak.easycraft.ContactUs.Support_Enquiry;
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

import ads.AdManager;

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
        // The same timestamp is kept for the timer's check below.
        long dismissedAt = System.currentTimeMillis();
        lastAdTime = dismissedAt;
        // Posted to the main looper whatever thread calls this. The timer is tied to no screen, so
        // it still fires after the screen has closed.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // A newer dismissal replaces lastAdTime, so an older timer leaves it and only the
            // newest one resets it. Example: dismissals at 0 s and 40 s return lastAdTime to 0 at
            // 100 s, not at 60 s.
            if (lastAdTime == dismissedAt) {
                lastAdTime = 0;
            }
        }, AD_COOLDOWN_MILLIS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // ProActivity and About open plainly. Every other entry opens a level menu, and its back
        // returns here.
        open(R.id.pro, ProActivity.class);
        open(R.id.about, Aboutus.class);
        open(R.id.easy_clay_art, EasyClayArt2.class);
        open(R.id.medium_clay_art, MediumClayArt2.class);
        open(R.id.expert_clay_art, ExpertClayArt2.class);
        open(R.id.easy_home_decor, EasyHomeDecor2.class);
        open(R.id.medium_home_decor, MediumHomeDecor2.class);
        open(R.id.expert_home_decor, ExpertHomeDecor2.class);
        open(R.id.easy_nail_art, EasyNailArt2.class);
        open(R.id.medium_nail_art, MediumNailArt2.class);
        open(R.id.expert_nail_art, ExpertNailArt2.class);
        open(R.id.easy_origami, EasyOrigami2.class);
        open(R.id.medium_origami, MediumOrigami2.class);
        open(R.id.expert_origami, ExpertOrigami2.class);
        open(R.id.medium_art_and_craft, MediumAttandCraft2.class);
        open(R.id.difficult_art_and_craft, DifficultArtandCraft2.class);
        open(R.id.drawing_painting, DrawingPaintaing2.class);
        open(R.id.fashion_accessories, FashionAccessories2.class);
        open(R.id.fruit_art, FruitArt2.class);
        open(R.id.fruit_and_waste, Main_one.class);
        open(R.id.main0, Main0.class);
        // Each contact entry overwrites both stored values. Support and feedback write business 0,
        // which replaces any earlier kind.
        contact(R.id.contact_affiliate, 1, 1, Enquiry_message.class);
        contact(R.id.contact_reseller, 1, 2, Enquiry_message.class);
        contact(R.id.contact_other, 1, 3, Enquiry_message.class);
        // Support goes through Support_Enquiry; the other entries go straight to Enquiry_message.
        contact(R.id.contact_support, 2, 0, Support_Enquiry.class);
        contact(R.id.contact_feedback, 3, 0, Enquiry_message.class);
        // "check" defaults to true, so ads load when nothing is stored. Nothing loads during the
        // cool-down. Loading here makes this screen the interstitial's host.
        if (getSharedPreferences("payment", MODE_PRIVATE).getBoolean("check", true) && lastAdTime == 0) {
            AdManager.load(this);
        }
    }

    private void open(int entryId, Class<?> screen) {
        findViewById(entryId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    /**
     * A contact entry: saves the choice (1 business, 2 support, 3 feedback) and the business kind
     * (1 affiliate, 2 reseller, 3 other) where SendAllDetails reads them, then opens the screen.
     */
    private void contact(int entryId, int choice, int business, Class<?> screen) {
        findViewById(entryId).setOnClickListener(v -> {
            // apply() updates memory at once, so the opened screen already reads both values.
            getSharedPreferences("Choose", MODE_PRIVATE).edit().putInt("Choosekey", choice).apply();
            getSharedPreferences("Business", MODE_PRIVATE).edit().putInt("Businesskey", business).apply();
            startActivity(new Intent(this, screen));
        });
    }
}
