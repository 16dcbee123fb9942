// Plain stand-in for grpc-core's listener that hands transport events to the call's queue (gRPC, not served).
package app.stream;

public final class ListenerBridge implements StreamListener {
    public final ListenerTaskQueue queue;
    public final StreamListener transportListener;

    public ListenerBridge(ListenerTaskQueue queue, StreamListener transportListener) {
        this.queue = queue;
        this.transportListener = transportListener;
    }
}
