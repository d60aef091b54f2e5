/*
 * Animates a set of vertical white streaks that fall down the screen and loop. Rain builds the
 * requested number of Flow objects with random length, thickness, alpha and speed, and each
 * Falling call, meant for once per frame, advances and draws every Flow on the given canvas.
 */
package com.landalin.objects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.landalin.utils.Mathematic;

public class Rain {
	
	Flow[] rain; //array of flows
	
	Mathematic math = new Mathematic();
	
	public class Flow {
		int length;
		int thickness;
		int color;
		int alpha;
		
		Paint paint;
		
		float speed;
		float angle;
		double sinus;
		double cosinus;
		
		float X, Y;  //текущие индексы координат X,Y
		float X0, Y0; //начальные индексы координат X,Y, чтобы вернуть к старту
		
		int scrWidth, scrHeight; //screen dimensions
		
		public Flow(int scr_width,int scr_height,int length,int thickness,int color,int alpha,float speed,float angle) {
			this.scrWidth = scr_width;
			this.scrHeight = scr_height;
			this.length = length;
			this.thickness = thickness;
			this.color = color;
			this.alpha = alpha;
			
			this.paint = new Paint();
			paint.setDither(true);
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(this.thickness);
			paint.setColor(this.color);
			paint.setAlpha(this.alpha);
			
			this.speed = speed;
			this.sinus = Math.sin(Math.toRadians(this.angle));
			this.cosinus = Math.cos(Math.toRadians(this.angle));
			// The start position is random across the width and above the top edge by up to one
			// screen height, so streaks enter the screen at staggered times and the first ones are
			// not all lined up.
			this.X = math.rndRange(0, this.scrWidth);
			this.Y = -1 * math.rndRange(0, this.scrHeight);
			this.X0 = this.X;
			this.Y0 = this.Y;
		}
		
		public void Destroy(){
			this.paint = null;
		}
		
		public void setScrDims (int scr_width, int scr_height){
			this.scrWidth = scr_width;
			this.scrHeight = scr_height;
		}
		
		public boolean inScreen(){
			if (math.inRect(0, 0, scrWidth, scrHeight, X, Y)) {
				return true;
			} else {
				return false;
			}
		}
		
		public void Move(float dx, float dy) {
			this.X += dx;
			this.Y += dy;
		}
		
		public void MoveAngle(){
			this.Y += speed;
			
			// The reset happens only once the top end has passed the bottom by a full length; for
			// example, height 800 and length 100 reset when Y exceeds 900, when the whole streak
			// is off-screen.
			if (Y > scrHeight + length) {
				this.X = X0;
				this.Y = Y0;
			}
		}
		
		public void Draw(Canvas canvas) {
			canvas.drawLine(X, Y, X, Y + length, paint);
		}
	}
	
	public Rain(int scr_width, int scr_height, int count){
		rain = new Flow[count];
		for (int i=0; i < rain.length; i++){
			final int _length = math.rndRange(60, 120);
			final int _thickness = math.rndRange(1, 5);
			final int _alpha = math.rndRange(5, 60);
			final float _speed = math.rndRange(30, 60);
			rain[i] =  new Flow(scr_width, scr_height, _length, _thickness, Color.WHITE, _alpha, _speed, 0f);
		}
	}

	public void setDims (int scr_width, int scr_height) {
		for (Flow drop : rain) {
			drop.setScrDims(scr_width, scr_height);
		}
	}

	public void Destroy(){
		math = null;
		for (Flow drop : rain) {
			drop.Destroy();
		}
	}
	
	/**
	 * Each drop moves before it is drawn, so its first frame is already one speed step below its
	 * starting point.
	 */
	public void Falling(Canvas canvas) {
		for (Flow drop : rain) {
			drop.MoveAngle();
			drop.Draw(canvas);
		}
	}
}
