/*
 * Animates presses on the sound button and toggles sound when the button is released. On
 * touch-down, the button and its shadow grow by 0.2 over 0.1 s, then the button shows the
 * highlighted image. On touch-up, both shrink back, the normal image returns, and after a 0.1 s
 * delay ToggleSoundRunner runs. The static TouchState.state is shared with the other button
 * listeners, so a press only starts while it is NONE.
 */
package com.cynovio.studio.rakrok.listeners;

import static com.badlogic.gdx.math.Interpolation.bounceIn;
import static com.badlogic.gdx.math.Interpolation.bounceOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Extends ClickListener to creates specific sound button
 */
final class SoundButtonListener extends ClickListener {
	final Image button;
	final Image shadow;

	/**
	 * @param button image that sound button show when user not press it
	 * @param shadow image to make user feel like sound button get press when
	 *               user press it
	 */
	SoundButtonListener(final Image button, final Image shadow) {
		super();
		this.button = button;
		this.shadow = shadow;
	}


	@Override
	public final boolean touchDown(final InputEvent event, final float x,
	                               final float y, final int pointer, final int button) {
		// While another button holds the shared state, the touch is still consumed by returning
		// true, but nothing is animated.
		if (TouchState.state != TouchState.NONE) {
			return true;
		}
		TouchState.state = ClickStates.SOUND;
		this.button.addAction(sequence(scaleBy(0.2f, 0.2f, 0.1f, bounceIn),
				run(new ShowPressedSoundImage(this))));
		this.shadow.addAction(scaleBy(0.2f, 0.2f, 0.1f, bounceIn));
		return true;
	}

	@Override
	public final void touchUp(final InputEvent event, final float x,
	                          final float y, final int pointer, final int button) {
		// The superclass call runs first, so ClickListener's own press tracking is updated even
		// when the early return below is taken.
		super.touchUp(event, x, y, pointer, button);
		// The release is ignored unless this listener started the press; a touch-down blocked by
		// another button leaves the state at that button's value.
		if (TouchState.state != ClickStates.SOUND) {
			return;
		}
		this.button.addAction(sequence(scaleBy(-0.2f, -0.2f, 0.1f, bounceOut),
				run(new ShowNormalSoundImage(this)),
				delay(0.1f),
				run(new ToggleSoundRunner(this))));
		this.shadow.addAction(scaleBy(-0.2f, -0.2f, 0.1f, bounceOut));
		// The state is reset right away, not when the queued actions finish, so another button can
		// start a press while this release sequence is still running.
		TouchState.state = TouchState.NONE;
	}
}
