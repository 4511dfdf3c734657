/*
 * Press-and-release handler for the single sound toggle image: touchDown takes the shared
 * TouchState lock and grows the image, and touchUp, only while the lock holds OPTION_TOGGLE,
 * shrinks it, runs OptionToggleAction to flip sound and frees the lock.
 */
package com.cynovio.studio.rakrok.listeners;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionToggleListener extends ClickListener {

    final Image image;

    OptionToggleListener(Image image) {
        this.image = image;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        // Only an event whose string form is touchDown can start a press, and only while
        // TouchState is NONE; returning true either way keeps touchUp coming to this listener.
        if (event.toString().equalsIgnoreCase("touchDown") && TouchState.state == TouchState.NONE) {
            TouchState.state = ClickStates.OPTION_TOGGLE;
            image.addAction(scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounceIn));
        }

        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {

        super.touchUp(event, x, y, pointer, button);

        if (TouchState.state == ClickStates.OPTION_TOGGLE) {
            image.addAction(sequence(scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounceOut),
                    Actions.run(new OptionToggleAction(this)),
                    Actions.delay(0.1f),
                    Actions.run(new OptionNoOpAction(this))));
            TouchState.state = TouchState.NONE;
        }
    }
}
