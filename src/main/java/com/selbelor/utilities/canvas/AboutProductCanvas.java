/*
 * Shows a full-screen image with one ButtonClass drawn over it at the position that
 * SetXYPositionOfButton gives. A press inside the button, or the Back command, ends in
 * ButtonClickNotification, which makes the screen passed in current again.
 */
package com.selbelor.utilities.canvas;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image over the screen with a button that returns to the screen given, as Back does.
 */
public class AboutProductCanvas extends Canvas implements IButtonInterface {
	private Image mImage;
	private ButtonClass mButton;
	private Displayable mBack;

	public AboutProductCanvas(String aImage, String aButtonImage,
			String aButtonPressedImage, Displayable aBack) {
		mImage = MMITMainMidlet.loadImage(aImage);
		// The button starts at (0, 0) with id 0, and callers move it with SetXYPositionOfButton.
		mButton = new ButtonClass(aButtonImage, aButtonPressedImage, 0, 0, 0,
				this);
		mBack = aBack;
		setFullScreenMode(true);
		MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {
			public void Exit() {
				// Back takes the same path as a press of the button.
				ButtonClickNotification(0);
			}
		});
	}

	public void SetXYPositionOfButton(int aX, int aY) {
		mButton.SetCordinates(aX, aY);
	}

	protected void pointerPressed(int x, int y) {
		mButton.IsButtonPointerPressed(x, y);
		// Repaints after every press, so a press outside the button shows its normal image again.
		repaint();
	}

	public void ButtonClickNotification(int aId) {
		MMITMainMidlet.GetDisplay().setCurrent(mBack);
	}

	protected void paint(Graphics g) {
		g.drawImage(mImage, 0, 0, 0);
		mButton.DrawButtons(g);
	}
}
