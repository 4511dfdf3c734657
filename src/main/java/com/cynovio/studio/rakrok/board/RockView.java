package com.cynovio.studio.rakrok.board;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cynovio.studio.rakrok.util.Assets;
import com.cynovio.studio.rakrok.util.HudLabels;
import com.cynovio.studio.rakrok.util.OriginLabel;

/**
 * The class that handles a block/rock
 */
public final class RockView extends ScaledImage {

	/**
	 * We want the colors be changed based on rock's level,
	 * so every rock level will be pair with a color
	 */
	private TileStyle[] styles = new TileStyle[]{
			new TileStyle("3bdeaf", TileType.PLAIN),
			new TileStyle("e7f0ed", TileType.FILLED),
			new TileStyle("afdf3b", TileType.PLAIN),
			new TileStyle("df6d3b", TileType.PLAIN),
			new TileStyle("ffff00", TileType.FILLED),
			new TileStyle("00ffff", TileType.PLAIN),
			new TileStyle("fd1e1f", TileType.PLAIN),
			new TileStyle("dda0dd", TileType.PLAIN),
			new TileStyle("ffffe0", TileType.FILLED),
			new TileStyle("00ff00", TileType.PLAIN),
			new TileStyle("ffdab9", TileType.PLAIN),
			new TileStyle("ff3b3c", TileType.PLAIN),
			new TileStyle("afeeee", TileType.PLAIN),
			new TileStyle("ffd700", TileType.PLAIN),
			new TileStyle("9370db", TileType.PLAIN),
			new TileStyle("f5fffa", TileType.FILLED),
			new TileStyle("00bfff", TileType.PLAIN),
			new TileStyle("ffff7e", TileType.PLAIN),
			new TileStyle("ff4500", TileType.PLAIN),
			new TileStyle("ff7865", TileType.PLAIN),
			new TileStyle("adff2f", TileType.PLAIN),
			new TileStyle("ff8b00", TileType.PLAIN)
	};

	private int level;
	private OriginLabel label;

	/**
	 * Create a new rock/block view with certain level and label
	 *
	 * @param level the rock's number, a power of two
	 * @param label label showing the rock's number
	 */
	public RockView(final int level, final OriginLabel label) {
		super(Assets.stoneWhiteRegion);

		// The default pivot point of a image is lower left corner;
		// move it for the popping animation
		setOrigin(getWidth() / 4, getHeight() / 4);

		this.level = level;
		this.label = label;
		// The style is applied before the pop animation starts, so the rock has its level's colour
		// from the first frame.
		applyStyle(this.level, this.label);
		// The instant scaleBy(-1) drops the default scale of 1 to 0, then the rock grows back by 1
		// over 0.5s. All three actions start together.
		this.addAction(parallel(Actions.scaleBy(-1f, -1f),
				Actions.scaleBy(1f, 1f, 0.5f, Interpolation.circle),
				fadeIn(0.5f, Interpolation.fade)));
	}

	/**
	 * Applies colors and styles to rock depending on its level
	 *
	 * @param level the rock's number, a power of two
	 * @param label label whose style is changed
	 */
	private void applyStyle(final int level, final OriginLabel label) {
		// Formula to get current rock index in level/style array,
		// remember always pair rock level with a color
		int index = (int) (Math.log(level) / Math.log(2.0));
		// The index is log2(level): level 1 gives 0, 2 gives 1, and 8 gives 3. Level must be a
		// power of two from 1 to 2^21, because the table holds 22 entries.
		setColor(styles[index].color);
		// A type that is neither PLAIN nor FILLED leaves the label's current style.
		if (styles[index].type == TileType.PLAIN) {
			label.setStyle(HudLabels.getInstance().getRockStyle());
		} else if (styles[index].type == TileType.FILLED) {
			label.setStyle(HudLabels.getInstance().getGrayStyle());
		}
	}

	/**
	 * Change rock's level
	 */
	public final void setLevel(final int level) {
		// The label from the constructor is reused. Only the colour and label style change here,
		// not the label's text.
		this.level = level;
		applyStyle(this.level, label);
	}
}
