/*
 * Runs the score flow against a local HTTP server process: winning and submitting a score, the
 * score screen and top-player list, changing the name, and a fetch that fails. The tests run in
 * name order and share the server's entries and the record store, so each relies on what the
 * earlier ones left; the last one stops the server.
 */
package com.selbelor.sudoku;

import static com.selbelor.sudoku.Suite.*;
import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import com.selbelor.utilities.tools.FileHandler;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The score screens and forms against the score server stand-in, in the order that a player meets them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScoreTest {
	private static Process server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Binds port 0 to get a free port, then releases it for the server process to take.
		ServerSocket socket = new ServerSocket(0);
		String port = String.valueOf(socket.getLocalPort());
		socket.close();
		// Starts a separate Java process that runs the single-file source with that port.
		server = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"stubs/ScoreServer.java", port).redirectErrorStream(true).start();
		// Blocks until the server prints its first line, so no test runs before then.
		assertNotNull(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
		// Setting the proxy to this port sends the suite's HTTP requests to the local server,
		// whatever host their URLs name.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	private static Form submitForm(String name, String country) {
		// Fields 1 and 2 of the submit form are the name and the country.
		Form form = waitFor(Form.class, 2000);
		((TextField) form.get(1)).setString(name);
		((TextField) form.get(2)).setString(country);
		return form;
	}

	/** The score screen, back from its loading screen, which hid it and cleared IsShowScore. */
	private static ScoreCanvas scoreScreen() {
		menu();
		tap(120, 142);
		// Polls up to 60 times, every 50 ms, for IsShowScore to clear and the score screen to be
		// current again.
		for (int i = 0; i < 60 && (Midlet.IsShowScore || !(current() instanceof ScoreCanvas)); i++) {
			pause(50);
		}
		assertFalse(Midlet.IsShowScore);
		// After the loop the screen should already be current, so a short wait is enough.
		return waitFor(ScoreCanvas.class, 100);
	}

	private static String alertAfter(String command) {
		command(command);
		// Returns the text of the alert that the command leads to.
		return waitFor(Alert.class, 3000).getString();
	}

	@Test
	public void a_submitStoresTheBestScoreAndGivesTheRank() {
		Sudoku game = game(4, 1);
		win();
		int best = game.GetTimeInSecond();
		tap(120, 215);
		Form form = submitForm("", "India");
		// An empty name is refused with an alert.
		assertEquals("Please enter player name and Country.", alertAfter("OK"));
		command("Cancel");
		// Cancel on the alert brings back a different Form object.
		assertNotSame(form, submitForm("Al B", "India"));
		assertTrue(alertAfter("OK").indexOf("1st rank") >= 0);
		command("Cancel");
		waitFor(MenuPage.class, 2000);
		// The first win's time is stored locally under the key Score.
		assertEquals(String.valueOf(best), FileHandler.ReadData("Score", "0"));

		game(4, 1);
		// The clock's seconds count down from 60, yet the longer game scores lower.
		pause(2100);
		win();
		tap(120, 215);
		// The form comes filled with the name stored by the last submit.
		assertEquals("Al B", ((TextField) waitFor(Form.class, 2000).get(1)).getString());
		submitForm("Cy", "United Kingdom");
		// The slower time ranks below the first, so the alert gives a top-ten place instead of the
		// first rank.
		assertTrue(alertAfter("OK").indexOf("among the 10 top") >= 0);
		command("Cancel");
		waitFor(MenuPage.class, 2000);
		// Submitting under another name leaves the stored PlayerName as it was.
		assertEquals("Al B", FileHandler.ReadData("PlayerName", ""));

		game(4, 1);
		win();
		tap(120, 215);
		submitForm("Di", "Peru");
		// Skip adds no entry (the next test finds two), and the stored best stays the first time.
		command("Skip");
		waitFor(MenuPage.class, 2000);
		assertEquals(String.valueOf(best), FileHandler.ReadData("Score", "0"));
	}

	@Test
	public void b_scoreScreenAndTopPlayersShowTheEntriesHighestFirst() {
		ScoreCanvas scores = scoreScreen();
		String[] names = (String[]) field(scores, "mName");
		String[] times = (String[]) field(scores, "mScore");
		assertEquals("Al B", names[0]);
		assertEquals("Cy", names[1]);
		// Times compare as strings, with the best first.
		assertTrue(times[0] + " " + times[1], times[0].compareTo(times[1]) < 0);
		// The local player and score shown are the first name and the best time.
		assertEquals("Al B", field(scores, "mLocalPlayer"));
		assertEquals(times[0], field(scores, "mLocalScore"));
		tap(120, 190);
		FancyListView top = waitFor(FancyListView.class, 2000);
		assertEquals("Top Players", top.getTitle());
		// The list has one row per server entry, each holding name, country and time.
		assertEquals(2, top.size());
		assertArrayEquals(new String[] { "Al B", "India", times[0] }, top.getRow(0));
		assertArrayEquals(new String[] { "Cy", "United Kingdom", times[1] }, top.getRow(1));
		// The list's command is named back in lower case, and it returns to the same score screen
		// object.
		command("back");
		assertSame(scores, waitFor(ScoreCanvas.class, 2000));
	}

	@Test
	public void c_changeStoresTheNameOrAlertsWhenEmpty() {
		ScoreCanvas scores = scoreScreen();
		// The change-name button sits at (120, 355), and confirming the form with an empty name
		// raises the alert.
		tap(120, 355);
		waitFor(Form.class, 2000);
		assertEquals("Please enter player name.", alertAfter("OK"));
		command("Cancel");
		((TextField) waitFor(Form.class, 2000).get(1)).setString("Zed");
		command("OK");
		waitFor(ScoreCanvas.class, 2000);
		// A valid name updates both the screen and the record store.
		assertEquals("Zed", field(scores, "mLocalPlayer"));
		assertEquals("Zed", FileHandler.ReadData("PlayerName", ""));
		tap(120, 355);
		waitFor(Form.class, 2000);
		// Skip leaves the form without a change.
		command("Skip");
		waitFor(ScoreCanvas.class, 2000);
	}

	@Test
	public void d_homeButtonAndBackGoToTheMenu() {
		scoreScreen();
		// (222, 303) is the home button.
		tap(222, 303);
		waitFor(MenuPage.class, 2000);
		scoreScreen();
		command("Back");
		waitFor(MenuPage.class, 2000);
	}

	@Test
	public void e_failedFetchAlertsAndReturnsToTheScreenBeforeIt() {
		// With the server gone the fetch fails, and the alert carries the message from
		// HttpConnectionHandler.
		server.destroy();
		MenuPage menu = menu();
		tap(120, 142);
		Alert alert = waitFor(Alert.class, 3000);
		assertEquals("Could not connect to the server.", alert.getString());
		command(null);
		// The alert returns to the very menu that was current when the loading screen was built.
		assertSame(menu, waitFor(MenuPage.class, 2000));
	}
}
