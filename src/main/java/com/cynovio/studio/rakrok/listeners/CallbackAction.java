/*
 * Final step after an image-pair button is released: makes the owner's mode dialog show its
 * options and marks the game paused.
 */
package com.cynovio.studio.rakrok.listeners;

import com.cynovio.studio.rakrok.util.GameSettings;

final class CallbackAction implements Runnable {

    final ImagePairListener owner;

    CallbackAction(ImagePairListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.dialog.setOptionsVisible(true);
        GameSettings.setPaused(true);
    }
}
