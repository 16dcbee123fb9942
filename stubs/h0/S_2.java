// Stands in for androidx.media3.common.PlaybackParameters (media3 1.4.1) under its minified name; wraps the real value.
package h0;

import androidx.media3.common.PlaybackParameters;

public final class S_2 {
    public final PlaybackParameters value;

    public S_2(PlaybackParameters value) {
        this.value = value;
    }
}
