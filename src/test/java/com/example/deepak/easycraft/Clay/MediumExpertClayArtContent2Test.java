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

/** The screen on the shared layout 2131427390: Clay's row1 is option6, row k+1 is the panel of step k. */
@RunWith(RobolectricTestRunner.class)
public class MediumExpertClayArtContent2Test {

    @Before
    public void setUp() {
        MainActivity2.lastAdTime = 0;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        MediumExpertClayArtContent2 screen = Screens.start(MediumExpertClayArtContent2.class, 32);
        assertEquals("Beyond Yarn", ((TextView) screen.findViewById(R.id.img_label1)).getText().toString());
        int[] rows = {R.id.option6, R.id.option1, R.id.option2, R.id.option3, R.id.option4, R.id.option5,
                R.id.option7, R.id.option8, R.id.option9};
        for (int i = 0; i < rows.length; i++) {
            assertEquals("row " + (i + 1), i < 8 ? View.VISIBLE : View.GONE, screen.findViewById(rows[i]).getVisibility());
        }
        assertEquals(R.drawable.drawable_2131167419,
                shadowOf(((ImageView) screen.findViewById(R.id.img_decor8)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void flagThreeShowsTheNativeAdAndTheRemoveAdsButton() {
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        MediumExpertClayArtContent2 screen = Screens.start(MediumExpertClayArtContent2.class, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.remove_Ads).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card_banner).getVisibility());
        assertTrue(((FrameLayout) screen.findViewById(R.id.nativearea)).getChildCount() > 0);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitialAndFinishes() {
        MediumExpertClayArtContent2 screen = Screens.start(MediumExpertClayArtContent2.class, 1);
        screen.onBackPressed();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backWithAdsOffOpensProActivityForClayElseTheMenu() {
        Screens.prefs("payment").edit().putBoolean("check", false).commit();
        Screens.prefs("s").edit().putInt("a", 4).commit();
        MediumExpertClayArtContent2 screen = Screens.start(MediumExpertClayArtContent2.class, 1);
        screen.onBackPressed();
        assertEquals(ProActivity.class.getName(), Screens.nextScreen(screen));

        Screens.prefs("s").edit().putInt("a", 6).commit();
        screen = Screens.start(MediumExpertClayArtContent2.class, 1);
        screen.onBackPressed();
        assertEquals(ExpertClayArt2.class.getName(), Screens.nextScreen(screen));
    }

    /** With "rate1" at 3, back shows the rate dialog instead of leaving. */
    private static Dialog rateDialogOnBack(MediumExpertClayArtContent2 screen) {
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        Screens.prefs("mypref1").edit().putInt("rate1", 3).commit();
        rateDialogOnBack(Screens.start(MediumExpertClayArtContent2.class, 1)).findViewById(R.id.later).performClick();
        assertEquals(0, Screens.prefs("mypref1").getInt("rate1", -1));

        Screens.prefs("mypref1").edit().putInt("rate1", 3).commit();
        rateDialogOnBack(Screens.start(MediumExpertClayArtContent2.class, 1)).findViewById(R.id.ads).performClick();
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));

        Screens.prefs("mypref1").edit().putInt("rate1", 3).putInt("key1", 3).commit();
        MediumExpertClayArtContent2 screen = Screens.start(MediumExpertClayArtContent2.class, 1);
        rateDialogOnBack(screen).findViewById(R.id.rateme).performClick();
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(Intent.ACTION_VIEW, Screens.nextStarted(screen).getAction());
    }

    @Test
    public void purchaseTurnsAdsOff() {
        MediumExpertClayArtContent2 screen = Screens.start(MediumExpertClayArtContent2.class, 1);
        screen.onPurchasesUpdated(Screens.ok(), Collections.singletonList(Screens.removeAdsPurchase()));
        assertFalse(Screens.prefs("payment").getBoolean("check", true));
        assertEquals(ExpertClayArt2.class.getName(), Screens.nextScreen(screen));
    }
}
