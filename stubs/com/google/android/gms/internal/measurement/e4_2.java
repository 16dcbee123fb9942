// Stand-in for an internal of play-services-measurement (not served): a flag group's holder under its minified name.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class e4_2 {
    /** the group's flags, made once */
    public static final Supplier<Object> D = Suppliers.memoize(g4_2::new);

    private e4_2() {
    }
}
