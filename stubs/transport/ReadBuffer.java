// Stand-in for grpc's ReadableBuffer under an invented package.
package transport;

import java.io.IOException;
import java.io.OutputStream;

public interface ReadBuffer {
    int readUnsignedByte();

    void readBytes(byte[] dest, int destOffset, int length);

    void writeTo(OutputStream dest, int length) throws IOException;
}
