/*
 * Draws the suite's icon and then its name, version and vendor, read from the MIDlet's application
 * properties, centred down a filled background. Any tap, or the Back command that SetBackCommand
 * adds, makes the screen passed in current again. setBackgroundColor only stores the colour, so it
 * shows on the next paint.
 */
package com.selbelor.utilities.canvas;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The icon and the suite's name, version and vendor on a colour. A tap or Back returns to the
 * screen given.
 */
public class AboutCanvas extends Canvas {
	private Image mIcon;
	private Displayable mBack;
	/**
	 * Stays white until setBackgroundColor is called.
	 */
	private int mBackgroundColor = 0xFFFFFF;

	public AboutCanvas(String aIcon, Displayable aBack) {
		mIcon = MMITMainMidlet.loadImage(aIcon);
		mBack = aBack;
		setFullScreenMode(true);
		MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {
			public void Exit() {
				MMITMainMidlet.GetDisplay().setCurrent(mBack);
			}
		});
	}

	public void setBackgroundColor(int aColor) {
		mBackgroundColor = aColor;
	}

	protected void pointerPressed(int x, int y) {
		MMITMainMidlet.GetDisplay().setCurrent(mBack);
	}

	protected void paint(Graphics g) {
		MIDlet midlet = MMITMainMidlet.GetMidlet();
		int x = getWidth() / 2;
		// Text starts 40 pixels down, or 10 pixels below the icon when there is one, so a 50-pixel
		// icon puts the name at y 100.
		int y = 40;
		g.setColor(mBackgroundColor);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (mIcon != null) {
			g.drawImage(mIcon, x, y, Graphics.TOP | Graphics.HCENTER);
			y += mIcon.getHeight() + 10;
		}
		g.setColor(0x000000);
		// Appending "" turns a missing property into the text null instead of handing null to
		// drawString.
		g.drawString(midlet.getAppProperty("MIDlet-Name") + "", x, y,
				Graphics.TOP | Graphics.HCENTER);
		// Each line moves down by the font height plus 4 pixels.
		y += g.getFont().getHeight() + 4;
		g.drawString("Version " + midlet.getAppProperty("MIDlet-Version"), x,
				y, Graphics.TOP | Graphics.HCENTER);
		y += g.getFont().getHeight() + 4;
		g.drawString(midlet.getAppProperty("MIDlet-Vendor") + "", x, y,
				Graphics.TOP | Graphics.HCENTER);
	}
}
