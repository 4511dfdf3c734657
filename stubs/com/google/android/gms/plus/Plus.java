/* Stand-in for Google Play services (stubs/): a small local replacement, no network. */
package com.google.android.gms.plus;

import java.util.ArrayList;
import java.util.List;

public final class Plus {
    public static final class PlusOptions {
        /** The visible activity types. */
        final List<String> zzaYM = new ArrayList<String>();
    }
}
