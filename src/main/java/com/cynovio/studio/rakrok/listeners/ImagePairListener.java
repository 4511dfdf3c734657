/*
 * Press-and-release handler for a two-image button that opens a mode dialog: touchDown grows both
 * images and, after the 0.1 s grow, highlights image through ImagePairPrimaryAction. touchUp
 * shrinks both, restores image through ImagePairSecondaryAction, waits 0.1 s and then runs
 * CallbackAction to show the dialog's options and pause the game.
 */
package com.cynovio.studio.rakrok.listeners;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.cynovio.studio.rakrok.board.ModeDialog;

final class ImagePairListener extends ClickListener {

    final Image          image;
    final Image          image1;
    final ModeDialog dialog;

    ImagePairListener(Image image, Image image1, ModeDialog dialog) {
        this.image = image;
        this.image1 = image1;
        this.dialog = dialog;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        // TouchState is one static slot shared by every listener here; claiming it only when it is
        // NONE keeps two buttons from being pressed at once.
        if (TouchState.state == TouchState.NONE) {
            TouchState.state = ClickStates.IMAGE_PAIR;
            image.addAction(sequence(scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounceIn),
                    Actions.run(new ImagePairPrimaryAction(this))));
            image1.addAction(scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounceIn));
        }

        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {

        super.touchUp(event, x, y, pointer, button);

        if (TouchState.state == ClickStates.IMAGE_PAIR) {
            image.addAction(sequence(scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounceOut),
                    Actions.run(new ImagePairSecondaryAction(this)),
                    Actions.delay(0.1f),
                    Actions.run(new CallbackAction(this))));
            image1.addAction(scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounceOut));
            // The lock is released right away, while the queued shrink, drawable change and
            // CallbackAction still play out over the next 0.2 s.
            TouchState.state = TouchState.NONE;
        }
    }
}
