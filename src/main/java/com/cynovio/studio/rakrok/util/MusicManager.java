/*
 * Loads, plays, pauses and releases looping background music through a lazily created single
 * instance. Tracks live in a map keyed by each MusicTrack's asset path. loadBackground fills the
 * map, and play and pause look tracks up by that path. dispose releases every track and drops the
 * map so that loadBackground can load again.
 */
package com.cynovio.studio.rakrok.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.ArrayMap;

public final class MusicManager {

    private static MusicManager instance;

    private ArrayMap tracks;

    public static MusicManager getInstance() {
        if (instance == null) {
            instance = new MusicManager();
        }
        return instance;
    }

    private MusicManager() {
    }

    public final void play(MusicTrack track) {
        // Does nothing, without any error, before loadBackground or after dispose.
        if(tracks == null || !tracks.containsKey(track.path))
            return;
        Music music = (Music) tracks.get(track.path);
        if (music != null)
            music.play();
    }

    public final void loadBackground() {
        // Loads only when the map is absent, so repeated calls keep the existing Music objects.
        if (tracks == null) {
            tracks = new ArrayMap();
            FileHandle fh = Gdx.files.internal(MusicTrack.BACKGROUND.path);
            Music m = Gdx.audio.newMusic(fh);
            m.setLooping(true);
            tracks.put(MusicTrack.BACKGROUND.path, m);
            if (tracks != null && tracks.keys != null) {
                for (int i = 0; i < tracks.size; i++) {
                    Music sound = (Music) tracks.getValueAt(i);
                    // Every loaded track plays at half volume.
                    sound.setVolume(0.5f);
                }
            }
        }
    }

    public final void pause(MusicTrack track) {
        if (tracks == null) return;
        if(tracks.keys == null) return;
        Music music = (Music) tracks.get(track.path);
        if(music != null)
            music.pause();
    }

    public final void pauseAll() {
        if (tracks == null) return;
        if(tracks.keys == null)return;
        for (int i = 0; i < tracks.size; i++) {
            Music sound = (Music) tracks.getValueAt(i);
            sound.pause();
        }
    }

    public final void dispose() {
        if (tracks == null) return;
        if(tracks.keys == null)return;
        for (int i = 0; i < tracks.size; i++) {
            Music sound = (Music) tracks.getValueAt(i);
            sound.dispose();
        }
        // Dropping the map makes later play and pause calls no-ops until the next load.
        tracks = null;
    }
}
