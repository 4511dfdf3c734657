/*
 * Run once a callback-pair button finishes growing on press, it swaps the owner's primary image to
 * the highlighted menu-item region.
 */
package com.cynovio.studio.rakrok.listeners;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cynovio.studio.rakrok.util.Assets;

final class PairRevealAction implements Runnable {

    final CallbackPairListener owner;

    PairRevealAction(CallbackPairListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.image.setDrawable(new TextureRegionDrawable(Assets.itemMenuHighlightedRegion));
    }
}
