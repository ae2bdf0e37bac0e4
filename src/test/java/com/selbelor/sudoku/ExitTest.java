/*
 * Taps the menu's exit button, then checks the emulator's current MIDlet about every 50 ms, up to
 * 40 times (about two seconds), for it to stop being the suite's.
 */
package com.selbelor.sudoku;

import static com.selbelor.sudoku.Suite.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void exitButtonEndsTheMidlet() {
		menu();
		access().pointerPressed(120, 286);
		for (int i = 0; i < 40 && MIDletBridge.getCurrentMIDlet() == Midlet.mMainMidletS; i++) {
			pause(50);
		}
		assertNotSame(Midlet.mMainMidletS, MIDletBridge.getCurrentMIDlet());
	}
}
