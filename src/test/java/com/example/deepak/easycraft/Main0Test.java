/*
 * Checks one card of Main0 through Screens.assertCardOpens. The expected label is read from the
 * app's b_attitude string, so the test follows the resources instead of hard-coding the text.
 */
package com.example.deepak.easycraft;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Main0Test {

    /** Card 18, labelled with its list's title, opens Activity1 with key 18. */
    @Test
    public void cardOpensActivity1WithItsKey() {
        String title = RuntimeEnvironment.getApplication().getString(R.string.b_attitude);
        Screens.assertCardOpens(Main0.class, 26, 18, title, Activity1.class);
    }
}
