// Stand-in for media3's MetadataDecoderFactory under an invented package.
package metadata;

import androidx.media3.extractor.metadata.MetadataDecoder;

import format.MediaFormat;

public interface DecoderProvider {
    boolean supportsMimeType(MediaFormat format);

    MetadataDecoder createDecoder(MediaFormat format);
}
