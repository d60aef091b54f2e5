/*
 * Keeps a background bitmap scaled to a square of the screen's longer side and draws it at (left,
 * top). In landscape the square starts at x 0 and spans the screen width. In portrait it is wider
 * than the screen and starts a third of its width off the left edge, so ShiftX can slide it
 * sideways until an edge meets the screen side. setImg and the constructor both recompute that
 * position, and after Destroy recycles the bitmap, Draw draws nothing.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BackgroundBackup {
	
	Bitmap backImg;
	public int left, top, right, pTop;
	boolean land;
	
	Paint paint;
	
	float offsetX;		//переход, сдвиг текущей страницы
	float offsetSpeed;	//скорость перехода
	float offsetMax;	//конечная точка перехода
	int width, height;	//screen
	
	public BackgroundBackup(Bitmap img, int width, int height, Paint paint) {
		
		this.width = width;
		this.height = height;
		
		if (img != null)
			setImg(img, width, height);
		else
			this.backImg = null;
		
		// Copying the paint means later changes to the caller's Paint do not alter this
		// background; a null paint leaves the bitmap drawn with a null Paint.
		this.paint = null; 
		if (paint != null)
			this.paint = new Paint(paint);
		
		setLeftTop (backImg, width, height);
	}
	
	/**
	 * img is read only in portrait; with no image, left and right stay as they are. Example: a
	 * 1280 px image gives left -426 and right 854.
	 */
	public void setLeftTop (Bitmap img, int width,int height) {
		if (width > height) 
		{
			left = 0;
			top = 0;
			right = width;
		} else if (img != null) {
			left = -img.getWidth()/3;
			top = 0;
			right = left + img.getWidth(); 
		}
	}

	public void Destroy(){
		this.paint = null;
		if (this.backImg!=null) {
			this.backImg.recycle();
			this.backImg = null;
		}
	}
	
	public void setImg(Bitmap img, int w, int h){
		
		this.width = w;
		this.height = h;
		
		if (backImg != null) {
			backImg.recycle();
			System.gc();
		}
		
		// The square's side is the longer screen side, so a 720 by 1280 portrait screen gives a
		// 1280 by 1280 image.
		if (width > height) 
		{
			backImg = Bitmap.createScaledBitmap(img, width, width, true);
		}
		else 
		{
			backImg = Bitmap.createScaledBitmap(img, height, height, true);
		}
		setLeftTop(backImg, w, h);
	}

	public void ShiftX(int direction, float step){
		// Sliding right is allowed only while the left edge is off-screen, and sliding left only
		// while the right edge is past the width; left -426, right 854 and width 720 allow both.
		if (left < 0 && direction > 0) {
			Move(step,0);
		} else if (right > width && direction < 0) {
			Move(step * -1f, 0);
		}
	}
	
	public void Move(float dx, float dy){
		// The int fields take the float sum with its fraction dropped.
		left += dx;
		top += dy;
		right += dx;
	}
	
	public void Draw(Canvas canvas){
		if (backImg != null) {
			canvas.drawBitmap(backImg, left, top, paint);
		}
	}
}
