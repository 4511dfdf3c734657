/*
 * Loads, plays, pauses and releases short sound effects on a lazily created single instance.
 * loadSounds fills a map keyed by each SoundEffect's path and sets the playback volume, and play
 * looks sounds up in that map. dispose releases every sound and drops the map so the sounds can be
 * loaded again.
 */
package com.cynovio.studio.rakrok.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ArrayMap;

public final class SoundManager {

    private static SoundManager instance;

    private ArrayMap sounds;

    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    private SoundManager() {
    }

    /**
     * Stays 0 until loadSounds sets it to 0.8, and keeps that value after dispose.
     */
    private float volume;

    public final void play(SoundEffect soundEff) {
        // Before loadSounds or after dispose, playing does nothing.
        if (sounds == null) return;
        Sound sound = (Sound) sounds.get(soundEff.path);
        if (sound != null)
            sound.play(volume);
    }

    public final void loadSounds() {
        if (sounds == null) {
            sounds = new ArrayMap();
            Sound soundImpact = Gdx.audio.newSound(Gdx.files.internal(SoundEffect.IMPACT.path));
            Sound soundSlide = Gdx.audio.newSound(Gdx.files.internal(SoundEffect.SLIDE.path));

            sounds.put(SoundEffect.IMPACT.path, soundImpact);
            sounds.put(SoundEffect.SLIDE.path, soundSlide);
            volume = 0.8f;
        }
    }

    public final void pauseAll() {
        if (sounds == null) return;
        for (int i = 0; i < sounds.size; i++) {
            Sound sound = (Sound) sounds.getValueAt(i);
            sound.pause();
        }
    }

    public final void dispose() {
        if (sounds == null) return;

        for (int i = 0; i < sounds.size; i++) {
            Sound sound = (Sound) sounds.getValueAt(i);
            sound.dispose();
        }
        sounds = null;
    }

}
