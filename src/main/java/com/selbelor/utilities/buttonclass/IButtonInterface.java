package com.selbelor.utilities.buttonclass;

public interface IButtonInterface {
	/**
	 * Called with the id of the ButtonClass that was pressed.
	 */
	public void ButtonClickNotification(int aId);
}
