/*
 * Checks the splash flow. The welcome screen waits three seconds, then finishes and opens the
 * guide on the first completed start and the main screen on later ones. Leaving by back during the
 * wait opens nothing. On the guide, the button on the third page opens main. The tests drive the
 * delay by idling the main looper for set amounts of time.
 */
package com.xl.travel.activities;

import android.support.v4.view.ViewPager;

import com.xl.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Starts the welcome screen and returns the screen it opens after three seconds.
     */
    private String nextScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // 2900 ms is just short of the delay, so nothing may have started yet; the next 100 ms
        // reaches the full 3000 ms.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartOpensTheGuideThenLaterStartsOpenMain() {
        // left with back during the splash, nothing opens
        WelcomeActivity left = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Back is pressed before the delay runs out, so nothing opens. This aborted start does not
        // count as the first one, because the next start still opens the guide.
        left.onBackPressed();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(left).getNextStartedActivity());
        // The first completed start is remembered within the test, which is why the second start
        // goes to main.
        assertEquals(AdActivity.class.getName(), nextScreen());
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void theGuidesLastPageOpensMain() {
        AdActivity guide = Robolectric.buildActivity(AdActivity.class).setup().get();
        ViewPager pages = guide.findViewById(R.id.vp_ad);
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        // Idling lets the pager lay out the page it moved to before that page's views are
        // searched.
        ShadowLooper.idleMainLooper();
        pages.getChildAt(pages.getChildCount() - 1).findViewById(R.id.imgv_index).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
