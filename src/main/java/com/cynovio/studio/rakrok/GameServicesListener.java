package com.cynovio.studio.rakrok;

/**
 * Sign-in callbacks; submitScore sends a best score to the leaderboard of the 2 & 4 mode or the
 * 1 & 2 mode.
 */
public interface GameServicesListener {
	public void onSignIn();

	public void onSignOut();

	public void submitScore(boolean isR24, int score);
}
