package com.selbelor.utilities.advertisement_v3;

/**
 * Stand-in for the ad library's callback: called when the banner changes.
 */
public interface IBannerChangeCallback {
	public void BannerChangedNotification(boolean aShowingAds);
}
