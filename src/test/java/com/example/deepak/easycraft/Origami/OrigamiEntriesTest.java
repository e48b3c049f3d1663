package com.example.deepak.easycraft.Origami;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.ProActivity;
import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MainActivity2 and ProActivity list the three origami menus; ProActivity's saves category 8 in "s"/"a". */
@RunWith(RobolectricTestRunner.class)
public class OrigamiEntriesTest {
    private static final int[] ENTRIES = {R.id.easy_origami, R.id.medium_origami, R.id.expert_origami};
    private static final Class<?>[] MENUS = {EasyOrigami2.class, MediumOrigami2.class, ExpertOrigami2.class};

    @Test
    public void mainAndProMenusOpenTheOrigamiMenus() {
        Activity main = Robolectric.setupActivity(MainActivity2.class);
        Activity pro = Robolectric.setupActivity(ProActivity.class);
        for (int i = 0; i < ENTRIES.length; i++) {
            main.findViewById(ENTRIES[i]).performClick();
            assertEquals(MENUS[i].getName(), Screens.nextScreen(main));

            Screens.prefs("s").edit().putInt("a", 0).commit();
            pro.findViewById(ENTRIES[i]).performClick();
            assertEquals(MENUS[i].getName(), Screens.nextScreen(pro));
            assertEquals(8, Screens.prefs("s").getInt("a", 0));
        }
    }
}
