// Stand-in for media3's ParserException.createForMalformedManifest under an invented package.
package media;

import java.io.IOException;

public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static IOException create(String message, Throwable cause) {
        return new IOException(message, cause);
    }
}
