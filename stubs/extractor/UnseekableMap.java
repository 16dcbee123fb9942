// Shim for androidx.media3.extractor.SeekMap.Unseekable (media3 1.4.1) under an invented package.
package extractor;

public final class UnseekableMap extends androidx.media3.extractor.SeekMap.Unseekable implements SeekMap {
    public UnseekableMap(long durationUs) {
        super(durationUs);
    }
}
