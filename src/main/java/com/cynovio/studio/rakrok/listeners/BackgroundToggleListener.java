/*
 * Press-and-release handler for a single music toggle image: touchDown claims the shared
 * TouchState lock and grows the image, and touchUp, only while the lock still holds this
 * listener's state, shrinks it back, runs BackgroundToggleAction and releases the lock.
 */
package com.cynovio.studio.rakrok.listeners;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BackgroundToggleListener extends ClickListener {

    final Image image;

    BackgroundToggleListener(Image image) {
        this.image = image;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        // A press starts only for an event whose string form is touchDown and only when no other
        // button holds TouchState, so a second button can't start a press while one is down.
        if (event.toString().equalsIgnoreCase("touchDown") && TouchState.state == TouchState.NONE) {
            TouchState.state = ClickStates.BACKGROUND_TOGGLE;
            image.addAction(scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounceIn));
        }

        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {

        super.touchUp(event, x, y, pointer, button);

        if (TouchState.state == ClickStates.BACKGROUND_TOGGLE) {
            image.addAction(sequence(scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounceOut),
                    Actions.run(new BackgroundToggleAction(this)),
                    Actions.delay(0.1f),
                    Actions.run(new NoOpAction(this))));
            TouchState.state = TouchState.NONE;
        }
    }
}
