// Stand-in for play-services' BaseGmsClient under an invented package: what the connection manager calls.
package client;

import java.util.Collections;
import java.util.Set;

import app.auth.AccountService;

public class BaseGmsClient {
    public boolean connected;
    public AccountService accountAccessor;
    public Set scopes;

    public boolean requiresSignIn() {
        return false;
    }

    public Set getScopes() {
        return Collections.emptySet();
    }

    /**
     * Stores its arguments only; the real client requests the remote service.
     */
    public void getRemoteService(AccountService accountAccessor, Set scopes) {
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        connected = true;
    }

    public void disconnect(String reason) {
        connected = false;
    }

    public void disconnect() {
        connected = false;
    }
}
