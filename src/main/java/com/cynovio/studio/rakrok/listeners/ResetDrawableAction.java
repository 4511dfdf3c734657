/*
 * Run after the close button shrinks on release, it puts the image back to the plain try-again
 * region that HideWindowAction replaced on press.
 */
package com.cynovio.studio.rakrok.listeners;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cynovio.studio.rakrok.util.Assets;

final class ResetDrawableAction implements Runnable {

    final WindowCloseListener owner;

    ResetDrawableAction(WindowCloseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.image.setDrawable(new TextureRegionDrawable(Assets.btnTryAgainRegion));
    }
}
