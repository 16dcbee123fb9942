// Plain stand-in for grpc-okhttp's OkHttpClientStream.TransportState (gRPC, not served): start records the headers and path of the stream.
package client;

import metadata.RequestHeaders;

public final class TransportState {
    public final Object lock = new Object();
    public RequestHeaders headers;
    public String path;

    public static void start(TransportState state, RequestHeaders headers, String path) {
        state.headers = headers;
        state.path = path;
    }
}
