// Stand-in for a grpc internal under an invented package: tells whether a value is there and its size.
package rpc;

public interface ValueInspector {
    boolean isPresent(Object value);

    int sizeOf(Object value);
}
