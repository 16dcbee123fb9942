// Stand-in for a grpc internal under an invented package: a value that may be present, with a size.
package rpc;

public interface ValueNode {
    boolean isPresent();

    int size();
}
