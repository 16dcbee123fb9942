// Stand-in for an R8-merged metadata decoder of media3 (event messages; kind 0 for DVB AIT) under an invented package, used only as a type.
package emsg;

public final class EventMessageDecoder implements decoding.Decoder {
    public final int kind;

    public EventMessageDecoder(int kind) {
        this.kind = kind;
    }
}
