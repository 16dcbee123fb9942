// Plain stand-in for grpc-core's message-to-buffer step (gRPC, not served): holds the inbound buffer.
package app.stream;

public final class Transform {
    public final InboundBuffer channel;

    public Transform(InboundBuffer channel) {
        this.channel = channel;
    }
}
