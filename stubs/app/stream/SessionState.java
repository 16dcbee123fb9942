// Plain stand-in for the shared state of a grpc-core stream (gRPC, not served): its listener, position, closed flag and message decoder.
package app.stream;

import app.transport.PayloadDecoder;

public final class SessionState {
    public StreamListener listener;
    public int position;
    public volatile boolean closed;
    public PayloadDecoder callback;

    public void setCallback(PayloadDecoder callback) {
        this.callback = callback;
    }
}
