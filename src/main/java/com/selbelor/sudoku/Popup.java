/*
 * Shows a number-picker popup over the board. The constructor builds one number button per block
 * cell, numbered from 1, plus a cancel button, and places them using per-level offset tables keyed
 * on LevelDescription.levelNo (4, 6 or 9). paint draws the background, the grid and then the
 * cancel button. pointerPressed passes a touch to every button, and a hit button calls back
 * ButtonClickNotification, which records the number and forwards it to the IPopupNotification
 * callback. LevelDescription must be set before construction, and no other method should be called
 * after clearResources.
 */
package com.selbelor.sudoku;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Popup implements IButtonInterface {
    Image background;
    ButtonClass[][] numbers;
    ButtonClass cancelButton;
    int cancelX;
    int cancelY;

    /**
     * Set by displayPopup and cleared by cancel; paint and pointerPressed here do not check it.
     */
    boolean isPopupEnable;
    /**
     * Id of the last clicked button, either a cell number or CANCEL_BUTTON.
     */
    public int buttonNo = 0;

    /**
     * Stays distinct from the number ids only while a block has fewer than 10 cells.
     */
    static final int CANCEL_BUTTON = 10;
    private IPopupNotification mCallBack;

    Popup(IPopupNotification aCallBack) {
        // setting the callback object
        mCallBack = aCallBack;

        // get custom image
        this.background = getBackground(LevelDescription.levelNo);

        // set x at the time of level
        this.cancelButton = new ButtonClass("cancel.png", "cancelp.png",
                cancelX(LevelDescription.levelNo), cancelY(LevelDescription.levelNo),
                CANCEL_BUTTON, this);

        /*
         * One number button for each cell of a block, sized by the rows and
         * columns of the current level
         */
        this.numbers = new ButtonClass[LevelDescription.rowsInBlock][LevelDescription.columnsInBlock];

        // Numbers run row by row, so a 2x3 block gives 1..3 on row 0 and 4..6 on row 1.
        int No = 1;
        // For level 9, x = 40 + 7 = 47 and y = 0 + 10 = 10, so cell (1,2) sits at (47 +
        // 2*imageWidth, 10 + imageHeight).
        int x = getStartX(LevelDescription.levelNo)
                + getStartNumberX(LevelDescription.levelNo);
        int y = getStartY(LevelDescription.levelNo) + 10;

        for (int i = 0; i < LevelDescription.rowsInBlock; i++) {
            for (int j = 0; j < LevelDescription.columnsInBlock; j++) {
                // Normal and pressed images share one file, so a press shows no visual change; the
                // button is created at 0,0 and moved on the next line.
                this.numbers[i][j] = new ButtonClass(
                        LevelDescription.imagePath + No + ".png",
                        LevelDescription.imagePath + No + ".png", 0, 0, No, this);
                this.numbers[i][j].SetCordinates(x + j
                        * LevelDescription.imageWidth, y + i
                        * LevelDescription.imageHeight);
                No++;
            }
        }

        isPopupEnable = false; //to be sure that popup is not enabled
    }

    /**
     * Rebuilds only the number buttons, placed for the current level, into the array made at
     * construction. The block dimensions must therefore match those used then. The background and
     * cancel button are kept.
     */
    public void SwitchPopUp() {
        int No = 1;
        int x = getStartX(LevelDescription.levelNo)
                + getStartNumberX(LevelDescription.levelNo);
        int y = getStartY(LevelDescription.levelNo) + 10;

        for (int i = 0; i < LevelDescription.rowsInBlock; i++) {
            for (int j = 0; j < LevelDescription.columnsInBlock; j++) {
                this.numbers[i][j] = new ButtonClass(
                        LevelDescription.imagePath + No + ".png",
                        LevelDescription.imagePath + No + ".png", 0, 0, No, this);
                this.numbers[i][j].SetCordinates(x + j
                        * LevelDescription.imageWidth, y + i
                        * LevelDescription.imageHeight);
                No++;
            }
        }

    }
    
    public void displayPopup(boolean displayEnable){
    	isPopupEnable = displayEnable;
    }

    public void pointerPressed(int aXs, int aYs) {

        // check each individual number
        for (int i = 0; i < LevelDescription.rowsInBlock; i++) {
            for (int j = 0; j < LevelDescription.columnsInBlock; j++) {
                // Each button runs its own hit test and notifies this popup; the cancel button is
                // tested after the numbers.
                numbers[i][j].IsButtonPointerPressed(aXs, aYs);
            }
        }

        // check for the cancel button
        cancelButton.IsButtonPointerPressed(aXs, aYs);
    }

    /** Cleaning resources */
    public void clearResources() {
        // clear the buttons
        for (int i = 0; i < LevelDescription.rowsInBlock; i++) {
            for (int j = 0; j < LevelDescription.columnsInBlock; j++) {
                numbers[i][j].ClearButton();
                // and set it null
                numbers[i][j] = null;
                // These fields are nulled on every inner pass; only the first pass has an effect.
                cancelButton = null;
                background = null;
            }
            // Only the rows are released; the outer numbers array stays allocated.
            numbers[i] = null;
        }
    }

    private Image getBackground(int levelno) {
        // The folder depends on the level and the file name repeats it, e.g. level 6 loads
        // "six/popup6.png"; any other level yields null.
        switch (levelno) {
        case 4:
            return MMITMainMidlet.loadImage("four/popup"
                    + LevelDescription.levelNo + ".png");

        case 6:
            return MMITMainMidlet.loadImage("six/popup"
                    + LevelDescription.levelNo + ".png");

        case 9:
            return MMITMainMidlet.loadImage("nine/popup"
                    + LevelDescription.levelNo + ".png");
        }
        return null;
    }

    public void paint(Graphics aG) {
        // first paint the background
        aG.drawImage(background, getStartX(LevelDescription.levelNo),
                getStartY(LevelDescription.levelNo), 0);

        // now paint all the buttons
        for (int i = 0; i < LevelDescription.rowsInBlock; i++) {
            for (int j = 0; j < LevelDescription.columnsInBlock; j++) {
                this.numbers[i][j].DrawButtons(aG);
            }

        }

        System.out.println(numbers.length);

        // now paint the cancel button
        cancelButton.DrawButtons(aG);
    }

    /**
     * Places cancel below the rows of number buttons, e.g. level 9 puts it at 3*imageHeight + 10;
     * levels 4 and 6 allow two rows.
     */
    private int cancelY(int levelno) {
        switch (levelno) {
        case 4:
            return LevelDescription.imageHeight * 2 + 10;

        case 6:
            return LevelDescription.imageHeight * 2 + 10;

        case 9:
            return LevelDescription.imageHeight * 3 + 10;
        }

        return 0;

    }

    private int cancelX(int levelno) {

        switch (levelno) {

        case 4:
            // For level 4 this gives 100 + 33 = 133.
            return getStartX(levelno) + 33;
        case 6:
            return getStartX(levelno) + 32;
        case 9:
            return getStartX(levelno) + 19;

        }

        return 0;

    }

    /**
     * Horizontal inset of the first number column from the popup's left edge.
     */
    private static int getStartNumberX(int levelNo) {
        switch (levelNo) {
        case 4:
            return 13;
        case 6:
            return 10;
        case 9:
            return 7;
        default:
            return 0;
        }

    }

    private static int getStartX(int levelno) {

        switch (levelno) {
        case 4:
            return 100;
        case 6:
            return 40;
        case 9:
            return 40;
        default:
            return 0;
        }
    }

    private static int getStartY(int levelno) {
        // Every level currently starts at y = 0.
        switch (levelno) {
        case 4:
            return 0;
        case 6:
            return 0;
        case 9:
            return 0;
        default:
            return 0;
        }

    }

    /**
     * A cancel hides the popup but is still forwarded with id 10; number clicks leave visibility
     * unchanged.
     */
    public void ButtonClickNotification(int aButtonNumber) {
        System.out
                .println("popup pointer pressed called " + aButtonNumber);
        switch (aButtonNumber) {
        case CANCEL_BUTTON:
            isPopupEnable = false;
            break;
        }

        // setting the buttonNumber
        buttonNo = aButtonNumber;
        mCallBack.PopupClickNotification(buttonNo);
    }
}
