package com.cynovio.studio.rakrok.util;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Skin loaded from a skin file and a texture atlas
 */
public final class UiSkin extends Skin {

    /**
     * @param fileHandle File handle of the skin json file
     * @param textureAtlas The atlas which contains the sprites
     */
    public UiSkin(FileHandle fileHandle, TextureAtlas textureAtlas) {
        // Regions named in the skin JSON are looked up in this atlas, so it must contain them.
        super(fileHandle, textureAtlas);
    }

}
