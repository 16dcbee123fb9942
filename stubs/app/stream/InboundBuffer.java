// Plain stand-in for grpc-core's ReadableBuffer (gRPC, not served), used only as a type.
package app.stream;

public final class InboundBuffer {
}
