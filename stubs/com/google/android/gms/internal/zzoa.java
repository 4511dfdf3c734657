/* Stand-in for Google Play services (stubs/): a small local replacement, no network. */
package com.google.android.gms.internal;

import java.util.Set;

public final class zzoa {
    /** The scopes as an array. */
    public static String[] zzc(Set<String> scopes) {
        return scopes.toArray(new String[0]);
    }
}
