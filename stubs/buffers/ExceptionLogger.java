// Shim: okio.Okio under an invented name (wrap is Okio.source(InputStream), buffer is Okio.buffer(Source)).
package buffers;

import java.io.InputStream;

import bufio.BufferedInput;
import okio.Okio;
import okio.Source;

public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static Source wrap(InputStream in) {
        return Okio.source(in);
    }

    public static BufferedInput buffer(Source source) {
        return new BufferedInput(Okio.buffer(source));
    }
}
