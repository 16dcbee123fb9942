/*
 * Immutable bundle of the account, scopes, per-API option map, class and package names and sign-in
 * options that AccountClient reads. The constructor turns null scopes and maps into empty
 * collections and null sign-in options into DefaultOptions.DEFAULT. It then builds
 * allRequestedScopes from a copy of the scopes, and it only completes when the option map has no
 * values.
 */
package app.auth;

import android.accounts.Account;

import androidx.collection.ArrayMap;
import signin.DefaultOptions;
import util.DialogStyler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
   public final Account account;
   public final Set scopes;
   public final Map optionsByApi;
   public final String className;
   public final String packageName;
   public final DefaultOptions signInOptions;
   public final Set allRequestedScopes;
   /**
    * This is the only mutable field, and the constructor leaves it null.
    */
   public Integer requestCode;

   public ClientSettings(
           Account account,
           Set scopes,
           ArrayMap scopeMap,
           String className,
           String packageName,
           DefaultOptions signInOptions) {
      Map map;
      this.account = account;
      if (scopes == null) {
         this.scopes = Collections.emptySet();
      } else {
         this.scopes = Collections.unmodifiableSet(scopes);
      }
      if (scopeMap == null) {
         map = Collections.emptyMap();
      } else {
         map = scopeMap;
      }
      this.optionsByApi = map;
      this.className = className;
      this.packageName = packageName;
      this.signInOptions = signInOptions == null ? DefaultOptions.DEFAULT : signInOptions;
      // The HashSet copy keeps allRequestedScopes fixed even if the caller later changes the set
      // behind the unmodifiable scopes view.
      HashSet combinedScopes = new HashSet(this.scopes);
      Iterator it = map.values().iterator();
      // Any per-API option entry is rejected here.
      if (it.hasNext()) {
         DialogStyler.rejectValue(it.next());
         // Should rejectValue return, throw null raises a NullPointerException, so a non-empty map
         // never yields an instance.
         throw null;
      }
      this.allRequestedScopes = Collections.unmodifiableSet(combinedScopes);
   }
}
