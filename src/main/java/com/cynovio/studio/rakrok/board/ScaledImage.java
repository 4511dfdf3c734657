package com.cynovio.studio.rakrok.board;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.cynovio.studio.rakrok.util.GameSettings;

/**
 * Implementing this class will provide the right scale for an Image
 */
public class ScaledImage extends Image {

    /**
     * Image's bounds
     */
    protected Rectangle bounds = new Rectangle();

    /**
     * Constructor for an image without a region
     */
    public ScaledImage() {
        adjustHeight();
    }

    /**
     * Pass the given {@code TextureRegion} to this method in order
     * to adjust the scale of that {@code TextureRegion}
     *
     * @param region {@code TextureRegion} we want to scale
     */
    public ScaledImage(final TextureRegion region) {
        super(region);
        adjustHeight();
    }


    /**
     * Adjust the image height to scale
     */
    final private void adjustHeight() {
        final float height = this.getHeight();
        final GameSettings settings = GameSettings.getInstance();
        final int sx = GameSettings.preferences.getInteger("width", (int)settings.designSize.x);
        final int sy = GameSettings.preferences.getInteger("height", (int)settings.designSize.y);
        // This scales height by the screen aspect relative to the design aspect. For example, a
        // 480x800 design on a 720x1280 screen gives (720*800)/(480*1280) = 0.9375. Without stored
        // sizes, both default to the design size, giving 1.
        final float yScaleFactor = (sx * settings.designSize.y) / (settings.designSize.x * sy);
        setHeight(height * yScaleFactor);
    }

    /**
     * Keeps the bounds up to date every frame
     *
     * @param delta inherent from super class
     */
    @Override
    public void act(final float delta) {
        super.act(delta);
        // Bounds lag until the first act() and use unscaled width and height.
        bounds.set(getX(), getY(), getWidth(), getHeight());
    }
}
