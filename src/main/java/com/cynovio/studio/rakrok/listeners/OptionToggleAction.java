/*
 * Flips the sound-effects setting when the sound toggle is released: the owner's image switches to
 * the icon for the new state and the setting is stored, with the current setting deciding which
 * way it flips.
 */
package com.cynovio.studio.rakrok.listeners;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cynovio.studio.rakrok.util.Assets;
import com.cynovio.studio.rakrok.util.GameSettings;

final class OptionToggleAction implements Runnable {

    final OptionToggleListener owner;

    OptionToggleAction(OptionToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        if (GameSettings.isSoundOn()) {
            owner.image.setDrawable(new TextureRegionDrawable(Assets.soundOffRegion));
            GameSettings.setSoundOn(false);
        } else {
            owner.image.setDrawable(new TextureRegionDrawable(Assets.soundOnRegion));
            GameSettings.setSoundOn(true);
        }
    }
}
