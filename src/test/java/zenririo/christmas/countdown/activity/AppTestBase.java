/*
 * Base for the Robolectric tests: before each test it resets the static state a new process would
 * lack, and it lets tests run a local ads service, drive the main looper until Volley callbacks
 * land, and follow the intents that screens start.
 */
package zenririo.christmas.countdown.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import adsservice.AdsService;
import zenririo.christmas.countdown.MitUtils.AdsGridServiceUtils.AdsGridChecker;

/**
 * What the tests share: the device's part, the ads service stand-in and following the screens
 * that the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * JSON file with the app lists that the local service answers with.
     */
    static final String APPS = "stubs/ads-service/apps.json";
    AdsService adsService;

    /**
     * Robolectric keeps static fields between tests, so without this adsReady and startTime would
     * carry over from one test into the next.
     */
    @Before
    public void freshProcess() throws Exception {
        // Every media source reports 250 ms and prepares with no delay, so the music player can be
        // created and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
        // the process-wide state that a new process starts without
        Field adsReady = AdsGridChecker.class.getDeclaredField("adsReady");
        adsReady.setAccessible(true);
        adsReady.setBoolean(null, false);
        SplashActivity.startTime = 0;
    }

    @After
    public void stopService() {
        if (adsService != null) adsService.close();
    }

    /**
     * Only one service may listen on port 8765, so a running one is closed first; the
     * update-dialog tests pass true as flag.
     */
    void serve(boolean flag, String appsFile) throws IOException {
        if (adsService != null) adsService.close();
        adsService = new AdsService(8765, flag, Path.of(appsFile));
    }

    /**
     * Serves any text as the app lists with the flag off, for empty or unparsable answers.
     */
    void serveApps(String json) throws IOException {
        Path file = Files.createTempFile("apps", ".json");
        Files.writeString(file, json);
        serve(false, file.toString());
    }

    /** Runs the main looper, where Volley's answers arrive, until the condition holds (5 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms give the 5 s limit; sleeping lets Volley's network threads finish
        // while idle() runs the callbacks they posted.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the main looper for a second, for answers that are to change nothing. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Pops the next intent started by any activity, or null when none is left, so each call
     * consumes one.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }
}
