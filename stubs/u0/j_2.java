// Stands in for androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider (media3 1.4.1) under its minified name; delegates to it.
package u0;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;

import h0.I_2;

public final class j_2 {
    private final DefaultDrmSessionManagerProvider provider = new DefaultDrmSessionManagerProvider();

    /** The int is R8's constructor tag; it picks nothing here. */
    public j_2(int tag) {
    }

    /** get(MediaItem) */
    public DrmSessionManager d(I_2 mediaItem) {
        return provider.get(mediaItem.value);
    }
}
