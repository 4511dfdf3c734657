/*
 * Press-and-release handler for a single close button on a window: touchDown claims TouchState,
 * grows the image and, once grown, runs HideWindowAction to highlight it, hide the window and call
 * the callback. touchUp, if the lock still holds WINDOW_CLOSE, shrinks the image, restores its
 * plain region through ResetDrawableAction and frees the lock.
 */
package com.cynovio.studio.rakrok.listeners;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class WindowCloseListener extends ClickListener {

    final Image    image;
    final Window   window;
    final Callback callback;

    WindowCloseListener(Image image, Window window, Callback callback) {
        this.image = image;
        this.window = window;
        this.callback = callback;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        if (TouchState.state == TouchState.NONE) {
            TouchState.state = ClickStates.WINDOW_CLOSE;
            // The window hides and the callback runs 0.1 s after the press whether or not the
            // touch has been released by then; touchUp only restores the image.
            image.addAction(sequence(scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounceIn),
                    Actions.run(new HideWindowAction(this))));
        }

        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {

        super.touchUp(event, x, y, pointer, button);

        if (TouchState.state == ClickStates.WINDOW_CLOSE) {
            image.addAction(sequence(scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounceOut),
                    Actions.run(new ResetDrawableAction(this)),
                    Actions.delay(0.1f),
                    Actions.run(new WindowCloseNoOpAction(this))));
            TouchState.state = TouchState.NONE;
        }
    }
}
