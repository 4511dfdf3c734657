/*
 * Press-and-release handler for a two-image button that dismisses a window: touchDown grows both
 * images and highlights image through WindowPairRevealAction after the grow. touchUp, while
 * TouchState still holds WINDOW_PAIR, shrinks both, reverts image through WindowPairRevertAction,
 * waits 0.1 s and runs HideAndDisableAction to hide the window and unpause the game.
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

final class WindowPairListener extends ClickListener {

    final Image  image;
    final Image  image1;
    final Window window;

    WindowPairListener(Image image, Image image1, Window window) {
        this.image = image;
        this.image1 = image1;
        this.window = window;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        // Only one button may be pressed at a time: the press starts only when the shared
        // TouchState is NONE.
        if (TouchState.state == TouchState.NONE) {
            TouchState.state = ClickStates.WINDOW_PAIR;
            image.addAction(sequence(scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounceIn),
                    Actions.run(new WindowPairRevealAction(this))));
            image1.addAction(scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounceIn));
        }

        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {

        super.touchUp(event, x, y, pointer, button);

        if (TouchState.state == ClickStates.WINDOW_PAIR) {
            image.addAction(sequence(scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounceOut),
                    Actions.run(new WindowPairRevertAction(this)),
                    Actions.delay(0.1f),
                    Actions.run(new HideAndDisableAction(this))));
            image1.addAction(scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounceOut));
            // The lock is freed immediately, so another button can be pressed while the queued
            // hide is still 0.2 s away.
            TouchState.state = TouchState.NONE;
        }
    }

}
