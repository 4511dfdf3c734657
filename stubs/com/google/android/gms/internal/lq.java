/* Stand-in for Google Play services (stubs/): a small local replacement, no network. */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

/** A call that runs on a connected client and keeps its result. */
public abstract class lq {
    private Result result;

    protected lq(GoogleApiClient client, byte unused) {
    }

    protected abstract void zza(Api.zzb client);

    protected final void zza(Result result) {
        this.result = result;
    }
}
