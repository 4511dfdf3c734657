package com.cynovio.studio.rakrok;

/**
 * Sign-in callbacks; onSignInResult also carries a success flag and status code.
 */
public interface GameServicesListener {
	public void onSignIn();

	public void onSignOut();

	public void onSignInResult(boolean success, int statusCode);
}
