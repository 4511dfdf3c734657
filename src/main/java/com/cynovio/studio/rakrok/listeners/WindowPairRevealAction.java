/*
 * Run once a window-pair button finishes growing on press, it shows the owner's primary image in
 * the highlighted menu-item region.
 */
package com.cynovio.studio.rakrok.listeners;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cynovio.studio.rakrok.util.Assets;

final class WindowPairRevealAction implements Runnable {

    final WindowPairListener owner;

    WindowPairRevealAction(WindowPairListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.image.setDrawable(new TextureRegionDrawable(Assets.itemMenuHighlightedRegion));
    }
}
