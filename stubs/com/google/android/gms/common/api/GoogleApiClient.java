/* Stand-in for Google Play services (stubs/): a small local replacement, no network. */
package com.google.android.gms.common.api;

/** A sign-in client that connects at once, with no account or server behind it. */
public class GoogleApiClient {
    private final GoogleApiClient$ConnectionCallbacks callbacks;
    private boolean connected;

    public GoogleApiClient(GoogleApiClient$ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void connect() {
        if (!connected) {
            connected = true;
            callbacks.onConnected(null);
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
