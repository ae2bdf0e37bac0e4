package com.selbelor.sudoku;

import java.util.Random;

/**
 * Makes solved grids with the blocks of the current level (LevelDescription.rowsInBlock by
 * columnsInBlock).
 */
public class SolvedPuzzles {
	private static Random mRandom = new Random();

	/**
	 * A new solved aSize x aSize grid on every call: the base pattern shifted by aIndex, its
	 * numbers then given out at random.
	 */
	public static int[][] getSolvedPuzzle(int aSize, int aIndex) {
		int rows = LevelDescription.rowsInBlock;
		int columns = LevelDescription.columnsInBlock;
		int numbers[] = new int[aSize];
		for (int i = 0; i < aSize; i++) {
			int j = mRandom.nextInt(i + 1);
			numbers[i] = numbers[j];
			numbers[j] = i + 1;
		}
		int grid[][] = new int[aSize][aSize];
		for (int i = 0; i < aSize; i++) {
			for (int j = 0; j < aSize; j++) {
				// Each row shifts the one above by a block's width, and each band of blocks by
				// one more.
				grid[i][j] = numbers[(columns * (i % rows) + i / rows + j + aIndex)
						% aSize];
			}
		}
		return grid;
	}
}
