/*
 * Press-and-release handler for a two-image button: touchDown grows both images, highlights image
 * after the grow through SwapPrimaryAction and, unlike the other pair listeners, calls the
 * GameServicesManager callback at press time. touchUp, only while TouchState still holds SWAP,
 * shrinks both, restores the plain region through SwapSecondaryAction and frees the lock.
 */
package com.cynovio.studio.rakrok.listeners;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.cynovio.studio.rakrok.util.GameServicesManager;

final class SwapDrawableListener extends ClickListener {

    final Image image;
    final Image secondImage;

    SwapDrawableListener(Image image, Image secondImage) {
        this.image = image;
        this.secondImage = secondImage;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        if (TouchState.state == TouchState.NONE) {
            TouchState.state = ClickStates.SWAP;
            image.addAction(sequence(scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounceIn),
                    Actions.run(new SwapPrimaryAction(this))));
            secondImage.addAction(scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounceIn));
            // The callback fires on touchDown, not on release, and only if one has been
            // registered; with none set the press still animates.
            if (GameServicesManager.getInstance().getCallback() != null)
            {
                GameServicesManager.getInstance().getCallback().execute();
            }
        }

        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {

        super.touchUp(event, x, y, pointer, button);

        // A release without a matching press leaves the images and the lock untouched.
        if (TouchState.state == ClickStates.SWAP) {
            image.addAction(sequence(scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounceOut),
                    Actions.run(new SwapSecondaryAction(this)),
                    Actions.delay(0.1f),
                    Actions.run(new SwapNoOpAction(this))));
            secondImage.addAction(scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounceOut));
            TouchState.state = TouchState.NONE;
        }
    }
}
