/*
 * Builds a full-screen game-over window inside the given group, holding a title and a try-again
 * button. The window starts hidden, and setShown and isShown only set and read its visibility. The
 * button's listener comes from ListenerFactory and is tied to this window and to the callback held
 * by CallbackHolder when the constructor runs.
 */
package com.cynovio.studio.rakrok.board;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.cynovio.studio.rakrok.listeners.CallbackHolder;
import com.cynovio.studio.rakrok.listeners.ListenerFactory;
import com.cynovio.studio.rakrok.util.Assets;
import com.cynovio.studio.rakrok.util.GameSettings;

public final class OptionWindow {
	private Group stage;
	private Window window;
	private Image tryAgainButton;

	public OptionWindow(final Group stage) {
		this.stage = stage;

		window = new Window("option", Assets.uiSkin);
		window.setMovable(true);
		window.setX(0);
		window.setY(0);
		window.setWidth(GameSettings.getInstance().designSize.x);
		window.setHeight(GameSettings.getInstance().designSize.y);
		window.setVisible(false);

		Image title = new Image(Assets.titleGameOverRegion);
		// The title is centred horizontally, with its bottom edge one title height above the
		// vertical centre. For example, a 480x800 design size and a 200x60 title give x = 140 and
		// y = 460.
		title.setBounds(GameSettings.getInstance().designSize.x / 2f - title.getWidth() / 2f,
				GameSettings.getInstance().designSize.y / 2f + title.getHeight(),
				title.getWidth(), title.getHeight());
		window.addActor(title);

		tryAgainButton = new Image(Assets.btnTryAgainRegion);
		tryAgainButton.setBounds(GameSettings.getInstance().designSize.x / 2.0f - tryAgainButton.getWidth() / 2.0f,
				GameSettings.getInstance().designSize.y / 2.0f - tryAgainButton.getHeight() / 2.0f,
				tryAgainButton.getWidth(), tryAgainButton.getHeight());
		// The origin is moved to the button's centre, so any scaling of the button happens about
		// its middle.
		tryAgainButton.setOrigin(tryAgainButton.getWidth() / 2,
				tryAgainButton.getHeight() / 2);
		// The callback is read from CallbackHolder once, here. If the holder's callback is
		// replaced after this window is built, this listener still keeps the callback that was
		// read now.
		tryAgainButton.addListener(ListenerFactory.newWindowCallbackListener(tryAgainButton,
				window, CallbackHolder.getInstance().getCallback()));
		window.addActor(tryAgainButton);

		this.stage.addActor(window);
	}

	public final void setShown(final boolean shown) {
		window.setVisible(shown);
	}

	public final boolean isShown() {
		return window.isVisible();
	}
}
