/*
 * Runs the app's launcher screen once and reports on it: start opens the launch intent through
 * AppTestBase and waits in settle, then printTexts and the PNG render both read the decor view as
 * settle left it.
 */
package zenririo.christmas.countdown.activity;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start, not a test (Surefire's default run skips this name). It does the device's part:
 * launches the manifest's launcher activity under Robolectric, lets the main looper run while the
 * ads service answers, prints the texts on the screen and writes target/splash.png.
 * Run it with the ads service stand-in up: bash scripts/start.sh
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * isShown also needs every ancestor to be visible, so text under a hidden parent is skipped,
     * though the walk still descends into that parent's children.
     */
    static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        // The instanceof test in the loop condition ends the loop at once for a plain View, so no
        // cast is tried on a non-group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = AppTestBase.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        AppTestBase.settle();
        View decor = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(decor);
        // createBitmap throws on a zero width or height, so the decor must already be measured and
        // laid out by this point.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The path is relative, so a target folder must exist in the working directory, or
        // FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/splash.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/splash.png");
    }
}
