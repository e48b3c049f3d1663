package com.example.deepak.easycraft.Others;

import com.example.deepak.easycraft.LevelMenu;
import com.example.deepak.easycraft.R;

/** The drawing and painting menu: one card per drawing of DrawingPaintaingContent. */
public class DrawingPaintaing2 extends LevelMenu {
    public DrawingPaintaing2() {
        // The length of drawing_titles sets how many keys, from 1 up, this menu reaches.
        super(R.string.drawingpainting, R.array.drawing_titles, DrawingPaintaingContent.class);
    }
}
