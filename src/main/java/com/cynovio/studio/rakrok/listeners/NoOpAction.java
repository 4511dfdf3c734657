/*
 * Does nothing; it closes the background toggle's release sequence after the 0.1 s delay.
 */
package com.cynovio.studio.rakrok.listeners;

final class NoOpAction implements Runnable {

    final BackgroundToggleListener owner;

    NoOpAction(BackgroundToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() { }
}
