/*
 * getPriority reports 2, and zza turns the connection settings and a Plus.PlusOptions object into
 * a zze client bound to the given looper, callbacks and failure listener.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.internal.zzoa;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.PlusSession;
import com.google.android.gms.plus.internal.zze;

final class a extends Api.zza {

    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final Api.zzb zza(Context context, Looper looper, zzf clientSettings, Object optionsObject, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        Plus.PlusOptions options = (Plus.PlusOptions)optionsObject;
        // A null options object falls back to default Plus.PlusOptions, so zzaYM is read from a
        // non-null object.
        if(options == null) {
            options = new Plus.PlusOptions();
        }

        // The PlusSession gets the name from clientSettings.zzpY(), the zzqb() value converted by
        // zzoa.zzc, the option list zzaYM copied into a String array, an empty second array, the
        // app package name twice, null and a new PlusCommonExtras.
        return new zze(context, looper, clientSettings, new PlusSession(clientSettings.zzpY().name, zzoa.zzc(clientSettings.zzqb()), options.zzaYM.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), null, new PlusCommonExtras()), callbacks, listener);
    }
}
