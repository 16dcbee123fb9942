// Plain stand-in for an R8-merged transport interface (grpc-okhttp's scheme/port lookup) that ActionHandler implements.
package transport;

public interface TransportCallback {
    /** The default port of the connection's scheme. */
    int getPort();
}
