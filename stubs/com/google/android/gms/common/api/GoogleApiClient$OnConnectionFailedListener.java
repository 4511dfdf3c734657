/* Stand-in for Google Play services (stubs/): a small local replacement, no network. */
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface GoogleApiClient$OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
