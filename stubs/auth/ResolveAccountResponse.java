// Stand-in for play-services' ResolveAccountResponse under an invented package.
package auth;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

/**
 * Plain holder, not parcelable, unlike play-services' SafeParcelable ResolveAccountResponse.
 */
public final class ResolveAccountResponse {
    public final ConnectionResult connectionResult;
    public final IBinder accessorBinder;

    public ResolveAccountResponse(ConnectionResult connectionResult, IBinder accessorBinder) {
        this.connectionResult = connectionResult;
        this.accessorBinder = accessorBinder;
    }
}
