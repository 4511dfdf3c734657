/*
 * Run after a callback-pair button shrinks on release, it puts the owner's primary image back to
 * the plain menu-item region.
 */
package com.cynovio.studio.rakrok.listeners;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cynovio.studio.rakrok.util.Assets;

final class PairRevertAction implements Runnable {

    final CallbackPairListener owner;

    PairRevertAction(CallbackPairListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.image.setDrawable(new TextureRegionDrawable(Assets.itemMenuRegion));
    }
}
