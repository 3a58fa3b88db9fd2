/*
 * Runs the app under Robolectric from launch to the screen the splash opens. It starts an
 * AdConfigServer, stores that server's URL as the "ad_config_url" preference and builds
 * SplashActivity. It then polls for the next started activity and builds it from the captured
 * intent. Finally it prints the screen's visible texts and draws its window into a PNG. The server
 * is stopped in finally, whether the run passes or fails.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adconfig.AdConfigServer;
import com.app.ads.manager.core.AdPreferences;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app the way its launcher does, with Robolectric as its host: runs the ad-config
 * server stand-in, points the app's setting at it, starts SplashActivity, follows the app to the
 * first screen after the splash, prints that screen's texts and writes target/first-screen.png.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void app() throws Exception {
        AdConfigServer server = new AdConfigServer();
        try {
            // commit writes synchronously, so the URL is stored before SplashActivity is created.
            new AdPreferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                    .putString("ad_config_url", server.url()).commit();
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = null;
            // The deadline is 20 seconds of real time. Each pass advances the paused main looper
            // by 100 ms of simulated time, then sleeps 10 ms so other threads can progress.
            long deadline = System.currentTimeMillis() + 20_000;
            while (next == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // If no activity was started in time, the test fails.
            if (next == null) {
                throw new AssertionError("the splash opened no screen");
            }
            // The class comes from the intent's component, so this works for whichever screen the
            // splash chose.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            // Runs tasks posted during setup, such as view.post callbacks, before the screen is
            // read.
            shadowOf(Looper.getMainLooper()).idle();

            System.out.println("== " + screen.getSimpleName() + " ==");
            View decor = activity.getWindow().getDecorView();
            printTexts(decor);
            // Uses the decor view's laid-out size; createBitmap throws if either size is zero.
            // Real drawing relies on the NATIVE graphics mode set on the class.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target directory must already
            // exist for FileOutputStream to open the file.
            File png = new File("target/first-screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getPath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // Depth-first walk; a view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass that has text, such as a Button, is printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
