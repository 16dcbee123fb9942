// Stands in for androidx.media3.common.FlagSet (media3 1.4.1) under its minified name; wraps the real value.
package h0;

import androidx.media3.common.FlagSet;

public final class r_2 {
    public final FlagSet value;

    public r_2(FlagSet value) {
        this.value = value;
    }
}
