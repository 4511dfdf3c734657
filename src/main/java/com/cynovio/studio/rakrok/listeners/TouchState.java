package com.cynovio.studio.rakrok.listeners;

/**
 * Touch state
 */
public final class TouchState {

    /**
     * No button is pressed
     */
    public static final int NONE = 0;

    /**
     * Currently pressed button state
     */
    public static int state = NONE;
}
