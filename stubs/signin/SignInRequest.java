// Stand-in for play-services' SignInResponse under an invented package.
package signin;

import auth.ResolveAccountResponse;
import com.google.android.gms.common.ConnectionResult;

/**
 * Holds a connection result and its account-resolution response.
 */
public final class SignInRequest {
    public final ConnectionResult connectionResult;
    public final ResolveAccountResponse accountResponse;

    public SignInRequest(ConnectionResult connectionResult, ResolveAccountResponse accountResponse) {
        this.connectionResult = connectionResult;
        this.accountResponse = accountResponse;
    }
}
