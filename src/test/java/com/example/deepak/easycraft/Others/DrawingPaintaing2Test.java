package com.example.deepak.easycraft.Others;

import com.example.deepak.easycraft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawingPaintaing2Test {

    @Test
    public void eachCardOpensDrawingPaintaingContentWithItsKey() {
        OthersChecks.cardsOpen(DrawingPaintaing2.class, DrawingPaintaingContent.class, 68, "Bird 1", "Rangoli");
    }

    @Test
    public void aboutOpensAboutusAndBackMainActivity2() {
        OthersChecks.menuAboutAndBack(DrawingPaintaing2.class);
    }

    @Test
    public void mainActivity2AndProActivityListItProActivityWithCode7() {
        OthersChecks.listed(R.id.drawing_painting, DrawingPaintaing2.class, 7);
    }
}
