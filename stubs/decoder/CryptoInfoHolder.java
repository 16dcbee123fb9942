// Stand-in for media3's CryptoInfo under an invented package: the platform crypto info.
package decoder;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
