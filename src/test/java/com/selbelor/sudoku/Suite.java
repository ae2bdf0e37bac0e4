package com.selbelor.sudoku;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the suite in MicroEmulator's headless host, once a JVM, and acts on it as a user: taps,
 * commands, and waits for the display's events between steps.
 */
class Suite {
	static final String[] HOST_ARGS = { "--rms", "memory", "--appclassloader", "system",
			"--resizableDevice", "240", "400", "com.selbelor.sudoku.Midlet" };

	static void start() {
		if (Midlet.mMainMidletS == null) {
			System.setProperty("java.awt.headless", "true");
			Headless.main(HOST_ARGS);
		}
	}

	/** From wherever the suite is to the main menu, past the sound question with sound off. */
	static MenuPage menu() {
		start();
		sync();
		if (current() instanceof SplashScreenView || current() instanceof SoundCheck) {
			waitFor(SoundCheck.class, 5000);
			tap(150, 220);
		} else if (current() instanceof Sudoku) {
			command("Back");
			waitFor(LevelCanvas.class, 2000);
			command("Back");
		} else if (!(current() instanceof MenuPage)) {
			Midlet.mMainMidletS.StartMainMenu();
		}
		return waitFor(MenuPage.class, 2000);
	}

	/** From the main menu to a new board of that size and difficulty (1 to 3). */
	static Sudoku game(int size, int difficulty) {
		menu();
		tap(120, 110);
		waitFor(LevelCanvas.class, 2000);
		tap(150, size == 4 ? 75 : size == 6 ? 114 : 152);
		tap(120, 220 + 34 * (difficulty - 1));
		return waitFor(Sudoku.class, 2000);
	}

	static int size() {
		return LevelDescription.levelNo;
	}

	static int cell(int row, int column) {
		return Sudoku.puzzleImages[row][column].getNo();
	}

	static int[][] board() {
		int[][] board = new int[size()][size()];
		for (int i = 0; i < size(); i++) {
			for (int j = 0; j < size(); j++) {
				board[i][j] = cell(i, j);
			}
		}
		return board;
	}

	/** Taps the cell, then number n in its popup, or its cancel button when n is 10. */
	static void place(int row, int column, int n) {
		int w = LevelDescription.imageWidth, h = LevelDescription.imageHeight;
		tap(LevelDescription.startX + column * w + w / 2, LevelDescription.startY + row * h + h / 2);
		if (n == 10) {
			tap((size() == 4 ? 133 : size() == 6 ? 72 : 59) + 25,
					h * LevelDescription.rowsInBlock + 10 + 11);
		} else {
			int i = (n - 1) / LevelDescription.columnsInBlock, j = (n - 1) % LevelDescription.columnsInBlock;
			tap((size() == 4 ? 113 : size() == 6 ? 50 : 47) + j * w + w / 2, 10 + i * h + h / 2);
		}
	}

	/** Whether n may stand at (row, column) of the board: no other cell of its row, column or block holds it. */
	static boolean fits(int[][] board, int row, int column, int n) {
		int rows = LevelDescription.rowsInBlock, columns = LevelDescription.columnsInBlock;
		for (int k = 0; k < board.length; k++) {
			int blockRow = row / rows * rows + k / columns, blockColumn = column / columns * columns + k % columns;
			if ((k != column && board[row][k] == n) || (k != row && board[k][column] == n)
					|| ((blockRow != row || blockColumn != column) && board[blockRow][blockColumn] == n)) {
				return false;
			}
		}
		return true;
	}

	/** Fills the board's blanks by backtracking; false when it has no solution. */
	static boolean solve(int[][] board) {
		for (int i = 0; i < board.length; i++) {
			for (int j = 0; j < board.length; j++) {
				if (board[i][j] == 0) {
					for (int n = 1; n <= board.length; n++) {
						if (fits(board, i, j, n)) {
							board[i][j] = n;
							if (solve(board)) {
								return true;
							}
						}
					}
					board[i][j] = 0;
					return false;
				}
			}
		}
		return true;
	}

	/** Fills every blank of the shown board with its solution, as a player would. */
	static void win() {
		int[][] board = board();
		assertTrue(solve(board));
		for (int i = 0; i < size(); i++) {
			for (int j = 0; j < size(); j++) {
				if (cell(i, j) == 0) {
					place(i, j, board[i][j]);
				}
			}
		}
	}

	static Displayable current() {
		return Midlet.mMainMidletS.mDisplay.getCurrent();
	}

	static DisplayAccess access() {
		return MIDletBridge.getMIDletAccess(Midlet.mMainMidletS).getDisplayAccess();
	}

	/** Waits until the display has run every event queued so far. */
	static void sync() {
		final boolean[] done = { false };
		Midlet.mMainMidletS.mDisplay.callSerially(new Runnable() {
			public void run() {
				synchronized (done) {
					done[0] = true;
					done.notifyAll();
				}
			}
		});
		synchronized (done) {
			long end = System.currentTimeMillis() + 5000;
			while (!done[0] && System.currentTimeMillis() < end) {
				try {
					done.wait(100);
				} catch (InterruptedException e) {
					fail();
				}
			}
		}
		assertTrue("display events did not run", done[0]);
	}

	static <T> T waitFor(Class<T> type, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			sync();
			if (type.isInstance(current())) {
				return type.cast(current());
			}
			pause(50);
		}
		fail("expected " + type.getSimpleName() + ", showing " + current());
		return null;
	}

	static void tap(int x, int y) {
		access().pointerPressed(x, y);
		access().pointerReleased(x, y);
		sync();
	}

	/** Fires the current screen's command with that label, or its first command for null. */
	static void command(String label) {
		Displayable screen = current();
		try {
			Method commands = Displayable.class.getDeclaredMethod("getCommands");
			commands.setAccessible(true);
			for (Object c : (Vector<?>) commands.invoke(screen)) {
				if (label == null || ((Command) c).getLabel().equals(label)) {
					access().commandAction((Command) c, screen);
					sync();
					return;
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		fail("no command " + label + " on " + screen);
	}

	/** A private field of the program's, read as the screen shows it. */
	static Object field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			fail();
		}
	}
}
