// Plain stand-in for grpc-core's deframer hand-off (gRPC, not served): the stream and the inbound buffer it reads.
package app.stream;

import app.session.ApiClient;

public final class Mapper {
    public final ApiClient stream;
    public final int kind;
    public final InboundBuffer channel;

    public Mapper(ApiClient stream, int kind, InboundBuffer channel) {
        this.stream = stream;
        this.kind = kind;
        this.channel = channel;
    }
}
