/*
 * Animates one bitmap light ray that sways sideways, drifts down and pulses in transparency. The
 * constructor scales the source bitmap and precomputes one sine period of horizontal offsets. On
 * each frame, moveX steps through that table around the start X, moveY shifts Y by speed, and
 * animAlpha bounces alpha between its limits. Draw then paints the bitmap through a skewed canvas.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.landalin.utils.Mathematic;

import java.util.Random;

public class Ray {
	
	Bitmap rayImg;
	Paint rayPaint;

	float X, Y; //текущие индексы координат X,Y
	float X0, Y0; //начальные индексы координат X,Y, чтобы вернуть к старту
	int t, time;
	
	float[] sinT;
	float speed, skewFactor;
	float alphaSpeed;
	
	int amp, alpha, minAlpha, maxAlpha;

	float minX, maxX, minY, maxY;
	
	Mathematic math;

	//custructor init
	public Ray (Bitmap src, float x, float y, int width, int height, int minAlpha, int maxAlpha, float AlphaSpeed, int amp, float speed, float X_skew) 
	{

		t = 0; // переменная состояния счётчика
		time = 360; //период
		math = new Mathematic();
		
		rayImg = Bitmap.createScaledBitmap(src, width, height, true);
		X = x;
		Y = y;
		
		X0 = x;
		Y0 = y;
		
		rayPaint = new Paint();
		
		this.minAlpha = minAlpha;
		this.maxAlpha = maxAlpha;
		alpha = math.rndRange(minAlpha, maxAlpha);
		alphaSpeed = AlphaSpeed;
		
		//random choose positive or negative alphaspeed
		if (new Random().nextBoolean()) {
			alphaSpeed *= -1;
		}
		
		rayPaint.setAlpha(alpha);
		
		this.amp = amp; 	//амплитуда синусоиды
		this.speed = speed;	//пересчётный коэффициент, напрямую влияет на скорость перемещения X в каждую единицу времени.
		this.skewFactor = X_skew; //перекос лучей
		
		// заранее вычисленная таблица синуса на один период
		sinT = new float[(int) (time/speed)]; 
		for (int i = 0; i < sinT.length; i++) {
			sinT[i] = (float) (amp * Math.sin(Math.toRadians(i * speed)));
		}
	}
	
	//copy constructor
	public Ray (Ray another) {
		t = 0;
		time = 360;
		
		// The copy shares the same Bitmap object, so calling Destroy on either instance recycles
		// the image for both.
		rayImg = another.rayImg;
		X = another.X;
		Y = another.Y;
		X0 = another.X0;
		Y0 = another.Y0;
		 
		rayPaint = new Paint(another.rayPaint);
		
		minAlpha = another.minAlpha;
		maxAlpha = another.maxAlpha;
		alpha = another.alpha;
		alphaSpeed = another.alphaSpeed;
		rayPaint.setAlpha(alpha);
		
		amp = another.amp;
		speed = another.speed;
		skewFactor = another.skewFactor;
		
		sinT = new float[another.sinT.length]; 
		Log.i("sinT.lenght=", Integer.toString(sinT.length));
		for (int i = 0; i < sinT.length; i++) {
			sinT[i] = (float) (another.amp * Math.sin(Math.toRadians(i * another.speed)));
			Log.i("sinT[i]=", Float.toString(sinT[i]));
		}

	}
	
	public void Destroy (){
		this.rayImg.recycle();
		this.rayImg = null;
	}

	public void setSpeed(float speed){
		this.speed = speed;
	}
	
	public void setAlpha(int alpha){
		this.alpha = alpha;
		rayPaint.setAlpha(alpha);
	}
	
	public void alphaDown(){
		alpha -= alphaSpeed;
	}
	
	public void alphaUp(){
		alpha += alphaSpeed;
	}


	public void animAlpha(){
		
		// The direction flips once alpha reaches or passes a limit. Because alpha is an int, the
		// float step is truncated, so 10 + 2.7 gives 12.
		if (alpha <= minAlpha || alpha >= maxAlpha) {
			alphaSpeed *= -1;
		}
		
		this.alpha += this.alphaSpeed;
		rayPaint.setAlpha(this.alpha);
	}
	
	protected void Move (float dx, float dy) {
		this.X += dx;
		this.Y += dy;
	}
	
	public void moveX () {
		t++;
		// t is advanced before the table is read, so entry 0 is used only after a wrap.
		if (t >= sinT.length) t = 0;
		this.X = this.X0 + sinT[t]; 
	}
	
	public void moveY (){
		this.Move(0, this.speed);
	}

	public void Draw(Canvas canvas) {
		canvas.save();
		canvas.skew(skewFactor, 0);
		canvas.drawBitmap(rayImg, X, Y, rayPaint);
		canvas.restore();
	}
}
