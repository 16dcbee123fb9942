// Plain stand-in for grpc-core's Decompressor (gRPC, not served), used only as a type.
package app.transport;

public interface PayloadDecoder {
}
