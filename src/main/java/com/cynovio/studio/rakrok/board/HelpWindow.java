/*
 * Builds a full-screen help window inside the given group, holding an enlarged swipe-tip image
 * with instruction text above it. The window starts hidden, and setShown and isShown only set and
 * read its visibility. Clicking anywhere in the window hides it again through HelpCloseListener,
 * which also unpauses the game.
 */
package com.cynovio.studio.rakrok.board;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.cynovio.studio.rakrok.util.Assets;
import com.cynovio.studio.rakrok.util.GameSettings;
import com.cynovio.studio.rakrok.util.HudLabels;
import com.cynovio.studio.rakrok.util.OriginLabel;

public final class HelpWindow {
    private Group stage;
    private Window window;

    public HelpWindow(final Group stage) {
        this.stage = stage;
        window = new Window("option", Assets.uiSkin);
        window.setMovable(true);
        window.setX(0);
        window.setY(0);
        window.setWidth(GameSettings.getInstance().designSize.x);
        window.setHeight(GameSettings.getInstance().designSize.y);
        window.setVisible(false);
        // The listener sits on the window itself rather than on a button, so a click on the image,
        // the text or empty space closes it.
        window.addListener(new HelpCloseListener(this));

        Image tipsImage = new Image(Assets.cueTipsSwipeRegion);
        // The image is drawn at twice its texture size and centred horizontally, with its top edge
        // on the vertical centre line. For example, a 480x800 design size and a 100x50 texture
        // give bounds (140, 300, 200, 100).
        tipsImage.setBounds(GameSettings.getInstance().designSize.x / 2.0f - tipsImage.getWidth(),
                GameSettings.getInstance().designSize.y / 2.0f - tipsImage.getHeight() * 2,
                tipsImage.getWidth() * 2, tipsImage.getHeight() * 2);
        window.addActor(tipsImage);

        OriginLabel content = new OriginLabel("Swipe (Up, Down, Left, Right) to move \n" +
                "the rocks. When two rocks with \n" +
                "the same number touch, they merge \n" +
                "into one. No winner, just get \n" +
                "the highest score as you can", HudLabels.getInstance().getNumberStyle());
        content.setAlignment(Align.center);
        // By this point tipsImage.getHeight() returns the doubled height set above. The text
        // therefore starts 50 units above the image's top edge; in the example, y = 300 + 100 + 50
        // = 400.
        content.setPosition(GameSettings.getInstance().designSize.x / 2.0f - content.getWidth() / 2.0f,
                tipsImage.getHeight() + tipsImage.getY() + 50);
        window.addActor(content);

        // The window is added to the group last, once all its children are in place.
        this.stage.addActor(window);
    }

    public final void setShown(final boolean shown) {
        window.setVisible(shown);
    }

    public final boolean isShown() {
        return window.isVisible();
    }
}
