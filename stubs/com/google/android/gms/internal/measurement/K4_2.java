// Stand-in for an internal of play-services-measurement (not served): a flag group's flags under its minified name.
package com.google.android.gms.internal.measurement;

public final class K4_2 implements H4_2 {
    public static final PhenotypeFlag c = new PhenotypeFlag(Boolean.FALSE);
    public static final PhenotypeFlag e = new PhenotypeFlag(Boolean.FALSE);
    public static final PhenotypeFlag f = new PhenotypeFlag(Boolean.FALSE);
    public static final PhenotypeFlag h = new PhenotypeFlag(Boolean.FALSE);
}
