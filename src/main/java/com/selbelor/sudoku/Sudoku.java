/*
 * Runs one Sudoku round on a full-screen canvas. A solved grid gets random blanks, and the player
 * taps a blank cell and picks a number from a popup. Each pick is checked against its row, column
 * and block: a conflict marks the clashing cell with a brief flashing warning, and a full grid
 * shows the win screen. Two timer threads call back into the canvas, id 1 to drive the warning
 * flash and id 2 to drive the clock. The static mLoadShowNotify flag decides whether showNotify
 * builds the round and whether hideNotify tears it down. Back and Submit clear that flag, so the
 * next hide frees everything and the next show starts fresh.
 */
package com.selbelor.sudoku;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.nokia.mid.ui.DeviceControl;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The canvas is its own listener for popup picks, timer ticks, button clicks and sound completion,
 * so every event ends in a method of this class.
 */
public class Sudoku extends Canvas implements IPopupNotification,
		IMmitThreadInterface, IButtonInterface , IMmitSoundPlayerInterface{
	Image star;
	Midlet mMainMidlet;
	SoundPlayer mSoundPlayer;
	private static final int BUTTON_Help = 11;
	private static final int BUTTON_Switch = 12;
	private static final int BUTTON_Refresh = 13;
	private static final int BUTTON_Back = 14;
	private static final int BUTTON_Play = 16;
	private static final int BUTTON_Submit = 17;
	/**
	 * Shared grids indexed [row][column], with 0 meaning blank; puzzleImages holds what is drawn
	 * and checked, and puzzle keeps the starting values, changing only when a cell is cleared
	 * through cancel.
	 */
	static SudokuImage puzzleImages[][];
	static int puzzle[][];
	/**
	 * One star per given cell, filled by SetStarPosition and drawn by paint.
	 */
	int starPositionX[], starPositionY[];
	Image darkImage, background, hurry, red;
	ButtonClass mButtonHelp, mButtonBack, mButtonRefresh, mButtonSwitch, mButtonExit;
	boolean mIsShowHelp = false; // for controll showing help
	/**
	 * Warning ticks raise this until it reaches 5 and then hide the warning; setting it back to 1
	 * restarts a flash of four ticks.
	 */
	int mWarningCount = 1; // for controll showning warning
	boolean mIsShowWarning = false; // for controll showning warning
	boolean popupEnable = false; // for controlling popup displaying
	Popup popup; // popup class object
	SudokuImage selectedImage; // for holding the image object
	MMITThread thread = null;
	Random random;
	MMITThread mTimer = null;
	/**
	 * Seconds count down from 60 and wrap to 60 after adding a minute; the text fields hold the
	 * zero-padded display copies.
	 */
	int mGameSeconds = 60, mGameMin = 0, mGameHour = 0;
	String mSecond = "0";
	String mMin = "0";
	String mHour = "0";
	/**
	 * Row and column of the cell that clashed with the last pick, or {-1, -1} when there was none.
	 */
	int warningCell[] = null; // for holding the cordinate of the conflicting cell
	boolean mGameSolved = false;
	Image mWin;
	ButtonClass mButtonPlay, mButtonSubmit;

	/**
	 * Static so it outlives this canvas; while true, showNotify and hideNotify skip building and
	 * freeing, letting the game pause and resume.
	 */
	static boolean mLoadShowNotify = false;
	boolean isTimerOn = false;

	Sudoku(Midlet midlet) {
		mMainMidlet = midlet;
		setFullScreenMode(true); // for setting the screen mode to full screen
		DeviceControl.setLights(0, 100); // for setting the light to full
											// brightness
		MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {
			public void Exit() {
				ButtonClickNotification(BUTTON_Back);
			}
		});
	}

	// when the screen is touched this method will be called
	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		if (mGameSolved) { // if game is solved only the win screen buttons respond
			mButtonPlay.IsButtonPointerPressed(x, y);
			mButtonSubmit.IsButtonPointerPressed(x, y);
			// On devices with a hardware back key, the exit button is neither drawn nor pressed.
			if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
				mButtonExit.IsButtonPointerPressed(x, y);
			}
		} else {
			// A touch while help is shown only dismisses it and does nothing else.
			if (mIsShowHelp) {
				mIsShowHelp = false;

			} else {
				// Only an enabled cell, meaning one that was blank at the start, opens the popup,
				// and only when none is open; while it is open, the next touch goes to the popup
				// and closes it wherever it lands.
				if (getObject(x, y) != null
						&& getObject(x, y).isPopupEnable() && !popupEnable) {
					selectedImage = getObject(x, y); // remembering the
														// selected cell
					System.out.println(selectedImage.getRow() + "  "
							+ selectedImage.getColumn());
					popupEnable = true;
					popup.displayPopup(popupEnable); // drawing the popup
				} else if (popupEnable) {
					popup.pointerPressed(x, y);
					popupEnable = false;
				}
				// The buttons still see every touch, including those that opened or closed the
				// popup.
				mButtonHelp.IsButtonPointerPressed(x, y);
				if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
					mButtonBack.IsButtonPointerPressed(x, y);
				}
				mButtonRefresh.IsButtonPointerPressed(x, y);
				mButtonSwitch.IsButtonPointerPressed(x, y);
			}
		}
		repaint();
	}

	public void StartThread() {
		// The null check keeps a second call from starting a second warning thread; id 1 routes
		// its ticks to the warning case of the callback.
		if (thread == null) {
			thread = new MMITThread(this, 1);
			thread.StartThread(50);
		}
	}

	public void StopThread() {
		if (thread != null) {
			thread.StopThread();
			thread = null;
		}
	}
	protected void showNotify() {
		super.showNotify();
		// The round is built only on the first show after a reset; later shows resume it.
		if(!mLoadShowNotify) {
			isTimerOn = false;
			System.out
			.println("Empty ShowNotify" + LevelDescription.totalEmptyCell);
			puzzleImages = new SudokuImage[9][9];

			// Random must exist before setEmptyCells runs, which is why it is created here first.
			random = new Random(); // initialising the random class object
			mWarningCount = 1;
			mGameSolved = false;
			mIsShowWarning = false;
			popupEnable = false;
			mGameSeconds = 60;
			mGameMin = 0;
			mGameHour = 0;
			mSecond = "0";
			mMin = "0";
			mHour = "0";
			mButtonHelp = new ButtonClass("image/help.png",
					"image/helpp.png", 5, 3, BUTTON_Help, this);
			
			mButtonSwitch = new ButtonClass("image/switch2.png",
					"image/switch2.png", 205, 3, BUTTON_Switch, this);
			mButtonRefresh = new ButtonClass("image/refresh.png",
					"image/refresh.png", 105, 290, BUTTON_Refresh, this);
			mButtonBack = new ButtonClass("image/home1.png",
					"image/home1p.png",202, 287, BUTTON_Back,
					this);
			mButtonSubmit = new ButtonClass("win/submit.png",
					"win/submits.png", 57, 200, BUTTON_Submit, this);
			mButtonPlay = new ButtonClass("win/playagain.png",
					"win/playagains.png", 57, 235, BUTTON_Play, this);
			mButtonExit = new ButtonClass("image/exit.png",
					"image/exitp.png",190, 240, BUTTON_Back, this);

			star = MMITMainMidlet.loadImage(LevelDescription.star);
			mWin = MMITMainMidlet.loadImage("win/win.png");
			darkImage = MMITMainMidlet.loadImage("win/dark.png");
			red = MMITMainMidlet.loadImage(LevelDescription.warning);
			hurry = MMITMainMidlet.loadImage("image/hurry.png");
			background = MMITMainMidlet.loadImage(LevelDescription.background);

			puzzle = SolvedPuzzles.getSolvedPuzzle(LevelDescription.levelNo,
					0); // assigning a new solved puzzle to
						// jumbled puzzle
			setEmptyCells(puzzle); // for setting randomly blank spaces
			initializeImages(); // for initializing the cell images
			popup = new Popup(this);

			SetStarPosition();
			StartThread(); // for starting a thread for warning
			startTimer(); // for starting timer
			mLoadShowNotify = true;
		}

		// Resuming turns the clock back on only if a timer thread still exists.
		if (mTimer != null) {
			isTimerOn = true;
		}
		// A new player is made on each show, because hideNotify stops all players on every hide.
		mSoundPlayer = new SoundPlayer(this);
		if(Midlet.isSoundPlay) {
			mSoundPlayer.playSoundMP3("/res/sound/bg.mp3",
					20);
		}
	}

	/**
	 * One slot per given cell. For example, levelNo 9 with 40 empty cells gives 81 - 40 = 41
	 * slots. This count holds because setEmptyCells blanks exactly totalEmptyCell distinct cells.
	 * Each star is shifted so its bottom-right corner lands on the cell's star point.
	 */
	public void SetStarPosition() {
		int temp = 0;
		int arrSize = (LevelDescription.levelNo * LevelDescription.levelNo)
				- LevelDescription.totalEmptyCell;
		starPositionX = new int[arrSize];
		starPositionY = new int[arrSize];
		for (int i = 0; i < LevelDescription.levelNo; i++) {
			for (int j = 0; j < LevelDescription.levelNo; j++) {
				if (puzzleImages[i][j].getNo() != 0) {
					starPositionX[temp] = puzzleImages[i][j].getStarX()
							- star.getWidth();
					starPositionY[temp] = puzzleImages[i][j].getStarY()
							- star.getHeight();
					temp++;
				}
			}
		}
	}

	public void startTimer() {
		if (mTimer == null) {
			// Id 2 with a 1000 period drives the clock case of the callback.
			mTimer = new MMITThread(this, 2);
			mTimer.StartThread(1000);
		}
		isTimerOn = true;
	}
	
	public void stopTimer() {
		if (mTimer != null) {
			mTimer.StopThread();
			mTimer = null;
			isTimerOn = false;
		}
	}

	/**
	 * Resources are freed only after Back or Submit cleared the flag; a plain hide only stops the
	 * sound and pauses the clock.
	 */
	protected void hideNotify() {
		super.hideNotify();
		if(!mLoadShowNotify) {
			darkImage = null;
			background = null;
			hurry = null;
			red = null;
			if (mButtonHelp != null) {
				mButtonHelp.ClearButton();
				mButtonHelp = null;
			}
			if (mButtonBack != null) {
				mButtonBack.ClearButton();
				mButtonBack = null;
			}
			if (mButtonRefresh != null) {
				mButtonRefresh.ClearButton();
				mButtonRefresh = null;
			}
			if (mButtonSwitch != null) {
				mButtonSwitch.ClearButton();
				mButtonSwitch = null;
			}
			if (mButtonExit != null) {
				mButtonExit.ClearButton();
				mButtonExit = null;
			}
			if (mButtonPlay != null) {
				mButtonPlay.ClearButton();
				mButtonPlay = null;
			}
			if (mButtonSubmit != null) {
				mButtonSubmit.ClearButton();
				mButtonSubmit = null;
			}
			if (selectedImage != null) {
				selectedImage.clearResources();
			}
			warningCell = null;
			mWin = null;
			popup = null;
			// Cells are zeroed before the grid is dropped, and this assumes puzzleImages was built
			// by an earlier showNotify.
			for (int i = 0; i < LevelDescription.levelNo; i++) {
				for (int j = 0; j < LevelDescription.levelNo; j++) {
					puzzleImages[i][j].setNo(0);
				}
			}
			puzzleImages = null;
			puzzle = null;

			StopThread();
			stopTimer();
			System.gc();
		}
		mSoundPlayer.stopAllPlayer();
		isTimerOn = false;
	}

	/**
	 * Returns the first cell whose area contains the point, scanning row by row, or null for a
	 * touch outside the grid.
	 */
	private SudokuImage getObject(int x, int y) {
		for (int i = 0; i < LevelDescription.levelNo; i++) {
			for (int j = 0; j < LevelDescription.levelNo; j++) {
				if (puzzleImages[i][j].isContains(x, y))
					return puzzleImages[i][j];
			}
		}
		return null;
	}

	/**
	 * Picking an already blank cell undoes the count step, so exactly totalEmptyCell distinct
	 * cells end up blank. The loop only ends if that count is at most levelNo squared.
	 */
	private void setEmptyCells(int[][] puzzleGrid) {
		System.out.println("Empty SET EMPTY " + LevelDescription.totalEmptyCell);
		for (int i = 1; i <= LevelDescription.totalEmptyCell; i++) {
			int row = random.nextInt(LevelDescription.levelNo);
			int column = random.nextInt(LevelDescription.levelNo);
			if (puzzle[row][column] == 0)
				i--;
			else {
				puzzle[row][column] = 0;
			}
			System.out.println("Empty==Row" + row + "column" + column);
		}
	}

	/**
	 * Cell positions come from the column and row; for example, column 2 of row 1 sits at startX +
	 * 2 * imageWidth, startY + imageHeight. Given cells get no popup, so they can't be changed.
	 */
	private void initializeImages() {
		for (int i = 0; i < LevelDescription.levelNo; i++) {
			for (int j = 0; j < LevelDescription.levelNo; j++) {
				puzzleImages[i][j] = new SudokuImage(puzzle[i][j]);
				puzzleImages[i][j].setCordinates(LevelDescription.startX + j
						* LevelDescription.imageWidth, LevelDescription.startY
						+ i * LevelDescription.imageHeight);
				puzzleImages[i][j].setRow(i);
				puzzleImages[i][j].setColumn(j);
				if (puzzle[i][j] != 0)
					puzzleImages[i][j].setPopupEnable(false);
				else
					puzzleImages[i][j].setPopupEnable(true);
				System.out.print(puzzleImages[i][j].getNo() + "   ");
			}
			System.out.println("");
		}
	}

	/**
	 * Prints the grid rows to the console.
	 */
	private void displayPuzzle() {
		for (int i = 0; i < LevelDescription.levelNo; i++) {
			for (int j = 0; j < LevelDescription.levelNo; j++) {
				System.out.print(puzzle[i][j] + "   ");
			}
			System.out.println();
		}
	}

	/**
	 * Looks for the number in the selected cell's row, then its column, then its block, and
	 * returns the first match. The selected cell is part of every scan, so re-picking its own
	 * number reports the cell itself.
	 */
	private int[] isElementExists(int no) {
		int element[] = new int[2];
		element[0] = -1;
		element[1] = -1;
		// check in row
		for (int j = 0; j < LevelDescription.levelNo; j++) {
			if (puzzleImages[selectedImage.getRow()][j].getNo() == no) {
				// Assign x and y

				element[0] = selectedImage.getRow();
				element[1] = j;
				System.out.println("not valid  Element found at" + element[0]
						+ "," + element[1]);
				return element;
			}
		}
		// check in column
		for (int i = 0; i < LevelDescription.levelNo; i++) {
			if (puzzleImages[i][selectedImage.getColumn()].getNo() == no) {
				element[0] = i;
				element[1] = selectedImage.getColumn();
				System.out.println("not valid  Element found at" + element[0]
						+ "," + element[1]);
				return element;
			}
		}
		// check in block
		return blockCheck(no);
	}

	/**
	 * The block shape follows the grid size: 4 gives 2x2 blocks, 9 gives 3x3, and 6 gives 2 rows
	 * by 3 columns. For example, row 4, column 5 on a 9 grid scans rows 3 to 5 and columns 3 to 5.
	 * Any other size finds nothing and returns {-1, -1}.
	 */
	public int[] blockCheck(int number) {
		int element[] = new int[2];
		element[0] = -1;
		element[1] = -1;
		int x = 0, y = 0;
		int y1 = selectedImage.getColumn();
		int x1 = selectedImage.getRow();
		if (puzzle.length == 4) {
			y = (y1 < 2) ? 0 : 2;
			x = (x1 < 2) ? 0 : 2;
			for (int i = x; i < x + 2; i++) {
				for (int j = y; j < y + 2; j++) {

					if (puzzleImages[i][j].getNo() == number) {
						element[0] = i;
						element[1] = j;
						System.out.println("possible Y x= " + i + "y+ " + j);
						return element;
					}
				}
			}
		} else if (puzzle.length == 9) {

			x = (x1 < 3) ? 0 : (x1 < 6) ? 3 : 6;
			y = (y1 < 3) ? 0 : (y1 < 6) ? 3 : 6;
			for (int i = x; i < x + 3; i++) {
				for (int j = y; j < y + 3; j++) {
					if (puzzleImages[i][j].getNo() == number) {
						element[0] = i;
						element[1] = j;
						System.out.println("possible Y x= " + x1 + "y+ " + y1);
						return element;

					}
				}
			}
		} else if (puzzle.length == 6) {
			x = (x1 < 2) ? 0 : (x1 < 4) ? 2 : 4;
			y = (y1 < 3) ? 0 : 3;
			for (int i = x; i < x + 2; i++) {
				for (int j = y; j < y + 3; j++) {
					if (puzzleImages[i][j].getNo() == number) {
						element[0] = i;
						element[1] = j;
						System.out.println("possible Y x= " + i + "y+ " + j);
						return element;
					}
				}
			}

		}

		return element;
	}

	/**
	 * Drawing order sets the layering: grid and stars first, then buttons, popup, warning, help
	 * overlay and clock, with the win screen over everything.
	 */
	protected void paint(Graphics g) // painting game elements and results
	{
		g.drawImage(background, 0, 0, 0);
		for (int i = 0; i < LevelDescription.levelNo; i++) {
			for (int j = 0; j < LevelDescription.levelNo; j++) {
				puzzleImages[i][j].paint(g);
			}
		}
		for (int index = 0; index < starPositionX.length; index++) {
			g.drawImage(star, starPositionX[index], starPositionY[index], 0);
		}
		mButtonHelp.DrawButtons(g);
		if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
			mButtonBack.DrawButtons(g);
		}
		mButtonRefresh.DrawButtons(g);
		mButtonSwitch.DrawButtons(g);
		if (popupEnable) {
			popup.paint(g);
		}
		if (mIsShowWarning) { // indicating it on a particular index
			if (warningCell != null) {
				g.drawImage(red,
						puzzleImages[warningCell[0]][warningCell[1]].getX(),
						puzzleImages[warningCell[0]][warningCell[1]].getY(), 0);
			}

		}
		if (mIsShowHelp) {
			g.drawImage(hurry, 0, 0, 0);
		}
		g.setColor(250, 235, 215);
		g.drawString(mHour + ":" + mMin + ":" + mSecond, 5, 295,
				0);
		if (mGameSolved) {
			g.drawImage(darkImage, 0, 0, 0);
			g.drawImage(mWin, 17, 65, 0);
			mButtonPlay.DrawButtons(g);
			mButtonSubmit.DrawButtons(g);
			if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
				mButtonExit.DrawButtons(g);
			}
			g.drawString(mHour + ":" + mMin + ":" + mSecond, 80, 160,
					0);
		}
	}

	/**
	 * A clash leaves the cell as it was and restarts the warning flash; otherwise the number is
	 * shown in the cell.
	 */
	public void PopupClickNotification(int number) {
		System.out.println("here button clicked..." + number);
		int blankFound = 0;
		// The popup's cancel clears the selected cell instead of placing a number.
		if (number == Popup.CANCEL_BUTTON) {
			puzzle[selectedImage.getRow()][selectedImage.getColumn()] = 0;
			puzzleImages[selectedImage.getRow()][selectedImage.getColumn()]
					.setNo(puzzle[selectedImage.getRow()][selectedImage
							.getColumn()]);
		} else {
			warningCell = isElementExists(number);
			if (warningCell[0] == -1 && warningCell[1] == -1) {

				puzzleImages[selectedImage.getRow()][selectedImage.getColumn()]
						.setNo(number); // set selected number
			} else {
				mWarningCount = 1;
				mIsShowWarning = true;
			}
		}

		// check for whether we set last element
		for (int i = 0; i < LevelDescription.levelNo; i++) {
			for (int j = 0; j < LevelDescription.levelNo; j++) {
				if (puzzleImages[i][j].getNo() == 0) {
					blankFound++;
					break;
				}
			}
		}

		if (blankFound == 0) {
			if(Midlet.isSoundPlay) {
				mSoundPlayer.playSoundMP3("/res/sound/winning_sound.mp3",
						1);
			}
			// On a win both threads stop, which freezes the clock and the warning, and a
			// full-screen ad is requested over this canvas.
			mGameSolved = true;
			stopTimer();
			StopThread();
			BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(this);
		}
		repaint();

	}

	/**
	 * Id 1 ticks the warning flash; id 2 ticks the clock, which stays paused while help shows,
	 * after a win, or while the timer is off.
	 */
	public void MMITThreadNotificationCallback(int aNumber) {
		switch (aNumber) {
		case 1:
			if (mWarningCount < 5) {
				mIsShowWarning = true;
				mWarningCount++;
			} else {
				mIsShowWarning = false;
			}
			break;
		case 2:
			if (!mIsShowHelp && !mGameSolved && isTimerOn) {
				mGameSeconds--;
			}
			// The wrap check runs even when paused, but seconds only reach 0 by decrementing, so a
			// paused clock never wraps.
			if (mGameSeconds == 0) {
				mGameMin++;
				mGameSeconds = 60;
			}
			if (mGameMin == 60) {

				mGameHour++;
				mGameMin = 0;
			}
			// Each part is padded to two digits; for example, 0 h, 1 min and seconds at 5 display
			// as 00:01:05.
			mSecond = String.valueOf(mGameSeconds);
			mMin = String.valueOf(mGameMin);
			mHour = String.valueOf(mGameHour);
			if (mSecond.length() == 1) {
				mSecond = "0" + mSecond;
			}
			if (mMin.length() == 1) {
				mMin = "0" + mMin;
			}

			if (mHour.length() == 1) {
				mHour = "0" + mHour;
			}

			break;
		}
		repaint();
	}

	/**
	 * Resets the round in place using the loaded images and buttons and the existing Random, so
	 * showNotify must already have run.
	 */
	public void NewGame() {

		isTimerOn = false;
		mGameSolved = false;
		mWarningCount = 1;
		mIsShowWarning = false;
		popupEnable = false;
		mGameSeconds = 60;
		mGameMin = 0;
		mGameHour = 0;
		mSecond = "0";
		mMin = "0";
		mHour = "0";
		warningCell = null;
		puzzle = SolvedPuzzles.getSolvedPuzzle(LevelDescription.levelNo,
				0); // assigning a new solved puzzle to jumbled
					// puzzle
		setEmptyCells(puzzle); // for setting randomly blank spaces
		initializeImages(); // for initializing the cell images
		popup = new Popup(this);
		SetStarPosition();
		// Both starters keep a thread that is already running, and restart the threads that a
		// solved game stopped; startTimer turns the clock back on either way.
		StartThread(); // for starting a thread for warning
		startTimer(); // for starting timer
	
	}

	public void ButtonClickNotification(int buttonId) {
		switch (buttonId) {
		case BUTTON_Help:
			mIsShowHelp = true;
			break;
		case BUTTON_Switch:
			// Switching the game type reloads every cell's image and the popup's images, but keeps
			// the numbers.
			LevelDescription.switchGameType();
			LevelDescription.switchImagePath();
			for (int i = 0; i < LevelDescription.levelNo; i++) {
				for (int j = 0; j < LevelDescription.levelNo; j++) {
					puzzleImages[i][j].loadImage();
				}
			}
			popup.SwitchPopUp();
			break;
		case BUTTON_Refresh:
		case BUTTON_Play:
			NewGame();
			break;
		case BUTTON_Back:
			// Clearing the flag makes the next hide free this round and the next show build a new
			// one; the exit button on the win screen also comes here.
			mLoadShowNotify = false;
			BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMainMidlet.level);
			break;

		case BUTTON_Submit:
			mLoadShowNotify = false;
			// The score comes from GetTimeInSecond, so the clock state at the moment of submitting
			// decides it.
			mMainMidlet.mScoreCanvas.SubmitScore(GetTimeInSecond());
			break;

		}
		repaint();
	}

	public int GetTimeInSecond() {
		// Score is 10000 minus the time played in seconds; the seconds field counts down from 60,
		// so a clock of 0 h, 2 min, 45 s is 2 min 15 s played and gives 10000 - 135 = 9865.
		return 10000 - (mGameHour * 60 * 60 + mGameMin * 60 + (60 - mGameSeconds));
	}

	public void MMITSoundPlayCompleted(int aNumber) {
		switch (aNumber) {
		// Completion code 1 starts the background track again while sound is on, so it keeps
		// looping.
		case 1:
			if(Midlet.isSoundPlay) {
			mSoundPlayer.playSoundMP3("/res/sound/bg.mp3",
					20);
			}
			break;
		default:
			break;
		}

	}

}
