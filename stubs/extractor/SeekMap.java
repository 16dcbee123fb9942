// Shim for androidx.media3.extractor.SeekMap (media3 1.4.1) under an invented package.
package extractor;

public interface SeekMap extends androidx.media3.extractor.SeekMap {
}
