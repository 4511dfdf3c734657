package com.cynovio.studio.rakrok.util;

import com.cynovio.studio.rakrok.GameServicesListener;
import com.cynovio.studio.rakrok.board.Callback;

/**
 * Holds what the launcher hands the game for its game services: the sign-in listener, the
 * leaderboard button's callback and the rate plate's handler. Each may be null.
 */
public final class GameServicesManager {

    private static GameServicesManager instance;

    private GameServicesListener listener;
    private Callback callback;
    private Handler handler;

    /**
     * Run when the rate plate is released.
     */
    public interface Handler {
        void toggleSound();
    }

    public static GameServicesManager getInstance() {
        if (instance == null) {
            instance = new GameServicesManager();
        }
        return instance;
    }

    private GameServicesManager() {
    }

    public final GameServicesListener getListener() {
        return listener;
    }

    public final void setListener(GameServicesListener listener) {
        this.listener = listener;
    }

    public final Callback getCallback() {
        return callback;
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    public final Handler getHandler() {
        return handler;
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }
}
