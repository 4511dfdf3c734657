package com.cynovio.studio.rakrok.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.cynovio.studio.rakrok.util.Assets;
import com.cynovio.studio.rakrok.util.GameSettings;
import com.cynovio.studio.rakrok.util.HudLabels;
import com.cynovio.studio.rakrok.util.SoundEffect;
import com.cynovio.studio.rakrok.util.SoundManager;

/**
 * This class act like a slot on the game. We can display the bubble on it.
 */
public final class BubbleSlot {
    // image to display as the hole
    private ScaledImage holder;
    // bubble in this slot
    private NumberTile bubble;
    private int column = 0;
    private int row = 0;
    // default count of the slot
    private int count = 2;
    // groups to draw on
    private Group backGroup;
    private Group bubbleGroup;
    // define the slot bound
    private Rectangle              area;

    /**
     * Creates the slot and adds its holder image to the back group.
     *
     * @param column the column index
     * @param row    the row index
     * @param area   the area to maintain origin position of this
     *               bubble slot
     */
    public BubbleSlot(int column, int row, Group backGroup, Group bubbleGroup, Rectangle area) {
        this.column = column;
        this.row = row;

        this.backGroup = backGroup;
        this.bubbleGroup = bubbleGroup;

        this.area = area;

        // The holder is added to backGroup once here and is never removed by this class.
        this.holder = new ScaledImage(Assets.bgStoneRegion);
        this.holder.setBounds(this.area.getX(), this.area.getY(), this.area.getWidth(), this.area.getHeight());
        // add to group
        this.backGroup.addActor(holder);
    }

    /**
     * This function creates a bubble in this slot.
     *
     * @param region is the value region need to create.
     * @param area   current area of the hole slot need to fix drawing
     * @param value  the number of this slot
     */
    public final void spawnBubble(TextureRegion region, Rectangle area, int value) {
        // keep in the slot
        this.count = value;
        this.area = area;
        bubble = new NumberTile(region, this.area, bubbleGroup, value);
        // add to group
        bubbleGroup.addActor(bubble);
        // draw on top
        bubble.setZIndex(100);
    }


    /**
     * This function sets the count of this slot.
     *
     * @param newValue the value will be intro for this slot.
     */
    public final void setCount(int newValue) {
        // check for option
        if (GameSettings.getInstance().isSoundOn()) {
            // the sound impact appear here
            SoundManager.getInstance().play(SoundEffect.IMPACT);
        }
        // keep current count
        this.count = newValue;
        if (bubble != null) {
            // A count of 0 removes the tile and restores the default of 2. With no bubble, the new
            // count is simply stored, even if it is 0.
            if (this.count == 0) {
                // remove the bubble then restore the default count
                bubble.removeAll();
                bubble = null;
                this.count = 2;
            } else {
                // update current count number
                TextureRegion valueRegion = Assets.stoneRegion;
                // With no value region, the count changes but the shown number does not.
                if (valueRegion != null) {
                    bubble.updateValue(valueRegion, this.count);
                }
            }
        }
    }

    /**
     * This function adds the points to the score and shows them at the
     * given position.
     *
     * @param pos the position to start effect
     */
    public final void showScoreAt(Vector2 pos, int target) {
        // Without a bubble this does nothing. Otherwise it adds target to the score and floats a
        // "+target" label 50 units up over one second from the bubble's centre, offset by 10, then
        // removes it. The best score is raised if it is beaten; for example, score 40 plus
        // target 8 gives 48, which replaces a best of 45.
        if (bubble != null) {
            HudLabels.getInstance().setScore(HudLabels.getInstance().getScore() + target);
            Label label = new Label("+" + target, new Label
                    .LabelStyle(HudLabels.getInstance().getBodyFont(), Color.GREEN));
            label.setPosition(pos.x + 10 + bubble.getWidth() / 2 - label.getWidth() / 2,
                    pos.y + 10 + bubble.getHeight() / 2 - label.getHeight() / 2);
            bubbleGroup.addActor(label);
            label.addAction(Actions.sequence(
                    Actions.fadeIn(0.1f, Interpolation.fade),
                    Actions.moveTo(pos.x + 10 + bubble.getWidth() / 2 - label.getWidth() / 2,
                            pos.y + 10 + bubble.getHeight() / 2 - label.getHeight() / 2 + 50, 1f, Interpolation.swing),
                    Actions.sequence(
                            Actions.alpha(0.25f, 0.25f),
                            Actions.delay(0.1f),
                            Actions.fadeOut(0.1f, Interpolation.fade)),
                    Actions.removeActor()
            ));
            if (HudLabels.getInstance().getScore() > HudLabels.getInstance().getBestScore()) {
                HudLabels.getInstance().setBestScore(HudLabels.getInstance().getScore());
            }
        }
    }

    /**
     * This function find out if this slot holds a bubble.
     *
     * @return true if this hole slot holds a bubble.
     */
    public final boolean isOccupied() {
        return this.bubble != null;
    }

    /**
     * This function moves the bubble of this slot.
     *
     * @param pos the new position of the bubble
     */
    public final void moveBubble(Vector2 pos) {
        if (bubble != null) {
            bubble.slideTo(pos);
        }
    }

    /**
     * This function pass count information to the target.
     *
     * @param bubble the slot need to pass to
     */
    public final void passCount(BubbleSlot bubble) {
        // Only a non-default count is handed over, and this slot returns to 2. A count of 2 is
        // never passed, so the target keeps its own.
        if (this.count != 2) {
            bubble.count = this.count;
            this.count = 2;
        }
    }

    /**
     * This function pass bubble reference to target.
     *
     * @param slot the target slot need to compute.
     */
    public final void passBubble(BubbleSlot slot) {
        // The reference moves only from an occupied slot to an empty one; otherwise both slots are
        // left unchanged. The tile actor itself is not moved.
        if (isOccupied() && !slot.isOccupied()) {
            slot.bubble = this.bubble;
            this.bubble = null;
        }
    }

    /**
     * This function interface current count information of this slot.
     *
     * @return the count number of this slot
     */
    public final int getCount() {
        return this.count;
    }

    /**
     * This function interface the current bubble value in gui.
     *
     * @return the current bubble reference in slot
     */
    public final NumberTile getBubble() {
        return this.bubble;
    }

    /**
     * This function removes the bubble reference
     */
    public final void clearBubble() {
        // This drops the reference only. The tile stays in bubbleGroup and count is unchanged.
        bubble = null;
    }

    /**
     * This function interface the current column index of this
     * slot.
     *
     * @return column index
     */
    public final int getColumn() {
        return this.column;
    }

    /**
     * This function interface the current row index of this
     * slot.
     *
     * @return row index
     */
    public final int getRow() {
        return this.row;
    }

}
