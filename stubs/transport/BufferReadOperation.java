// Stand-in for grpc's ReadableBuffers read operation (internal) under an invented package.
package transport;

import java.io.IOException;

public interface BufferReadOperation {
    int readInto(ReadBuffer buffer, int length, Object dest, int value) throws IOException;
}
