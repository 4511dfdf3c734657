package com.cynovio.studio.rakrok.listeners;

/**
 * Invoke the callback after an button is pressed and all
 * animation completed
 */
final class InvokeCallback implements Runnable {
	final ToggleButtonListener parent;

	InvokeCallback(final ToggleButtonListener parent) {
		this.parent = parent;
	}


	@Override
	public final void run() {
		// This runs last in the release sequence, after the 0.1s delay.
		parent.callback.execute();
	}
}
