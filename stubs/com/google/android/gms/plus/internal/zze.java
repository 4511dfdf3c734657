/* Stand-in for Google Play services (stubs/): a small local replacement, no network. */
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.internal.lq;

/** The Plus client; with no Plus service here every call ends as not signed in. */
public final class zze implements Api.zzb {
    public static final int SIGN_IN_REQUIRED = 4;
    final PlusSession session;

    public zze(Context context, Looper looper, zzf clientSettings, PlusSession session,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        this.session = session;
    }

    public Result zza(lq call, int i, String s) {
        return new Status(SIGN_IN_REQUIRED);
    }
}
