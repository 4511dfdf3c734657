package com.cynovio.studio.rakrok.listeners;

/**
 * The values a pressed button claims in TouchState.state; each differs from TouchState.NONE.
 */
final class ClickStates {
    static final int TOGGLE = 1;
    static final int CALLBACK_PAIR = 2;
    static final int SWAP = 3;
    static final int BACKGROUND_TOGGLE = 4;
    static final int HELP = 5;
    static final int IMAGE_PAIR = 6;
    static final int OPTION_TOGGLE = 7;
    static final int SOUND = 8;
    static final int WINDOW_CLOSE = 9;
    static final int WINDOW_PAIR = 10;
}
