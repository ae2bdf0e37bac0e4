/*
 * Shows the splash image full screen while the screen is visible. Each showNotify loads the image
 * and starts a one-shot timer that asks the midlet to start the sound question after mTime ms;
 * hideNotify cancels that timer and drops the image.
 */
package com.selbelor.sudoku;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows the splash image, then the sound question once it has been shown for mTime ms.
 */
public class SplashScreenView extends Canvas {
	private int mTime;
	private Image mSplashImage;
	private Timer mTimer;

	public SplashScreenView(int aTime) {
		mTime = aTime;
		setFullScreenMode(true);
	}

	protected void showNotify() {
		super.showNotify();
		mSplashImage = MMITMainMidlet.loadImage("menu/splash.jpg");
		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {
			public void run() {
				Midlet.mMainMidletS.StartSoundCheck();
			}
		}, mTime);
	}

	protected void hideNotify() {
		super.hideNotify();
		// Cancelling here means a splash hidden before mTime ends never starts the sound question.
		mTimer.cancel();
		mSplashImage = null;
	}

	protected void paint(Graphics g) {
		g.drawImage(mSplashImage, 0, 0, 0);
	}
}
