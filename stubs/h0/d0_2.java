// Stands in for androidx.media3.common.Timeline (media3 1.4.1) under its minified name; wraps the real value.
package h0;

import androidx.media3.common.Timeline;

public final class d0_2 {
    public final Timeline value;

    public d0_2(Timeline value) {
        this.value = value;
    }
}
