// Stand-in for media3's Format under an invented package: the fields read here.
package format;

public final class MediaFormat {
    public String mimeType;
    /** drmInitData */
    public Object initData;
}
