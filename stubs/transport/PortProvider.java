// Stand-in for grpc's default-port provider under an invented package.
package transport;

public interface PortProvider {
    int getDefaultPort();
}
