// Stand-in for an internal of play-services-measurement (not served): a flag group's flags under its minified name.
package com.google.android.gms.internal.measurement;

public final class a4_2 implements X3_2 {
    public static final PhenotypeFlag c = new PhenotypeFlag(Boolean.FALSE);
}
