package app.progress;

import android.os.SystemClock;

/**
 * Told the progress of a transfer that progress.ProgressInputStream counts: the bytes so far, the total
 * (-1 when the server gave none), their fraction and the speed in bytes per second. lastBytes and
 * lastTotalBytes are the values last reported.
 */
public abstract class AbstractProgressListener {
    public long lastBytes;
    public long lastTotalBytes;
    public long startTime;

    public abstract void onProgress(long bytesDownloaded, long totalBytes, float fraction, float speed);

    /** Reports a byte count when it moved on since the last report. */
    public final void update(long bytes, long totalBytes) {
        long now = SystemClock.elapsedRealtime();
        if (startTime == 0L) {
            startTime = now;
        }
        if (bytes == lastBytes && totalBytes == lastTotalBytes) {
            return;
        }
        lastBytes = bytes;
        lastTotalBytes = totalBytes;
        float fraction = totalBytes > 0 ? (float) bytes / totalBytes : 0f;
        onProgress(bytes, totalBytes, fraction, bytes * 1000f / Math.max(1L, now - startTime));
    }
}
