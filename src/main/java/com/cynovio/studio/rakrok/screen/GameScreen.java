/*
 * Builds the in-game HUD and a new board on one stage that also handles input, and keeps the HUD
 * below an ad banner whose height is reported from outside. buildLayout runs on show, on the Z key
 * and from execute. Each run clears the stage, recreates every HUD actor and the board, hands the
 * board to the input stage and reapplies the stored ad height. boundsApplied is reset on every
 * rebuild, so the HUD shift happens once per layout, while adsApplied records whether the board's
 * options have been scrolled yet.
 */
package com.cynovio.studio.rakrok.screen;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.cynovio.studio.rakrok.board.Board;
import com.cynovio.studio.rakrok.listeners.Callback;
import com.cynovio.studio.rakrok.listeners.CallbackHolder;
import com.cynovio.studio.rakrok.listeners.ListenerFactory;
import com.cynovio.studio.rakrok.util.Assets;
import com.cynovio.studio.rakrok.util.GameSettings;
import com.cynovio.studio.rakrok.util.HudLabels;
import com.cynovio.studio.rakrok.util.InputGestureDetector;
import com.cynovio.studio.rakrok.util.MusicManager;
import com.cynovio.studio.rakrok.util.MusicTrack;

/**
 * Hosts the board and the score HUD. It also acts as the holder's callback, so execute() rebuilds
 * the whole layout and showHelp() shows help.
 */
public final class GameScreen implements Screen, Callback {
	
	/**
	 * Serves as both renderer and input handler; dispose sets it to null.
	 */
	private GameInputListener stage = null;
	private Board board;
	private Viewport viewport;
	private Group contentGroup;
	
	/**
	 * Last reported banner height, kept so each rebuild can shift the fresh HUD again.
	 */
	private float adsHeight;
	
	/** UI. */
	private Image titleImage;
	private Image scoreFrame;
	private Image bestFrame;
	private Label scoreLabel;
	private Label scoreValue;
	private Label bestLabel;
	private Label bestValue;
	private Image leftButtonFrame;
	private Image leftButtonIcon;
	private Image rightButtonFrame;
	private Image rightButtonIcon;

	private boolean boundsApplied = false;
	private boolean adsApplied = false;
	
	public GameScreen() {
		viewport = new StretchViewport(GameSettings.getInstance().designSize.x, GameSettings.getInstance().designSize.y);
		stage = new GameInputListener(this);
		stage.setViewport(viewport);
		
		// Registers this screen so the holder's callback reaches execute and showHelp here.
		CallbackHolder.getInstance().setCallback(this);
	}
	
	@Override
	public final void render(float delta) {
		// Actions advance before the clear and draw, so each frame shows the state after this
		// delta.
		stage.act(delta);
		
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
	}

	@Override
	public final void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
		// Keeps the camera on the centre of the design area, so the stretch viewport maps the
		// whole design size onto the window at any window size.
		stage.getCamera().position.set(GameSettings.getInstance().designSize.x / 2, GameSettings.getInstance().designSize.y / 2, 0);
	}

	@Override
	public final void show() {
		if (Gdx.app.getType().equals(ApplicationType.Android)) {
			Gdx.input.setInputProcessor(new GestureDetector(stage));
		}
		else {
			Gdx.input.setInputProcessor(stage);
		}
		// This replaces whichever processor was set just above, so the stage gets input through
		// InputGestureDetector on every platform.
		Gdx.input.setInputProcessor(new InputGestureDetector(stage, stage));
		// Without catching it, the Android back key would leave the app instead of reaching
		// keyDown.
		Gdx.input.setCatchBackKey(true);
		
		// Must run before the first-run check, because board is created inside buildLayout and is
		// null until then.
		buildLayout();
		
		// The flag is cleared before the help is shown, so help opens automatically on the first
		// run only.
		if (GameSettings.getInstance().isFirstTimeRunning()) {
			GameSettings.getInstance().markFirstTimeRunningDone();
			board.getHelpWindow().setShown(true);
		}
		
		if (GameSettings.getInstance().isMusicOn()) {
			MusicManager.getInstance().play(MusicTrack.BACKGROUND);
		}
	}

	@Override
	public final void hide() {
		// Input is detached first so no event reaches the stage after dispose frees it.
		Gdx.input.setInputProcessor(null);
		dispose();
	}

	@Override
	public final void pause() {

	}

	@Override
	public final void resume() {

	}

	@Override
	public final void dispose() {
		// RakrokGame.dispose() calls this before hiding the screen, and hide() calls it again, so
		// the stage is freed once.
		if (stage != null) {
			stage.dispose();
			stage = null;
		}
	}
	
	public final void buildLayout() {
		// Clearing removes everything on the stage, including the previous HUD group.
		// boundsApplied is reset because the new actors start at unshifted positions.
		stage.clear();
		boundsApplied = false;
		
		final Group g = new Group();
		Image img;
		
		/** Background. */
		img = new Image(Assets.bgRegion);
		img.setBounds(0, 0, GameSettings.getInstance().designSize.x, GameSettings.getInstance().designSize.y);
		// The group goes onto the stage first and the background goes into the group first, so the
		// background draws beneath every later actor.
		stage.addActor(g);
		g.addActor(img);
		
		/** Title. */
		titleImage = new Image(Assets.iconRegion); 
		// The left edge is 10 units in and the top edge 50 units below the top of the design area.
		titleImage.setBounds(10, GameSettings.getInstance().designSize.y-titleImage.getHeight() - 50, 
				titleImage.getWidth(), titleImage.getHeight());
		g.addActor(titleImage);
		
		/** Score frame */
		scoreFrame = new Image(Assets.stoneScoreRegion);
		// Both stone frames have their top 30 units below the design top. Score x is width - 2w -
		// 75 and best x is width - w - 45, so for frame width w the gap between them is (width - w
		// - 45) - (width - 2w - 75) - w = 30 units.
		scoreFrame.setBounds(GameSettings.getInstance().designSize.x - scoreFrame.getWidth()*2 - 75,
				GameSettings.getInstance().designSize.y - scoreFrame.getHeight() - 30, 
				scoreFrame.getWidth(), scoreFrame.getHeight());
		g.addActor(scoreFrame);
		
		/** Left button frame. */
		leftButtonFrame = new Image(Assets.btnRegion);
		// The button is centred under the score frame with a 25-unit gap. The centred origin makes
		// any scale or rotation pivot on the button's middle.
		leftButtonFrame.setBounds(scoreFrame.getX() + (scoreFrame.getWidth() - leftButtonFrame.getWidth()) / 2, 
				scoreFrame.getY() - leftButtonFrame.getHeight() - 25, 
				leftButtonFrame.getWidth(), leftButtonFrame.getHeight());
		leftButtonFrame.setOrigin(leftButtonFrame.getWidth()/2, leftButtonFrame.getHeight()/2);

		g.addActor(leftButtonFrame);
		
		leftButtonIcon = new Image(Assets.txtOptionRegion);
		// The icon is centred inside the frame on both axes.
		leftButtonIcon.setBounds(leftButtonFrame.getX() + (leftButtonFrame.getWidth() - leftButtonIcon.getWidth()) / 2, 
				leftButtonFrame.getY() + (leftButtonFrame.getHeight() - leftButtonIcon.getHeight()) / 2, 
				leftButtonIcon.getWidth(), leftButtonIcon.getHeight());
		leftButtonIcon.setOrigin(leftButtonIcon.getWidth()/2, leftButtonIcon.getHeight()/2);
		g.addActor(leftButtonIcon);
		
		/** Score label. */
		scoreLabel = new Label(String.valueOf("SCORE"), new Label.LabelStyle(
				HudLabels.getInstance().getSmallFont(),
				Color.valueOf("3bafc2")));
		// Centring on the button frame is the same as centring on the score frame, because the
		// button is centred under it. The caption's top sits 25 units below the frame top and the
		// value's top 70 units below.
		scoreLabel.setPosition(leftButtonFrame.getX() + (leftButtonFrame.getWidth() - scoreLabel.getWidth()) / 2, 
				scoreFrame.getY() + scoreFrame.getHeight() - scoreLabel.getHeight() - 25);
		g.addActor(scoreLabel);
		
		/** Score value. */
		scoreValue = new Label("0", new Label.LabelStyle(
				HudLabels.getInstance().getSubtitleFont(),
				Color.GRAY));
		scoreValue.setPosition(leftButtonFrame.getX() + (leftButtonFrame.getWidth() - scoreValue.getWidth()) / 2,
				scoreFrame.getY() + scoreFrame.getHeight() - scoreValue.getHeight() - 70);
		g.addActor(scoreValue);
		// HudLabels receives the new label on each rebuild, so score updates reach the actor now
		// on screen.
		HudLabels.getInstance().setScoreLabel(scoreValue);
		
		/** Best frame. */
		bestFrame = new Image(Assets.stoneScoreRegion);
		bestFrame.setBounds(GameSettings.getInstance().designSize.x - bestFrame.getWidth() - 45,
				GameSettings.getInstance().designSize.y - bestFrame.getHeight() - 30, 
				bestFrame.getWidth(), bestFrame.getHeight());
		g.addActor(bestFrame);
		
		rightButtonFrame = new Image(Assets.btnRegion);
		rightButtonFrame.setBounds(bestFrame.getX() + (bestFrame.getWidth() - rightButtonFrame.getWidth()) / 2, 
				bestFrame.getY() - rightButtonFrame.getHeight() - 25, 
				rightButtonFrame.getWidth(), rightButtonFrame.getHeight());
		rightButtonFrame.setOrigin(rightButtonFrame.getWidth()/2, rightButtonFrame.getHeight()/2);
		g.addActor(rightButtonFrame);
		
		rightButtonIcon = new Image(Assets.leaderboardRegion);
		rightButtonIcon.setBounds(rightButtonFrame.getX() + (rightButtonFrame.getWidth() - rightButtonIcon.getWidth()) / 2, 
				rightButtonFrame.getY() + (rightButtonFrame.getHeight() - rightButtonIcon.getHeight()) / 2, 
				rightButtonIcon.getWidth(), rightButtonIcon.getHeight());
		rightButtonIcon.setOrigin(rightButtonIcon.getWidth()/2, rightButtonIcon.getHeight()/2);
		// Both the frame and the icon get the listener, so a touch on either one is caught.
		rightButtonFrame.addListener(ListenerFactory.newSwapDrawableListener(rightButtonFrame, rightButtonIcon));
		rightButtonIcon.addListener(ListenerFactory.newSwapDrawableListener(rightButtonFrame, rightButtonIcon));
		g.addActor(rightButtonIcon);
		
		/** Best label */
		bestLabel = new Label(String.valueOf("BEST"), new Label.LabelStyle(
				HudLabels.getInstance().getSmallFont(),
				Color.valueOf("3bafc2")));
		bestLabel.setPosition(rightButtonFrame.getX() + (rightButtonFrame.getWidth() - bestLabel.getWidth()) / 2, 
				bestFrame.getY() + bestFrame.getHeight() - bestLabel.getHeight() - 25);
		g.addActor(bestLabel);
		
		/** Best value. */
		bestValue = new Label(String.valueOf(HudLabels.getInstance().getBestScore()), new Label.LabelStyle(
				HudLabels.getInstance().getSubtitleFont(),
				Color.GRAY));
		bestValue.setPosition(rightButtonFrame.getX() + (rightButtonFrame.getWidth() - bestValue.getWidth()) / 2,
				bestFrame.getY() + bestFrame.getHeight() - bestValue.getHeight() - 70);
		g.addActor(bestValue);
		HudLabels.getInstance().setBestScoreLabel(bestValue);
		
		// A non-null group tells onAdsHeightChanged that the HUD fields exist.
		contentGroup = g;
		
		board = new Board(stage);
		stage.setController(board);
		
		// This runs once the new board exists, so its options are shifted with the HUD.
		applyAdsOffset(adsHeight);
		
		/** Input listeners. */
		leftButtonFrame.addListener(ListenerFactory.newImagePairCallbackListener(leftButtonFrame, leftButtonIcon, board.getModeDialog()));
		leftButtonIcon.addListener(ListenerFactory.newImagePairCallbackListener(leftButtonFrame, leftButtonIcon, board.getModeDialog()));
		
	}
	
	public final void onAdsHeightChanged(float adsHeight) {
		// The height is stored even before any layout exists, so the first buildLayout applies it.
		this.adsHeight = adsHeight;
		System.out.println("pullDownTopViewIfHasAds adsHeight : " + this.adsHeight);
		// applyAdsOffset reads the HUD fields, so it runs only after a layout has been built.
		if (contentGroup != null) {
			applyAdsOffset(adsHeight);
		}
	}
	
	/** Moves the top views down once to make room for an ad banner. */
	private void applyAdsOffset(float adsHeight) {
		if (!boundsApplied) {
			if (adsHeight > 0) {
				titleImage.setPosition(titleImage.getX(), titleImage.getY() - adsHeight);
				scoreFrame.setPosition(scoreFrame.getX(), scoreFrame.getY() - adsHeight);
				bestFrame.setPosition(bestFrame.getX(), bestFrame.getY() - adsHeight);
				scoreLabel.setPosition(scoreLabel.getX(), scoreLabel.getY() - adsHeight);
				scoreValue.setPosition(scoreValue.getX(), scoreValue.getY() - adsHeight);
				bestLabel.setPosition(bestLabel.getX(), bestLabel.getY() - adsHeight);
				bestValue.setPosition(bestValue.getX(), bestValue.getY() - adsHeight);
				leftButtonFrame.setPosition(leftButtonFrame.getX(), leftButtonFrame.getY() - adsHeight);
				leftButtonIcon.setPosition(leftButtonIcon.getX(), leftButtonIcon.getY() - adsHeight);
				rightButtonFrame.setPosition(rightButtonFrame.getX(), rightButtonFrame.getY() - adsHeight);
				rightButtonIcon.setPosition(rightButtonIcon.getX(), rightButtonIcon.getY() - adsHeight);
				
				if (board != null) {
					// The options move 80% of the height, e.g. 100 becomes 80. A false
					// result is retried on later calls.
					adsApplied = board.getModeDialog().scrollBy(adsHeight * 0.8f);
				}
				
				boundsApplied = true;
			}
		}
		else if (!adsApplied) {
			if (board != null) {
				adsApplied = board.getModeDialog().scrollBy(adsHeight * 0.8f);
			}
		}
	}

	@Override
	public void execute() {
		// The HUD and board are rebuilt before unpausing, so play resumes on the fresh layout.
		buildLayout();
		GameSettings.getInstance().setPaused(false);
	}

	@Override
	public void showHelp() {
		// board stays null until buildLayout first runs.
		board.getHelpWindow().setShown(true);
		board.getModeDialog().setOptionsVisible(false);
	}

}
