// Stand-in for an internal of play-services-measurement (not served): a flag group's flags under its minified name.
package com.google.android.gms.internal.measurement;

public final class W4_2 implements T4_2 {
    public static final PhenotypeFlag b = new PhenotypeFlag(Boolean.FALSE);
    public static final PhenotypeFlag c = new PhenotypeFlag(Boolean.FALSE);
}
