/*
 * Last step of a window-pair button release: hides the owner's window and clears the game's paused
 * flag.
 */
package com.cynovio.studio.rakrok.listeners;

import com.cynovio.studio.rakrok.util.GameSettings;

final class HideAndDisableAction implements Runnable {

    final WindowPairListener owner;

    HideAndDisableAction(WindowPairListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        owner.window.setVisible(false);
        GameSettings.setPaused(false);
    }
}
