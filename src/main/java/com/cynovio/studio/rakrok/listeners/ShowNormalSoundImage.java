/*
 * Runs at the end of the sound button's release animation and sets the button back to the normal
 * menu-item image. It creates a new drawable on each run.
 */
package com.cynovio.studio.rakrok.listeners;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cynovio.studio.rakrok.util.Assets;

/**
 * Changes pressed button sprite to normal button sprite
 */
final class ShowNormalSoundImage implements Runnable {
	final SoundButtonListener parent;

	ShowNormalSoundImage(final SoundButtonListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.button.setDrawable(new TextureRegionDrawable(Assets.itemMenuRegion));
	}
}
