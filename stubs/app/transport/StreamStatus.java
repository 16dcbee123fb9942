// Plain stand-in for io.grpc.Status (gRPC, not served), used only as a type.
package app.transport;

public final class StreamStatus {
}
