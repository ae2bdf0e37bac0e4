package com.selbelor.utilities.buttonclass;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image button. A press inside its image notifies its id and shows the pressed image until
 * the next press.
 */
public class ButtonClass {
	public static boolean mSoundOnStatus;
	private Image mImage, mPressedImage;
	private int mX, mY, mId;
	private boolean mIsPressed;
	private IButtonInterface mCallBack;

	public ButtonClass(String aImage, String aPressedImage, int aX, int aY,
			int aId, IButtonInterface aCallBack) {
		mImage = MMITMainMidlet.loadImage(aImage);
		mPressedImage = MMITMainMidlet.loadImage(aPressedImage);
		mX = aX;
		mY = aY;
		mId = aId;
		mCallBack = aCallBack;
	}

	public void SetCordinates(int aX, int aY) {
		mX = aX;
		mY = aY;
	}

	public void IsButtonPointerPressed(int aX, int aY) {
		mIsPressed = mImage != null && aX >= mX && aX < mX + mImage.getWidth()
				&& aY >= mY && aY < mY + mImage.getHeight();
		if (mIsPressed) {
			mCallBack.ButtonClickNotification(mId);
		}
	}

	public void DrawButtons(Graphics g) {
		Image image = mIsPressed ? mPressedImage : mImage;
		if (image != null) {
			g.drawImage(image, mX, mY, 0);
		}
	}

	/**
	 * Drops the images; the button then takes no presses.
	 */
	public void ClearButton() {
		mImage = null;
		mPressedImage = null;
	}

	public int GetWidthOfImage() {
		return mImage.getWidth();
	}

	public int GetHeightOfImage() {
		return mImage.getHeight();
	}
}
