/*
 * Calls its owner back with its number, then sleeps the set time, until StopThread clears the loop
 * flag.
 */
package com.selbelor.sudoku;

public class MMITThread extends Thread {
	/**
	 * Volatile so that a StopThread call from another thread is seen by run.
	 */
	volatile boolean mThreadLoop;
	IMmitThreadInterface mCallBack;
	int mSleeptime;
	int mThreadNumber;

	public MMITThread(IMmitThreadInterface aNotifier, int aNumber) {
		mCallBack = aNotifier;
		mThreadLoop = true;
		mThreadNumber = aNumber;

	}

	
	public void StartThread(int aSleepTime)
	{
		mSleeptime = aSleepTime;
		this.start();
	}
	
	public void SetSleepTime(int aSleepTime)
	{
		mSleeptime=aSleepTime;
	}
	public void StopThread() {
		mThreadLoop = false;
	}

	public void run()
	{
		int counter = 0;
		while (mThreadLoop) {
			if (mCallBack != null) {
				mCallBack.MMITThreadNotificationCallback(mThreadNumber);
			}
			try {

				// A stop takes effect only after this sleep ends.
				Thread.sleep(mSleeptime);
				
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}
}
