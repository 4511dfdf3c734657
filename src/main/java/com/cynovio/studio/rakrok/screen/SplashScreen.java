/*
 * Loads the splash texture and a stage with a design-size viewport in the constructor, builds the
 * image and its animation in show, and advances that animation on each render. The last action
 * runs SplashCompleteAction, which switches to the game screen.
 */
package com.cynovio.studio.rakrok.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.cynovio.studio.rakrok.util.GameSettings;

/**
 * Shows a centred splash image that fades in, then hands control to the game screen.
 */
public final class SplashScreen implements Screen {

	private Viewport viewport;
	private Stage stage;
	
	private Texture splashTexture;
	private Image splashImage;
	
	public SplashScreen() {
		// The texture is freed in dispose together with the stage.
		splashTexture = new Texture(Gdx.files.internal("data/texture/splash.png"));
		viewport = new StretchViewport(GameSettings.getInstance().designSize.x, GameSettings.getInstance().designSize.y);
		stage = new Stage();
		stage.setViewport(viewport);
	}
	
	@Override
	public final void render(float delta) {
		stage.act(delta);
		// The handoff runs inside act and hides this screen, which frees the stage.
		if (stage == null) {
			return;
		}
		
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
	}

	@Override
	public final void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
		stage.getCamera().position.set(GameSettings.getInstance().designSize.x / 2, GameSettings.getInstance().designSize.y / 2, 0);
	}

	@Override
	public final void show() {
		// Removes any actors left from an earlier show before the image is added.
		stage.clear();
		
		TextureRegion region = new TextureRegion(splashTexture);
		splashImage = new Image(region);
		// Centres the image: x is half the design width minus half the image width, e.g. 480 - 200
		// = 280 for a 960-wide area and a 400-wide image.
		splashImage.setPosition(
			GameSettings.getInstance().designSize.x / 2 - splashImage.getWidth() / 2,
			GameSettings.getInstance().designSize.y / 2 - splashImage.getHeight() / 2);
		stage.addActor(splashImage);
		
		// Alpha drops to 0.25 at once and holds for 0.2 s. It then rises to full over 0.5 s
		// through two parallel alpha actions, one linear and one elastic. After a 2 s hold the
		// handoff runs, about 2.7 s after show.
		splashImage.addAction(
			sequence(
				alpha(0.25f), 
				delay(0.2f), 
				parallel(
					alpha(1f, 0.5f), 
					fadeIn(0.5f, Interpolation.elastic)
				), 
				delay(2f), 
				run(new SplashCompleteAction(this))				
			)
		);
	}

	@Override
	public final void hide() {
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
		// Called from hide(), so this instance cannot be shown again once hidden. RakrokGame.dispose()
		// calls it before hiding the screen, so the stage and texture are freed once.
		if (stage != null) {
			splashTexture.dispose();
			stage.dispose();
			stage = null;
		}
	}

}
