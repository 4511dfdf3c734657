/*
 * Press-and-release handler for a button drawn as two images: both grow together on touchDown, and
 * image switches to the highlighted menu-item region once its grow finishes. On touchUp, if this
 * listener still holds the shared TouchState lock, both shrink, image reverts to the normal region
 * and CallbackRunner runs after a 0.1 s pause, while the lock itself is freed at once.
 */
package com.cynovio.studio.rakrok.listeners;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CallbackPairListener extends ClickListener {

    final Image    image;
    final Image    image1;
    final Callback callback;

    CallbackPairListener(Image image, Image image1, Callback callback) {
        this.image = image;
        this.image1 = image1;
        this.callback = callback;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        // A press only starts when no button holds TouchState; touchUp checks for CALLBACK_PAIR,
        // so a release without a matching press does nothing.
        if (TouchState.state == TouchState.NONE) {
            TouchState.state = ClickStates.CALLBACK_PAIR;
            image.addAction(sequence(scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounceIn),
                    Actions.run(new PairRevealAction(this))));
            image1.addAction(scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounceIn));
        }

        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {

        super.touchUp(event, x, y, pointer, button);

        if (TouchState.state == ClickStates.CALLBACK_PAIR) {
            image.addAction(sequence(scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounceOut),
                    Actions.run(new PairRevertAction(this)),
                    Actions.delay(0.1f),
                    Actions.run(new CallbackRunner(this))));
            image1.addAction(scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounceOut));
            TouchState.state = TouchState.NONE;
        }
    }
}
