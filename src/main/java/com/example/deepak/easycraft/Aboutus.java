package com.example.deepak.easycraft;

import android.app.Activity;
import android.os.Bundle;

/** The about screen that every screen's about button opens. */
public class Aboutus extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout only; this screen adds no handlers.
        setContentView(R.layout.activity_aboutus);
    }
}
