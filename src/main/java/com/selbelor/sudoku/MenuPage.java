/*
 * Runs the main menu: seven image buttons in a column, with the ad banner drawn over them. Button
 * ids route to the level screen, the score screen, browser links, the About and Help canvases, or
 * exit. showNotify rebuilds the images and buttons each time the menu appears, and hideNotify
 * releases them. Choosing About or Help sets a flag, so the next showing of the menu starts a
 * full-screen ad once. The hardware back command closes the app.
 */
package com.selbelor.sudoku;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuPage extends Canvas implements IButtonInterface,IMmitSoundPlayerInterface {
	SoundPlayer mSoundPlayer;
	/**
	 * Each id also names the button's images: "menu/<id>.png", and "menu/<id>s.png" when pressed.
	 */
	private final int BUTTON_ID_PLAY = 1;
	private final int BUTTON_ID_SCORE = 2;
	private final int BUTTON_ID_LIKE = 3;
	private final int BUTTON_ID_STORE = 4;
	private final int BUTTON_ID_ABOUT = 5;
	private final int BUTTON_ID_HELP = 6;
	private final int BUTTON_ID_EXIT = 7;
	int y = 10;
	Image backImage, stand;
	ButtonClass buttons[] = new ButtonClass[7];
	Midlet mMainMidlet;
	/**
	 * Set when leaving for About or Help. showNotify reads it once and clears it.
	 */
	private boolean isShowAd = false;

	MenuPage(Midlet aMidlet) {
		this.mMainMidlet = aMidlet;
		setFullScreenMode(true);
		MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {
			public void Exit() {
				mMainMidlet.close();
			}
		});
	}

	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		// The ad handler sees each press before the buttons do. The buttons are still checked
		// either way.
		BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, true, false);
		for (int i = 0; i < 7; i++) {
			// Index 6 holds the exit button (id 7). When a hardware back key exists it is neither
			// drawn nor pressable.
			if (i != 6 || !MMITMainMidlet.IsHardwareBackKeySupported()) {
				buttons[i].IsButtonPointerPressed(x, y);
			}
		}
	}

	protected void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);
	}

	protected void showNotify() {
		super.showNotify();
		backImage = MMITMainMidlet.loadImage("menu/menu.jpg");
		LoadButtons();
		if (isShowAd) {
			// Clearing the flag after use stops later returns to the menu from replaying the ad.
			BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(this);
			isShowAd = false;
		}
		mSoundPlayer = new SoundPlayer(this);
		if (Midlet.isSoundPlay) {
			mSoundPlayer.playSoundMP3("/res/sound/bg.mp3", 20);

		}

	}

	private void LoadButtons() {
		// Buttons start at (63, 100) and move down 30 px each. The last gap is only 24 px, so the
		// y values are 100, 130, 160, 190, 220, 250 and 274.
		int x = 63, y = 100;
		// This order puts Store (id 4) above Like (id 3). The other buttons follow their id order.
		int id[] = { 1, 2, 4, 3, 5, 6, 7 };
		for (int i = 0; i < 7; i++) {
			buttons[i] = new ButtonClass("menu/" + id[i] + ".png", "menu/"
					+ id[i] + "s.png", 0, 0, id[i], this);
			buttons[i].SetCordinates(x, y);
			if (i == 5) {
				y = y + 24;
			} else {
				y = y + 30;
			}
		}

	}

	protected void hideNotify() {
		super.hideNotify();
		backImage = null;
		stand = null;
		for (int i = 0; i < 6; i++) {
			buttons[i].ClearButton();
		}
		mSoundPlayer.stopAllPlayer();
		// The collector is asked to run right after the images are dropped, to reclaim their
		// memory.
		System.gc();
	}

	protected void paint(Graphics g) {
		g.drawImage(backImage, 0, 0, 0);

		for (int i = 0; i < 7; i++) {
			if (i != 6 || !MMITMainMidlet.IsHardwareBackKeySupported()) {
				buttons[i].DrawButtons(g);
			}
		}

		// The banner is drawn after the buttons so it appears on top. Its callback repaints the
		// menu when the banner changes.
		BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false,
				new IBannerChangeCallback() {
					public void BannerChangedNotification(boolean mShowingAds) {
						repaint();
					}
				}, 80, 10, this);
	}

	public void ButtonClickNotification(int i) {
		switch (i) {
		case BUTTON_ID_PLAY:
			mMainMidlet.mDisplay.setCurrent(mMainMidlet.level);
			break;
		case BUTTON_ID_SCORE:
			Midlet.IsShowScore = true;
			mMainMidlet.mDisplay.setCurrent(mMainMidlet.mScoreCanvas);
			break;
		case BUTTON_ID_LIKE:
			MMITMainMidlet
					.LaunchBrowser("https://www.facebook.com/pages/Example-Studio/000000000000000");
			break;
		case BUTTON_ID_STORE:
			MMITMainMidlet
					.LaunchBrowser("http://www.studio.example/moreapps/j2me/moreapps.aspx?client=100");
			break;
		case BUTTON_ID_ABOUT:
			// The flag is set before switching screens, so the ad starts when this menu is shown
			// again.
			isShowAd = true;
			AboutCanvas about = new AboutCanvas("about-icon.png", this);
			about.setBackgroundColor(0xB69768);
			mMainMidlet.mDisplay.setCurrent(about);
			break;
		case BUTTON_ID_HELP:
			isShowAd = true;
			AboutProductCanvas help = new AboutProductCanvas("menu/help.jpg",
					"image/home1.png", "image/home1p.png", this);
			// The help screen's button is placed 30 px in from the bottom-right corner, whatever
			// the screen size.
			help.SetXYPositionOfButton(MMITMainMidlet.GetScreenWidth() - 30,
					MMITMainMidlet.GetScreenHeight() - 30);
			mMainMidlet.mDisplay.setCurrent(help);
			break;
		case BUTTON_ID_EXIT:
			// Same exit path as the hardware back command set in the constructor.
			mMainMidlet.close();
			break;
		default:
			break;
		}
	}

	@Override
	public void MMITSoundPlayCompleted(int aNumber) {
		
	}
}
