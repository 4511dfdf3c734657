/* Stand-in for Google Play services (stubs/): a small local replacement, no network. */
package com.google.android.gms.internal;

/** The Plus API that made a call. */
public class zzro {
}
