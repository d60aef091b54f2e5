/*
 * Checks MainActivity as a whole under Robolectric: which SDKs an app start activates in each
 * locale, that the scene draws all its objects over an AdMob banner, that back leaves through an
 * interstitial, and that touch, drag and a new size reach SceneView. Log counts come from
 * AdvertTest.logged, and draw counts from ObjectsTest.CountingCanvas, which only tallies
 * drawBitmap and drawLine calls.
 */
package com.landalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.android.gms.ads.AdView;
import com.landalin.objects.ObjectsTest.CountingCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void appStartActivatesAppMetricaAndShowsAnAppOpenAdWhenAnActivityStarts() {
        // Only create runs here, so the app open ad, which AppOpenManager shows on
        // onActivityStarted, must not appear before controller.start().
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        assertEquals(1, AdvertTest.logged("AppMetrica", "activated with API key YOUR_APPMETRICA_API_KEY"));
        assertEquals(1, AdvertTest.logged("AppMetrica", "activity auto-tracking enabled"));
        assertEquals(0, AdvertTest.logged("GoogleMobileAds", "app open ad shown"));
        controller.start();
        assertEquals(1, AdvertTest.logged("GoogleMobileAds", "app open ad shown"));
        assertEquals(0, AdvertTest.logged("YandexMobileAds", "SDK initialized"));
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void appStartInRussiaInitialisesYandexAdsOnly() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, AdvertTest.logged("AppMetrica", "activated"));
        assertEquals(1, AdvertTest.logged("YandexMobileAds", "SDK initialized"));
        // An empty prefix matches every Google message, so this asserts that the Google SDK logged
        // nothing at all in ru-rRU.
        assertEquals(0, AdvertTest.logged("GoogleMobileAds", ""));
    }

    @Test
    public void sceneIsDrawnOverABannerAndBackLeavesThroughAnInterstitial() {
        MainActivity activity = AdvertTest.launch();
        SceneView scene = (SceneView) AdvertTest.find(activity.getWindow().getDecorView(), SceneView.class).get(0);
        CountingCanvas canvas = new CountingCanvas();
        scene.draw(canvas);
        assertEquals(6, canvas.bitmaps); // background, two rays, the star, two toys
        assertEquals(80, canvas.lines); // the rain
        assertEquals(1, AdvertTest.find(activity.getWindow().getDecorView(), AdView.class).size());

        activity.onBackPressed();
        assertEquals(1, AdvertTest.logged("GoogleMobileAds", "interstitial shown"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void touchSwingsAToyADragPansTheBackgroundAndANewSizeRescalesIt() {
        SceneView scene = (SceneView) AdvertTest.find(AdvertTest.launch().getWindow().getDecorView(), SceneView.class).get(0);
        // The first toy is placed at 0.2 of the width and 0.55 of the height; one pixel further in
        // lands inside its image.
        float toyX = scene.getWidth() * 0.2f + 1, toyY = scene.getHeight() * 0.55f + 1;
        int left = scene.background.left;
        touch(scene, MotionEvent.ACTION_DOWN, toyX, toyY);
        touch(scene, MotionEvent.ACTION_MOVE, toyX + 30, toyY);
        // In portrait the background starts shifted left past the screen edge, so a 30 pixel drag
        // to the right moves its left edge by exactly 30.
        assertEquals(left + 30, scene.background.left);
        assertTrue(scene.swinging[0]);
        assertFalse(scene.swinging[1]);

        CountingCanvas canvas = new CountingCanvas();
        // Toys swing 3 degrees a frame, so 720 degrees end by the 240th frame; in ObjectsTest, 90
        // degrees end on the 30th call the same way.
        for (int frame = 0; frame < SceneView.SWING_LIMIT / 3; frame++) scene.draw(canvas);
        assertFalse(scene.swinging[0]);

        // Swapping width and height triggers onSizeChanged with a landscape size, which refits the
        // existing background instead of building a new one.
        scene.layout(0, 0, scene.getHeight(), scene.getWidth()); // landscape: no pan offset
        assertEquals(0, scene.background.left);
        assertEquals(scene.getWidth(), scene.background.right);
    }

    private static void touch(SceneView scene, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        scene.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
