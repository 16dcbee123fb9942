// Stand-in for media3's RendererCapabilities.create under an invented package: packs the support flags into one int.
package capability;

public final class ViewInflater {
    private ViewInflater() {
    }

    public static int pack(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAcceleration) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAcceleration;
    }
}
