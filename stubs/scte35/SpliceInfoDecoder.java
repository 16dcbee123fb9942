// Stand-in for media3's SpliceInfoDecoder under an invented package, used only as a type.
package scte35;

public final class SpliceInfoDecoder implements decoding.Decoder {
}
