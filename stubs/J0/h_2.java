// Stands in for androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy (media3 1.4.1) under its minified name.
package J0;

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

public final class h_2 extends DefaultLoadErrorHandlingPolicy {
    /** The int is R8's constructor tag; the default policy is used. */
    public h_2(int tag) {
        super();
    }
}
