// Stand-in for media3's MetadataDecoder under an invented package, used only as a type.
package decoding;

public interface Decoder {
}
