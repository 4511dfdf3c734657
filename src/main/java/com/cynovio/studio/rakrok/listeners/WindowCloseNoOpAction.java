/*
 * Does nothing; it ends the close button's release sequence after the 0.1 s delay.
 */
package com.cynovio.studio.rakrok.listeners;

final class WindowCloseNoOpAction implements Runnable {

    final WindowCloseListener owner;

    WindowCloseNoOpAction(WindowCloseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

    }
}
