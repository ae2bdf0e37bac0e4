package com.selbelor.sudoku;

import com.selbelor.nokia.uihelpers.CustomList;

import javax.microedition.lcdui.Image;

/**
 * The players' list: one row each of thumbnail, name, country and time.
 */
public class FancyCustomList extends CustomList {

	public FancyCustomList(String aTitle) {
		super(aTitle);
	}

	public void append(String aName, String aCountry, String aScore, Image aImage) {
		appendRow(new String[] { aName, aCountry, aScore }, aImage);
	}
}
