// Plain stand-in for grpc-okhttp's OkHttpClientStream (gRPC, not served): the called method, whether it goes by GET, and its transport state.
package client;

public final class ClientStream {
    public final Method method;
    public boolean useGet;
    public final TransportState state = new TransportState();

    public ClientStream(String fullName) {
        this.method = new Method(fullName);
    }

    /** The called method's descriptor. */
    public static final class Method {
        public final String fullName;

        Method(String fullName) {
            this.fullName = fullName;
        }
    }
}
