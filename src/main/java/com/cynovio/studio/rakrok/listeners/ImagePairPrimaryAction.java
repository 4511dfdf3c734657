/*
 * Run at the end of an image-pair button's grow on press, it replaces the owner's primary image
 * with the highlighted button region.
 */
package com.cynovio.studio.rakrok.listeners;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cynovio.studio.rakrok.util.Assets;

final class ImagePairPrimaryAction implements Runnable {

    final ImagePairListener owner;

    ImagePairPrimaryAction(ImagePairListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.image.setDrawable(new TextureRegionDrawable(Assets.btnHighlightedRegion));
    }
}
