/* Stand-in for Google Play services (stubs/): a small local replacement, no network. */
package com.google.android.gms.plus.internal;

/** Who the Plus client acts for and what it may do. */
public final class PlusSession {
    final String accountName;
    final String[] scopes;
    final String[] visibleActions;
    final String[] requiredFeatures;
    final String packageName;
    final String callingPackageName;
    final String applicationName;
    final PlusCommonExtras extras;

    public PlusSession(String accountName, String[] scopes, String[] visibleActions, String[] requiredFeatures,
            String packageName, String callingPackageName, String applicationName, PlusCommonExtras extras) {
        this.accountName = accountName;
        this.scopes = scopes;
        this.visibleActions = visibleActions;
        this.requiredFeatures = requiredFeatures;
        this.packageName = packageName;
        this.callingPackageName = callingPackageName;
        this.applicationName = applicationName;
        this.extras = extras;
    }
}
