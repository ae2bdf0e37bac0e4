package com.selbelor.utilities.MMITMidlet;

/**
 * Called when the Back command that SetBackCommand adds is fired.
 */
public interface IExitNotifierInterface {
	public void Exit();
}
