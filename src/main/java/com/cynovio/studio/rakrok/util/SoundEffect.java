/*
 * Names sound assets; each path is the key SoundManager stores that sound under.
 */
package com.cynovio.studio.rakrok.util;

public enum SoundEffect {

    IMPACT("data/sound/impact.ogg"),
    SLIDE("data/sound/slide.ogg");

    String path;

    SoundEffect(String path) {
        this.path = path;
    }
}
