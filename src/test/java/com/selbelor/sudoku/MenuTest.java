/*
 * Opens each entry of the main menu through the Suite helpers and checks the screen it leads to,
 * the URLs it hands to the platform, and the way back.
 */
package com.selbelor.sudoku;

import static com.selbelor.sudoku.Suite.*;
import static org.junit.Assert.*;

import java.util.Vector;

import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;

import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

public class MenuTest {

	/** Taps the menu's button at that index (ids 1, 2, 4, 3, 5, 6, 7 from the top). */
	private static void menuButton(int index) {
		menu();
		// The seventh button sits at y 286, and the others are 30 pixels apart from y 112, so
		// index 3 taps y 202.
		tap(120, index == 6 ? 286 : 112 + 30 * index);
	}

	@Test
	public void playOpensTheLevelScreen() {
		menuButton(0);
		waitFor(LevelCanvas.class, 2000);
	}

	@Test
	public void likeAndMoreAppsHandTheirUrlsToThePlatform() {
		final Vector<String> messages = new Vector<String>();
		// The emulator reports each platformRequest as a message, and the listener records their
		// texts in order.
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable throwable) {
				messages.add(text);
			}
		});
		// The host reports each request from a thread of its own, so the second tap waits for the first report.
		menuButton(3);
		for (int i = 0; i < 40 && messages.size() < 1; i++) {
			pause(50);
		}
		menuButton(2);
		for (int i = 0; i < 40 && messages.size() < 2; i++) {
			pause(50);
		}
		// Reports arrive in tap order, so the index-3 button's URL comes first.
		assertTrue(messages.get(0).endsWith("https://www.facebook.com/pages/Example-Studio/000000000000000"));
		assertTrue(messages.get(1).endsWith("http://www.studio.example/moreapps/j2me/moreapps.aspx?client=100"));
		// Requesting a URL leaves the menu current.
		assertTrue(current() instanceof MenuPage);
	}

	@Test
	public void aboutShowsOnItsColourAndGoesBack() {
		menuButton(4);
		AboutCanvas about = waitFor(AboutCanvas.class, 2000);
		// The menu gives the about screen a background colour of its own.
		assertEquals(0xB69768, field(about, "mBackgroundColor"));
		tap(120, 200);
		waitFor(MenuPage.class, 2000);
	}

	@Test
	public void helpButtonSitsInTheBottomRightCornerAndGoesBack() {
		menuButton(5);
		waitFor(AboutProductCanvas.class, 2000);
		// A tap at (205, 285) misses the button, so the help screen stays, while (225, 305) hits
		// it.
		tap(205, 285);
		assertTrue(current() instanceof AboutProductCanvas);
		tap(225, 305);
		waitFor(MenuPage.class, 2000);
	}

	@Test
	public void levelHomeButtonAndBackGoToTheMenu() {
		menuButton(0);
		waitFor(LevelCanvas.class, 2000);
		tap(215, 20);
		waitFor(MenuPage.class, 2000);
		menuButton(0);
		waitFor(LevelCanvas.class, 2000);
		// The Back command must lead to the menu just as the home button at (215, 20) does.
		command("Back");
		waitFor(MenuPage.class, 2000);
	}
}
