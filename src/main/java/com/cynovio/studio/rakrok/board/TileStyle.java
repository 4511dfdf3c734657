package com.cynovio.studio.rakrok.board;

import com.badlogic.gdx.graphics.Color;

/**
 * Simple holder to pair a type of tile drawing to a color
 */
final class TileStyle {
	Color color;

	/**
	 * The drawing type of a tile.
	 * Used to bind color and type
	 * {@link TileType#PLAIN} tiles get the rock label style
	 * and {@link TileType#FILLED} tiles get the gray label style
	 */
	int type;


	TileStyle(final String color, final int type) {
		// This parses a hex string such as "3bdeaf". The copy gives each style its own Color
		// instance.
		this.color = new Color(Color.valueOf(color));
		this.type = type;
	}
}
