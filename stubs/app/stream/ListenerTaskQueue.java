// Plain stand-in for grpc-core's serialized call-listener executor (gRPC, not served): a TaskQueue for one stream listener.
package app.stream;

public final class ListenerTaskQueue extends TaskQueue {
    public final StreamListener listener;

    public ListenerTaskQueue(StreamListener listener) {
        this.listener = listener;
    }
}
