// Stand-in for play-services' cloud-messaging connection under an invented package: its state and pending requests.
package messaging;

import android.util.SparseArray;

import java.util.concurrent.Executors;

import com.norronex.dana.util.RequestHelper;

import ipc.RequestException;

public class MessengerClient {
    public final Owner owner = new Owner();
    public final SparseArray pendingRequests = new SparseArray();
    public RequestHelper messenger;
    public int state;

    /** Fails every pending request and closes. */
    public synchronized void fail(int code, String message) {
        state = 4;
        for (int i = 0; i < pendingRequests.size(); i++) {
            ((MessengerRequest) pendingRequests.valueAt(i)).fail(new RequestException(message, null));
        }
        pendingRequests.clear();
    }

    /** Closes when connected with nothing pending. */
    public synchronized void checkIdle() {
        if (state == 2 && pendingRequests.size() == 0) {
            state = 3;
        }
    }

    public static final class Owner {
        public final Object executor = Executors.newSingleThreadScheduledExecutor();
    }
}
