package com.cynovio.studio.rakrok.board;

/**
 * Enumeration that used to bind the drawing type of
 * a tile to a specified color
 */
final class TileType {
	/**
	 * These are plain ints, so any other value matches neither branch in RockView.applyStyle.
	 */
	public static final int PLAIN = 1;
	public static final int FILLED = 2;
}
