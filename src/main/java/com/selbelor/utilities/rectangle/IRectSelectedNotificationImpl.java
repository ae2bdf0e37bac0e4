/*
 * One callback that receives a selection number as an int.
 */
package com.selbelor.utilities.rectangle;

public interface IRectSelectedNotificationImpl {
	public void RectSelectedNotification(int aSelectionNumber);
}
