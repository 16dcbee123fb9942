// Stand-in for an internal of play-services-measurement (not served): a flag group's flags under its minified name.
package com.google.android.gms.internal.measurement;

public final class X4_2 implements Y4_2 {
    public static final PhenotypeFlag a = new PhenotypeFlag(Boolean.FALSE);
}
