// Stand-in for an internal of play-services-measurement (not served): a flag group's loader under its minified name.
package com.google.android.gms.internal.measurement;

public final class H3_2 {
    private static boolean loaded;

    private H3_2() {
    }

    /** Makes sure the group's flags are loaded. */
    public static void a() {
        loaded = true;
    }
}
