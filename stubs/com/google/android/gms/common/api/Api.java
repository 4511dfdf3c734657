/* Stand-in for Google Play services (stubs/): a small local replacement, no network. */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.zzf;

public final class Api {
    /** Builds an API's client. */
    public abstract static class zza {
        public abstract int getPriority();

        public abstract zzb zza(Context context, Looper looper, zzf clientSettings, Object options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener);
    }

    /** An API's client. */
    public interface zzb {
    }
}
