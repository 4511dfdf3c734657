/*
 * Run after a window-pair button shrinks on release, it restores the owner's primary image to the
 * plain menu-item region.
 */
package com.cynovio.studio.rakrok.listeners;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cynovio.studio.rakrok.util.Assets;

final class WindowPairRevertAction implements Runnable {

    final WindowPairListener owner;

    WindowPairRevertAction(WindowPairListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.image.setDrawable(new TextureRegionDrawable(Assets.itemMenuRegion));
    }
}
