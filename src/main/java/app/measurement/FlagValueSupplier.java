/*
 * Maps a numeric kind to one configuration value and returns it boxed as an Object. Each branch
 * first fetches an object through a static D.get(), casts it and calls getClass() on it, so a null
 * there raises NullPointerException before any value is read. The value itself comes from a() on a
 * static field. It is returned as a Boolean, Long, String or Integer depending on kind, so callers
 * must know which type a given kind yields.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.A4_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.H4_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.I4_2;
import com.google.android.gms.internal.measurement.J4_2;
import com.google.android.gms.internal.measurement.K4_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.L4_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.M4_2;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.T4_2;
import com.google.android.gms.internal.measurement.U4_2;
import com.google.android.gms.internal.measurement.V4_2;
import com.google.android.gms.internal.measurement.W4_2;
import com.google.android.gms.internal.measurement.X4_2;
import com.google.android.gms.internal.measurement.Y4_2;
import com.google.android.gms.internal.measurement.Z3_2;
import com.google.android.gms.internal.measurement.Z4_2;
import com.google.android.gms.internal.measurement.a5_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.v4_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.internal.measurement.y4_2;
import com.google.android.gms.internal.measurement.z4_2;

// Reads the flag value selected by kind
public final class FlagValueSupplier implements FlagSource
{
    /**
     * Fixed at construction; 0 to 28 pick a case, and any other value, negative ones included,
     * goes to the default Boolean branch.
     */
    public final int kind;

    public FlagValueSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * Return types by kind: Integer for 0, 2, 4, 14, 19 and 25; Long for 1 and 3; String for 5 to
     * 9 and 13; Boolean for every other kind. Casting the result to the wrong box, such as Integer
     * for kind 1, throws ClassCastException.
     */
    @Override
    public final Object get() {
        // Shared by the six Integer branches and assigned just before each return.
        int intValue;
        switch (kind) {
            default: {
                ((X4_2)(Y4_2)V4_2.D.get()).getClass();
                final Boolean flag = (Boolean)X4_2.a.a();
                // getClass() here only forces a null check, so a null flag throws
                // NullPointerException instead of being returned.
                flag.getClass();
                return flag;
            }
            case 28: {
                ((K4_2)(H4_2)I4_2.D.get()).getClass();
                // Kinds 24, 26, 27 and 28 read from the same source object and differ only in the
                // field read.
                final Boolean flag = (Boolean)K4_2.h.a();
                flag.getClass();
                return flag;
            }
            case 27: {
                ((K4_2)(H4_2)I4_2.D.get()).getClass();
                final Boolean flag = (Boolean)K4_2.c.a();
                flag.getClass();
                return flag;
            }
            case 26: {
                ((K4_2)(H4_2)I4_2.D.get()).getClass();
                final Boolean flag = (Boolean)K4_2.f.a();
                flag.getClass();
                return flag;
            }
            case 25: {
                ((I3_2)(F3_2)G3_2.D.get()).getClass();
                // Unboxing the Long throws on null, then the narrowing cast keeps the low 32 bits;
                // for example 4294967297 becomes 1. The int is reboxed as Integer on return.
                intValue = (int)(long)(Long)I3_2.S.a();
                return intValue;
            }
            case 24: {
                ((K4_2)(H4_2)I4_2.D.get()).getClass();
                final Boolean flag = (Boolean)K4_2.e.a();
                flag.getClass();
                return flag;
            }
            case 23: {
                ((y4_2)(v4_2)w4_2.D.get()).getClass();
                final Boolean flag = (Boolean)y4_2.b.a();
                flag.getClass();
                return flag;
            }
            case 22: {
                ((m4_2)(j4_2)k4_2.D.get()).getClass();
                final Boolean flag = (Boolean)m4_2.a.a();
                flag.getClass();
                return flag;
            }
            case 21: {
                ((P3_2)(Q3_2)N3_2.D.get()).getClass();
                final Boolean flag = (Boolean)P3_2.a.a();
                flag.getClass();
                return flag;
            }
            case 20: {
                ((L4_2)(M4_2)J4_2.D.get()).getClass();
                final Boolean flag = (Boolean)L4_2.b.a();
                flag.getClass();
                return flag;
            }
            case 19: {
                ((I3_2)(F3_2)G3_2.D.get()).getClass();
                // Same unbox and narrowing as kind 25; a value above Integer.MAX_VALUE wraps, so
                // 2147483648 becomes -2147483648.
                intValue = (int)(long)(Long)I3_2.K.a();
                return intValue;
            }
            case 18: {
                ((c5_2)(Z4_2)a5_2.D.get()).getClass();
                final Boolean flag = (Boolean)c5_2.a.a();
                flag.getClass();
                return flag;
            }
            case 17: {
                ((W4_2)(T4_2)U4_2.D.get()).getClass();
                final Boolean flag = (Boolean)W4_2.c.a();
                flag.getClass();
                return flag;
            }
            case 16: {
                ((W4_2)(T4_2)U4_2.D.get()).getClass();
                final Boolean flag = (Boolean)W4_2.b.a();
                flag.getClass();
                return flag;
            }
            case 15: {
                ((b4_2)(c4_2)Z3_2.D.get()).getClass();
                final Boolean flag = (Boolean)b4_2.b.a();
                flag.getClass();
                return flag;
            }
            case 14: {
                ((O3_2)(L3_2)M3_2.D.get()).getClass();
                // Kind 14 narrows the same way but reads from a different source object than the
                // other Integer kinds.
                intValue = (int)(long)(Long)O3_2.a.a();
                return intValue;
            }
            case 13: {
                ((I3_2)(F3_2)G3_2.D.get()).getClass();
                // String results get no null check, so this branch and the other String kinds can
                // return null.
                return (String)I3_2.e.a();
            }
            case 12: {
                ((z4_2)(A4_2)x4_2.D.get()).getClass();
                final Boolean flag = (Boolean)z4_2.a.a();
                flag.getClass();
                return flag;
            }
            case 11: {
                ((h4_2)(i4_2)f4_2.D.get()).getClass();
                final Boolean flag = (Boolean)h4_2.a.a();
                flag.getClass();
                return flag;
            }
            case 10: {
                ((g4_2)(d4_2)e4_2.D.get()).getClass();
                final Boolean flag = (Boolean)g4_2.d.a();
                flag.getClass();
                return flag;
            }
            case 9: {
                ((I3_2)(F3_2)G3_2.D.get()).getClass();
                return (String)I3_2.C.a();
            }
            case 8: {
                ((I3_2)(F3_2)G3_2.D.get()).getClass();
                return (String)I3_2.X.a();
            }
            case 7: {
                ((I3_2)(F3_2)G3_2.D.get()).getClass();
                return (String)I3_2.f.a();
            }
            case 6: {
                ((I3_2)(F3_2)G3_2.D.get()).getClass();
                return (String)I3_2.B.a();
            }
            case 5: {
                ((I3_2)(F3_2)G3_2.D.get()).getClass();
                return (String)I3_2.D.a();
            }
            case 4: {
                ((I3_2)(F3_2)G3_2.D.get()).getClass();
                intValue = (int)(long)(Long)I3_2.k.a();
                return intValue;
            }
            case 3: {
                ((I3_2)(F3_2)G3_2.D.get()).getClass();
                final Long value = (Long)I3_2.F.a();
                // Unlike the Integer branches, the Long is returned whole, with getClass()
                // rejecting null.
                value.getClass();
                return value;
            }
            case 2: {
                ((I3_2)(F3_2)G3_2.D.get()).getClass();
                intValue = (int)(long)(Long)I3_2.c.a();
                return intValue;
            }
            case 1: {
                ((I3_2)(F3_2)G3_2.D.get()).getClass();
                // Kind 1 mirrors kind 3 with another field: a Long returned unchanged, null
                // rejected by getClass().
                final Long value = (Long)I3_2.d.a();
                value.getClass();
                return value;
            }
            case 0: {
                ((I3_2)(F3_2)G3_2.D.get()).getClass();
                intValue = (int)(long)(Long)I3_2.n.a();
                return intValue;
            }
        }
    }
}
