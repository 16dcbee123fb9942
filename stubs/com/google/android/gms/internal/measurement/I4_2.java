// Stand-in for an internal of play-services-measurement (not served): a flag group's holder under its minified name.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class I4_2 {
    /** the group's flags, made once */
    public static final Supplier<Object> D = Suppliers.memoize(K4_2::new);

    private I4_2() {
    }

    /** Makes sure the group's flags are loaded. */
    public static void a() {
        D.get();
    }
}
