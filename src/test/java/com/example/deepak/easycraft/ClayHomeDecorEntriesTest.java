package com.example.deepak.easycraft;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.example.deepak.easycraft.Clay.EasyClayArt2;
import com.example.deepak.easycraft.Clay.ExpertClayArt2;
import com.example.deepak.easycraft.Clay.MediumClayArt2;
import com.example.deepak.easycraft.HomeDecor.EasyHomeDecor2;
import com.example.deepak.easycraft.HomeDecor.ExpertHomeDecor2;
import com.example.deepak.easycraft.HomeDecor.MediumHomeDecor2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The clay (code 4) and home-decor (code 6) level menus from MainActivity2 and from ProActivity. */
@RunWith(RobolectricTestRunner.class)
public class ClayHomeDecorEntriesTest {
    private static final int[] ENTRIES = {R.id.easy_clay_art, R.id.medium_clay_art, R.id.expert_clay_art,
            R.id.easy_home_decor, R.id.medium_home_decor, R.id.expert_home_decor};
    private static final Class<?>[] MENUS = {EasyClayArt2.class, MediumClayArt2.class, ExpertClayArt2.class,
            EasyHomeDecor2.class, MediumHomeDecor2.class, ExpertHomeDecor2.class};
    private static final int[] CODES = {4, 4, 4, 6, 6, 6};

    private static void assertOpens(Activity from, int i) {
        from.findViewById(ENTRIES[i]).performClick();
        assertEquals(MENUS[i].getName(), Screens.nextScreen(from));
    }

    @Test
    public void mainActivity2ListsTheLevelMenus() {
        MainActivity2 main = Robolectric.setupActivity(MainActivity2.class);
        for (int i = 0; i < ENTRIES.length; i++) {
            assertOpens(main, i);
        }
    }

    @Test
    public void proActivityListsThemAndSavesTheCategoryCode() {
        ProActivity pro = Robolectric.setupActivity(ProActivity.class);
        for (int i = 0; i < ENTRIES.length; i++) {
            assertOpens(pro, i);
            assertEquals(CODES[i], Screens.prefs("s").getInt("a", 0));
        }
    }
}
