// Stand-in for play-services' GoogleApiManager connection callbacks under an invented package.
package api;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.auth.AccountService;
import client.BaseGmsClient;
import com.google.android.gms.common.ConnectionResult;

public class ConnectionRecord {
    public final Manager manager = new Manager();
    public final BaseGmsClient client;
    public final Object apiKey;
    public boolean connected;
    public AccountService accountAccessor;
    public Set scopes;
    public ConnectionResult signInFailure;

    public ConnectionRecord(BaseGmsClient client, Object apiKey) {
        this.client = client;
        this.apiKey = apiKey;
    }

    public void onSignInFailed(ConnectionResult result) {
        signInFailure = result;
    }

    public static final class Manager {
        public final Map<Object, ListenerRecord> clients = new HashMap<>();
    }
}
