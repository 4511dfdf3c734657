/* Stand-in for Google Play services (stubs/): a small local replacement, no network. */
package com.google.android.gms.common.api;

public interface ResultCallback {
    void onResult(Result result);
}
