// Stand-in for media3's Format under an invented package: its sample MIME type.
package media;

public final class Format {
    public String sampleFormat;
}
