// Plain stand-in for grpc-core's ClientStream interface (gRPC, not served), as app.session.ApiClient implements it.
package app.stream;

import app.transport.PayloadDecoder;

public interface Connection {
    void setPosition(int position);

    void start();

    void dispatch(int count);

    void attach(InboundBuffer channel);

    void close();

    void setCallback(PayloadDecoder callback);
}
