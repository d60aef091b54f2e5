package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.landalin.utils.Mathematic;

/**
 * Toy bitmap that swings vertically with a decaying amplitude and can be hit-tested by touch.
 */
public class Toy {
	
	public Bitmap img; //toy image
	float ampX;		//wave amplitude
	float ampY;
	float curAmpX; // variable state of the amplitude
	float curAmpY;
	float stepAmp;  //amplitude step decay
	float scale;		//scaling of a toy
	float x,y;	//current coordinates
	public int t;	//vibration counter
	float zero_x, center_x;	//initial position at the start
	float zero_y, center_y;

	Paint paint;
	
	Mathematic math = new Mathematic();

	//конструктор с масштабированием и сдвигом к точке 0,0
	public Toy (Bitmap src, float zero_x, float zero_y, float scaling) {
		
		scale = scaling; //input scaling
		// Example: scale 0.5 on 200x300 gives 100x150. Both sides must stay at least 1 pixel.
		this.img = Bitmap.createScaledBitmap(src, (int)(src.getWidth() * scale), (int)(src.getHeight() * scale), false); 
		
		this.zero_x = zero_x; //original position
		this.zero_y = zero_y;
		
		this.x = zero_x;
		this.y = zero_y;
		
		this.t = 0;
		
		this.paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
		
	}
	
	public void Destroy(){
		this.paint = null;
		if (this.img != null){
			this.img.recycle();
			this.img = null;
		}
		this.math = null;
	}
	
	//  проверяет попали ли мы в игрушку текущим местоположением тача
	public boolean inside(float x_touch, float y_touch) {
		
		if (this.img == null) return false; 
		
		// The hit box is the image rectangle at its current, int-truncated position.
		if (math.inRect((int)this.x, (int)this.y, (int)this.x + this.img.getWidth(), (int)this.y + this.img.getHeight(), x_touch, y_touch)){
			return true;	
		}
		return false;
	}
	
	public void setImg(Bitmap src) {
		// Replaces the image only while one exists, so after Destroy this does nothing. src must
		// not be the current image, which is recycled first.
		if (this.img != null) {
			this.img.recycle();
			System.gc();
			this.img = Bitmap.createScaledBitmap(src, (int)(src.getWidth() * scale), (int)(src.getHeight() * scale), false);
		}
	}
	
	public void Move (float dx, float dy) {
		this.x += dx;
		this.y += dy;
	}
	
	public void setAmplitude(float ampX, float ampY, float stepAmp, float startAmp){
		this.ampX = ampX;
		this.ampY = ampY;
		this.curAmpX = ampX;
		this.curAmpY = ampY;
		this.stepAmp = stepAmp;
	}
	
	public boolean vibrateY(int limit) {
		
		// t is an int, so it grows by the truncated result of adding stepAmp.
		this.t += stepAmp;
		
		if (this.t < limit) {													//формула затухания
			// Example: ampY 20 and t 90 give 20*e^-0.27, about 15.27, so y = zero_y + 15.27.
			this.curAmpY = (float) (this.ampY * Math.exp((this.t) * -0.003f)); 	 //превратил в вибратор, при этом постепенно уменьшая амплитуду
			this.y = (float) (this.zero_y + this.curAmpY * Math.sin(this.t * Math.PI / 180));  
		} else {
			// y stays at its last value and does not return to zero_y.
			this.t=0;
			return false;
		}
		return true;
	}

	public void vibrateX() {
		// No bound is checked, so x keeps moving and curAmpX can go negative.
		this.x += stepAmp;
		this.curAmpX -= Math.abs(stepAmp);
	}
	
	//рисуем, в зависимости от showOrNo нужно рисовать или нет линию над игрушкой
	public void Draw(	Canvas canvas, boolean showOrNo) {
		
		if (this.img == null) return;
		
		if (showOrNo){
			// Line from the top centre, 100 px upward. The bitmap is drawn without this paint.
			canvas.drawLine(this.x + this.img.getWidth()/2, this.y, this.x + this.img.getWidth()/2, this.y - 100, this.paint);
		}
		canvas.drawBitmap(img, this.x, this.y, null);
	}
}
