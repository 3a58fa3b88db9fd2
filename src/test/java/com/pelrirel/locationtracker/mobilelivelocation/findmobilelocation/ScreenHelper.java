package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Drives the app's screens the way a user moves through them. */
public final class ScreenHelper {
    private ScreenHelper() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        // Runs everything queued on the main looper, such as work posted by a click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work done on other threads (network, loaders). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Ten seconds at most, checking every 10 ms and idling each time so results posted back
        // are delivered.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertEquals("waited in vain", true, done.getAsBoolean());
    }

    public static <T extends Activity> T start(Class<T> screen) {
        // setup takes the screen through create, start, resume and visible.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** Taps the view with that id. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The screen the app asked to open last; null when it opened none. */
    public static Intent nextStarted() {
        // Each call takes the intent off the queue, so the next call gives the one after it, or
        // null.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Asserts that the app opened that screen, and opens it. */
    public static <T extends Activity> T opened(Class<T> screen) {
        // Built with the very intent the app started, so its extras reach the screen.
        T activity = Robolectric.buildActivity(screen, assertOpens(screen)).setup().get();
        idle();
        return activity;
    }

    /** Asserts that the app opened that screen; gives the Intent it was opened with. */
    public static Intent assertOpens(Class<? extends Activity> screen) {
        Intent intent = nextStarted();
        assertNotNull("no screen opened", intent);
        // Only the class name is compared.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
