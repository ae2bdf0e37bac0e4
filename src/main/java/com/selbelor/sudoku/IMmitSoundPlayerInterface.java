package com.selbelor.sudoku;

/**
 * Callback of the Interface send on completion of Sound playing
 * 
 */
public interface IMmitSoundPlayerInterface {

    /**
     * LevelCanvas and MenuPage implement this with empty bodies, so completion changes nothing
     * there.
     */
    public void MMITSoundPlayCompleted(int aNumber);
}
