// Stand-in for media3's MediaCodec buffer enqueuer (internal) under an invented package.
package lifecycle;

import android.os.Bundle;

import decoder.CryptoInfoHolder;

public interface Lifecycle {
    void start();

    void flush();

    void shutdown();

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void queueSecureBuffer(int index, CryptoInfoHolder info, long presentationTimeUs, int flags);

    void setParameters(Bundle parameters);
}
