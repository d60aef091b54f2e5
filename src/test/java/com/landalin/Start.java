/*
 * Runs the whole app once as a program, not as a check: it launches MainActivity, lays its window
 * out at 720 by 1280 pixels, draws 120 frames into one bitmap, saves the last frame as a PNG and
 * prints every log line. It makes no assertions.
 */
package com.landalin;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its host would: launches MainActivity, runs about two seconds of frames and
 * saves the screen to target/screen.png. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView().getRootView();
        // 360 by 640 dp at xhdpi, a density of 2, is 720 by 1280 pixels, so measure and layout
        // match the configured screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        for (int frame = 0; frame < 120; frame++) { // 2 s at 60 frames a second
            // Advancing the paused main looper by one frame's time runs the posted frame requests
            // and other queued work between draws.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Log priorities run from 2 (verbose) to 7 (assert), and the string is padded so those
            // values index the letters V, D, I, W, E and A.
            System.out.println("  VDIWEA".charAt(item.type) + "/" + item.tag + ": " + item.msg);
        }
        System.out.println("Screen saved to target/screen.png");
    }
}
