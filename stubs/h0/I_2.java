// Stands in for androidx.media3.common.MediaItem (media3 1.4.1) under its minified name; wraps the real value.
package h0;

import android.net.Uri;

import androidx.media3.common.MediaItem;

public final class I_2 {
    public final MediaItem value;
    /** localConfiguration */
    public final MediaItem.LocalConfiguration b;

    public I_2(MediaItem value) {
        this.value = value;
        this.b = value.localConfiguration;
    }

    /** MediaItem.fromUri(Uri) */
    public static I_2 a(Uri uri) {
        return new I_2(MediaItem.fromUri(uri));
    }
}
