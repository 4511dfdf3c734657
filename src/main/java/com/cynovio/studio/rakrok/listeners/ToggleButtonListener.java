/*
 * Gives a generic button a press animation and runs a supplied callback once it is released.
 * Touch-down grows the button and its shadow by 0.2 over 0.1 s, then shows the highlighted image.
 * Touch-up shrinks both, restores the normal image, waits 0.1 s and runs the callback through
 * InvokeCallback. The press is guarded by the static TouchState.state, which the help and sound
 * listeners share, so only one of them animates a press at a time.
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
import com.cynovio.studio.rakrok.board.Callback;

/**
 * This is a template for creating a toggle button
 */
final class ToggleButtonListener extends ClickListener {
	final Image button;
	final Image shadow;
	final Callback callback;

	/**
	 * @param button   button that is used to press/unpress
	 * @param shadow   shadow of the button
	 * @param callback callback to invoke after the button is pressed and
	 *                 animation completed
	 */
	ToggleButtonListener(Image button, Image shadow, Callback callback) {
		super();
		this.button = button;
		this.shadow = shadow;
		this.callback = callback;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// The press starts only when the event's string form is "touchDown", ignoring case, and no
		// other button holds the shared state. Otherwise the touch is consumed by returning true,
		// but nothing is animated.
		if ((!event.toString().equalsIgnoreCase("touchDown")) || TouchState.state != TouchState.NONE) {
			return true;
		}
		TouchState.state = ClickStates.TOGGLE;
		this.button.addAction(sequence(scaleBy(0.2f, 0.2f, 0.1f, bounceIn),
				run(new ShowPressedImage(this))));
		this.shadow.addAction(scaleBy(0.2f, 0.2f, 0.1f, bounceIn));
		return true;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		// The release is ignored unless this listener set the state to TOGGLE on touch-down.
		if (TouchState.state != ClickStates.TOGGLE) {
			return;
		}
		// The callback runs about 0.2 s after release: a 0.1 s shrink, the image swap, then a 0.1
		// s delay.
		this.button.addAction(sequence(scaleBy(-0.2f, -0.2f, 0.1f, bounceOut),
				run(new ShowNormalImage(this)),
				delay(0.1f),
				run(new InvokeCallback(this))));
		this.shadow.addAction(scaleBy(-0.2f, -0.2f, 0.1f, bounceOut));
		// The state is cleared immediately, while the queued actions are still pending.
		TouchState.state = TouchState.NONE;
	}
}
