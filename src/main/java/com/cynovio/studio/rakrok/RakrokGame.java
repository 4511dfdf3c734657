/*
 * Runs the libGDX game. create loads music, sounds, texture atlases, skins and named regions into
 * the static Assets holder, then builds a game screen and a splash screen. create sets no screen,
 * so the splash screen appears on the first resize, and showGameScreen switches only after that.
 * Lifecycle events go to an optional GameLifecycleListener. Ad height and connectivity arrive
 * through the AdSizeListener methods and feed the game screen and GameSettings.
 */
package com.cynovio.studio.rakrok;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cynovio.studio.rakrok.screen.GameScreen;
import com.cynovio.studio.rakrok.screen.SplashScreen;
import com.cynovio.studio.rakrok.util.Assets;
import com.cynovio.studio.rakrok.util.GameServicesManager;
import com.cynovio.studio.rakrok.util.GameSettings;
import com.cynovio.studio.rakrok.util.MusicManager;
import com.cynovio.studio.rakrok.util.MusicTrack;
import com.cynovio.studio.rakrok.util.SoundManager;
import com.cynovio.studio.rakrok.util.UiSkin;

public final class RakrokGame extends Game implements AdSizeListener {
	private SplashScreen splashScreen;
	/**
	 * Null when built with the no-argument constructor, and every use checks for null.
	 */
	private GameLifecycleListener lifecycleListener;
	private GameScreen gameScreen;

	/**
	 * Leaves both listeners unset, so lifecycle hooks are skipped and GameServicesManager gets no
	 * listener from here.
	 */
	public RakrokGame() {
		super();
	}

	public RakrokGame(GameLifecycleListener listener, GameServicesListener serviceListener) {
		super();
		this.lifecycleListener = listener;
		// Registers the listener on the shared GameServicesManager instance before libGDX calls
		// create.
		GameServicesManager.getInstance().setListener(serviceListener);
	}

	/**
	 * Does nothing until resize has set the splash screen, so a call made before the first resize
	 * is dropped.
	 */
	public final void showGameScreen() {
		if (this.getScreen() != null) {
			super.setScreen(this.gameScreen);
		}
	}

	@Override
	public final void create() {
		MusicManager.getInstance().loadBackground();
		SoundManager.getInstance().loadSounds();
		// findRegion returns null for a name the atlas lacks, so each region name below must match
		// an entry in all.atlas exactly.
		Assets.atlas = new TextureAtlas(Gdx.files.internal("data/texture/all.atlas"));
		Assets.mySkinAtlas = new TextureAtlas(Gdx.files.internal("data/texture/myskin.atlas"));
		Assets.uiSkinAtlas = new TextureAtlas(Gdx.files.internal("data/ui/uiskin.atlas"));
		// Each skin is built from its JSON and from the atlas loaded just above, so the atlases
		// must be loaded first.
		Assets.mySkin = new UiSkin(Gdx.files.internal("data/texture/myskin.json"), Assets.mySkinAtlas);
		Assets.uiSkin = new UiSkin(Gdx.files.internal("data/ui/uiskin.json"), Assets.uiSkinAtlas);
		Assets.bgRegion = Assets.atlas.findRegion("bg");
		Assets.bgStoneRegion = Assets.atlas.findRegion("bg_stone");
		Assets.iconRegion = Assets.atlas.findRegion("icon");
		Assets.btnRegion = Assets.atlas.findRegion("btn");
		Assets.btnHighlightedRegion = Assets.atlas.findRegion("btn_highlighted");
		Assets.leaderboardRegion = Assets.atlas.findRegion("leaderbroad");
		Assets.titleOptionRegion = Assets.atlas.findRegion("title_option");
		Assets.stoneScoreRegion = Assets.atlas.findRegion("stone_score");
		Assets.stoneRegion = Assets.atlas.findRegion("stone");
		Assets.stoneWhiteRegion = Assets.atlas.findRegion("stone_white");
		Assets.cueTipsSwipeRegion = Assets.atlas.findRegion("cue_tips_swipe");
		Assets.borderStoneRegion = Assets.atlas.findRegion("border_stone");
		Assets.bgModeRegion = Assets.atlas.findRegion("bg_mode");
		Assets.checkboxRegion = Assets.atlas.findRegion("checkbox");
		Assets.uncheckRegion = Assets.atlas.findRegion("uncheck");
		Assets.itemMenuRegion = Assets.atlas.findRegion("item_menu");
		Assets.itemMenuHighlightedRegion = Assets.atlas.findRegion("item_menu_highlighted");
		Assets.txtOptionRegion = Assets.atlas.findRegion("txt_option");
		Assets.txtKeepGoingRegion = Assets.atlas.findRegion("txt_keep_going");
		Assets.txtTryAgainRegion = Assets.atlas.findRegion("txt_try_again");
		Assets.txtRateRegion = Assets.atlas.findRegion("txt_rate");
		Assets.txtHowToPlayRegion = Assets.atlas.findRegion("txt_how_to_play");
		// Three tile variants, indexed 0 to 2.
		Assets.tileRegions = new TextureRegion[3];
		Assets.tileRegions[0] = Assets.atlas.findRegion("ta");
		Assets.tileRegions[1] = Assets.atlas.findRegion("tb");
		Assets.tileRegions[2] = Assets.atlas.findRegion("tc");
		Assets.musicOnRegion = Assets.atlas.findRegion("music_on");
		Assets.musicOffRegion = Assets.atlas.findRegion("music_off");
		Assets.soundOnRegion = Assets.atlas.findRegion("sound_on");
		Assets.soundOffRegion = Assets.atlas.findRegion("sound_off");
		Assets.btnYesRegion = Assets.atlas.findRegion("btn_yes");
		Assets.btnNoRegion = Assets.atlas.findRegion("btn_no");
		Assets.btnTryAgainRegion = Assets.atlas.findRegion("btn_try_again");
		Assets.btnTryAgainHighlightedRegion = Assets.atlas.findRegion("btn_try_again_highlighted");
		Assets.titleGameOverRegion = Assets.atlas.findRegion("title_game_over");
		// Runs before the screens are built, so GameSettings already holds the size when they are
		// constructed.
		RakrokGame.updateViewportSize();
		// Both screens are created once here and reused; setScreen only switches between them.
		this.gameScreen = new GameScreen();
		this.splashScreen = new SplashScreen();
		if (this.lifecycleListener != null) {
			this.lifecycleListener.onGameCreate();
		}
	}

	@Override
	public final void resize(int width, int height) {
		super.resize(width, height);
		RakrokGame.updateViewportSize();
		// Only the first resize sets the splash screen; later resizes keep whatever screen is
		// current.
		if (this.getScreen() == null) {
			super.setScreen(this.splashScreen);
		}
	}

	@Override
	public final void resume() {
		super.resume();
		if (this.lifecycleListener != null) {
			// onGameResume is forwarded only when the last connectivity flag set through
			// setInternetConnected is true.
			if (GameSettings.isInternetConnected()) {
				this.lifecycleListener.onGameResume();
			}
		}
		// Background music restarts only when music is enabled and the game screen is showing.
		if (GameSettings.isMusicOn() && this.getScreen() instanceof GameScreen) {
			MusicManager.getInstance().play(MusicTrack.BACKGROUND);
		}
	}

	@Override
	public final void pause() {
		super.pause();
		// Audio is paused whether or not a lifecycle listener is set, and before the listener
		// runs.
		MusicManager.getInstance().pauseAll();
		SoundManager.getInstance().pauseAll();
		if (this.lifecycleListener != null) {
			this.lifecycleListener.onGamePause();
		}
	}

	@Override
	public final void render() {
		super.render();
	}

	@Override
	public final void dispose() {
		// The listener is told first, while the audio and atlases are still loaded.
		if (this.lifecycleListener != null) {
			this.lifecycleListener.onGameDispose();
		}
		MusicManager.getInstance().dispose();
		SoundManager.getInstance().dispose();
		Assets.atlas.dispose();
		Assets.mySkinAtlas.dispose();
		Assets.uiSkinAtlas.dispose();
		this.getScreen().dispose();
		super.dispose();
	}

	// stores the screen size in portrait orientation: the larger side as height
	private static void updateViewportSize() {
		// Example: a 1920 x 1080 landscape surface is stored as width 1080 and height 1920; a
		// square one is swapped to the same values.
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();
		if (width >= height) {
			int temp = width;
			width = height;
			height = temp;
		}
		GameSettings.setHeight(height);
		GameSettings.setWidth(width);
	}

	@Override
	public final void setInternetConnected(boolean connected) {
		// The flag gates onGameResume in resume.
		GameSettings.setInternetConnected(connected);
	}

	@Override
	public final void setAdHeight(float adHeight) {
		// Ignores heights of zero or less and calls made before create. The game screen gets 80
		// percent of the pixel height: 100 becomes 80.
		if (adHeight > 0.0f && this.gameScreen != null) this.gameScreen.onAdsHeightChanged(adHeight * 0.8f);
	}
}
