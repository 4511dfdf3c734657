/*
 * Names music assets; each path is the key MusicManager stores that track under.
 */
package com.cynovio.studio.rakrok.util;

public enum MusicTrack {
    BACKGROUND("data/music/piano_strings_orchestral_music_melody_loops.mp3");

    String path;

    MusicTrack(String path) {
        this.path = path;
    }

}
