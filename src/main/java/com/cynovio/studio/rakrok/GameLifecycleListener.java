/*
 * Hooks the game calls when it is created, resumed, paused and disposed.
 */
package com.cynovio.studio.rakrok;

public interface GameLifecycleListener {
	public void onGameCreate();

	public void onGameResume();

	public void onGamePause();

	public void onGameDispose();
}
