package com.selbelor.sudoku;

/**
 *  Interface for the call back of the Thread which is running
 * 
 */
public interface IMmitThreadInterface {
	/**
	 * Thread Call back function for the user with the number which is passed by
	 * the caller is a indentity 
	 * @param aNumber
	 */
	public void MMITThreadNotificationCallback(int aNumber);
}
