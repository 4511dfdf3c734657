/*
 * Run after an image-pair button shrinks back on release, it returns the owner's primary image to
 * the plain button region, undoing the press highlight.
 */
package com.cynovio.studio.rakrok.listeners;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cynovio.studio.rakrok.util.Assets;

final class ImagePairSecondaryAction implements Runnable {

    final ImagePairListener owner;

    ImagePairSecondaryAction(ImagePairListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.image.setDrawable(new TextureRegionDrawable(Assets.btnRegion));
    }
}
