// Stand-in for play-services-measurement's phenotype flag (internal, not served), named here for what it is: with no override set, it reads its default.
package com.google.android.gms.internal.measurement;

public final class PhenotypeFlag {
    public final Object defaultValue;
    public Object override;

    public PhenotypeFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** get() */
    public Object a() {
        return override != null ? override : defaultValue;
    }
}
