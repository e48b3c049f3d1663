package com.example.deepak.easycraft.Clay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.example.deepak.easycraft.R;
import com.example.deepak.easycraft.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpertClayArt2Test {

    @Test
    public void tileOpensItsContentWithItsKey() {
        ExpertClayArt2 menu = Robolectric.setupActivity(ExpertClayArt2.class);
        menu.findViewById(R.id.layout29).performClick();

        Intent next = Screens.nextStarted(menu);
        assertEquals(MediumExpertClayArtContent2.class.getName(), next.getComponent().getClassName());
        assertEquals(29, next.getIntExtra("key", 0));
    }
}
