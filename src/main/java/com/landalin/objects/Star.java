/*
 * Draws a star bitmap scaled to a square and centred on a point, either plainly or scaled and
 * rotated about that centre. Move shifts the corner and the centre together, so later scale and
 * rotate pivots stay on the image.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Star {
	
	private Bitmap image;
	public float speed, angle, scale;
	public int direction, alpha, alphaStep; 
	int center_x, center_y, x, y;
	Paint paint; 
	
	public Star(Bitmap image, int center_x, int center_y, int rectSize, float speed, int direction){
		this.image = Bitmap.createScaledBitmap(image, rectSize, rectSize, true);
		this.speed = speed;
		this.angle = 0;
		this.direction = direction;
		this.center_x = center_x;
		this.center_y = center_y;
		// x and y form the top-left corner that centres the square, so a centre of 100 with size
		// 40 gives 80.
		this.x = center_x - rectSize/2;
		this.y = center_y - rectSize/2;
		this.alpha = 255;
		// This is about twenty times speed, cut to an int, so speed 1 gives 20.
		this.alphaStep = (int) (speed/0.05);
		this.paint = new Paint();
		paint.setAlpha(this.alpha);
	}
	public void setAlpha(int alpha){
		this.alpha = alpha;
		paint.setAlpha(alpha);
	}
	public void Move(int dx, int dy){
		this.x += dx;
		this.y += dy;
		center_x += dx;
		center_y += dy;
	}
	public void Draw(Canvas canvas){
		canvas.drawBitmap(this.image, this.x, this.y, this.paint);
	}
	/**
	 * Scale and rotation pivot on the centre and affect only this draw, because the canvas is
	 * restored afterwards. direction sets the sign of the turn, and the scale and angle fields are
	 * left unchanged.
	 */
	public void ScaleRotate(Canvas canvas, float scale, float angle){
		canvas.save();
		canvas.scale(scale, scale, this.center_x, this.center_y);
		canvas.rotate(this.direction * angle, this.center_x, this.center_y);
		this.Draw(canvas);
		canvas.restore();
	}
	public void Scale (Canvas canvas, float scale){
		canvas.save();
		canvas.scale(scale,scale,this.center_x,this.center_y);
		this.Draw(canvas);
		canvas.restore();
	}

}
