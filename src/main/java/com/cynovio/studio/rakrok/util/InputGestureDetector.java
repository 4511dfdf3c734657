/*
 * Wraps libGDX gesture detection so a game handler also sees raw key and touch events, each
 * forwarded to the handler before the detector's own processing.
 */
package com.cynovio.studio.rakrok.util;

import com.badlogic.gdx.input.GestureDetector;
import com.cynovio.studio.rakrok.screen.GameInputListener;

public final class InputGestureDetector extends GestureDetector {

    private GameInputListener handler;

    public InputGestureDetector(GestureListener listener,
                                GameInputListener handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final boolean keyUp(int keyCode) {
        handler.keyUp(keyCode);
        super.keyUp(keyCode);
        // Always returns false, so the event counts as unhandled and any later input processor in
        // a chain still receives it.
        return false;
    }

    @Override
    public final boolean keyDown(int keyCode) {
        handler.keyDown(keyCode);
        super.keyDown(keyCode);
        return false;
    }

    @Override
    public final boolean touchUp(int x, int y, int pointer, int button) {
        handler.touchUp(x, y, pointer, button);
        super.touchUp(x, y, pointer, button);
        return false;
    }

    @Override
    public final boolean touchDown(int x, int y, int pointer, int button) {
        // The handler runs first, so it sees a touch before any gesture callback the detector
        // triggers from that same touch.
        handler.touchDown(x, y, pointer, button);
        super.touchDown(x, y, pointer, button);
        return false;
    }

}
