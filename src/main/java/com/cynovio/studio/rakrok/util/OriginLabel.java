package com.cynovio.studio.rakrok.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Type of label which having specific
 * origin values
 */
public final class OriginLabel extends Label {

    /**
     * Create a label with styling and set the origin
     * at a quarter of its width and height
     * @param text Display text
     * @param style Label style
     */
    public OriginLabel(CharSequence text, Label.LabelStyle style) {
        super(text, style);
        // The origin comes from the size at construction. Later text changes that resize the label
        // do not move it.
        setOrigin(getWidth() / 4, getHeight() / 4);
        setColor(Color.WHITE);
    }

    @Override
    public final void setStyle(Label.LabelStyle style) {
        super.setStyle(style);
    }
}
