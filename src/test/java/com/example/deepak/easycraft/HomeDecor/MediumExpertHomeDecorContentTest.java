package com.example.deepak.easycraft.HomeDecor;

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
public class MediumExpertHomeDecorContentTest {

    @Before
    public void setUp() {
        MainActivity2.lastAdTime = 0;
    }

    @Test
    public void keyShowsItsTitleAndExactlyItsSteps() {
        MediumExpertHomeDecorContent screen = Screens.start(MediumExpertHomeDecorContent.class, 1);
        assertEquals("String Basket", ((TextView) screen.findViewById(R.id.redrm_promo_sub_title)).getText().toString());
        int[] rows = {R.id.homedecor_row6, R.id.homedecor_row1, R.id.homedecor_row2, R.id.homedecor_row3, R.id.homedecor_row4,
                R.id.homedecor_row5, R.id.homedecor_row7, R.id.homedecor_row8, R.id.homedecor_row9};
        for (int i = 0; i < rows.length; i++) {
            assertEquals("row " + i, i < 7 ? View.VISIBLE : View.GONE, screen.findViewById(rows[i]).getVisibility());
        }
        assertEquals(R.drawable.stringbasket6,
                shadowOf(((ImageView) screen.findViewById(R.id.homedecor_img6)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void flagThreeShowsTheNativeAdAndTheRemoveAdsButton() {
        Screens.prefs("Ads").edit().putInt("flag", 3).commit();
        MediumExpertHomeDecorContent screen = Screens.start(MediumExpertHomeDecorContent.class, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.redrm_promo_banner).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nativead_container2).getVisibility());
        assertTrue(((FrameLayout) screen.findViewById(R.id.nativead_container)).getChildCount() > 0);
    }

    @Test
    public void backWithAdsOnShowsTheInterstitialAndFinishes() {
        MediumExpertHomeDecorContent screen = Screens.start(MediumExpertHomeDecorContent.class, 1);
        screen.onBackPressed();
        assertNotEquals(0, MainActivity2.lastAdTime);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backWithAdsOffOpensProActivityForHomeDecorElseTheMenu() {
        Screens.prefs("payment").edit().putBoolean("check", false).commit();
        Screens.prefs("s").edit().putInt("a", 6).commit();
        MediumExpertHomeDecorContent screen = Screens.start(MediumExpertHomeDecorContent.class, 1);
        screen.onBackPressed();
        assertEquals(ProActivity.class.getName(), Screens.nextScreen(screen));

        Screens.prefs("s").edit().putInt("a", 4).commit();
        screen = Screens.start(MediumExpertHomeDecorContent.class, 1);
        screen.onBackPressed();
        assertEquals(ExpertHomeDecor2.class.getName(), Screens.nextScreen(screen));
    }

    /** With "rate1" at 3, back shows the rate dialog instead of leaving. */
    private static Dialog rateDialogOnBack(MediumExpertHomeDecorContent screen) {
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateDialogChoicesWriteTheRateCounter() {
        Screens.prefs("mypref1").edit().putInt("rate1", 3).commit();
        rateDialogOnBack(Screens.start(MediumExpertHomeDecorContent.class, 1)).findViewById(R.id.btnClose).performClick();
        assertEquals(0, Screens.prefs("mypref1").getInt("rate1", -1));

        Screens.prefs("mypref1").edit().putInt("rate1", 3).commit();
        rateDialogOnBack(Screens.start(MediumExpertHomeDecorContent.class, 1)).findViewById(R.id.btnRateLater).performClick();
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));

        Screens.prefs("mypref1").edit().putInt("rate1", 3).putInt("key1", 3).commit();
        MediumExpertHomeDecorContent screen = Screens.start(MediumExpertHomeDecorContent.class, 1);
        rateDialogOnBack(screen).findViewById(R.id.btnRate).performClick();
        assertEquals(4, Screens.prefs("mypref1").getInt("rate1", -1));
        assertEquals(Intent.ACTION_VIEW, Screens.nextStarted(screen).getAction());
    }

    @Test
    public void purchaseTurnsAdsOff() {
        MediumExpertHomeDecorContent screen = Screens.start(MediumExpertHomeDecorContent.class, 1);
        screen.onPurchasesUpdated(Screens.ok(), Collections.singletonList(Screens.removeAdsPurchase()));
        assertFalse(Screens.prefs("payment").getBoolean("check", true));
        assertEquals(ExpertHomeDecor2.class.getName(), Screens.nextScreen(screen));
    }
}
