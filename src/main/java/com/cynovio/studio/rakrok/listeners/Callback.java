package com.cynovio.studio.rakrok.listeners;

/**
 * Callback interface
 */
public interface Callback {

    /**
     * Execute action
     */
    void execute();

    /**
     * Show the help window
     */
    void showHelp();
}
