/* Stand-in for Google Play services (stubs/): a small local replacement, no network. */
package com.google.android.gms.plus.internal;

public final class PlusCommonExtras {
}
