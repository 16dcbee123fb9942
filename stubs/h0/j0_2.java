// Stands in for androidx.media3.common.TrackSelectionParameters (media3 1.4.1) under its minified name; wraps the real value.
package h0;

import androidx.media3.common.TrackSelectionParameters;

public final class j0_2 {
    public final TrackSelectionParameters value;

    public j0_2(TrackSelectionParameters value) {
        this.value = value;
    }
}
