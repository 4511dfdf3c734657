/*
 * Flips the background-music setting when run from a listener's action sequence: it swaps the
 * owner's image to the matching on/off icon, stores the new setting and pauses or resumes the
 * background track.
 */
package com.cynovio.studio.rakrok.listeners;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cynovio.studio.rakrok.util.Assets;
import com.cynovio.studio.rakrok.util.GameSettings;
import com.cynovio.studio.rakrok.util.MusicManager;
import com.cynovio.studio.rakrok.util.MusicTrack;

final class BackgroundToggleAction implements Runnable {

    final BackgroundToggleListener owner;

    BackgroundToggleAction(BackgroundToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        // Each branch updates the icon, the setting and playback together so the three stay in
        // step.
        if (GameSettings.isMusicOn()) {
            owner.image.setDrawable(new TextureRegionDrawable(Assets.musicOffRegion));
            GameSettings.setMusicOn(false);
            MusicManager.getInstance().pause(MusicTrack.BACKGROUND);
        } else {

            owner.image.setDrawable(new TextureRegionDrawable(Assets.musicOnRegion));
            GameSettings.setMusicOn(true);
            MusicManager.getInstance().play(MusicTrack.BACKGROUND);
        }
    }
}
