// Stand-in for play-services' IAccountAccessor proxy under an invented package: calls go over the binder.
package auth;

import android.os.IBinder;

import app.auth.AccountService;

public final class AccountAccessorProxy implements AccountService {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public AccountAccessorProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
