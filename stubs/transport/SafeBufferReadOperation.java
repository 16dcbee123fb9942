// Stand-in for grpc's no-throw read operation (internal) under an invented package.
package transport;

public interface SafeBufferReadOperation extends BufferReadOperation {
}
