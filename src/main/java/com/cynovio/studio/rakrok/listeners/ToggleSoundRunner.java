/*
 * Runs as the last step of the sound button's release sequence and toggles sound through the game
 * services handler. It does nothing when no handler is set.
 */
package com.cynovio.studio.rakrok.listeners;

import com.cynovio.studio.rakrok.util.GameServicesManager;

final class ToggleSoundRunner implements Runnable {
	final SoundButtonListener parent;

	ToggleSoundRunner(final SoundButtonListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		if (GameServicesManager.getInstance().getHandler() != null) {
			GameServicesManager.getInstance().getHandler().toggleSound();
		}
	}
}
