package com.example.deepak.easycraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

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

    @Before
    public void resetCooldown() {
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

    /** A level menu's back shows the interstitial MainActivity2 loaded; its dismissal starts the cool-down, which ends. */
    @Test
    public void sharedInterstitialStartsTheCooldownThatEnds() {
        Robolectric.setupActivity(MainActivity2.class);
        shadowOf(Looper.getMainLooper()).idle();

        new AdManager().showAd();
        assertNotEquals(0, MainActivity2.lastAdTime);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity2.AD_COOLDOWN_MILLIS));
        assertEquals(0, MainActivity2.lastAdTime);
    }

    /** With ads removed, MainActivity2 loads no interstitial for the menus. */
    @Test
    public void paidUserGetsNoSharedInterstitial() {
        new AdManager().release();
        RuntimeEnvironment.getApplication().getSharedPreferences("payment", 0).edit().putBoolean("check", false).commit();
        Robolectric.setupActivity(MainActivity2.class);
        shadowOf(Looper.getMainLooper()).idle();

        new AdManager().showAd();
        assertEquals(0, MainActivity2.lastAdTime);
    }
}
