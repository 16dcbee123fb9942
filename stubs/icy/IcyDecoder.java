// Stand-in for media3's IcyDecoder under an invented package, used only as a type.
package icy;

public final class IcyDecoder implements decoding.Decoder {
}
