/*
 * Abstract client base that binds an Android account and a scope set, both read from
 * ClientSettings, to the AbstractClient connection machinery. The constructor passes several
 * values to the superclass: the context, the looper, the shared GmsClientSupervisor and
 * GoogleApiAvailabilityLight instances, the id, both listeners wrapped in ListenerWrapper, and the
 * settings' package name. It then keeps the account and allRequestedScopes. The getters hand these
 * fields back, and getRequestedScopes returns the scopes only when requiresSignIn is true.
 */
package app.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import adapter.ListenerWrapper;
import api.ConnectionCallbacks;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.GmsClientSupervisor;
import com.google.android.gms.common.api.Scope;
import com.norronex.dana.util.Dialogs;
import connection.ConnectionListener;
import connection.FailureListener;

import java.util.Collections;
import java.util.Set;

public abstract class AccountClient extends AbstractClient implements ConnectionCallbacks, ClientAccessor {
   public final Account account;
   /**
    * Holds the same set object as settings.allRequestedScopes, since it is assigned directly with
    * no copy made here.
    */
   public final Set scopes;

   public AccountClient(
           Context context,
           Looper looper,
           int id,
           ClientSettings settings,
           ConnectionListener connectionListener,
           FailureListener failureListener) {
      super(
              context,
              looper,
              GmsClientSupervisor.getInstance(context),
              GoogleApiAvailabilityLight.getInstance(),
              id,
              new ListenerWrapper(27, Dialogs.checkNotNull(connectionListener)),
              new ListenerWrapper(28, Dialogs.checkNotNull(failureListener)),
              settings.packageName);
      this.account = settings.account;
      Set requestedScopes = settings.allRequestedScopes;
      for (Scope scope : (Set<Scope>) requestedScopes) {
         if (!requestedScopes.contains(scope)) {
            throw new IllegalStateException(
                    "Expanding scopes is not permitted, use implied scopes instead");
         }
      }
      this.scopes = requestedScopes;
   }

   @Override
   public final Set getRequestedScopes() {
      // When requiresSignIn is false, callers get an empty set here, while getScopes still returns
      // the stored scopes.
      return requiresSignIn() ? this.scopes : Collections.emptySet();
   }

   @Override
   public final Account getAccount() {
      return this.account;
   }

   @Override
   public final Set getScopes() {
      return this.scopes;
   }
}
