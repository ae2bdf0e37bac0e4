package com.selbelor.utilities.advertisement_v3;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the full-screen and banner ad service, which is not rebuilt here. It shows no ad
 * and reports no click: a full-screen ad goes straight on to the next screen, and with no next
 * screen, the ad shown on exit, the MIDlet ends.
 */
public class BannerStarterImpl {
	public static BannerStarterImpl mAdsHandler = new BannerStarterImpl();

	public static void LaunchFullScreenAds(Displayable aNext) {
		if (aNext == null) {
			MMITMainMidlet.GetMidlet().notifyDestroyed();
		} else {
			MMITMainMidlet.GetDisplay().setCurrent(aNext);
		}
	}

	/**
	 * With no ad to show, aNext is shown once the display's pending events have run, unless it
	 * is then the current screen: a screen that asks for an ad while it is being shown stays as
	 * it is.
	 */
	public void StartFullScreenAdsSkipIfFull(final Displayable aNext) {
		final Display display = MMITMainMidlet.GetDisplay();
		display.callSerially(new Runnable() {
			public void run() {
				if (display.getCurrent() != aNext) {
					display.setCurrent(aNext);
				}
			}
		});
	}

	public boolean IsAdsClicked(int aX, int aY, boolean aIsFullScreen,
			boolean aIsBottom) {
		return false;
	}

	public void DrawGraphics(Graphics g, boolean aIsFullScreen,
			boolean aIsBottom, IBannerChangeCallback aCallBack, int aX, int aY,
			Canvas aCanvas) {
	}
}
