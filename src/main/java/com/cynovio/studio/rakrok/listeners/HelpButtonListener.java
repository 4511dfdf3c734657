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
 * This is the class that control Help button's action. After all
 * animation are done (as user click), it runs the callback held
 * by the CallbackHolder
 */
final class HelpButtonListener extends ClickListener {
	final Image button;
	final Image shadow;

	/**
	 * @param button image used for the button when press action
	 * @param shadow image used as shadow for the button after press action
	 */
	HelpButtonListener(final Image button, final Image shadow) {
		super();
		this.button = button;
		this.shadow = shadow;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x,
	                               final float y, final int pointer, final int button) {
		// A non-zero TouchState means another button holds the press. True is still returned, so
		// touchUp keeps arriving.
		if (TouchState.state != TouchState.NONE) {
			return true;
		}
		// Claiming HELP blocks the other buttons until this release clears it.
		TouchState.state = ClickStates.HELP;
		this.button.addAction(sequence(scaleBy(0.2f, 0.2f, 0.1f, bounceIn),
				run(new ShowPressedHelpImage(this))));
		this.shadow.addAction(scaleBy(0.2f, 0.2f, 0.1f, bounceIn));
		return true;
	}

	@Override
	public final void touchUp(final InputEvent event, final float x,
	                          final float y, final int pointer, final int button) {
		super.touchUp(event, x, y, pointer, button);
		// Only the listener that claimed HELP plays the release. Other touch-ups stop here after
		// ClickListener's own handling.
		if (TouchState.state != ClickStates.HELP) {
			return;
		}
		// The -0.2 undoes the +0.2 from the press. HelpRunner fires after the 0.1s shrink and a
		// 0.1s delay, about 0.2s after release.
		this.button.addAction(sequence(scaleBy(-0.2f, -0.2f, 0.1f, bounceOut),
				run(new ShowNormalHelpImage(this)),
				delay(0.1f),
				run(new HelpRunner(this))));
		this.shadow.addAction(scaleBy(-0.2f, -0.2f, 0.1f, bounceOut));
		// This is cleared immediately, so another button may start before HelpRunner fires.
		TouchState.state = TouchState.NONE;
	}
}
