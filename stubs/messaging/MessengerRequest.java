// Stand-in for play-services' cloud-messaging request under an invented package.
package messaging;

import ipc.RequestException;

public class MessengerRequest {
    public final int id;
    public RequestException failure;

    public MessengerRequest(int id) {
        this.id = id;
    }

    public void fail(RequestException error) {
        failure = error;
    }
}
