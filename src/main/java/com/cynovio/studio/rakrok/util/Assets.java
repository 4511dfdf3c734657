/*
 * Static holders for the game's atlases, skins and texture regions, all null until
 * RakrokGame.create() fills them. Screens and tests read them directly, and tests compare what a
 * widget shows against these regions by identity.
 */
package com.cynovio.studio.rakrok.util;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Atlases, skins and regions that RakrokGame.create() loads.
 */
public final class Assets {
    public static TextureAtlas atlas, mySkinAtlas, uiSkinAtlas;
    public static UiSkin mySkin, uiSkin;
    public static TextureRegion bgRegion, bgStoneRegion, iconRegion, btnRegion, btnHighlightedRegion,
            leaderboardRegion, titleOptionRegion, stoneScoreRegion, stoneRegion, stoneWhiteRegion,
            cueTipsSwipeRegion, borderStoneRegion, bgModeRegion, checkboxRegion, uncheckRegion,
            itemMenuRegion, itemMenuHighlightedRegion, txtOptionRegion, txtKeepGoingRegion,
            txtTryAgainRegion, txtRateRegion, txtHowToPlayRegion, musicOnRegion, musicOffRegion,
            soundOnRegion, soundOffRegion, btnYesRegion, btnNoRegion, btnTryAgainRegion,
            btnTryAgainHighlightedRegion, titleGameOverRegion;
    /**
     * After mode 1 is chosen, the mode icon is expected to show tileRegions[1].
     */
    public static TextureRegion[] tileRegions;
}
