/*
 * Keeps an int and a string with the outer zzro. When run against a client, it casts that client
 * to the plus internal zze and passes itself with both values to zze's zza. The returned value
 * goes to this class's own zza. A client of another type throws ClassCastException.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class ll extends lq {
    final zzro c;
    final int a;
    final String b;

    ll(zzro outer, GoogleApiClient client, int i, String s) {
        super(client, (byte) 0);
        this.c = outer;
        this.a = i;
        this.b = s;
    }

    @Override
    protected final void zza(Api.zzb client) {
        com.google.android.gms.plus.internal.zze plusClient = (com.google.android.gms.plus.internal.zze)client;
        this.zza(plusClient.zza(this, this.a, this.b));
    }
}
