/*
 * Run after a swap button shrinks on release, it returns the owner's primary image to the plain
 * button region.
 */
package com.cynovio.studio.rakrok.listeners;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cynovio.studio.rakrok.util.Assets;

final class SwapSecondaryAction implements Runnable {

    final SwapDrawableListener owner;

    SwapSecondaryAction(SwapDrawableListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.image.setDrawable(new TextureRegionDrawable(Assets.btnRegion));
    }
}
