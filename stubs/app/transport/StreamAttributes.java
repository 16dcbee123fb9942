// Plain stand-in for io.grpc.Attributes (gRPC, not served): EMPTY holds no attributes.
package app.transport;

public final class StreamAttributes {
    public static final StreamAttributes EMPTY = new StreamAttributes();

    private StreamAttributes() {
    }
}
