package com.selbelor.utilities.canvas;

public interface ILoadingScreenCallback {
	/**
	 * Called with the body of the answer once it is loaded.
	 */
	public void LoadingCanvasCallback(String aData);
}
