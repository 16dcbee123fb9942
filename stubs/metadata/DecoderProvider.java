// Stand-in for media3's MetadataDecoderFactory under an invented package.
package metadata;

import decoding.Decoder;
import format.MediaFormat;

public interface DecoderProvider {
    boolean supportsMimeType(MediaFormat format);

    Decoder createDecoder(MediaFormat format);
}
