/*
 * Builds a board tile from an image and two sibling actors, a background and a number label, which
 * are added to the given group instead of to the tile. The constructor places all three at the
 * rectangle and starts an intro: the tile grows from a collapsed scale while it fades in, and
 * ShowLabelTask reveals the label partway through. The label and background are separate actors,
 * so slideTo moves each with its own action and removeAll has to detach all three. updateValue
 * swaps the texture and shrinks the label font as the value gains digits.
 */
package com.cynovio.studio.rakrok.board;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cynovio.studio.rakrok.util.HudLabels;
import com.cynovio.studio.rakrok.util.NumberUtils;
import com.cynovio.studio.rakrok.util.OriginLabel;

public final class NumberTile extends ScaledImage {

    private RockView background;
    OriginLabel label;
    private Group parentGroup;

    public NumberTile(TextureRegion texture, Rectangle rectangle, Group group, int number) {
        super(texture);

        this.setOrigin(getWidth() / 4, getHeight() / 4);
        this.parentGroup = group;
        this.label = new OriginLabel(String.valueOf(number), HudLabels.getInstance().getRockStyle());

        if (rectangle != null) {
            this.background = new RockView(number, label);
            this.background.setBounds(rectangle.x, rectangle.y, rectangle.getWidth(), rectangle.getHeight());
            this.parentGroup.addActor(this.background);
            this.background.setZIndex(0);

            // Centers the label in the rectangle: for x 0, width 100 and a label 20 wide, x = 0 +
            // (100 - 20) / 2 = 40.
            this.label.setPosition((rectangle.x + (rectangle.getWidth() - this.label.getWidth()) / 2),
                    (rectangle.y + (rectangle.getHeight() - this.label.getHeight()) / 2));
            this.setBounds(rectangle.x, rectangle.y, rectangle.getWidth(), rectangle.getHeight());

            if (this.parentGroup != null) {
                this.parentGroup.addActor(this.label);
                this.label.setZIndex(10);
                this.label.setVisible(false); // shown part-way through the intro animation
                // The instant scaleBy(-1) is cancelled by the scaleBy(1) that runs over 0.5 s, so
                // the tile ends at its starting scale. The label appears after 0.25 s, while the
                // fade is still running.
                this.addAction(Actions.parallel(
                        Actions.scaleBy(-1.f, -1.f),
                        Actions.scaleBy(1.f, 1.f, .5f, Interpolation.circle),
                        Actions.parallel(
                                Actions.fadeIn(.5f, Interpolation.fade),
                                Actions.sequence(Actions.delay(.25f),
                                        Actions.run(new ShowLabelTask(this)))
                        )
                ));
            }
        }
    }

    public void removeAll() {
        this.remove();
        if (this.label != null)
            this.label.remove();
        if (this.background != null)
            this.background.remove();
    }

    /**
     * Moves the tile, label and background together over 0.15 s, each offset by 10 on both axes.
     * The label target re-centers it on the tile's current size.
     */
    public void slideTo(Vector2 vector) {
        final MoveToAction tileAction = new MoveToAction();
        tileAction.setDuration(.15f);
        tileAction.setPosition(vector.x + 10.f, vector.y + 10.f);
        this.addAction(tileAction);

        final MoveToAction labelAction = new MoveToAction();
        labelAction.setDuration(.15f);
        labelAction.setPosition(vector.x + (this.getWidth() / 2) - (label.getWidth() / 2) + 10.f,
                vector.y + (this.getHeight() / 2) - (label.getHeight() / 2) + 10.f);
        this.label.addAction(labelAction);

        final MoveToAction backgroundAction = new MoveToAction();
        backgroundAction.setDuration(.15f);
        backgroundAction.setPosition(vector.x + 10.f, vector.y + 10.f);
        this.background.addAction(backgroundAction);
    }

    public void updateValue(TextureRegion region, int value) {
        this.background.setLevel(value);

        // A one-digit value leaves the font scale as it was, so a label shrunk by an earlier value
        // stays shrunk.
        if (NumberUtils.digitCount(value) == 2)
            this.label.setFontScale(.75f, .75f);
        else if (NumberUtils.digitCount(value) >= 3)
            this.label.setFontScale(.5f, .5f);

        this.label.setText(String.valueOf(value));
        this.label.pack();

        this.setDrawable(new TextureRegionDrawable(region));

        // Bump effect: the instant +0.15 scale is undone over 0.5 s with a bounce, followed by a
        // short pause and a fade-in.
        this.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.scaleBy(.15f, .15f),
                        Actions.scaleBy(-.15f, -.15f, .5f, Interpolation.bounce)),
                Actions.delay(0.1f),
                Actions.fadeIn(.75f, Interpolation.fade)));
    }
}
