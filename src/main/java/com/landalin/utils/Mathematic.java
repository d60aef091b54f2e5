package com.landalin.utils;

import java.util.Random;

/**
 * Random numbers and hit tests for the drawing objects.
 */
public class Mathematic {

	Random random = new Random();

	// случайное целое от min до max включительно
	public int rndRange(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	// лежит ли точка x,y в прямоугольнике, включая его края
	public boolean inRect(int left, int top, int right, int bottom, float x, float y) {
		return x >= left && x <= right && y >= top && y <= bottom;
	}
}
