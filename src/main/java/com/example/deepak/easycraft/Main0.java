package com.example.deepak.easycraft;

/** The level menu of Activity1's lists: one card per key 1..26, labelled with Activity1's title for it. */
public class Main0 extends LevelMenu {
    public Main0() {
        // Titles entry i labels key i + 1 on Activity1.
        super(R.string.main0, R.array.main0_titles, Activity1.class);
    }
}
