// Shim: okio.BufferedSource under an invented name.
package bufio;

import okio.BufferedSource;

public final class BufferedInput {
    public final BufferedSource source;

    public BufferedInput(BufferedSource source) {
        this.source = source;
    }
}
