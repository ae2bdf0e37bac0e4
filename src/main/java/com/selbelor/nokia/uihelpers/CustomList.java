package com.selbelor.nokia.uihelpers;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A list drawn on a Canvas in the colours of a theme. Each row is an image followed by columns
 * of text.
 */
public class CustomList extends Canvas {
	private static final int ROW_GAP = 4;
	private int[] mTheme = { 0xFFFFFF, 0x000000, 0x000080 };
	private Vector mRows = new Vector();
	private Vector mImages = new Vector();

	public CustomList(String aTitle) {
		setTitle(aTitle);
	}

	/**
	 * The display's background, foreground and border colours.
	 */
	public static int[] createTheme(Display aDisplay) {
		return new int[] { aDisplay.getColor(Display.COLOR_BACKGROUND),
				aDisplay.getColor(Display.COLOR_FOREGROUND),
				aDisplay.getColor(Display.COLOR_BORDER) };
	}

	public void setTheme(int[] aTheme) {
		mTheme = aTheme;
		repaint();
	}

	/**
	 * Rows are drawn on one line whatever the policy, which is taken for the callers' form.
	 */
	public void setFitPolicy(int aFitPolicy) {
	}

	protected void appendRow(String[] aTexts, Image aImage) {
		mRows.addElement(aTexts);
		mImages.addElement(aImage);
		repaint();
	}

	public int size() {
		return mRows.size();
	}

	public String[] getRow(int aIndex) {
		return (String[]) mRows.elementAt(aIndex);
	}

	protected void paint(Graphics g) {
		Font font = g.getFont();
		int width = getWidth();
		g.setColor(mTheme[0]);
		g.fillRect(0, 0, width, getHeight());
		int y = 0;
		for (int i = 0; i < mRows.size(); i++) {
			String[] texts = getRow(i);
			Image image = (Image) mImages.elementAt(i);
			int height = Math.max(font.getHeight(), image == null ? 0 : image.getHeight()) + ROW_GAP;
			int x = ROW_GAP;
			if (image != null) {
				g.drawImage(image, x, y + ROW_GAP / 2, 0);
				x += image.getWidth() + ROW_GAP;
			}
			g.setColor(mTheme[1]);
			int column = (width - x) / texts.length;
			for (int j = 0; j < texts.length; j++) {
				g.setClip(x + j * column, y, column - ROW_GAP, height);
				g.drawString(texts[j], x + j * column, y + ROW_GAP / 2, 0);
			}
			g.setClip(0, 0, width, getHeight());
			y += height;
			g.setColor(mTheme[2]);
			g.drawLine(0, y - 1, width, y - 1);
		}
	}
}
