// Shim for androidx.media3.common.util.Util.SDK_INT (media3 1.4.1) under an invented name.
package util;

public final class Util {
    public static final int sdkInt = androidx.media3.common.util.Util.SDK_INT;

    private Util() {
    }
}
