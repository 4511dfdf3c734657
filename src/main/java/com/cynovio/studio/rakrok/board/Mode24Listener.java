/*
 * Handles clicks on the picker's 2 & 4 box. It keeps one of the two boxes checked and records R24
 * as the pending mode in the shared ModeDialog fields.
 */
package com.cynovio.studio.rakrok.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.cynovio.studio.rakrok.listeners.Ratio;

final class Mode24Listener extends ClickListener {
    final ModeDialog owner;

    Mode24Listener(ModeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The box has already flipped itself when this runs. If it now reads unchecked, the user
        // clicked the box that was already selected, so it is checked again.
        if (owner.checkBox24.isChecked()) {
            owner.checkBox12.setChecked(false);
            owner.style12.fontColor = Color.WHITE;
        } else {
            owner.checkBox24.setChecked(true);
        }
        owner.style24.fontColor = Color.GREEN;
        owner.mode = Ratio.R24;
    }
}
