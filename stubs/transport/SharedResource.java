// Stand-in for grpc's SharedResourceHolder.Resource under an invented package.
package transport;

public interface SharedResource {
    Object createExecutor();

    void shutdownExecutor(Object resource);
}
