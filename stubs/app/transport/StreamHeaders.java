// Plain stand-in for io.grpc.Metadata (gRPC, not served), used only as a type.
package app.transport;

public final class StreamHeaders {
}
