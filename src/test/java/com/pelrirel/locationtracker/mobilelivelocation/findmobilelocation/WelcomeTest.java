/*
 * Tests the Welcome screen's intro slides, their indicator dots, the privacy policy link and the
 * button that moves on. Dots are told apart by the drawable resource they were created from.
 * Swiping to slide 1 must move the active dot there. The policy tap must start a VIEW Intent for
 * the policy address. The main button must open SearchMobileActivity and finish Welcome.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation;

import static com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.ScreenHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.SearchMobileActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The intro slides, their dots, the privacy policy and the way on. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    /**
     * Robolectric's shadow records the resource id a drawable was loaded from. This works only if
     * the dot's image was set from a resource id.
     */
    private static boolean active(ImageView dot) {
        Drawable drawable = dot.getDrawable();
        return shadowOf(drawable).getCreatedFromResId() == R.drawable.active_dot;
    }

    @Test
    public void dotsFollowTheSlidesPolicyOpensTheBrowserAndTheButtonMovesOn() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        int pages = welcome.viewPager.getAdapter().getCount();
        // At least two slides are needed, or dots[1] below would not exist.
        assertTrue(pages > 1);
        assertEquals(pages, welcome.sliderDots.getChildCount());
        assertTrue(active(welcome.dots[0]));
        assertTrue(!active(welcome.dots[1]));

        // Moving to slide 1 must turn dot 0 off and dot 1 on; idle runs any work the page change
        // posted.
        welcome.viewPager.setCurrentItem(1);
        idle();
        assertTrue(!active(welcome.dots[0]));
        assertTrue(active(welcome.dots[1]));

        click(welcome, R.id.policy);
        // nextStarted takes this Intent off the queue, so the later assertOpens sees only the one
        // started by the button.
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://app-policy.example/privacy", browser.getDataString());

        click(welcome, R.id.button);
        assertOpens(SearchMobileActivity.class);
        // Welcome finishes itself after opening the search screen.
        assertTrue(welcome.isFinishing());
    }
}
