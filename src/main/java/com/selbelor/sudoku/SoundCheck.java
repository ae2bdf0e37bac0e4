/*
 * Shows a splash screen with a yes/no popup that sets Midlet.isSoundPlay and then opens the main
 * menu. Images and buttons are loaded in showNotify and released in hideNotify. A tap goes to the
 * ads handler before the buttons. The banner is drawn last, over the buttons, and asks for a
 * repaint whenever it changes.
 */
package com.selbelor.sudoku;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SoundCheck extends Canvas implements IButtonInterface {
	private Image mBackgroundImage, mPopupImage;
	private ButtonClass mYesButton, mNoButton;
	public SoundCheck() {
		setFullScreenMode(true);
	}
	protected void showNotify() {
		super.showNotify();
		mBackgroundImage=MMITMainMidlet.loadImage("menu/splash.jpg");
		mPopupImage=MMITMainMidlet.loadImage("gameImage/popup.png");
		// Both buttons are created at the origin and moved just below, to the left and right
		// positions of the popup.
		mYesButton=new ButtonClass("gameImage/1.png", "gameImage/1s.png", 0, 0, 1, this);
		mNoButton=new ButtonClass("gameImage/2.png", "gameImage/2s.png", 0, 0, 2, this);
		mYesButton.SetCordinates(60, 210);
		mNoButton.SetCordinates(140, 210);
	}
	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, true, false);
		mYesButton.IsButtonPointerPressed(x,y);
		mNoButton.IsButtonPointerPressed(x,y);
		repaint();
	}
	protected void hideNotify() {
		super.hideNotify();
		mBackgroundImage=null;
		mPopupImage=null;
		// Releases button images together with the backgrounds so memory is freed while the screen
		// is hidden.
		mYesButton.ClearButton();
		mNoButton.ClearButton();
		System.gc();
	}
	public void ButtonClickNotification(int i) {
		switch (i) {
			case 1:
				Midlet.isSoundPlay = true;
				break;
				
			case 2:
				Midlet.isSoundPlay = false;
				break;

			default:
				break;
		}
		// Every button id, including unknown ones, ends by opening the main menu.
		Midlet.mMainMidletS.StartMainMenu();
	}
	protected void paint(Graphics g) {
		g.drawImage(mBackgroundImage, 0, 0, 0);
		// Centres the popup on the screen using the image's own size.
		g.drawImage(mPopupImage, 							  
				(MMITMainMidlet.GetScreenWidth()-mPopupImage.getWidth())/2,
				(MMITMainMidlet.GetScreenHeight()-mPopupImage.getHeight())/2, 0);
		mYesButton.DrawButtons(g);
		mNoButton.DrawButtons(g);
		BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false, new IBannerChangeCallback() {
			public void BannerChangedNotification(boolean mShowingAds) {
				repaint();
			}
		}, 80, 10, this);
	}
}
