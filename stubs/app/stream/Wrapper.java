// Plain stand-in for a grpc-core queued message delivery (gRPC, not served; no transport here).
package app.stream;

import app.session.ApiClient;

public final class Wrapper implements Runnable {
    public final ApiClient stream;
    public final Mapper mapper;
    public final Transform transform;

    public Wrapper(ApiClient stream, Mapper mapper, Transform transform) {
        this.stream = stream;
        this.mapper = mapper;
        this.transform = transform;
    }

    /** Without a transport there is no listener to deliver to. */
    @Override
    public void run() {
    }
}
