/*
 * Drives the game screen through the shared Suite helpers: it starts games of each size, places
 * numbers, taps the on-screen buttons, and checks the board, clock, warnings and images. blanks
 * and clash read the current board, so each must run after game() or a refresh has built one.
 */
package com.selbelor.sudoku;

import static com.selbelor.sudoku.Suite.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class GameTest {

	/**
	 * Counts the cells holding 0, which the board uses for blanks.
	 */
	private static int blanks() {
		int count = 0;
		for (int[] row : board()) {
			for (int n : row) {
				count += n == 0 ? 1 : 0;
			}
		}
		return count;
	}

	/** A blank cell and a number that clashes there in its row (0), column (1) or block alone (2). */
	private static int[] clash(int kind) {
		int[][] board = board();
		int rows = LevelDescription.rowsInBlock, columns = LevelDescription.columnsInBlock;
		for (int r = 0; r < size(); r++) {
			for (int c = 0; c < size(); c++) {
				for (int k = 0; board[r][c] == 0 && k < size(); k++) {
					// k walks the cells of one unit, and at[kind] is the k-th cell of the blank's
					// row, column or block; with 3 by 3 blocks, blank (4, 7) and k 5 give block
					// cell (3 + 1, 6 + 2) = (4, 8).
					int[][] at = { { r, k }, { k, c }, { r / rows * rows + k / columns, c / columns * columns + k % columns } };
					int n = board[at[kind][0]][at[kind][1]];
					boolean inRow = false, inColumn = false;
					for (int j = 0; j < size(); j++) {
						inRow |= board[r][j] == n;
						inColumn |= board[j][c] == n;
					}
					// The number must be non-zero. For a column clash it must also be absent from
					// the blank's row; for a block clash it must be absent from both the row and
					// the column, so the block is the only unit that rejects it.
					if (n != 0 && (kind == 0 || !inRow) && (kind < 2 || !inColumn)) {
						// Gives the blank's row and column, the number, and then the row and
						// column of the cell it clashes with.
						return new int[] { r, c, n, at[kind][0], at[kind][1] };
					}
				}
			}
		}
		// null when no blank on this board has that kind of clash, and the caller then asks for
		// another board.
		return null;
	}

	/**
	 * Reads the pixel at (1, 1) of the Image held in the named field, with the alpha dropped.
	 */
	private static int pixel(Object buttonOrCell, String imageField) {
		int[] rgb = new int[1];
		((Image) field(buttonOrCell, imageField)).getRGB(rgb, 0, 1, 1, 1, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	@Test
	public void boardOfEachSizeHasItsBlanksOnASolvableGrid() {
		// Each entry is the size, the level and the expected count of blanks, so size 4 at level 1
		// leaves 6 blanks and size 9 at level 3 leaves 46.
		int[][] levels = { { 4, 1, 6 }, { 6, 2, 18 }, { 9, 3, 46 } };
		for (int[] level : levels) {
			game(level[0], level[1]);
			assertEquals(level[0], size());
			assertEquals(level[2], blanks());
			int[][] board = board();
			for (int i = 0; i < size(); i++) {
				for (int j = 0; j < size(); j++) {
					// Every filled cell must pass fits, and solve must then be able to fill the
					// grid.
					assertTrue(board[i][j] == 0 || fits(board, i, j, board[i][j]));
				}
			}
			assertTrue(solve(board));
		}
	}

	@Test
	public void numberIsPlacedOnlyWithoutAClashWhichShowsTheRedMark() {
		Sudoku game = game(9, 3);
		int[] clash = clash(0);
		place(clash[0], clash[1], clash[2]);
		assertEquals(0, cell(clash[0], clash[1]));
		// A rejected number leaves the cell blank and raises the warning, which marks the clashing
		// cell.
		assertTrue(game.mIsShowWarning);
		assertArrayEquals(new int[] { clash[3], clash[4] }, game.warningCell);
		// The warning must be gone within 600 ms.
		pause(600);
		assertFalse(game.mIsShowWarning);
		int[][] solved = board();
		// solve fills solved in place, and its value at the blank must then be accepted without a
		// warning.
		solve(solved);
		place(clash[0], clash[1], solved[clash[0]][clash[1]]);
		assertEquals(solved[clash[0]][clash[1]], cell(clash[0], clash[1]));
		assertFalse(game.mIsShowWarning);
	}

	@Test
	public void clashIsFoundInTheColumnAndInTheBlockOfEachSize() {
		for (int size : new int[] { 4, 6, 9 }) {
			Sudoku game = game(size, 3);
			for (int kind = 1; kind <= 2; kind++) {
				int[] clash = clash(kind);
				// Not every board has such a blank, so the refresh button at (120, 305) deals new
				// boards, up to 30 times.
				for (int tries = 0; clash == null && tries < 30; tries++) {
					tap(120, 305);
					clash = clash(kind);
				}
				place(clash[0], clash[1], clash[2]);
				assertEquals(0, cell(clash[0], clash[1]));
				assertArrayEquals("size " + size + " kind " + kind, new int[] { clash[3], clash[4] }, game.warningCell);
			}
		}
	}

	@Test
	public void cancelClearsThePlacedNumber() {
		game(6, 1);
		int[][] solved = board();
		int[] clash = clash(0);
		solve(solved);
		place(clash[0], clash[1], solved[clash[0]][clash[1]]);
		assertEquals(solved[clash[0]][clash[1]], cell(clash[0], clash[1]));
		// 10 is no number of any grid, and placing it acts as cancel and clears the cell.
		place(clash[0], clash[1], 10);
		assertEquals(0, cell(clash[0], clash[1]));
	}

	@Test
	public void clockTicksAndPausesForHelpAndWhileHidden() {
		Sudoku game = game(4, 1);
		pause(2300);
		// The clock counts down from 60, so after 2.3 s it must be within 1 of 57.
		assertEquals(57, game.mGameSeconds, 1);
		// The tap near the top-left opens help, which holds the clock until the tap at (120, 200)
		// closes it.
		tap(20, 18);
		assertTrue(game.mIsShowHelp);
		int seconds = game.mGameSeconds;
		pause(1500);
		assertEquals(seconds, game.mGameSeconds);
		tap(120, 200);
		assertFalse(game.mIsShowHelp);
		assertFalse(game.popupEnable);
		// Showing another screen hides the game, and the clock must hold while it is hidden and
		// count down again once the game is current.
		game.mMainMidlet.mDisplay.setCurrent(new Form("Call"));
		waitFor(Form.class, 2000);
		seconds = game.mGameSeconds;
		pause(1500);
		assertEquals(seconds, game.mGameSeconds);
		game.mMainMidlet.mDisplay.setCurrent(game);
		waitFor(Sudoku.class, 2000);
		pause(1300);
		assertTrue(game.mGameSeconds < seconds);
	}

	@Test
	public void switchReloadsCellsAndPopupFromTheOtherImages() {
		Sudoku game = game(9, 1);
		tap(220, 18);
		assertEquals(LevelDescription.GAME_TYPE_FLOWER, LevelDescription.gameType);
		// Pixel (1, 1) of the blank-cell and popup images tells the two image sets apart, and each
		// tap at (220, 18) switches the game type.
		assertEquals(0xE8D8F0, pixel(Sudoku.puzzleImages[4][4], "noImage"));
		assertEquals(0xE8D8F0, pixel(game.popup.numbers[0][0], "mImage"));
		tap(220, 18);
		assertEquals(0xF0E8D8, pixel(Sudoku.puzzleImages[4][4], "noImage"));
		assertEquals(0xF0E8D8, pixel(game.popup.numbers[2][2], "mImage"));
	}

	@Test
	public void refreshGivesANewBoardAndResetsTheClock() {
		Sudoku game = game(4, 2);
		Object first = Sudoku.puzzleImages[0][0];
		pause(1300);
		tap(120, 305);
		assertNotSame(first, Sudoku.puzzleImages[0][0]);
		// A size-4 board at level 2 has 7 blanks, and the clock starts again at 60.
		assertEquals(7, blanks());
		assertEquals(60, game.mGameSeconds, 1);
		pause(1300);
		assertTrue(game.mGameSeconds < 60);
	}

	@Test
	public void backGoesToTheLevelScreenAndTheNextGameIsNew() {
		game(6, 1);
		Object first = Sudoku.puzzleImages[0][0];
		// The back button at (217, 302) returns to the level screen, and choosing a level there
		// must build a fresh board.
		tap(217, 302);
		waitFor(LevelCanvas.class, 2000);
		tap(120, 220);
		waitFor(Sudoku.class, 2000);
		assertNotSame(first, Sudoku.puzzleImages[0][0]);
		command("Back");
		waitFor(LevelCanvas.class, 2000);
	}

	@Test
	public void lastBlankWinsThenPlayAgainAndExit() {
		Sudoku game = game(4, 1);
		win();
		assertTrue(game.mGameSolved);
		// After a win the time shown stops changing.
		String time = game.mSecond;
		pause(1200);
		assertEquals(time, game.mSecond);
		// Play again at (120, 250) gives a new level-1 board with 6 blanks, and after a second
		// win, (210, 260) leads to the level screen.
		tap(120, 250);
		assertFalse(game.mGameSolved);
		assertEquals(6, blanks());
		win();
		assertTrue(game.mGameSolved);
		tap(210, 260);
		waitFor(LevelCanvas.class, 2000);
	}
}
