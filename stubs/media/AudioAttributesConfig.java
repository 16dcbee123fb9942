// Stand-in for media3's AudioAttributes under an invented package: its fields.
package media;

public final class AudioAttributesConfig {
    public int contentType;
    public int flags;
    public int usage = 1;
    public int capturePolicy = 1;
    public int spatialization;
}
