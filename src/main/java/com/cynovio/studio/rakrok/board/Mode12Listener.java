/*
 * Handles clicks on the picker's 1 & 2 box. It keeps one of the two boxes checked and records R12
 * as the pending mode in the shared ModeDialog fields.
 */
package com.cynovio.studio.rakrok.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.cynovio.studio.rakrok.listeners.Ratio;

final class Mode12Listener extends ClickListener {
    final ModeDialog owner;

    Mode12Listener(ModeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The box has already flipped itself when this runs. If it now reads unchecked, the user
        // clicked the box that was already selected, so it is checked again.
        if (owner.checkBox12.isChecked()) {
            owner.checkBox24.setChecked(false);
            owner.style24.fontColor = Color.WHITE;
        } else {
            owner.checkBox12.setChecked(true);
        }
        owner.style12.fontColor = Color.GREEN;
        owner.mode = Ratio.R12;
    }
}
