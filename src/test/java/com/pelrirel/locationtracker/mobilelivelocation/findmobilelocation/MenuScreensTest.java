/*
 * Robolectric tests that press the menu buttons and check what each one opens next, using
 * ScreenHelper's start, click, nextStarted and assertOpens. Each button moves on through AdLoader,
 * so the checks right after a click depend on the result listener running straight away. The tests
 * also cover back navigation, the hidden banner on the tools menu, and the exit screen's rate and
 * no buttons.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation;

import static com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.ScreenHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.BackActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.CallerinfoActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.FirstActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.MobileNumberActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.STDCodes_Activity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.SearchMobileActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.Search_Number;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.SecondActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.ThirdActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.CallBlock.activity.EditBlackListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Every menu button moves on through the ad loader. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /**
     * Store pages open as plain VIEW intents, so checking the action and the data string is
     * enough.
     */
    private static void assertViewOpens(String url) {
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void startScreenOpensTheHomeMenuAndBackOpensTheExitScreen() {
        SearchMobileActivity screen = start(SearchMobileActivity.class);
        // The start screen's button leads to the home menu.
        click(screen, R.id.button);
        assertOpens(FirstActivity.class);
        // Back from the start screen opens the exit screen and finishes the start screen.
        screen.onBackPressed();
        assertOpens(BackActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homeMenuOpensItsScreensAndStorePages() {
        FirstActivity home = start(FirstActivity.class);
        click(home, R.id.search_mobile_number);
        assertOpens(Search_Number.class);
        click(home, R.id.mobile_number_location);
        assertOpens(SecondActivity.class);
        click(home, R.id.gps_route_finder);
        // Two home buttons open store pages as VIEW intents instead of screens of this app.
        assertViewOpens("https://play.google.com/store/apps/details?id=com.example.routeplanner");
        click(home, R.id.caller_location);
        assertViewOpens("https://play.google.com/store/apps/details?id=com.example.phonelookup");
        home.onBackPressed();
        assertOpens(SearchMobileActivity.class);
    }

    @Test
    public void toolsMenuOpensItsSixScreens() {
        SecondActivity tools = start(SecondActivity.class);
        // The two arrays pair up by index: button i must open screen i, so their orders have to
        // stay in step.
        int[] buttons = {R.id.search_mobile_number_home, R.id.mobile_compass_home, R.id.std_isd_home,
                R.id.phone_contects_home, R.id.call_blocks_home, R.id.location_settings_home};
        Class<?>[] screens = {Search_Number.class, ThirdActivity.class, STDCodes_Activity.class,
                MobileNumberActivity.class, EditBlackListActivity.class, CallerinfoActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(tools, buttons[i]);
            // asSubclass types each class as an Activity class for assertOpens.
            assertOpens(screens[i].asSubclass(Activity.class));
        }
        // The banner container is gone, as showBanner leaves it when its banner has not loaded.
        assertEquals(View.GONE, tools.findViewById(R.id.banner_ads_ll).getVisibility());
        tools.onBackPressed();
        assertOpens(FirstActivity.class);
    }

    @Test
    public void exitScreenNoGoesBackRateOpensTheMarketAndBackStays() {
        BackActivity exit = start(BackActivity.class);
        // Back on the exit screen starts nothing and does not finish it; only the No button
        // leaves.
        exit.onBackPressed();
        assertNull(nextStarted());
        assertTrue(!exit.isFinishing());
        click(exit, R.id.rateus);
        assertViewOpens("market://details?id=" + exit.getPackageName());
        // No returns to the start screen and finishes the exit screen.
        click(exit, R.id.no);
        assertOpens(SearchMobileActivity.class);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitScreenRateWithoutGooglePlayToasts() {
        // With checkActivities on, starting an intent that no activity resolves fails, so the
        // market link cannot open and the screen shows its toast instead.
        org.robolectric.Shadows.shadowOf(app()).checkActivities(true);
        BackActivity exit = start(BackActivity.class);
        click(exit, R.id.rateus);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
