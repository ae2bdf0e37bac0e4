package com.selbelor.sudoku;

import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * Plays MP3 resources and tells its screen when one reaches its end.
 */
public class SoundPlayer {
	private IMmitSoundPlayerInterface mCallBack;
	private Vector mPlayers = new Vector();

	public SoundPlayer(IMmitSoundPlayerInterface aCallBack) {
		mCallBack = aCallBack;
	}

	/**
	 * Plays aPath aLoopCount times, then calls MMITSoundPlayCompleted(aLoopCount). A player that
	 * the device cannot open or start is dropped.
	 */
	public void playSoundMP3(String aPath, final int aLoopCount) {
		Player player = null;
		try {
			player = Manager.createPlayer(getClass().getResourceAsStream(aPath),
					"audio/mpeg");
			player.addPlayerListener(new PlayerListener() {
				public void playerUpdate(Player aPlayer, String aEvent, Object aData) {
					if (PlayerListener.END_OF_MEDIA.equals(aEvent)) {
						mCallBack.MMITSoundPlayCompleted(aLoopCount);
					}
				}
			});
			player.realize();
			player.setLoopCount(aLoopCount);
			player.start();
			mPlayers.addElement(player);
		} catch (Exception ex) {
			// With no audio line, MicroEmulator throws an IllegalArgumentException.
			System.out.println("Sound not played: " + aPath + " " + ex);
			if (player != null) {
				player.close();
			}
		}
	}

	public void stopAllPlayer() {
		for (int i = 0; i < mPlayers.size(); i++) {
			Player player = (Player) mPlayers.elementAt(i);
			try {
				player.stop();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			player.close();
		}
		mPlayers.removeAllElements();
	}
}
