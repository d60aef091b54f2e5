/*
 * Unit checks of the drawing objects and of Mathematic, each built directly from small blank
 * bitmaps with no activity. CountingCanvas overrides drawBitmap and drawLine to count calls, so
 * tests can count what is drawn without producing pixels; MainActivityTest uses it too.
 */
package com.landalin.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.landalin.utils.Mathematic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ObjectsTest {

    /** Counts what is drawn on it. */
    public static class CountingCanvas extends Canvas {
        public int bitmaps, lines;

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            bitmaps++;
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            lines++;
        }
    }

    private static Bitmap image(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void backgroundStartsShiftedInPortraitAndPansOnlyWhileAnEdgeIsOffScreen() {
        BackgroundBackup back = new BackgroundBackup(image(10, 10), 720, 1280, null);
        // A square image on a 720 by 1280 portrait screen spans 1280 pixels, from -426 to 854, so
        // it overhangs both side edges.
        assertEquals(-426, back.left);
        assertEquals(854, back.right);
        back.ShiftX(1, 500);
        // A 500 pixel shift moves the left edge from -426 to 74, onto the screen; the next
        // rightward shift is then refused.
        assertEquals(74, back.left);
        back.ShiftX(1, 10);
        assertEquals(74, back.left);
        back.ShiftX(-1, 1000);
        back.ShiftX(-1, 10);
        // From 74, shifting left by 1000 gives -926, leaving the right edge at 354, inside the
        // screen, so the further 10 pixel shift is refused.
        assertEquals(-926, back.left);
        back.setImg(image(10, 10), 1280, 720);
        assertEquals(0, back.left);
        assertEquals(1280, back.right);
        CountingCanvas canvas = new CountingCanvas();
        // A background with no image in portrait must draw nothing rather than fail.
        new BackgroundBackup(null, 720, 1280, null).Draw(canvas); // no image yet, in portrait
        assertEquals(0, canvas.bitmaps);
    }

    @Test
    public void rainDropsFallAndLoopBackToTheirStart() {
        Rain rain = new Rain(100, 200, 5);
        for (Rain.Flow drop : rain.rain) {
            // Each drop starts within the width and at most one screen height above the top.
            assertTrue(drop.X0 >= 0 && drop.X0 <= 100 && drop.Y0 <= 0 && drop.Y0 >= -200);
            float lastY = drop.Y;
            int steps = 0;
            do {
                drop.MoveAngle();
                // Each step moves a drop down, unless the step would take it past the bottom plus
                // its length, in which case it returns to its start.
                assertTrue(drop.Y > lastY || drop.Y == drop.Y0 && lastY + drop.speed > 200 + drop.length);
                lastY = drop.Y;
            } while (drop.Y != drop.Y0 && ++steps < 100);
            assertEquals(drop.X0, drop.X, 0);
        }
    }

    @Test
    public void rndRangeCoversMinToMaxInclusive() {
        Mathematic math = new Mathematic();
        Set<Integer> seen = new HashSet<>();
        // With 300 draws over three values, missing any one of them is vanishingly unlikely, so
        // the set checks that both ends are included.
        for (int i = 0; i < 300; i++) seen.add(math.rndRange(3, 5));
        assertEquals(Set.of(3, 4, 5), seen);
    }

    @Test
    public void raySwaysAroundX0AndTurnsAlphaAtItsBounds() {
        // speed 90 gives a sine table of 4 entries: 0, amp, 0, -amp
        Ray ray = new Ray(image(4, 4), 100, 0, 10, 50, 40, 60, 5, 20, 90, 0f);
        // With amplitude 20 around X0 = 100, successive moveX calls step through 120, 100, 80,
        // 100.
        float[] expected = {120, 100, 80, 100};
        for (float x : expected) {
            ray.moveX();
            assertEquals(x, ray.X, 0.001);
        }
        ray.setAlpha(50);
        int min = 50, max = 50;
        for (int i = 0; i < 20; i++) {
            ray.animAlpha();
            min = Math.min(min, ray.alpha);
            max = Math.max(max, ray.alpha);
        }
        // From a start of 50, steps of 5 within the bounds 40 and 60 reach both bounds within 20
        // calls.
        assertEquals(40, min);
        assertEquals(60, max);
    }

    @Test
    public void starScaleDrawsTheStar() {
        Star star = new Star(image(4, 4), 50, 50, 20, 0.5f, 1);
        CountingCanvas canvas = new CountingCanvas();
        star.Scale(canvas, 2f);
        assertEquals(1, canvas.bitmaps);
    }

    @Test
    public void toyIsHitInsideItsImageAndItsSwingEnds() {
        Toy toy = new Toy(image(20, 40), 100, 200, 0.5f); // 10 x 20 at 100, 200
        assertTrue(toy.inside(100, 200));
        assertTrue(toy.inside(110, 220));
        // Edges count as inside, so 110 hits and 111, one pixel past the right edge at 100 + 10,
        // misses.
        assertFalse(toy.inside(111, 210));
        assertFalse(toy.inside(105, 199));

        toy.setAmplitude(0, 20, 3, 0);
        int frames = 0;
        while (toy.vibrateY(90)) {
            assertTrue(toy.y > 200);
            frames++;
        }
        // At 3 degrees a frame, 90 degrees give 29 frames that return true; the 30th call ends the
        // swing and resets t.
        assertEquals(29, frames);
        assertEquals(0, toy.t);

        CountingCanvas canvas = new CountingCanvas();
        toy.Draw(canvas, true);
        toy.Draw(canvas, false);
        assertEquals(2, canvas.bitmaps);
        // Two draws give two bitmaps but only one line, so the two flag values draw differently.
        assertEquals(1, canvas.lines);
    }
}
