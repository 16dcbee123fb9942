// Stands in for androidx.media3.datasource.RawResourceDataSource (media3 1.4.1) under its minified name.
package m0;

import android.net.Uri;

import androidx.media3.datasource.RawResourceDataSource;

public final class B_2 {
    private B_2() {
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return RawResourceDataSource.buildRawResourceUri(rawResourceId);
    }
}
