// Stand-in for play-services' SignInCoordinator under an invented package.
package api;

import java.util.Set;

import client.BaseGmsClient;
import logging.Tag;

public class SignInCoordinator {
    public static final Tag DEFAULT_TAG = new Tag("SignInCoordinator");
    public final ConnectionRecord record;
    public final BaseGmsClient signInClient;
    public Set scopes;

    public SignInCoordinator(ConnectionRecord record, BaseGmsClient signInClient) {
        this.record = record;
        this.signInClient = signInClient;
    }
}
