package com.example.deepak.easycraft;

import com.example.deepak.easycraft.Others.FruitandWasteContent;
import com.example.deepak.easycraft.Others.OthersChecks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main_oneTest {

    @Test
    public void eachCardOpensFruitandWasteContentWithItsKey() {
        OthersChecks.cardsOpen(Main_one.class, FruitandWasteContent.class, 40, "Container", "Roller");
    }

    @Test
    public void aboutOpensAboutusAndBackMainActivity2() {
        OthersChecks.menuAboutAndBack(Main_one.class);
    }

    @Test
    public void mainActivity2AndProActivityListItProActivityWithCode1() {
        OthersChecks.listed(R.id.fruit_and_waste, Main_one.class, 1);
    }
}
