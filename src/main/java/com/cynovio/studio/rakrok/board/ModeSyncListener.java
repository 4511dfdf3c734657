/*
 * On touch-down of the picker's sync button, discards the pending pick by resetting it from the
 * stored random type and hides the picker. Settings, icon and check boxes stay untouched until
 * execute() reseeds them.
 */
package com.cynovio.studio.rakrok.board;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.cynovio.studio.rakrok.listeners.Ratio;
import com.cynovio.studio.rakrok.util.GameSettings;

final class ModeSyncListener implements EventListener {
    final ModeDialog owner;

    ModeSyncListener(ModeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handle(Event event) {
        if (event.toString().equalsIgnoreCase("touchDown")) {
            // click to action
            owner.mode = Ratio.fromCode(GameSettings.getInstance().getRandomType());
            owner.modeWindow.setVisible(false);
        }
        return true;
    }
}
