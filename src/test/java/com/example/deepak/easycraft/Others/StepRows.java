package com.example.deepak.easycraft.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.example.deepak.easycraft.Screens;

import org.robolectric.shadows.ShadowDialog;

/** What the Others content-screen tests share: the shown step rows, and the rate dialog on back. */
final class StepRows {
    private StepRows() {
    }

    /** The first steps.length rows show their step images, in order; the other rows are hidden. */
    static void assertSteps(Activity screen, int[] rows, int[] images, int... steps) {
        for (int i = 0; i < rows.length; i++) {
            assertEquals("row " + (i + 1), i < steps.length ? View.VISIBLE : View.GONE, screen.findViewById(rows[i]).getVisibility());
            if (i < steps.length) {
                ImageView image = screen.findViewById(images[i]);
                assertEquals("image " + (i + 1), steps[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            }
        }
    }

    /** Starts the screen with "rate1" at 3 and "key1" as given and presses back, which shows the rate dialog. */
    static <T extends Activity> T backToRateDialog(Class<T> screen, int key1) {
        Screens.prefs("mypref1").edit().putInt("rate1", 3).putInt("key1", key1).commit();
        T activity = Screens.start(screen, 1);
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /** Clicks a view of the rate dialog shown last. */
    static void choose(int viewId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(viewId).performClick();
        assertFalse(dialog.isShowing());
    }
}
