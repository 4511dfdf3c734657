/*
 * Runs once the close button has finished growing on press: it shows the highlighted try-again
 * image, hides the window and then calls the callback's execute.
 */
package com.cynovio.studio.rakrok.listeners;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cynovio.studio.rakrok.util.Assets;

final class HideWindowAction implements Runnable {

    final WindowCloseListener owner;

    HideWindowAction(WindowCloseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.image.setDrawable(new TextureRegionDrawable(Assets.btnTryAgainHighlightedRegion));
        owner.window.setVisible(false);
        owner.callback.execute();
    }
}
