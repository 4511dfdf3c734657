package com.cynovio.studio.rakrok.listeners;

/**
 * This Runnable invokes the callback of the owning
 * CallbackPairListener once its animation is done
 */
final class CallbackRunner implements Runnable {
	final CallbackPairListener owner;

	CallbackRunner(CallbackPairListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// The callback field is read when this runs, so it is whatever the owner holds at that
		// moment.
		owner.callback.execute();
	}
}
