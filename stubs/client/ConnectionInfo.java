// Plain stand-in for grpc-okhttp's connection scheme info (gRPC, not served): scheme is the ordinal of HTTPS (0) or HTTP (1).
package client;

public final class ConnectionInfo {
    public final int scheme;

    public ConnectionInfo(int scheme) {
        this.scheme = scheme;
    }
}
