/*
 * Checks startup: the splash shows for about three seconds, then the sound question, where the
 * left answer turns sound on and the right turns it off, each leading to the menu.
 */
package com.selbelor.sudoku;

import static com.selbelor.sudoku.Suite.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {

	@Test
	public void splashThenSoundQuestionThenMenu() {
		long started = System.currentTimeMillis();
		start();
		sync();
		assertTrue(current() instanceof SplashScreenView);
		waitFor(SoundCheck.class, 5000);
		assertTrue(System.currentTimeMillis() - started >= 2900);
		tap(80, 225);
		assertTrue(Midlet.isSoundPlay);
		waitFor(MenuPage.class, 2000);
		// Reopens the sound question from the menu to try the other answer.
		Midlet.mMainMidletS.StartSoundCheck();
		waitFor(SoundCheck.class, 2000);
		tap(160, 225);
		assertFalse(Midlet.isSoundPlay);
		waitFor(MenuPage.class, 2000);
	}
}
