package com.selbelor.utilities.rectangle;

/**
 * The area from (x1, y1) up to, not including, (x2, y2).
 */
public class Rectangle {
	private int mX1, mY1, mX2, mY2;

	/**
	 * aIsSelected is taken for the callers' form; no selection state is kept.
	 */
	public Rectangle(int aX1, int aY1, int aX2, int aY2, boolean aIsSelected) {
		mX1 = aX1;
		mY1 = aY1;
		mX2 = aX2;
		mY2 = aY2;
	}

	public boolean contains(int aX, int aY) {
		return aX >= mX1 && aX < mX2 && aY >= mY1 && aY < mY2;
	}
}
