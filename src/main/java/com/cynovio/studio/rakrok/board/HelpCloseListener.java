/*
 * Handles clicks on the help window: any click inside it hides the window and clears the game's
 * paused flag.
 */
package com.cynovio.studio.rakrok.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.cynovio.studio.rakrok.util.GameSettings;

final class HelpCloseListener extends ClickListener {
	final HelpWindow owner;

	HelpCloseListener(final HelpWindow owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.setShown(false);
		GameSettings.setPaused(false);
	}
}
