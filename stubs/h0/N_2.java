// Stands in for androidx.media3.common.Metadata (media3 1.4.1) under its minified name; wraps the real value.
package h0;

import androidx.media3.common.Metadata;

public final class N_2 {
    public final Metadata value;

    public N_2(Metadata value) {
        this.value = value;
    }
}
