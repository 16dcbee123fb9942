// Plain stand-in for a grpc-core stream step (gRPC, not served; no transport here): 0 starts the stream, 1 closes it.
package app.stream;

import app.session.ApiClient;

public final class Step implements Runnable {
    public final ApiClient stream;
    public final int kind;

    public Step(ApiClient stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    /** Without a transport there is nothing to start or close. */
    @Override
    public void run() {
    }
}
