/*
 * Wraps a download stream and, after each read that returns data, adds the bytes read to a running
 * total and passes that total with the expected size to the listener. End of stream and reads of
 * zero bytes report nothing, so the listener only ever sees growing totals.
 */
package progress;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.progress.AbstractProgressListener;

/**
 * A download's body stream that reports each read to its progress listener.
 */
public final class ProgressInputStream extends FilterInputStream {
    private final AbstractProgressListener listener;
    private final long totalBytes;
    /**
     * Counts from construction and is never reset.
     */
    private long bytesRead;

    public ProgressInputStream(InputStream in, AbstractProgressListener listener, long totalBytes) {
        super(in);
        this.listener = listener;
        this.totalBytes = totalBytes;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        // At end of stream read() returns -1, which must not count as a byte.
        if (b >= 0) {
            count(1);
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        if (n > 0) {
            count(n);
        }
        return n;
    }

    private void count(long n) {
        bytesRead += n;
        // The listener is called on the reading thread, once per read.
        listener.update(bytesRead, totalBytes);
    }
}
