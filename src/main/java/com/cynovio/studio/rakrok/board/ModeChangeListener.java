/*
 * Applies the picker's pending mode when its close button is touched down. The picker always
 * hides. The setting is saved, the option window's mode icon replaced and the registered callback
 * run only if the pick differs from the stored random type.
 */
package com.cynovio.studio.rakrok.board;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cynovio.studio.rakrok.listeners.CallbackHolder;
import com.cynovio.studio.rakrok.util.Assets;
import com.cynovio.studio.rakrok.util.GameSettings;

final class ModeChangeListener implements EventListener {
    final ModeDialog owner;

    ModeChangeListener(ModeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handle(Event event) {
        // Matches on the event's text, which for scene2d input events is the type name, so only
        // touch-down acts. Every event still returns true.
        if (event.toString().equalsIgnoreCase("touchDown")) {
            // click to action
            owner.modeWindow.setVisible(false);
            // apply the picked mode when it differs from the stored one
            if (GameSettings.getInstance().getRandomType() != owner.mode.getCode()) {
                GameSettings.getInstance().setRandomType(owner.mode.getCode());
                // The stored code doubles as the index into Assets.tileRegions.
                owner.modeIcon.setDrawable(new TextureRegionDrawable(Assets.tileRegions[GameSettings.getInstance().getRandomType()]));
                // notify the registered callback
                CallbackHolder.getInstance().getCallback().execute();
            }
        }
        return true;
    }
}
