// Stands in for androidx.media3.common.PlaybackException (media3 1.4.1) under its minified name.
package p0;

import androidx.media3.common.PlaybackException;

public final class o_2 extends PlaybackException {
    public o_2(PlaybackException error) {
        super(error.getMessage(), error.getCause(), error.errorCode);
    }

    /** getErrorCodeName() */
    public String a() {
        return getErrorCodeName();
    }
}
