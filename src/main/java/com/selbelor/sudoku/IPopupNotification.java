/*
 * Callback through which a popup reports a click, passing an int.
 */
package com.selbelor.sudoku;

public interface IPopupNotification {
	public void PopupClickNotification(int aNumber);
}
