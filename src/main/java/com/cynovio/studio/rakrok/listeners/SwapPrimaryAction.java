/*
 * Run once a swap button has grown on press, it sets the owner's primary image to the highlighted
 * button region.
 */
package com.cynovio.studio.rakrok.listeners;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cynovio.studio.rakrok.util.Assets;

final class SwapPrimaryAction implements Runnable {

    final SwapDrawableListener owner;

    SwapPrimaryAction(SwapDrawableListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.image.setDrawable(new TextureRegionDrawable(Assets.btnHighlightedRegion));
    }
}
