/*
 * Builds an animated scene the first time the view gets a nonzero size, then advances and redraws
 * it every frame and reacts to touches. onSizeChanged creates all objects on its first call and
 * later only rescales the background and rain, leaving rays, star and toys where they were placed.
 * onDraw moves and draws them back to front and then requests the next frame. onTouchEvent starts
 * toy swings on touch-down and pans the background on drag. A null background means the scene is
 * not built yet or was released, so drawing and touch do nothing until onSizeChanged builds it
 * again.
 */
package com.landalin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.landalin.adverts.R;
import com.landalin.objects.BackgroundBackup;
import com.landalin.objects.Rain;
import com.landalin.objects.Ray;
import com.landalin.objects.Star;
import com.landalin.objects.Toy;

/**
 * The drawing objects as one scene: background, swaying rays, a turning star and toys that swing
 * when touched, under falling rain. Each frame asks for the next one.
 */
public class SceneView extends View {
	static final int SWING_LIMIT = 720; // длительность качания игрушки, в градусах

	Bitmap backSrc;
	BackgroundBackup background;
	Rain rain;
	Ray[] rays;
	Star star;
	float starAngle = 0;
	Toy[] toys;
	boolean[] swinging; // какие игрушки сейчас качаются
	float lastX;

	public SceneView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// A zero width or height comes before the first real layout; building then would size
		// every object to nothing.
		if (w == 0 || h == 0) return;
		// The scene already exists, so only the size-dependent background and rain are refitted.
		// In a landscape size the background then fills the width exactly, as MainActivityTest
		// checks.
		if (background != null) {
			background.setImg(backSrc, w, h);
			rain.setDims(w, h);
			return;
		}
		Resources res = getResources();
		backSrc = BitmapFactory.decodeResource(res, R.drawable.background);
		background = new BackgroundBackup(backSrc, w, h, null);
		// 80 drops, which is the number of lines one frame draws, as MainActivityTest counts.
		rain = new Rain(w, h, 80);
		Bitmap ray = BitmapFactory.decodeResource(res, R.drawable.ray);
		rays = new Ray[] {
				new Ray(ray, w * 0.25f, 0, w / 6, h * 2 / 3, 40, 160, 2, w / 20, 2, -0.2f),
				new Ray(ray, w * 0.6f, 0, w / 8, h / 2, 30, 120, 3, w / 15, 3, 0.15f)};
		star = new Star(BitmapFactory.decodeResource(res, R.drawable.star), w / 2, h / 4, w / 5, 1f, 1);
		Bitmap toy = BitmapFactory.decodeResource(res, R.drawable.toy);
		toys = new Toy[] {new Toy(toy, w * 0.2f, h * 0.55f, w / 160f), new Toy(toy, w * 0.6f, h * 0.6f, w / 128f)};
		for (Toy t : toys) {
			t.setAmplitude(0, h / 30f, 3, 0);
		}
		swinging = new boolean[toys.length];
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (background == null) return;
		background.Draw(canvas);
		for (Ray ray : rays) {
			ray.animAlpha();
			ray.moveX();
			ray.Draw(canvas);
		}
		// The angle only grows, by the star's speed each frame, so the turning rate depends on the
		// frame rate.
		starAngle += star.speed;
		star.ScaleRotate(canvas, 1f, starAngle);
		for (int i = 0; i < toys.length; i++) {
			// vibrateY returns false once the swing has run through SWING_LIMIT degrees, which
			// clears the flag so the toy is drawn at rest from then on.
			if (swinging[i]) swinging[i] = toys[i].vibrateY(SWING_LIMIT);
			toys[i].Draw(canvas, swinging[i]);
		}
		rain.Falling(canvas);
		// Requesting the next frame from inside onDraw keeps the animation running for as long as
		// the view is drawn.
		postInvalidateOnAnimation();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (background == null) return false;
		float x = event.getX();
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			for (int i = 0; i < toys.length; i++) {
				// A toy hit while already swinging keeps its flag set; this does not restart its
				// swing.
				if (toys[i].inside(x, event.getY())) swinging[i] = true;
			}
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			// The background moves by the distance since the last event, in the direction of the
			// finger. Example: lastX 100 and x 130 give ShiftX(1, 30).
			background.ShiftX((int) Math.signum(x - lastX), Math.abs(x - lastX));
		}
		// lastX is also set on touch-down, so the first move measures from where the finger
		// landed.
		lastX = x;
		// Returning true claims the gesture, which is what lets the move events after a down reach
		// this view.
		return true;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (background == null) return;
		background.Destroy();
		rain.Destroy();
		for (Ray ray : rays) ray.Destroy();
		for (Toy toy : toys) toy.Destroy();
		// Clearing the background makes onDraw and onTouchEvent stop, and makes a second detach
		// skip releasing the objects again.
		background = null;
	}
}
