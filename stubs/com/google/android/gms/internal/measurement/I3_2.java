// Stand-in for an internal of play-services-measurement (not served): a flag group's flags under its minified name.
package com.google.android.gms.internal.measurement;

public final class I3_2 implements F3_2 {
    /**
     * Unlike real flags these have no key, so each reads its empty or zero default unless
     * overridden.
     */
    public static final PhenotypeFlag B = new PhenotypeFlag("");
    public static final PhenotypeFlag C = new PhenotypeFlag("");
    public static final PhenotypeFlag D = new PhenotypeFlag("");
    public static final PhenotypeFlag F = new PhenotypeFlag(0L);
    public static final PhenotypeFlag J = new PhenotypeFlag(0L);
    public static final PhenotypeFlag K = new PhenotypeFlag(0L);
    public static final PhenotypeFlag S = new PhenotypeFlag(0L);
    public static final PhenotypeFlag X = new PhenotypeFlag("");
    public static final PhenotypeFlag c = new PhenotypeFlag(0L);
    public static final PhenotypeFlag d = new PhenotypeFlag(0L);
    public static final PhenotypeFlag e = new PhenotypeFlag("");
    public static final PhenotypeFlag f = new PhenotypeFlag("");
    public static final PhenotypeFlag k = new PhenotypeFlag(0L);
    public static final PhenotypeFlag n = new PhenotypeFlag(0L);
}
