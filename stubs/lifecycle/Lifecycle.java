// Stand-in for media3's MediaCodec buffer enqueuer (internal) under an invented package.
package lifecycle;

import android.os.Bundle;

import androidx.media3.decoder.CryptoInfo;

public interface Lifecycle {
    void start();

    void flush();

    void shutdown();

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void queueSecureBuffer(int index, CryptoInfo info, long presentationTimeUs, int flags);

    void setParameters(Bundle parameters);
}
