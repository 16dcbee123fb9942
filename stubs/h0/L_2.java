// Stands in for androidx.media3.common.MediaMetadata (media3 1.4.1) under its minified name; wraps the real value.
package h0;

import androidx.media3.common.MediaMetadata;

public final class L_2 {
    public final MediaMetadata value;

    public L_2(MediaMetadata value) {
        this.value = value;
    }
}
