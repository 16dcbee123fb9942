// Stand-in for media3's MetadataDecoderFactory under an invented package.
package metadata;

import androidx.media3.common.Format;
import androidx.media3.extractor.metadata.MetadataDecoder;

public interface DecoderProvider {
    boolean supportsMimeType(Format format);

    MetadataDecoder createDecoder(Format format);
}
