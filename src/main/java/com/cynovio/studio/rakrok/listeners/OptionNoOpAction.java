/*
 * Does nothing; it ends the sound toggle's release sequence after the 0.1 s delay.
 */
package com.cynovio.studio.rakrok.listeners;

final class OptionNoOpAction implements Runnable {

    final OptionToggleListener owner;

    OptionNoOpAction(OptionToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() { }
}
