// Stands in for androidx.media3.common.util.Util (media3 1.4.1) under its minified name.
package k0;

import android.content.Context;

import androidx.media3.common.util.Util;

public final class C_2 {
    private C_2() {
    }

    /** Util.getUserAgent(Context, String) */
    public static String J(Context context, String applicationName) {
        return Util.getUserAgent(context, applicationName);
    }
}
