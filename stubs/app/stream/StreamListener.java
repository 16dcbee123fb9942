// Plain stand-in for grpc-core's ClientStreamListener (gRPC, not served), used only as a type.
package app.stream;

public interface StreamListener {
}
