// Stand-in for media3's Id3Decoder under an invented package, used only as a type.
package id3;

public final class Id3Decoder implements decoding.Decoder {
    public final Object framePredicate;

    public Id3Decoder(Object framePredicate) {
        this.framePredicate = framePredicate;
    }
}
