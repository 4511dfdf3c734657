/*
 * Runnable queued as the splash animation's last step. It casts the running application listener
 * to RakrokGame and asks it to show the game screen.
 */
package com.cynovio.studio.rakrok.screen;

import com.badlogic.gdx.Gdx;
import com.cynovio.studio.rakrok.RakrokGame;

final class SplashCompleteAction implements Runnable {
	
	final SplashScreen screen;
	
	SplashCompleteAction(SplashScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		((RakrokGame) Gdx.app.getApplicationListener()).showGameScreen();
	}

}
