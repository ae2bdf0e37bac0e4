/*
 * Shows the level-selection screen. Three radio buttons pick the grid size (4, 6 or 9) and three
 * difficulty buttons start a game. showNotify builds the buttons and background and hideNotify
 * drops them, so painting and touch handling depend on the screen being shown. Every press comes
 * back through ButtonClickNotification. A size press stores the size in LevelDescription and
 * rebuilds the radio buttons. A difficulty press stores the difficulty and switches to the game
 * canvas. Back, whether the on-screen button or the hardware key, goes through the ad handler
 * towards the menu.
 */
package com.selbelor.sudoku;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LevelCanvas extends Canvas implements IButtonInterface,IMmitSoundPlayerInterface {
	SoundPlayer mSoundPlayer;
	/**
	 * These ids are also the button ids of levelType[0..2], built as i + 1, and the values passed
	 * to LevelDescription.setLevelType.
	 */
	private static final int GAME_LEVEL_EASY = 1;
	private static final int GAME_LEVEL_MEDIUM = 2;
	private static final int GAME_LEVEL_HARD = 3;
	/**
	 * Kept apart from 1–3 and from the size ids 4, 6 and 9, so each case in
	 * ButtonClickNotification matches only one button.
	 */
	private static final int BUTTON_Back = 10;
	Midlet mMainMidlet;
	ButtonClass levelNo4, levelNo6, levelNo9, mButtonBack;
	ButtonClass levelType[] = new ButtonClass[3];

	public LevelCanvas(Midlet aMidlet) {
		this.mMainMidlet = aMidlet;
		setFullScreenMode(true);
		// The hardware back command calls the same handler as the on-screen back button, so both
		// paths do the same thing.
		MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {
			public void Exit() {
				ButtonClickNotification(BUTTON_Back);
			}
		});
	}

	Image backgroundImage = null;

	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		levelNo4.IsButtonPointerPressed(x, y);
		levelNo6.IsButtonPointerPressed(x, y);
		levelNo9.IsButtonPointerPressed(x, y);
		// The on-screen back button is only checked when there is no hardware back key, which
		// matches what paint draws.
		if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
			mButtonBack.IsButtonPointerPressed(x, y);
		}

		for (int i = 0; i < 3; i++) {
			levelType[i].IsButtonPointerPressed(x, y);
		}
		repaint();
	}

	protected void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);
	}

	protected void showNotify() {
		super.showNotify();
		// Images and buttons are rebuilt each time the screen is shown, because hideNotify
		// releases them.
		backgroundImage = MMITMainMidlet.loadImage("Level/background.jpg");
		// Each size button's id is its grid size, and cases 4, 6 and 9 pass it to setLevelNo. The
		// radiop image marks the selected size, so 4 starts selected.
		levelNo4 = new ButtonClass("Level/radiop.png", "Level/radiop.png",
				138, 63, 4, this);
		levelNo6 = new ButtonClass("Level/radio.png", "Level/radio.png", 138,
				102, 6, this);
		levelNo9 = new ButtonClass("Level/radio.png", "Level/radio.png", 138,
				140, 9, this);
		mButtonBack = new ButtonClass("image/home1.png", "image/home1p.png",
				200, 5, BUTTON_Back, this);
		for (int i = 0; i < 3; i++) {
			// Difficulty button n uses "Level/n.png", with "Level/np.png" as its pressed image,
			// and has id n.
			levelType[i] = new ButtonClass("Level/" + (i + 1) + ".png",
					"Level/" + (i + 1) + "p.png", 0, 0, (i + 1), this);
		}
		levelType[0].SetCordinates(62, 206);
		levelType[1].SetCordinates(62, 240);
		levelType[2].SetCordinates(62, 274);

		// Resets the size to 4 on each showing, to match the selected radio image. This must
		// happen before any difficulty press, because setLevelType reads levelNo.
		LevelDescription.setLevelNo(4);
		mSoundPlayer = new SoundPlayer(this);
		// Background music plays only when sound is enabled. hideNotify stops the player.
		if (Midlet.isSoundPlay) {
			mSoundPlayer.playSoundMP3("/res/sound/bg.mp3", 20);

		}

	}

	protected void hideNotify() {
		super.hideNotify();
		// Dropping these references frees the images while the screen is hidden. showNotify
		// recreates them before the next paint.
		backgroundImage = null;
		levelNo4 = null;
		levelNo6 = null;
		levelNo9 = null;
		mButtonBack = null;

		for (int i = 0; i < 3; i++) {
			levelType[i] = null;
		}

		mSoundPlayer.stopAllPlayer();
	}

	protected void paint(Graphics g) {
		g.drawImage(backgroundImage, 0, 0, 0);
		levelNo4.DrawButtons(g);
		levelNo6.DrawButtons(g);
		levelNo9.DrawButtons(g);
		if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
			mButtonBack.DrawButtons(g);
		}
		for (int i = 0; i < 3; i++) {
			levelType[i].DrawButtons(g);
		}
	}

	public void ButtonClickNotification(int i) {
		switch (i) {
		case GAME_LEVEL_EASY:
			// setLevelType picks the empty-cell count from the size already chosen. For example,
			// size 9 and easy gives 26 empty cells.
			LevelDescription.setLevelType(GAME_LEVEL_EASY);
			mMainMidlet.mDisplay.setCurrent(mMainMidlet.game);
			break;
		case GAME_LEVEL_MEDIUM:
			LevelDescription.setLevelType(GAME_LEVEL_MEDIUM);
			mMainMidlet.mDisplay.setCurrent(mMainMidlet.game);
			break;
		case GAME_LEVEL_HARD:

			LevelDescription.setLevelType(GAME_LEVEL_HARD);
			mMainMidlet.mDisplay.setCurrent(mMainMidlet.game);
			break;
		// All three radio buttons are rebuilt so that only the chosen size gets the radiop image.
		// Cases 6 and 9 move that image the same way.
		case 4:
			LevelDescription.setLevelNo(4);
			levelNo4 = new ButtonClass("Level/radiop.png", "Level/radiop.png",
					138, 63, 4, this);
			levelNo6 = new ButtonClass("Level/radio.png", "Level/radio.png",
					138, 102, 6, this);
			levelNo9 = new ButtonClass("Level/radio.png", "Level/radio.png",
					138, 140, 9, this);
			break;
		case 6:
			LevelDescription.setLevelNo(6);
			levelNo4 = new ButtonClass("Level/radio.png", "Level/radio.png",
					138, 63, 4, this);
			levelNo6 = new ButtonClass("Level/radiop.png", "Level/radiop.png",
					138, 102, 6, this);
			levelNo9 = new ButtonClass("Level/radio.png", "Level/radio.png",
					138, 140, 9, this);
			break;
		case 9:
			LevelDescription.setLevelNo(9);
			levelNo4 = new ButtonClass("Level/radio.png", "Level/radio.png",
					138, 63, 4, this);
			levelNo6 = new ButtonClass("Level/radio.png", "Level/radio.png",
					138, 102, 6, this);
			levelNo9 = new ButtonClass("Level/radiop.png", "Level/radiop.png",
					138, 140, 9, this);
			break;
		case BUTTON_Back:
			// The menu canvas is handed to the ad handler rather than set on the display directly.
			BannerStarterImpl.mAdsHandler
					.StartFullScreenAdsSkipIfFull(mMainMidlet.menu);
			break;
		default:
			break;
		}
		// Redraws the screen so a changed radio selection shows at once.
		repaint();
	}

	@Override
	public void MMITSoundPlayCompleted(int aNumber) {
		
	}
}
