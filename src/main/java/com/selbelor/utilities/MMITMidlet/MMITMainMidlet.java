package com.selbelor.utilities.MMITMidlet;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Shared state of the suite: its MIDlet, display, screen size and store name, and the helpers
 * that every screen uses.
 */
public class MMITMainMidlet {
	private static int mScreenWidth;
	private static int mScreenHeight;
	private static MIDlet mMidlet;
	private static Display mDisplay;
	private static String mStoreName;

	/**
	 * aWidth and aHeight are the screen size that the screens' fixed coordinates assume;
	 * aStoreName names the record store of FileHandler.
	 */
	public static void InitializeMMITMidlet(int aWidth, int aHeight,
			MIDlet aMidlet, Display aDisplay, String aStoreName) {
		mScreenWidth = aWidth;
		mScreenHeight = aHeight;
		mMidlet = aMidlet;
		mDisplay = aDisplay;
		mStoreName = aStoreName;
	}

	public static int GetScreenWidth() {
		return mScreenWidth;
	}

	public static int GetScreenHeight() {
		return mScreenHeight;
	}

	public static Display GetDisplay() {
		return mDisplay;
	}

	public static MIDlet GetMidlet() {
		return mMidlet;
	}

	public static String GetStoreName() {
		return mStoreName;
	}

	/**
	 * Loads "/res/" + aPath; null when the image cannot be read.
	 */
	public static Image loadImage(String aPath) {
		try {
			return Image.createImage("/res/" + aPath);
		} catch (IOException ex) {
			System.out.println("Image not loaded: " + aPath);
			return null;
		}
	}

	/**
	 * Adds a Back command to aScreen whose action calls aNotifier.Exit().
	 */
	public static void SetBackCommand(Displayable aScreen,
			final IExitNotifierInterface aNotifier) {
		final Command back = new Command("Back", Command.BACK, 1);
		aScreen.addCommand(back);
		aScreen.setCommandListener(new CommandListener() {
			public void commandAction(Command c, Displayable d) {
				if (c == back) {
					aNotifier.Exit();
				}
			}
		});
	}

	/**
	 * A touch device has no hardware back key, so the screens draw their own back buttons.
	 */
	public static boolean IsHardwareBackKeySupported() {
		return false;
	}

	public static void LaunchBrowser(String aUrl) {
		try {
			mMidlet.platformRequest(aUrl);
		} catch (ConnectionNotFoundException ex) {
			ex.printStackTrace();
		}
	}
}
