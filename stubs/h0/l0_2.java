// Stands in for androidx.media3.common.Tracks (media3 1.4.1) under its minified name; wraps the real value.
package h0;

import androidx.media3.common.Tracks;

public final class l0_2 {
    public final Tracks value;

    public l0_2(Tracks value) {
        this.value = value;
    }
}
