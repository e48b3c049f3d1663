package com.example.deepak.easycraft.Clay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.ProActivity;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MediumExpertClayArtContentTest {

    @Before
    public void setUp() {
        MainActivity2.lastAdTime = 0;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        MediumExpertClayArtContent screen = Screens.start(MediumExpertClayArtContent.class, 21);
        assertEquals("Little Bird", ((TextView) screen.findViewById(R.id.expert_m_clay_art_heading_text1)).getText().toString());
        int[] rows = {R.id.cardView1, R.id.cardView2, R.id.cardView3, R.id.cardView4, R.id.cardView5, R.id.cardView6,
                R.id.cardView7, R.id.cardView8, R.id.cardView9};
        for (int i = 0; i < rows.length; i++) {
            assertEquals("row " + (i + 1), i < 8 ? View.VISIBLE : View.GONE, screen.findViewById(rows[i]).getVisibility());
        }
        assertEquals(R.drawable.little_bird_image_7,
                shadowOf(((ImageView) screen.findViewById(R.id.expert_m_clay_art_image7)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void flagThreeShowsTheNativeAdAndTheRemoveAdsButton() {
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        MediumExpertClayArtContent screen = Screens.start(MediumExpertClayArtContent.class, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.remove).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ad_layout_expert_clay_art_content_medium).getVisibility());
        assertTrue(((FrameLayout) screen.findViewById(R.id.fl_ad_container_expert_clay_art)).getChildCount() > 0);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitialAndFinishes() {
        MediumExpertClayArtContent screen = Screens.start(MediumExpertClayArtContent.class, 1);
        screen.onBackPressed();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backWithAdsOffOpensProActivityForClayElseTheMenu() {
        Screens.prefs("payment").edit().putBoolean("check", false).commit();
        Screens.prefs("s").edit().putInt("a", 4).commit();
        MediumExpertClayArtContent screen = Screens.start(MediumExpertClayArtContent.class, 1);
        screen.onBackPressed();
        assertEquals(ProActivity.class.getName(), Screens.nextScreen(screen));

        Screens.prefs("s").edit().putInt("a", 6).commit();
        screen = Screens.start(MediumExpertClayArtContent.class, 1);
        screen.onBackPressed();
        assertEquals(MediumClayArt2.class.getName(), Screens.nextScreen(screen));
    }

    /** With "rate1" at 3, back shows the rate dialog instead of leaving. */
    private static Dialog rateDialogOnBack(MediumExpertClayArtContent screen) {
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        Screens.prefs("mypref1").edit().putInt("rate1", 3).commit();
        rateDialogOnBack(Screens.start(MediumExpertClayArtContent.class, 1)).findViewById(R.id.decline).performClick();
        assertEquals(0, Screens.prefs("mypref1").getInt("rate1", -1));

        Screens.prefs("mypref1").edit().putInt("rate1", 3).commit();
        rateDialogOnBack(Screens.start(MediumExpertClayArtContent.class, 1)).findViewById(R.id.cancel).performClick();
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));

        Screens.prefs("mypref1").edit().putInt("rate1", 3).putInt("key1", 3).commit();
        MediumExpertClayArtContent screen = Screens.start(MediumExpertClayArtContent.class, 1);
        rateDialogOnBack(screen).findViewById(R.id.confirm).performClick();
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(Intent.ACTION_VIEW, Screens.nextStarted(screen).getAction());
    }

    @Test
    public void purchaseTurnsAdsOff() {
        MediumExpertClayArtContent screen = Screens.start(MediumExpertClayArtContent.class, 1);
        screen.onPurchasesUpdated(Screens.ok(), Collections.singletonList(Screens.removeAdsPurchase()));
        assertFalse(Screens.prefs("payment").getBoolean("check", true));
        assertEquals(MediumClayArt2.class.getName(), Screens.nextScreen(screen));
    }
}
