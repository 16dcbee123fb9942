// Stand-in for an internal of play-services-measurement (not served): a flag group's flags under its minified name.
package com.google.android.gms.internal.measurement;

public final class O3_2 implements L3_2 {
    public static final PhenotypeFlag a = new PhenotypeFlag(0L);
}
