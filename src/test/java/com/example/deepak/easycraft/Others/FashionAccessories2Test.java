package com.example.deepak.easycraft.Others;

import com.example.deepak.easycraft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FashionAccessories2Test {

    @Test
    public void eachCardOpensFashionContentWithItsKey() {
        OthersChecks.cardsOpen(FashionAccessories2.class, FashionContent.class, 33, "Beaded Bracelet 1", "Studio Nova");
    }

    @Test
    public void aboutOpensAboutusAndBackMainActivity2() {
        OthersChecks.menuAboutAndBack(FashionAccessories2.class);
    }

    @Test
    public void mainActivity2AndProActivityListItProActivityWithCode5() {
        OthersChecks.listed(R.id.fashion_accessories, FashionAccessories2.class, 5);
    }
}
