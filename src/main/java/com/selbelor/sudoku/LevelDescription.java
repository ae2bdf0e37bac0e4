/*
 * Holds the current puzzle settings as static state shared between the level screen and the game:
 * grid size, difficulty, number or flower style, and the layout values and image paths derived
 * from them. setLevelNo fills in geometry and asset paths for the size. setLevelType sets the
 * empty-cell count from the difficulty and the current levelNo, so it gives the intended count
 * only after setLevelNo. Input values outside the listed cases leave the fields unchanged.
 */
package com.selbelor.sudoku;

public class LevelDescription {
	public static final int GAME_LEVEL_EASY = 1;
	public static final int GAME_LEVEL_MEDIUM = 2;
	public static final int GAME_LEVEL_HARD = 3;
	/**
	 * The style values 4 and 5 form their own set. They are compared only with gameType, never
	 * with levelNo.
	 */
	public static final int GAME_TYPE_NUMBER = 4;
	public static final int GAME_TYPE_FLOWER = 5;
	public static int levelType;
	public static int gameType = GAME_TYPE_NUMBER;
	public static int totalEmptyCell, levelNo;
	public static int startX;
	public static int startY;
	public static int imageHeight;
	public static int imageWidth;
	public static String imagePath = null;
	public static String background = null, warning = null, star = null;

	public static int rowsInBlock;
	public static int columnsInBlock;

	/**
	 * Toggling does not touch imagePath. Call switchImagePath afterwards so images follow the new
	 * style.
	 */
	public static void switchGameType() {
		if (gameType == GAME_TYPE_FLOWER) {
			gameType = GAME_TYPE_NUMBER;
		} else {
			gameType = GAME_TYPE_FLOWER;
		}
	}

	public static void switchImagePath() {
		// Sizes other than 4, 6 and 9 leave imagePath as it was.
		switch (levelNo) {
		case 4:
			if (gameType == GAME_TYPE_FLOWER) {
				imagePath = "four/flower/";
			} else {
				imagePath = "four/number/";
			}
			break;
		case 6:
			if (gameType == GAME_TYPE_FLOWER) {
				imagePath = "six/flower/";
			} else {
				imagePath = "six/number/";
			}
			break;
		case 9:
			if (gameType == GAME_TYPE_FLOWER) {
				imagePath = "nine/flower/";
			} else {
				imagePath = "nine/number/";
			}
			break;

		default:
			break;
		}
	}

	public static void setLevelType(int typeNo) {
		levelType = typeNo;
		// An unknown difficulty or size falls through and keeps the previous totalEmptyCell. For
		// example, size 6 and medium gives 18 of 36 cells empty.
		switch (levelType) {
		case GAME_LEVEL_EASY:
			switch (levelNo) {
			case 4:
				totalEmptyCell = 6;
				break;

			case 6:
				totalEmptyCell = 16;
				break;

			case 9:
				totalEmptyCell = 26;
				break;

			default:
				break;
			}

			break;

		case GAME_LEVEL_MEDIUM:
			switch (levelNo) {
			case 4:
				totalEmptyCell = 7;
				break;

			case 6:
				totalEmptyCell = 18;
				break;

			case 9:
				totalEmptyCell = 36;
				break;

			default:
				break;
			}
			break;

		case GAME_LEVEL_HARD:
			switch (levelNo) {
			case 4:
				totalEmptyCell = 8;
				break;

			case 6:
				totalEmptyCell = 19;
				break;

			case 9:
				// Hard 9×9 gives 46 of 81 cells empty, against 26 for easy.
				totalEmptyCell = 46;
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
		System.out.println("Level Type Selected" + levelType);
	}

	public static void setLevelNo(int level) {
		// imagePath below depends on gameType at the time of this call. A later style change needs
		// switchImagePath.
		levelNo = level;
		if (levelNo == 9) {
			startX = 9;
			startY = 50;
			// With 25 px cells, nine cells span 225 px. The 3×3 blocks give nine cells per block.
			imageHeight = 25;
			imageWidth = 25;
			rowsInBlock = 3;
			columnsInBlock = 3;
			background = "nine/background.jpg";
			warning = "nine/red.png";
			star = "nine/star.png";
			if (gameType == GAME_TYPE_FLOWER) {
				imagePath = "nine/flower/";
			} else {
				imagePath = "nine/number/";
			}
		} else if (levelNo == 6) {
			startX = 24;
			startY = 69;
			imageHeight = 32;
			imageWidth = 32;
			// Blocks are 2 rows by 3 columns, so each of the six blocks holds six cells. Six 32 px
			// cells span 192 px.
			rowsInBlock = 2;
			columnsInBlock = 3;
			background = "six/background.jpg";
			warning = "six/red.png";
			star = "six/star.png";
			if (gameType == GAME_TYPE_FLOWER) {
				imagePath = "six/flower/";
			} else {
				imagePath = "six/number/";
			}
		} else if (levelNo == 4) {
			startX = 26;
			startY = 70;
			// Blocks are 2×2, so four blocks of four cells each. Four 48 px cells span 192 px.
			imageHeight = 48;
			imageWidth = 48;
			rowsInBlock = 2;
			columnsInBlock = 2;
			background = "four/background.jpg";
			warning = "four/red.png";
			star = "four/star.png";
			if (gameType == GAME_TYPE_FLOWER) {
				imagePath = "four/flower/";
			} else {
				imagePath = "four/number/";
			}
		}
		System.out.println("Level NO Selected " + levelNo);
	}
}
