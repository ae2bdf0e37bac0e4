package com.selbelor.sudoku;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.buttonclass.ButtonClass;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Entry point. It owns the screens and the static flags that other screens read.
 */
public class Midlet extends MIDlet  {
	Sudoku game;// the game canvas
	Midlet mMainMidlet;
	LevelCanvas level;
	MenuPage menu;
	public final int GAME_SOUND = 0;
	public final int COMPLETE_SOUND = 1;
	public Display mDisplay;
	public MenuPage mMainMenu;
	public static SoundPlayer mSoundManager;
	private SplashScreenView mSplashScreenView;
	public static Midlet mMainMidletS;
	public ScoreCanvas mScoreCanvas;
	public SoundCheck mSoundCheck;
	/**
	 * Sound starts off, so the screens play no background music until this is set.
	 */
	public static boolean IsShowScore = true;
	public static boolean isSoundPlay = false;
	public static String GameCode = "NumberSudoku";
	public static int GameScore;
	int totalScore = 0;
	int levelScore = 0;
	int levelNo = 0;

	/**
	 * This method is called when the application starts. It creates the menu,
	 * game and level canvases, initializes the utility midlet and starts the
	 * splash screen.
	 */
	public void startApp() throws MIDletStateChangeException {
		// Set first, since StartMainMenu builds its menu from this static reference.
		mMainMidletS = this;
		totalScore = 0;
		ButtonClass.mSoundOnStatus = false;
		mDisplay = Display.getDisplay(this);
		menu = new MenuPage(this);
		game = new Sudoku(this);

		level = new LevelCanvas(this);
		String BLOCK_FILE = "NumberSudoku_J2me";
		// 240x320 is the size that the fixed coordinates in the screens assume.
		MMITMainMidlet.InitializeMMITMidlet(240, 320, this, mDisplay,
				BLOCK_FILE);
		startMainApp();
	}

	/**
	 * This method is called when the application is paused. It doesn't do
	 * anything.
	 */
	public void pauseApp() {

	}

	/**
	 * This method is called when the application terminates. It doesn't do
	 * anything.
	 */
	public void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {
	}

	public void StartSplashScreen() {
		mSplashScreenView = new SplashScreenView(3000);
		BannerStarterImpl.LaunchFullScreenAds(mSplashScreenView);
	}

	public void StartMainMenu() {
		// A new menu is built on every call. It is separate from menu, which LevelCanvas returns
		// to.
		mMainMenu = new MenuPage(mMainMidletS);
		mDisplay.setCurrent(mMainMenu);
	}

	public void StartSoundCheck() {
		mSoundCheck = new SoundCheck();
		mDisplay.setCurrent(mSoundCheck);
	}

	public Midlet() {

	}

	

	public void close() {

		MMITExit(false);
	}

	public void startMainApp() {
		mMainMenu = new MenuPage(this);
		mScoreCanvas = new ScoreCanvas(this);

		StartSplashScreen();
	}

	/**
	 * aDirectExit is ignored. This only launches full-screen ads with no next screen.
	 */
	public void MMITExit(boolean aDirectExit) {
		BannerStarterImpl.LaunchFullScreenAds(null);
	}
}
