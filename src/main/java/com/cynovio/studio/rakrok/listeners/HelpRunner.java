package com.cynovio.studio.rakrok.listeners;

/**
 * Runs the held callback once the help button animation is done
 */
final class HelpRunner implements Runnable {
	final HelpButtonListener parent;

	HelpRunner(final HelpButtonListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		// The holder's callback is looked up when this runs, not when it was created.
		CallbackHolder.getInstance().getCallback().showHelp();
	}
}
