package com.cynovio.studio.rakrok.listeners;

/**
 * Callback holder
 */
public final class CallbackHolder {

    /**
     * Instance
     */
    private static CallbackHolder instance;

    /**
     * Callback
     */
    private Callback callback;

    /**
     * Private constructor
     */
    private CallbackHolder() {}

    /**
     * Get singleton instance of CallbackHolder
     * @return Instance
     */
    public static CallbackHolder getInstance() {

        // Created lazily on first call. Every later call returns the same instance.
        if (instance == null) {
            instance = new CallbackHolder();
        }

        return instance;
    }

    /**
     * Getter method
     *
     * @return Object
     */
    public final Callback getCallback() {
        // Null until setCallback has been called.
        return callback;
    }

    /**
     * Setter method
     *
     * @param callback Callback
     */
    public final void setCallback(Callback callback) {
        // Replaces any earlier callback. Null is accepted.
        this.callback = callback;
    }
}
