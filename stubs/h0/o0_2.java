// Stands in for androidx.media3.common.VideoSize (media3 1.4.1) under its minified name; wraps the real value.
package h0;

import androidx.media3.common.VideoSize;

public final class o0_2 {
    public final VideoSize value;

    public o0_2(VideoSize value) {
        this.value = value;
    }
}
