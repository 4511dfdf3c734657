/* Stand-in for Google Play services (stubs/): a small local replacement, no network. */
package com.google.android.gms.common.internal;

import android.accounts.Account;

import java.util.Set;

/** Client settings: the account and the scopes asked for. */
public final class zzf {
    private final Account account;
    private final Set<String> scopes;

    public zzf(Account account, Set<String> scopes) {
        this.account = account;
        this.scopes = scopes;
    }

    public Account zzpY() {
        return account;
    }

    public Set<String> zzqb() {
        return scopes;
    }
}
