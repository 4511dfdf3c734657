/*
 * Runs once the sound button's 0.1 s press animation ends and sets the sound button to the
 * highlighted menu-item image. It creates a new drawable on each run.
 */
package com.cynovio.studio.rakrok.listeners;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cynovio.studio.rakrok.util.Assets;

/**
 * Changes normal button sprite to pressed button sprite
 */
final class ShowPressedSoundImage implements Runnable {
    final SoundButtonListener parent;

    ShowPressedSoundImage(final SoundButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.button.setDrawable(new TextureRegionDrawable(Assets.itemMenuHighlightedRegion));
    }
}
