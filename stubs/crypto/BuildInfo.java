// Plain stand-in for the platform level check of the maker's encrypt helper (not served).
package crypto;

import android.os.Build;

public final class BuildInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private BuildInfo() {
    }
}
