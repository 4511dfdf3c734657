package com.cynovio.studio.rakrok.board;

/**
 * Handles callback with no parameters
 */
public interface Callback {
	/**
	 * It takes nothing and returns nothing; the button listeners call it when their release
	 * animations end.
	 */
	void execute();
}
