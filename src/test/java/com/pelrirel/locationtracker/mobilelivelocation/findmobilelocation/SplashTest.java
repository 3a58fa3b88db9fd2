/*
 * Tests the splash screen against a local AdConfigServer. In the online case, the app's
 * "ad_config_url" preference points at the server, and the test waits until the static
 * AdLoader.admobBannerId takes the server's value. It then checks the stored settings and that
 * Welcome opens only after two seconds of main-looper time. In the offline case, a refused port
 * and no active network make the splash show a text and a Try Again button. A click retries and
 * goes on with the banner id stored beforehand.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation;

import static com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.ScreenHelper.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import adconfig.AdConfigServer;
import com.app.ads.manager.core.AdLoader;
import com.app.ads.manager.core.AdPreferences;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.SplashActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.time.Duration;

/** The splash asks the ad-config server for the ad settings, then opens Welcome. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private AdConfigServer server;
    private AdPreferences preferences;

    @Before
    public void setUp() throws Exception {
        server = new AdConfigServer();
        preferences = new AdPreferences(app());
        // The field is static, so it keeps its value across tests; emptying it means each waitFor
        // can only pass once this test's splash has set it.
        AdLoader.admobBannerId = "";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void onlineStoresTheServersSettingsAndOpensWelcome() throws Exception {
        preferences.sharedPreferences.edit().putString("ad_config_url", server.url()).commit();
        start(SplashActivity.class);
        waitFor(() -> AdLoader.admobBannerId.equals("admob-banner-unit"));
        assertEquals("fb-native-placement", preferences.sharedPreferences.getString("FB_NATIVE", ""));
        assertEquals("1", AdLoader.facebookSetting);
        // Right after the settings arrive, no screen has been asked for yet, so Welcome must come
        // from a delayed step.
        assertEquals(null, nextStarted());
        // Advances the main looper's clock by two seconds, so delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertOpens(WelcomeActivity.class);
    }

    @Test
    public void offlineShowsTryAgainWhichAsksAgainAndGoesOnWithTheSettingsKeptBefore() throws Exception {
        int closedPort;
        // Binding port 0 picks a free port, and closing the socket at once leaves a port that
        // refuses connections, so the request fails quickly instead of hanging.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        preferences.sharedPreferences.edit()
                .putString("ad_config_url", "http://127.0.0.1:" + closedPort + "/Api_Manage.php")
                .putString("ADMOB_BANNER", "kept-before").commit();
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored before the retry; setting null makes
        // the app see no connection.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = start(SplashActivity.class);
        LinearLayout container = splash.findViewById(R.id.splash_ll);
        // When offline, the splash fills splash_ll with the message at child 0 and the button at
        // child 1.
        assertEquals("No Internet Connection!", ((TextView) container.getChildAt(0)).getText().toString());
        Button tryAgain = (Button) container.getChildAt(1);
        assertEquals("Try Again", tryAgain.getText().toString());

        // The network must be back before the click, or the retry would take the offline path
        // again.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        tryAgain.performClick();
        // The server is still unreachable, so the banner id equals the ADMOB_BANNER value
        // committed above.
        waitFor(() -> AdLoader.admobBannerId.equals("kept-before"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertOpens(WelcomeActivity.class);
    }
}
