// Stand-in for play-services' Api.Client (internal) under an invented name.
package app.auth;

import android.accounts.Account;

import java.util.Set;

public interface ClientAccessor {
    Account getAccount();

    Set getScopes();
}
