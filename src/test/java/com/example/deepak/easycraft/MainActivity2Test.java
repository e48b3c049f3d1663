/*
 * Covers MainActivity2 as the launcher and as the owner of the interstitial the level menus share,
 * plus ProActivity's copy of the same entries. One loop clicks every MENU_ENTRIES id on both
 * screens. Two tests call AdManager.showAd after MainActivity2 has idled and tell whether an ad
 * existed by whether the static lastAdTime changed. Separate AdManager instances act on shared
 * state here.
 */
package com.example.deepak.easycraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    /** The menu entries MainActivity2 and ProActivity both list: entry id, menu, ProActivity's category code. */
    private static final Object[][] MENU_ENTRIES = {
            {R.id.main0, Main0.class, 2},
            {R.id.medium_art_and_craft, MediumAttandCraft2.class, 2},
            {R.id.difficult_art_and_craft, DifficultArtandCraft2.class, 2},
            {R.id.easy_origami, EasyOrigami2.class, 8},
            {R.id.medium_origami, MediumOrigami2.class, 8},
            {R.id.expert_origami, ExpertOrigami2.class, 8},
            {R.id.easy_nail_art, EasyNailArt2.class, 9},
            {R.id.medium_nail_art, MediumNailArt2.class, 9},
            {R.id.expert_nail_art, ExpertNailArt2.class, 9},
            {R.id.easy_clay_art, EasyClayArt2.class, 4},
            {R.id.medium_clay_art, MediumClayArt2.class, 4},
            {R.id.expert_clay_art, ExpertClayArt2.class, 4},
            {R.id.easy_home_decor, EasyHomeDecor2.class, 6},
            {R.id.medium_home_decor, MediumHomeDecor2.class, 6},
            {R.id.expert_home_decor, ExpertHomeDecor2.class, 6},
            {R.id.fruit_art, FruitArt2.class, 3},
            {R.id.fruit_and_waste, Main_one.class, 1},
            {R.id.drawing_painting, DrawingPaintaing2.class, 7},
            {R.id.fashion_accessories, FashionAccessories2.class, 5}};

    @Before
    public void resetCooldown() {
        // Zeroing lastAdTime gives the tests below a known 0 baseline, which the cool-down and
        // paid-user tests rely on.
        MainActivity2.lastAdTime = 0;
    }

    /** The launcher: MainActivity2 comes up with its entries, and About opens Aboutus. */
    @Test
    public void launcherShowsItsEntriesAndAboutOpensAboutus() {
        MainActivity2 activity = Robolectric.setupActivity(MainActivity2.class);
        Button about = activity.findViewById(R.id.about);
        assertEquals(View.VISIBLE, about.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pro).getVisibility());

        about.performClick();
        assertEquals(Aboutus.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Each entry opens its menu from MainActivity2 and from ProActivity, which also saves its category code in "s"/"a". */
    @Test
    public void menuEntriesOpenTheirMenusAndProActivitySavesTheCategoryCode() {
        MainActivity2 main = Robolectric.setupActivity(MainActivity2.class);
        ProActivity pro = Robolectric.setupActivity(ProActivity.class);
        // For each entry the id is clicked on MainActivity2, then on ProActivity. Both must start
        // the same menu class, and only ProActivity is checked for the saved code.
        for (Object[] entry : MENU_ENTRIES) {
            String menu = ((Class<?>) entry[1]).getName();
            main.findViewById((int) entry[0]).performClick();
            assertEquals(menu, Screens.nextScreen(main));

            // Resets "s"/"a" to 0 before each ProActivity click, so the value read afterwards
            // comes from that click. Without it, two entries in a row with the same code, such as
            // the three home decor entries with 6, would pass even if the later click saved
            // nothing.
            Screens.prefs("s").edit().putInt("a", 0).commit();
            pro.findViewById((int) entry[0]).performClick();
            assertEquals(menu, Screens.nextScreen(pro));
            // The menu class name is the assertion message, so a failure names the entry whose
            // code was wrong.
            assertEquals(menu, (int) entry[2], Screens.prefs("s").getInt("a", 0));
        }
    }

    /** A level menu's back shows the interstitial MainActivity2 loaded; its dismissal starts the cool-down, which ends. */
    @Test
    public void sharedInterstitialStartsTheCooldownThatEnds() {
        Robolectric.setupActivity(MainActivity2.class);
        // Idles so the interstitial MainActivity2 loads is in place before showAd is called.
        shadowOf(Looper.getMainLooper()).idle();

        new AdManager().showAd();
        // showAd returns nothing, so a non-zero lastAdTime is the only evidence here that an ad
        // was actually shown.
        assertNotEquals(0, MainActivity2.lastAdTime);

        // Advances the looper clock by exactly AD_COOLDOWN_MILLIS, so the reset to 0 must be
        // scheduled no later than that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity2.AD_COOLDOWN_MILLIS));
        assertEquals(0, MainActivity2.lastAdTime);
    }

    /** With ads removed, MainActivity2 loads no interstitial for the menus. */
    @Test
    public void paidUserGetsNoSharedInterstitial() {
        // Drops any interstitial held from earlier setup, so the only candidate ad is whatever
        // MainActivity2 loads under the paid setting.
        new AdManager().release();
        // The "payment"/"check" value is written before the activity is created; written after
        // setupActivity, it would come too late for the activity's start-up.
        RuntimeEnvironment.getApplication().getSharedPreferences("payment", 0).edit().putBoolean("check", false).commit();
        Robolectric.setupActivity(MainActivity2.class);
        shadowOf(Looper.getMainLooper()).idle();

        new AdManager().showAd();
        // lastAdTime staying 0 means showAd had no interstitial to show.
        assertEquals(0, MainActivity2.lastAdTime);
    }
}
