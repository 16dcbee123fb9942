// Stand-in for play-services' GoogleApiManager client record under an invented package.
package api;

import com.google.android.gms.common.ConnectionResult;

public class ListenerRecord {
    public ConnectionResult failure;

    public void onConnectionFailed(ConnectionResult result, Exception error) {
        failure = result;
    }
}
